/*
 * Builds HttpHeaderNWCHelper instances for Dagger by pulling an IConstantHelper from the stored
 * provider on every get() call, so each call returns a new helper. The static create() wraps a
 * provider, and newInstance() constructs the helper from a dependency the caller has already
 * resolved.
 */
package com.beldero.android.helper.httpheaderhelpers;

import com.beldero.android.core.contract.IConstantHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpHeaderNWCHelper_Factory implements Factory<HttpHeaderNWCHelper> {
  private final Provider<IConstantHelper> constantHelperProvider;

  public HttpHeaderNWCHelper_Factory(Provider<IConstantHelper> constantHelperProvider) {
    this.constantHelperProvider = constantHelperProvider;
  }

  @Override
  public HttpHeaderNWCHelper get() {
    return newInstance(constantHelperProvider.get());
  }

  public static HttpHeaderNWCHelper_Factory create(
      Provider<IConstantHelper> constantHelperProvider) {
    return new HttpHeaderNWCHelper_Factory(constantHelperProvider);
  }

  public static HttpHeaderNWCHelper newInstance(IConstantHelper constantHelper) {
    return new HttpHeaderNWCHelper(constantHelper);
  }
}
