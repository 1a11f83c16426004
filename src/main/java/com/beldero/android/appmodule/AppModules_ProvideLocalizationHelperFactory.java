/*
 * Supplies an ILocalizationHelper built by AppModules.provideLocalizationHelper from an
 * IResourceResolver drawn from its provider; get() feeds the resolver to the static method, which
 * calls the module and refuses a null result.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.ILocalizationHelper;
import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideLocalizationHelperFactory implements Factory<ILocalizationHelper> {
  private final AppModules module;

  private final Provider<IResourceResolver> resourceResolverProvider;

  public AppModules_ProvideLocalizationHelperFactory(AppModules module,
      Provider<IResourceResolver> resourceResolverProvider) {
    this.module = module;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public ILocalizationHelper get() {
    // The resolver provider is queried on each get() before the module method runs, so a failure
    // there stops construction of the helper.
    return provideLocalizationHelper(module, resourceResolverProvider.get());
  }

  public static AppModules_ProvideLocalizationHelperFactory create(AppModules module,
      Provider<IResourceResolver> resourceResolverProvider) {
    return new AppModules_ProvideLocalizationHelperFactory(module, resourceResolverProvider);
  }

  /**
   * Usable directly when a resolver is already at hand; it applies the same null check as get().
   */
  public static ILocalizationHelper provideLocalizationHelper(AppModules instance,
      IResourceResolver resourceResolver) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalizationHelper(resourceResolver));
  }
}
