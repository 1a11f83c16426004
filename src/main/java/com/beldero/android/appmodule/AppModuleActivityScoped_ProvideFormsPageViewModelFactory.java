/*
 * Builds the forms page view model for dependency injection. The graph hands this factory the
 * activity-scoped module and one provider per dependency. Each get() call pulls a current value
 * from all fourteen providers and passes them to the module's own provideFormsPageViewModel
 * method. The static create method and the public constructor produce identical factories, and the
 * static provideFormsPageViewModel can be called directly with dependencies that are already
 * resolved. Nothing is cached here, so whether repeated get() calls share dependency instances is
 * decided entirely by the providers passed in.
 */
package com.beldero.android.appmodule;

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
import com.beldero.android.viewmodel.FormsPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModuleActivityScoped_ProvideFormsPageViewModelFactory
    implements Factory<FormsPageViewModel> {
  /**
   * Module instance whose provideFormsPageViewModel method does the actual construction; it is
   * passed on unchanged as the instance argument of the static method on every get() call.
   */
  private final AppModuleActivityScoped module;

  /**
   * Each of the fourteen provider fields below is held unresolved and is only asked for its value
   * inside get(), so lookups happen lazily, once per dependency per call.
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
   * Stores the module and providers as given, with no null checks, so a null provider only shows
   * up as a NullPointerException when get() dereferences it.
   */
  public AppModuleActivityScoped_ProvideFormsPageViewModelFactory(
      AppModuleActivityScoped module,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IFormsGroupingHelper> formsGroupingHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IViewModelHelper> viewModelHelperProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IQueueRepository> queueRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    this.module = module;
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
   * Satisfies the Provider contract that Factory extends, so the graph can hand this object
   * anywhere a Provider of the forms view model is expected.
   */
  @Override
  public FormsPageViewModel get() {
    // Dependencies are resolved in argument-list order because Java evaluates arguments left to
    // right; if, say, the third provider throws, the remaining eleven are never resolved and the
    // module method is never called.
    return provideFormsPageViewModel(module, formsRepositoryProvider.get(), accountSettingRepositoryProvider.get(), navigationServiceProvider.get(), formsGroupingHelperProvider.get(), configServiceProvider.get(), uiHelperProvider.get(), resourceResolverProvider.get(), profileRepositoryProvider.get(), viewModelHelperProvider.get(), whatsNewServiceProvider.get(), notificationServiceProvider.get(), queueRepositoryProvider.get(), analyticsHelperProvider.get(), networkHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the module followed by the same fourteen
   * providers in the same order.
   */
  public static AppModuleActivityScoped_ProvideFormsPageViewModelFactory create(
      AppModuleActivityScoped module,
      Provider<IFormsRepository> formsRepositoryProvider,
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
    return new AppModuleActivityScoped_ProvideFormsPageViewModelFactory(module, formsRepositoryProvider, accountSettingRepositoryProvider, navigationServiceProvider, formsGroupingHelperProvider, configServiceProvider, uiHelperProvider, resourceResolverProvider, profileRepositoryProvider, viewModelHelperProvider, whatsNewServiceProvider, notificationServiceProvider, queueRepositoryProvider, analyticsHelperProvider, networkHelperProvider);
  }

  /**
   * Entry point for callers that already hold every dependency: it skips the providers and
   * forwards the fourteen values to the module in the order the module method takes them. All
   * fourteen parameter types differ, so swapping two arguments here fails to compile rather than
   * passing the wrong service.
   */
  public static FormsPageViewModel provideFormsPageViewModel(
      AppModuleActivityScoped instance, IFormsRepository formsRepository,
      IAccountSettingRepository accountSettingRepository, INavigationService navigationService,
      IFormsGroupingHelper formsGroupingHelper, IConfigService configService,
      IUIHelper uiHelper, IResourceResolver resourceResolver,
      IProfileRepository profileRepository, IViewModelHelper viewModelHelper,
      IWhatsNewService whatsNewService, INotificationService notificationService,
      IQueueRepository queueRepository, IAnalyticsHelper analyticsHelper,
      INetworkHelper networkHelper) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // caller of get() never receives a null view model; a non-null result is returned as-is.
    return Preconditions.checkNotNullFromProvides(instance.provideFormsPageViewModel(formsRepository, accountSettingRepository, navigationService, formsGroupingHelper, configService, uiHelper, resourceResolver, profileRepository, viewModelHelper, whatsNewService, notificationService, queueRepository, analyticsHelper, networkHelper));
  }
}
