/*
 * Builds ColorHelper objects for Dagger from a resource resolver provider. get() reads the
 * provider and passes the value to newInstance, which calls the constructor.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorHelper_Factory implements Factory<ColorHelper> {
  private final Provider<IResourceResolver> resourceResolverProvider;

  public ColorHelper_Factory(Provider<IResourceResolver> resourceResolverProvider) {
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public ColorHelper get() {
    // Each call builds a new ColorHelper with its own freshly filled color list.
    return newInstance(resourceResolverProvider.get());
  }

  public static ColorHelper_Factory create(Provider<IResourceResolver> resourceResolverProvider) {
    return new ColorHelper_Factory(resourceResolverProvider);
  }

  public static ColorHelper newInstance(IResourceResolver resourceResolver) {
    return new ColorHelper(resourceResolver);
  }
}
