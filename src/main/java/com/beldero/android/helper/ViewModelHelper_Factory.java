/*
 * Supplies ViewModelHelper instances for Dagger. It holds a provider for each of the helper's six
 * constructor dependencies and passes them in constructor order.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISchemaHelper;
import com.beldero.android.core.contract.IUIHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelHelper_Factory implements Factory<ViewModelHelper> {
  /**
   * Each field holds a provider rather than a resolved value, so dependencies are fetched only
   * when get runs.
   */
  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<ISchemaHelper> schemaHelperProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  /**
   * Stores the providers as given; nothing is resolved or checked here.
   */
  public ViewModelHelper_Factory(
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<ISchemaHelper> schemaHelperProvider,
      Provider<INavigationService> navigationServiceProvider) {
    this.networkHelperProvider = networkHelperProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.schemaHelperProvider = schemaHelperProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  /**
   * Calls every provider again on each invocation and builds a fresh ViewModelHelper, so the
   * providers, not this factory, decide whether dependencies are shared.
   */
  @Override
  public ViewModelHelper get() {
    return newInstance(
        networkHelperProvider.get(),
        uiHelperProvider.get(),
        resourceResolverProvider.get(),
        accountSettingRepositoryProvider.get(),
        schemaHelperProvider.get(),
        navigationServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order as
   * ViewModelHelper's constructor parameters.
   */
  public static ViewModelHelper_Factory create(
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<ISchemaHelper> schemaHelperProvider,
      Provider<INavigationService> navigationServiceProvider) {
    return new ViewModelHelper_Factory(
        networkHelperProvider,
        uiHelperProvider,
        resourceResolverProvider,
        accountSettingRepositoryProvider,
        schemaHelperProvider,
        navigationServiceProvider);
  }

  /** Proxies {@link ViewModelHelper#ViewModelHelper(INetworkHelper, IUIHelper, IResourceResolver, IAccountSettingRepository, ISchemaHelper, INavigationService)}. */
  public static ViewModelHelper newInstance(
      INetworkHelper networkHelper,
      IUIHelper uiHelper,
      IResourceResolver resourceResolver,
      IAccountSettingRepository accountSettingRepository,
      ISchemaHelper schemaHelper,
      INavigationService navigationService) {
    // Constructs the helper directly, so callers that already hold the dependencies can skip the
    // providers.
    return new ViewModelHelper(
        networkHelper,
        uiHelper,
        resourceResolver,
        accountSettingRepository,
        schemaHelper,
        navigationService);
  }
}
