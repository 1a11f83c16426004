/*
 * Builds HttpHeaderCorporateHelper instances for Dagger by pulling an IConstantHelper from the
 * held provider each time get() runs. Each get() therefore yields a new helper. The static
 * create() wraps a provider in a factory, and newInstance() builds the helper straight from a
 * dependency the caller already has.
 */
package com.beldero.android.helper.httpheaderhelpers;

import com.beldero.android.core.contract.IConstantHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpHeaderCorporateHelper_Factory implements Factory<HttpHeaderCorporateHelper> {
  private final Provider<IConstantHelper> constantHelperProvider;

  public HttpHeaderCorporateHelper_Factory(Provider<IConstantHelper> constantHelperProvider) {
    this.constantHelperProvider = constantHelperProvider;
  }

  @Override
  public HttpHeaderCorporateHelper get() {
    return newInstance(constantHelperProvider.get());
  }

  public static HttpHeaderCorporateHelper_Factory create(
      Provider<IConstantHelper> constantHelperProvider) {
    return new HttpHeaderCorporateHelper_Factory(constantHelperProvider);
  }

  public static HttpHeaderCorporateHelper newInstance(IConstantHelper constantHelper) {
    return new HttpHeaderCorporateHelper(constantHelper);
  }
}
