/*
 * Supplies the color helper by resolving a resource resolver and passing it to the AppModules
 * instance. get() delegates to the static provideColorHelper, which guarantees a non-null result.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IColorHelper;
import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideColorHelperFactory implements Factory<IColorHelper> {
  private final AppModules module;

  private final Provider<IResourceResolver> resourceResolverProvider;

  public AppModules_ProvideColorHelperFactory(AppModules module,
      Provider<IResourceResolver> resourceResolverProvider) {
    this.module = module;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public IColorHelper get() {
    // The resource resolver is fetched on each call. Nothing is cached, so repeated get() calls
    // rebuild the helper through the module.
    return provideColorHelper(module, resourceResolverProvider.get());
  }

  public static AppModules_ProvideColorHelperFactory create(AppModules module,
      Provider<IResourceResolver> resourceResolverProvider) {
    return new AppModules_ProvideColorHelperFactory(module, resourceResolverProvider);
  }

  public static IColorHelper provideColorHelper(AppModules instance,
      IResourceResolver resourceResolver) {
    // A null color helper from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideColorHelper(resourceResolver));
  }
}
