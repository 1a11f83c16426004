/*
 * Builds FormsGroupingHelper instances for Dagger from one resource resolver provider. create()
 * wraps a provider, and newInstance() builds a helper directly from a resolver.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormsGroupingHelper_Factory implements Factory<FormsGroupingHelper> {
  private final Provider<IResourceResolver> resourceResolverProvider;

  public FormsGroupingHelper_Factory(Provider<IResourceResolver> resourceResolverProvider) {
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public FormsGroupingHelper get() {
    // The provider is queried on every call, and a new helper is built each time.
    return newInstance(resourceResolverProvider.get());
  }

  public static FormsGroupingHelper_Factory create(
      Provider<IResourceResolver> resourceResolverProvider) {
    return new FormsGroupingHelper_Factory(resourceResolverProvider);
  }

  public static FormsGroupingHelper newInstance(IResourceResolver resourceResolver) {
    return new FormsGroupingHelper(resourceResolver);
  }
}
