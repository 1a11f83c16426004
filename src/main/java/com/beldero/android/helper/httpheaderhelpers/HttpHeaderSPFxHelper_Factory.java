/*
 * Builds HttpHeaderSPFxHelper instances for Dagger: each get() asks the held provider for an
 * IConstantHelper and passes it to newInstance(), which returns a new helper. The static create()
 * wraps a provider in a factory, and newInstance() can be called directly when the dependency is
 * already at hand.
 */
package com.beldero.android.helper.httpheaderhelpers;

import com.beldero.android.core.contract.IConstantHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpHeaderSPFxHelper_Factory implements Factory<HttpHeaderSPFxHelper> {
  private final Provider<IConstantHelper> constantHelperProvider;

  public HttpHeaderSPFxHelper_Factory(Provider<IConstantHelper> constantHelperProvider) {
    this.constantHelperProvider = constantHelperProvider;
  }

  @Override
  public HttpHeaderSPFxHelper get() {
    return newInstance(constantHelperProvider.get());
  }

  public static HttpHeaderSPFxHelper_Factory create(
      Provider<IConstantHelper> constantHelperProvider) {
    return new HttpHeaderSPFxHelper_Factory(constantHelperProvider);
  }

  public static HttpHeaderSPFxHelper newInstance(IConstantHelper constantHelper) {
    return new HttpHeaderSPFxHelper(constantHelper);
  }
}
