/*
 * Builds DraftsPageViewModel instances for Dagger from one Provider per constructor dependency.
 * The constructor or create only stores the providers. Each get() call asks every provider for a
 * value and passes the ten results, in a fixed order, to newInstance, which runs the view model
 * constructor. newInstance can also be called directly with ready-made dependencies, bypassing the
 * providers. Whether two view models share a dependency object depends on each provider's scope,
 * not on this class.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IViewModelHelper;
import com.beldero.android.core.contract.IWhatsNewService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftsPageViewModel_Factory implements Factory<DraftsPageViewModel> {
  /**
   * Providers are kept unresolved, so no dependency is created until get() runs.
   */
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IFormsRepository> formsRepositoryProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IViewModelHelper> viewModelHelperProvider;

  private final Provider<IWhatsNewService> whatsNewServiceProvider;

  private final Provider<IFormService> formServiceProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  /**
   * The parameter order here must match create, newInstance and the DraftsPageViewModel
   * constructor, because several arguments could be swapped only by type, not by position.
   */
  public DraftsPageViewModel_Factory(Provider<INavigationService> navigationServiceProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IViewModelHelper> viewModelHelperProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider,
      Provider<IFormService> formServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.formsRepositoryProvider = formsRepositoryProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.viewModelHelperProvider = viewModelHelperProvider;
    this.whatsNewServiceProvider = whatsNewServiceProvider;
    this.formServiceProvider = formServiceProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  /**
   * Each call resolves all ten providers again and returns a new view model, so callers that need
   * one shared instance must cache the result themselves.
   */
  @Override
  public DraftsPageViewModel get() {
    // Arguments are resolved left to right, so a provider that fails stops construction before
    // later providers are asked.
    return newInstance(navigationServiceProvider.get(), formsRepositoryProvider.get(), accountSettingRepositoryProvider.get(), profileRepositoryProvider.get(), viewModelHelperProvider.get(), whatsNewServiceProvider.get(), formServiceProvider.get(), resourceResolverProvider.get(), analyticsHelperProvider.get(), networkHelperProvider.get());
  }

  /**
   * Static entry point that only forwards the providers to the constructor.
   */
  public static DraftsPageViewModel_Factory create(
      Provider<INavigationService> navigationServiceProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IViewModelHelper> viewModelHelperProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider,
      Provider<IFormService> formServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    return new DraftsPageViewModel_Factory(navigationServiceProvider, formsRepositoryProvider, accountSettingRepositoryProvider, profileRepositoryProvider, viewModelHelperProvider, whatsNewServiceProvider, formServiceProvider, resourceResolverProvider, analyticsHelperProvider, networkHelperProvider);
  }

  /**
   * Plain construction path with already resolved dependencies, used by get() and usable in tests
   * without any providers.
   */
  public static DraftsPageViewModel newInstance(INavigationService navigationService,
      IFormsRepository formsRepository, IAccountSettingRepository accountSettingRepository,
      IProfileRepository profileRepository, IViewModelHelper viewModelHelper,
      IWhatsNewService whatsNewService, IFormService formService,
      IResourceResolver resourceResolver, IAnalyticsHelper analyticsHelper,
      INetworkHelper networkHelper) {
    return new DraftsPageViewModel(navigationService, formsRepository, accountSettingRepository, profileRepository, viewModelHelper, whatsNewService, formService, resourceResolver, analyticsHelper, networkHelper);
  }
}
