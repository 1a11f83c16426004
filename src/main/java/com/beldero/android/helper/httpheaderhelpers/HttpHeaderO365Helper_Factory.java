/*
 * Builds HttpHeaderO365Helper instances for Dagger: each get() asks the stored provider for an
 * IConstantHelper and passes it to newInstance(), which returns a new helper. The static create()
 * wraps a provider in a factory, and newInstance() can also be called directly with an already
 * resolved dependency.
 */
package com.beldero.android.helper.httpheaderhelpers;

import com.beldero.android.core.contract.IConstantHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpHeaderO365Helper_Factory implements Factory<HttpHeaderO365Helper> {
  private final Provider<IConstantHelper> constantHelperProvider;

  public HttpHeaderO365Helper_Factory(Provider<IConstantHelper> constantHelperProvider) {
    this.constantHelperProvider = constantHelperProvider;
  }

  @Override
  public HttpHeaderO365Helper get() {
    return newInstance(constantHelperProvider.get());
  }

  public static HttpHeaderO365Helper_Factory create(
      Provider<IConstantHelper> constantHelperProvider) {
    return new HttpHeaderO365Helper_Factory(constantHelperProvider);
  }

  public static HttpHeaderO365Helper newInstance(IConstantHelper constantHelper) {
    return new HttpHeaderO365Helper(constantHelper);
  }
}
