/*
 * Provides AuthenticationRepository instances from a single HTTP helper provider, resolving it on
 * each get() call so every call returns a new repository.
 */
package com.beldero.android.repository;

import com.beldero.android.core.contract.IHttpServiceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationRepository_Factory implements Factory<AuthenticationRepository> {
  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  /**
   * Only stores the provider; nothing is resolved until get().
   */
  public AuthenticationRepository_Factory(Provider<IHttpServiceHelper> httpServiceHelperProvider) {
    this.httpServiceHelperProvider = httpServiceHelperProvider;
  }

  @Override
  public AuthenticationRepository get() {
    return newInstance(httpServiceHelperProvider.get());
  }

  public static AuthenticationRepository_Factory create(
      Provider<IHttpServiceHelper> httpServiceHelperProvider) {
    return new AuthenticationRepository_Factory(httpServiceHelperProvider);
  }

  /**
   * Builds directly from a resolved helper, bypassing the provider.
   */
  public static AuthenticationRepository newInstance(IHttpServiceHelper httpServiceHelper) {
    return new AuthenticationRepository(httpServiceHelper);
  }
}
