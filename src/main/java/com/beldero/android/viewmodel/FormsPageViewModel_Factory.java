/*
 * Builds `FormsPageViewModel` instances for Dagger. It keeps one `Provider` per constructor
 * dependency and resolves none of them until `get()` is called. Each `get()` pulls a value from
 * every provider and passes them through `newInstance` to the view model constructor, so every
 * call yields a new view model that registers its own notification listener. Whether the
 * dependencies are shared between instances depends on how each provider is bound. `create` is a
 * static alternative to the constructor, and `newInstance` lets a caller pass dependencies
 * directly without providers.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IFormsGroupingHelper;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IViewModelHelper;
import com.beldero.android.core.contract.IWhatsNewService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormsPageViewModel_Factory implements Factory<FormsPageViewModel> {
  /**
   * Providers are stored instead of values so each dependency is looked up only when a view model
   * is built, once per `get()` call.
   */
  private final Provider<IFormsRepository> formsRepositoryProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IFormsGroupingHelper> formsGroupingHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IViewModelHelper> viewModelHelperProvider;

  private final Provider<IWhatsNewService> whatsNewServiceProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  private final Provider<IQueueRepository> queueRepositoryProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  /**
   * Stores the providers only; no dependency is resolved here, so building the factory has no side
   * effects on the dependencies.
   */
  public FormsPageViewModel_Factory(Provider<IFormsRepository> formsRepositoryProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IFormsGroupingHelper> formsGroupingHelperProvider,
      Provider<IConfigService> configServiceProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IViewModelHelper> viewModelHelperProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IQueueRepository> queueRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    this.formsRepositoryProvider = formsRepositoryProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.formsGroupingHelperProvider = formsGroupingHelperProvider;
    this.configServiceProvider = configServiceProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.viewModelHelperProvider = viewModelHelperProvider;
    this.whatsNewServiceProvider = whatsNewServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.queueRepositoryProvider = queueRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  /**
   * Arguments follow the view model constructor's order exactly. All fourteen parameter types are
   * distinct interfaces, so a misordered argument fails to compile rather than silently swapping
   * services. Each call creates a new view model whose constructor subscribes to the form
   * definition notification, so repeated `get()` calls add one subscription per instance.
   */
  @Override
  public FormsPageViewModel get() {
    return newInstance(formsRepositoryProvider.get(), accountSettingRepositoryProvider.get(), navigationServiceProvider.get(), formsGroupingHelperProvider.get(), configServiceProvider.get(), uiHelperProvider.get(), resourceResolverProvider.get(), profileRepositoryProvider.get(), viewModelHelperProvider.get(), whatsNewServiceProvider.get(), notificationServiceProvider.get(), queueRepositoryProvider.get(), analyticsHelperProvider.get(), networkHelperProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same providers in the same
   * order.
   */
  public static FormsPageViewModel_Factory create(Provider<IFormsRepository> formsRepositoryProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IFormsGroupingHelper> formsGroupingHelperProvider,
      Provider<IConfigService> configServiceProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IViewModelHelper> viewModelHelperProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IQueueRepository> queueRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    return new FormsPageViewModel_Factory(formsRepositoryProvider, accountSettingRepositoryProvider, navigationServiceProvider, formsGroupingHelperProvider, configServiceProvider, uiHelperProvider, resourceResolverProvider, profileRepositoryProvider, viewModelHelperProvider, whatsNewServiceProvider, notificationServiceProvider, queueRepositoryProvider, analyticsHelperProvider, networkHelperProvider);
  }

  /**
   * Builds a view model from concrete dependencies, skipping the providers entirely. The profile
   * repository is the eighth argument, matching its position in the view model constructor.
   */
  public static FormsPageViewModel newInstance(IFormsRepository formsRepository,
      IAccountSettingRepository accountSettingRepository, INavigationService navigationService,
      IFormsGroupingHelper formsGroupingHelper, IConfigService configService, IUIHelper uiHelper,
      IResourceResolver resourceResolver, IProfileRepository profileRepository, IViewModelHelper viewModelHelper,
      IWhatsNewService whatsNewService, INotificationService notificationService,
      IQueueRepository queueRepository, IAnalyticsHelper analyticsHelper,
      INetworkHelper networkHelper) {
    return new FormsPageViewModel(formsRepository, accountSettingRepository, navigationService, formsGroupingHelper, configService, uiHelper, resourceResolver, profileRepository, viewModelHelper, whatsNewService, notificationService, queueRepository, analyticsHelper, networkHelper);
  }
}
