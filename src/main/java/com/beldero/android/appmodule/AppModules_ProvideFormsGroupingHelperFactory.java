/*
 * Supplies the forms grouping helper to a Dagger graph by calling
 * AppModules.provideFormsGroupingHelper with a resource resolver taken from its provider. The
 * graph calls get, which fetches the resolver and passes it to the static provide method, which
 * rejects a null result.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IFormsGroupingHelper;
import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideFormsGroupingHelperFactory implements Factory<IFormsGroupingHelper> {
  /**
   * Module instance whose provide method builds the helper; it is kept for the factory's whole
   * life and used on every get.
   */
  private final AppModules module;

  private final Provider<IResourceResolver> resourceResolverProvider;

  public AppModules_ProvideFormsGroupingHelperFactory(AppModules module,
      Provider<IResourceResolver> resourceResolverProvider) {
    this.module = module;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public IFormsGroupingHelper get() {
    // Each call asks the resolver provider again, so whether callers share one resolver depends on
    // that provider's binding, not on this factory.
    return provideFormsGroupingHelper(module, resourceResolverProvider.get());
  }

  public static AppModules_ProvideFormsGroupingHelperFactory create(AppModules module,
      Provider<IResourceResolver> resourceResolverProvider) {
    return new AppModules_ProvideFormsGroupingHelperFactory(module, resourceResolverProvider);
  }

  public static IFormsGroupingHelper provideFormsGroupingHelper(AppModules instance,
      IResourceResolver resourceResolver) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing helper fails here and not later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideFormsGroupingHelper(resourceResolver));
  }
}
