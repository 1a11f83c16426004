/*
 * Supplies ISettingsService to Dagger from the AppModules instance and nine providers, among them
 * ISubmitService, IQueueHelper and IBackgroundTaskOsHelper. Each get() asks every provider once in
 * field order and passes the values in that order to AppModules.provideSettingsService. The
 * factory itself keeps no result, so the module is called again on every get(). create builds the
 * factory from the same arguments as the constructor, and the static provide method takes ready
 * values. A null from the module turns into a NullPointerException.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IBackgroundTaskOsHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.ISettingsService;
import com.beldero.android.core.contract.ISubmitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideSettingsServiceFactory implements Factory<ISettingsService> {
  /**
   * The module whose provideSettingsService performs the construction; this factory only gathers
   * the arguments.
   */
  private final AppModules module;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IBackgroundTaskOsHelper> backgroundTaskOsHelperProvider;

  private final Provider<IApplicationMaster> applicationMasterProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  /**
   * Submit service and queue helper are handed to the module like the other dependencies; this
   * factory itself never calls into them.
   */
  private final Provider<ISubmitService> submitServiceProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IQueueHelper> queueHelperProvider;

  /**
   * Keeps the providers without calling them, so none of the nine dependencies is created until
   * get() runs.
   */
  public AppModules_ProvideSettingsServiceFactory(AppModules module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IBackgroundTaskOsHelper> backgroundTaskOsHelperProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<ISubmitService> submitServiceProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IQueueHelper> queueHelperProvider) {
    this.module = module;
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
  public ISettingsService get() {
    return provideSettingsService(
        module,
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
   * Static factory method that takes the same nine providers as the constructor; each call returns
   * a new factory.
   */
  public static AppModules_ProvideSettingsServiceFactory create(AppModules module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IBackgroundTaskOsHelper> backgroundTaskOsHelperProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<ISubmitService> submitServiceProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IQueueHelper> queueHelperProvider) {
    return new AppModules_ProvideSettingsServiceFactory(
        module,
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
   * Proxies {@link AppModules#provideSettingsService(INavigationService, IProfileRepository, IBackgroundTaskOsHelper, IApplicationMaster, IAnalyticsHelper, IConfigService, ISubmitService, IAccountSettingRepository, IQueueHelper)}.
   */
  public static ISettingsService provideSettingsService(AppModules instance,
      INavigationService navigationService,
      IProfileRepository profileRepository,
      IBackgroundTaskOsHelper backgroundTaskOsHelper,
      IApplicationMaster applicationMaster,
      IAnalyticsHelper analyticsHelper,
      IConfigService configService,
      ISubmitService submitService,
      IAccountSettingRepository accountSettingRepository,
      IQueueHelper queueHelper) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never yields a null service.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSettingsService(
            navigationService,
            profileRepository,
            backgroundTaskOsHelper,
            applicationMaster,
            analyticsHelper,
            configService,
            submitService,
            accountSettingRepository,
            queueHelper));
  }
}
