/*
 * Dagger factory for LocalizationHelper: it holds a Provider of IResourceResolver and, on each
 * get, fetches a resolver and builds a helper through newInstance.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalizationHelper_Factory implements Factory<LocalizationHelper> {
  private final Provider<IResourceResolver> resourceResolverProvider;

  public LocalizationHelper_Factory(Provider<IResourceResolver> resourceResolverProvider) {
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public LocalizationHelper get() {
    // Nothing is cached here, so each call returns a separate LocalizationHelper with its own
    // empty dictionary.
    return newInstance(resourceResolverProvider.get());
  }

  public static LocalizationHelper_Factory create(
      Provider<IResourceResolver> resourceResolverProvider) {
    return new LocalizationHelper_Factory(resourceResolverProvider);
  }

  public static LocalizationHelper newInstance(IResourceResolver resourceResolver) {
    return new LocalizationHelper(resourceResolver);
  }
}
