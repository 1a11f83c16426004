/*
 * Builds an AccountSettingsPageViewModel on demand for a Dagger object graph. The constructor, or
 * create, stores the module and thirteen providers. Each get() resolves all thirteen providers and
 * passes the results to the static provideAccountSettingsPageViewModel. That method calls the
 * module's own provider method and rejects a null result. Nothing is cached between calls, so
 * every get() asks each provider again and calls the module method again.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAppConfigService;
import com.beldero.android.core.contract.IAppOperationHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IDiagnosticsHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IPushNotificationHelper;
import com.beldero.android.core.contract.IPushNotificationRegistrationService;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.viewmodel.AccountSettingsPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModuleActivityScoped_ProvideAccountSettingsPageViewModelFactory implements Factory<AccountSettingsPageViewModel> {
  /**
   * The module instance does the real construction. The field holds the reference rather than a
   * copy, so any state the module keeps is seen by every get() on this factory.
   */
  private final AppModuleActivityScoped module;

  /**
   * None of the provider fields is resolved until get() runs. Whether a provider hands back a
   * fresh or a shared object depends on how that dependency is bound, not on this class.
   */
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IApplicationMaster> applicationMasterProvider;

  private final Provider<IPushNotificationRegistrationService> pushNotificationRegistrationServiceProvider;

  private final Provider<IAppConfigService> appConfigServiceProvider;

  private final Provider<IPushNotificationHelper> pushNotificationHelperProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IDiagnosticsHelper> diagnosticsHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IQueueHelper> queueHelperProvider;

  private final Provider<IAppOperationHelper> appOperationHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  /**
   * Assigns the fields with no null checks. A null provider only fails with a NullPointerException
   * on the first get(). A null module fails inside provideAccountSettingsPageViewModel when its
   * method is invoked.
   */
  public AppModuleActivityScoped_ProvideAccountSettingsPageViewModelFactory(
      AppModuleActivityScoped module, Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IPushNotificationRegistrationService> pushNotificationRegistrationServiceProvider,
      Provider<IAppConfigService> appConfigServiceProvider,
      Provider<IPushNotificationHelper> pushNotificationHelperProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IDiagnosticsHelper> diagnosticsHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IAppOperationHelper> appOperationHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.module = module;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.applicationMasterProvider = applicationMasterProvider;
    this.pushNotificationRegistrationServiceProvider = pushNotificationRegistrationServiceProvider;
    this.appConfigServiceProvider = appConfigServiceProvider;
    this.pushNotificationHelperProvider = pushNotificationHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.diagnosticsHelperProvider = diagnosticsHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.queueHelperProvider = queueHelperProvider;
    this.appOperationHelperProvider = appOperationHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AccountSettingsPageViewModel get() {
    // Java evaluates arguments left to right, so the providers are resolved in parameter order,
    // from the navigation service to the analytics helper. If any provider throws, the later ones
    // are never asked and no view model is created.
    return provideAccountSettingsPageViewModel(module, navigationServiceProvider.get(), resourceResolverProvider.get(), accountSettingRepositoryProvider.get(), applicationMasterProvider.get(), pushNotificationRegistrationServiceProvider.get(), appConfigServiceProvider.get(), pushNotificationHelperProvider.get(), networkHelperProvider.get(), diagnosticsHelperProvider.get(), localStorageHelperProvider.get(), queueHelperProvider.get(), appOperationHelperProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Forwards its fourteen arguments unchanged and in the same order to the constructor. It adds no
   * checks, caching or scoping, so two calls give two independent factories over the same
   * providers.
   */
  public static AppModuleActivityScoped_ProvideAccountSettingsPageViewModelFactory create(
      AppModuleActivityScoped module, Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IPushNotificationRegistrationService> pushNotificationRegistrationServiceProvider,
      Provider<IAppConfigService> appConfigServiceProvider,
      Provider<IPushNotificationHelper> pushNotificationHelperProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IDiagnosticsHelper> diagnosticsHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IAppOperationHelper> appOperationHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new AppModuleActivityScoped_ProvideAccountSettingsPageViewModelFactory(module, navigationServiceProvider, resourceResolverProvider, accountSettingRepositoryProvider, applicationMasterProvider, pushNotificationRegistrationServiceProvider, appConfigServiceProvider, pushNotificationHelperProvider, networkHelperProvider, diagnosticsHelperProvider, localStorageHelperProvider, queueHelperProvider, appOperationHelperProvider, analyticsHelperProvider);
  }

  /**
   * Lets a caller that already holds the thirteen resolved dependencies build the view model
   * directly, with no providers involved. The module method receives them in exactly this order,
   * which must match its own parameter list.
   */
  public static AccountSettingsPageViewModel provideAccountSettingsPageViewModel(
      AppModuleActivityScoped instance, INavigationService navigationService,
      IResourceResolver resourceResolver, IAccountSettingRepository accountSettingRepository,
      IApplicationMaster applicationMaster,
      IPushNotificationRegistrationService pushNotificationRegistrationService,
      IAppConfigService appConfigService, IPushNotificationHelper pushNotificationHelper,
      INetworkHelper networkHelper, IDiagnosticsHelper diagnosticsHelper,
      ILocalStorageHelper localStorageHelper, IQueueHelper queueHelper,
      IAppOperationHelper appOperationHelper, IAnalyticsHelper analyticsHelper) {
    // checkNotNullFromProvides returns the module's result unchanged when it is non-null. It
    // throws a NullPointerException when the module returns null, so get() never yields a null
    // view model.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountSettingsPageViewModel(navigationService, resourceResolver, accountSettingRepository, applicationMaster, pushNotificationRegistrationService, appConfigService, pushNotificationHelper, networkHelper, diagnosticsHelper, localStorageHelper, queueHelper, appOperationHelper, analyticsHelper));
  }
}
