/*
 * Supplies an IViewModelHelper to the dependency graph by pulling six collaborators from their
 * Providers and handing them to AppModules.provideViewModelHelper. A caller builds the factory
 * through create or the constructor, which only store the module and the providers, then calls get
 * whenever an instance is needed. Nothing is cached here, so each get resolves all six providers
 * again and calls the module method again. The static provideViewModelHelper is the shared last
 * step and rejects a null result.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISchemaHelper;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IViewModelHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideViewModelHelperFactory implements Factory<IViewModelHelper> {
  /**
   * Module whose provideViewModelHelper does the actual construction; a null module fails only at
   * get time, with a NullPointerException.
   */
  private final AppModules module;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<ISchemaHelper> schemaHelperProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  /**
   * Stores references only; no provider is queried here, so dependencies are resolved lazily and a
   * provider may be wired before its own bindings can produce values.
   */
  public AppModules_ProvideViewModelHelperFactory(AppModules module,
      Provider<INetworkHelper> networkHelperProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<ISchemaHelper> schemaHelperProvider,
      Provider<INavigationService> navigationServiceProvider) {
    this.module = module;
    this.networkHelperProvider = networkHelperProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.schemaHelperProvider = schemaHelperProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public IViewModelHelper get() {
    // Providers are queried left to right in the module method's parameter order, network helper
    // first and navigation service last; if one throws, the later ones are never asked.
    return provideViewModelHelper(module, networkHelperProvider.get(), uiHelperProvider.get(), resourceResolverProvider.get(), accountSettingRepositoryProvider.get(), schemaHelperProvider.get(), navigationServiceProvider.get());
  }

  public static AppModules_ProvideViewModelHelperFactory create(AppModules module,
      Provider<INetworkHelper> networkHelperProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<ISchemaHelper> schemaHelperProvider,
      Provider<INavigationService> navigationServiceProvider) {
    return new AppModules_ProvideViewModelHelperFactory(module, networkHelperProvider, uiHelperProvider, resourceResolverProvider, accountSettingRepositoryProvider, schemaHelperProvider, navigationServiceProvider);
  }

  public static IViewModelHelper provideViewModelHelper(AppModules instance,
      INetworkHelper networkHelper, IUIHelper uiHelper, IResourceResolver resourceResolver,
      IAccountSettingRepository accountSettingRepository, ISchemaHelper schemaHelper,
      INavigationService navigationService) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelHelper(networkHelper, uiHelper, resourceResolver, accountSettingRepository, schemaHelper, navigationService));
  }
}
