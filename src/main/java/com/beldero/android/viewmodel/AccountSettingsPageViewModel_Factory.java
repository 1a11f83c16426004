/*
 * Builds AccountSettingsPageViewModel instances for Dagger. It holds one javax.inject Provider per
 * constructor dependency and resolves them only when an instance is requested. The public
 * constructor or the static create method captures the thirteen providers. get then pulls a value
 * from each provider and hands them to newInstance, which calls the view model constructor. The
 * factory keeps no state beyond its final provider fields, so one factory can serve any number of
 * get calls, and newInstance can also be used directly when the dependencies are already resolved.
 */
package com.beldero.android.viewmodel;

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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingsPageViewModel_Factory implements Factory<AccountSettingsPageViewModel> {
  /**
   * Each of these final fields holds the provider for exactly one view model constructor argument.
   * They are stored unresolved, so creating the factory does not create any dependency.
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
   * Stores the providers without calling them, so it does not matter whether the factory or its
   * dependencies are built first. The parameter order matches the view model constructor's, and
   * get and newInstance rely on that order.
   */
  public AccountSettingsPageViewModel_Factory(
      Provider<INavigationService> navigationServiceProvider,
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
    // Plain assignment with no null check, so a null provider is only noticed when get later
    // dereferences it.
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

  /**
   * Resolves all thirteen providers on each call, left to right in constructor order, and passes
   * the results to newInstance. Whether two calls share a dependency object depends on how each
   * provider was bound, not on this factory. A provider that throws stops the call before the view
   * model is built.
   */
  @Override
  public AccountSettingsPageViewModel get() {
    return newInstance(navigationServiceProvider.get(), resourceResolverProvider.get(), accountSettingRepositoryProvider.get(), applicationMasterProvider.get(), pushNotificationRegistrationServiceProvider.get(), appConfigServiceProvider.get(), pushNotificationHelperProvider.get(), networkHelperProvider.get(), diagnosticsHelperProvider.get(), localStorageHelperProvider.get(), queueHelperProvider.get(), appOperationHelperProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order. It adds no
   * caching, so each call returns a new factory.
   */
  public static AccountSettingsPageViewModel_Factory create(
      Provider<INavigationService> navigationServiceProvider,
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
    return new AccountSettingsPageViewModel_Factory(navigationServiceProvider, resourceResolverProvider, accountSettingRepositoryProvider, applicationMasterProvider, pushNotificationRegistrationServiceProvider, appConfigServiceProvider, pushNotificationHelperProvider, networkHelperProvider, diagnosticsHelperProvider, localStorageHelperProvider, queueHelperProvider, appOperationHelperProvider, analyticsHelperProvider);
  }

  /**
   * Builds the view model from already resolved dependencies, bypassing the providers. get funnels
   * through here, so both paths construct the view model the same way. The argument order must
   * stay in step with the AccountSettingsPageViewModel constructor, because every argument is
   * passed straight through.
   */
  public static AccountSettingsPageViewModel newInstance(
      INavigationService navigationService, IResourceResolver resourceResolver,
      IAccountSettingRepository accountSettingRepository, IApplicationMaster applicationMaster,
      IPushNotificationRegistrationService pushNotificationRegistrationService,
      IAppConfigService appConfigService, IPushNotificationHelper pushNotificationHelper,
      INetworkHelper networkHelper, IDiagnosticsHelper diagnosticsHelper,
      ILocalStorageHelper localStorageHelper, IQueueHelper queueHelper,
      IAppOperationHelper appOperationHelper, IAnalyticsHelper analyticsHelper) {
    // A new view model is created on every call; nothing is cached here.
    return new AccountSettingsPageViewModel(navigationService, resourceResolver, accountSettingRepository, applicationMaster, pushNotificationRegistrationService, appConfigService, pushNotificationHelper, networkHelper, diagnosticsHelper, localStorageHelper, queueHelper, appOperationHelper, analyticsHelper);
  }
}
