/*
 * Dagger factory for SignoutHelper. It holds a Provider for each of the six dependencies, in
 * constructor order. get() resolves them all and builds a new helper each time. Static methods
 * build the factory from providers, or build a helper directly from resolved dependencies.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IDiagnosticsHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IPushNotificationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignoutHelper_Factory implements Factory<SignoutHelper> {
  /**
   * Stored unresolved; each provider is asked for its value only inside get().
   */
  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IApplicationMaster> applicationMasterProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IPushNotificationHelper> pushNotificationHelperProvider;

  private final Provider<IDiagnosticsHelper> diagnosticsHelperProvider;

  public SignoutHelper_Factory(
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IPushNotificationHelper> pushNotificationHelperProvider,
      Provider<IDiagnosticsHelper> diagnosticsHelperProvider) {
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.applicationMasterProvider = applicationMasterProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.pushNotificationHelperProvider = pushNotificationHelperProvider;
    this.diagnosticsHelperProvider = diagnosticsHelperProvider;
  }

  /**
   * Resolves all six providers on every call, so each call returns a separate SignoutHelper.
   */
  @Override
  public SignoutHelper get() {
    return newInstance(
        accountSettingRepositoryProvider.get(),
        applicationMasterProvider.get(),
        analyticsHelperProvider.get(),
        profileRepositoryProvider.get(),
        pushNotificationHelperProvider.get(),
        diagnosticsHelperProvider.get());
  }

  /**
   * Creates a new factory over the given providers; nothing is resolved here.
   */
  public static SignoutHelper_Factory create(
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IPushNotificationHelper> pushNotificationHelperProvider,
      Provider<IDiagnosticsHelper> diagnosticsHelperProvider) {
    return new SignoutHelper_Factory(
        accountSettingRepositoryProvider,
        applicationMasterProvider,
        analyticsHelperProvider,
        profileRepositoryProvider,
        pushNotificationHelperProvider,
        diagnosticsHelperProvider);
  }

  /**
   * Direct construction from resolved dependencies; the argument order must match the
   * SignoutHelper constructor.
   */
  public static SignoutHelper newInstance(
      IAccountSettingRepository accountSettingRepository,
      IApplicationMaster applicationMaster,
      IAnalyticsHelper analyticsHelper,
      IProfileRepository profileRepository,
      IPushNotificationHelper pushNotificationHelper,
      IDiagnosticsHelper diagnosticsHelper) {
    return new SignoutHelper(
        accountSettingRepository,
        applicationMaster,
        analyticsHelper,
        profileRepository,
        pushNotificationHelper,
        diagnosticsHelper);
  }
}
