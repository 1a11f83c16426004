/*
 * Supplies SettingsService instances to Dagger's dependency graph from nine providers held since
 * construction. Each get call pulls one value from every provider and passes them by position to
 * newInstance, which calls the SettingsService constructor. The factory keeps no built service, so
 * each get call returns a new object. The static create method builds the factory from providers,
 * while newInstance lets a caller that already holds the dependencies build the service directly.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IBackgroundTaskOsHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.ISubmitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsService_Factory implements Factory<SettingsService> {
  /**
   * Each provider field is set once in the constructor and read on every get call. None is checked
   * for null here, so a missing provider only fails when get runs.
   */
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IBackgroundTaskOsHelper> backgroundTaskOsHelperProvider;

  private final Provider<IApplicationMaster> applicationMasterProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<ISubmitService> submitServiceProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IQueueHelper> queueHelperProvider;

  /**
   * Stores the nine providers without calling them, so no dependency is resolved until get is
   * invoked.
   */
  public SettingsService_Factory(
      Provider<INavigationService> navigationServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IBackgroundTaskOsHelper> backgroundTaskOsHelperProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<ISubmitService> submitServiceProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IQueueHelper> queueHelperProvider) {  
    this.navigationServiceProvider = navigationServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.backgroundTaskOsHelperProvider = backgroundTaskOsHelperProvider;
    this.applicationMasterProvider = applicationMasterProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.configServiceProvider = configServiceProvider;
    this.submitServiceProvider = submitServiceProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.queueHelperProvider = queueHelperProvider;
  }

  @Override
  public SettingsService get() {  
    // Calls each provider's get once per invocation, in the order of the SettingsService
    // constructor parameters. Whether a dependency is shared or fresh therefore depends on how
    // each provider is scoped, not on this factory.
    return newInstance(
        navigationServiceProvider.get(),
        profileRepositoryProvider.get(),
        backgroundTaskOsHelperProvider.get(),
        applicationMasterProvider.get(),
        analyticsHelperProvider.get(),
        configServiceProvider.get(),
        submitServiceProvider.get(),
        accountSettingRepositoryProvider.get(),
        queueHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it wraps the same nine providers without
   * resolving any of them.
   */
  public static SettingsService_Factory create(
      Provider<INavigationService> navigationServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IBackgroundTaskOsHelper> backgroundTaskOsHelperProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<ISubmitService> submitServiceProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IQueueHelper> queueHelperProvider) {  
    return new SettingsService_Factory(
        navigationServiceProvider,
        profileRepositoryProvider,
        backgroundTaskOsHelperProvider,
        applicationMasterProvider,
        analyticsHelperProvider,
        configServiceProvider,
        submitServiceProvider,
        accountSettingRepositoryProvider,
        queueHelperProvider);
  }

  /**
   * Builds the service straight from already resolved dependencies, with no providers involved.
   * get funnels through here, so construction happens in one place for both paths.
   */
  public static SettingsService newInstance(
      INavigationService navigationService,
      IProfileRepository profileRepository,
      IBackgroundTaskOsHelper backgroundTaskOsHelper,
      IApplicationMaster applicationMaster,
      IAnalyticsHelper analyticsHelper,
      IConfigService configService,
      ISubmitService submitService,
      IAccountSettingRepository accountSettingRepository,
      IQueueHelper queueHelper) {  
    return new SettingsService(
        navigationService,
        profileRepository,
        backgroundTaskOsHelper,
        applicationMaster,
        analyticsHelper,
        configService,
        submitService,
        accountSettingRepository,
        queueHelper);
  }
}
