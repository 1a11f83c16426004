/*
 * Produces an ISignoutHelper on demand by taking one instance from each of six dependency
 * providers and passing them, with the AppModules instance, to that module's provideSignoutHelper
 * method. Construction through the constructor or create() only stores references, and nothing is
 * resolved until get() runs. get() routes through the static provideSignoutHelper, which can also
 * be called directly with ready-made dependencies and which refuses a null result from the module.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IDiagnosticsHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IPushNotificationHelper;
import com.beldero.android.core.contract.ISignoutHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideSignoutHelperFactory implements Factory<ISignoutHelper> {
  /**
   * Module whose provideSignoutHelper method does the real construction; the factory only gathers
   * its arguments.
   */
  private final AppModules module;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IApplicationMaster> applicationMasterProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IPushNotificationHelper> pushNotificationHelperProvider;

  private final Provider<IDiagnosticsHelper> diagnosticsHelperProvider;

  public AppModules_ProvideSignoutHelperFactory(AppModules module,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IPushNotificationHelper> pushNotificationHelperProvider,
      Provider<IDiagnosticsHelper> diagnosticsHelperProvider) {
    // Only references are stored here; no provider is asked for a value, so a provider may be
    // wired in before it can supply anything.
    this.module = module;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.applicationMasterProvider = applicationMasterProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.pushNotificationHelperProvider = pushNotificationHelperProvider;
    this.diagnosticsHelperProvider = diagnosticsHelperProvider;
  }

  /**
   * No result is cached, so each call resolves all six providers again and runs the module method
   * again; whether the dependencies are shared depends on how those providers are scoped.
   */
  @Override
  public ISignoutHelper get() {
    // Java evaluates arguments left to right, so providers are queried in field order, account
    // settings first and diagnostics last, and an exception from one means the later providers are
    // never called.
    return provideSignoutHelper(module, accountSettingRepositoryProvider.get(), applicationMasterProvider.get(), analyticsHelperProvider.get(), profileRepositoryProvider.get(), pushNotificationHelperProvider.get(), diagnosticsHelperProvider.get());
  }

  public static AppModules_ProvideSignoutHelperFactory create(AppModules module,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IPushNotificationHelper> pushNotificationHelperProvider,
      Provider<IDiagnosticsHelper> diagnosticsHelperProvider) {
    // Plain pass-through to the constructor, giving callers a static way to build the factory.
    return new AppModules_ProvideSignoutHelperFactory(module, accountSettingRepositoryProvider, applicationMasterProvider, analyticsHelperProvider, profileRepositoryProvider, pushNotificationHelperProvider, diagnosticsHelperProvider);
  }

  /**
   * Lets a caller that already holds the six dependencies build the helper without going through
   * providers.
   */
  public static ISignoutHelper provideSignoutHelper(AppModules instance,
      IAccountSettingRepository accountRepository, IApplicationMaster applicationMaster,
      IAnalyticsHelper analyticsHelper, IProfileRepository profileRepository,
      IPushNotificationHelper pushNotificationHelper, IDiagnosticsHelper diagnosticsHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // neither this method nor get() ever hands out a null ISignoutHelper.
    return Preconditions.checkNotNullFromProvides(instance.provideSignoutHelper(accountRepository, applicationMaster, analyticsHelper, profileRepository, pushNotificationHelper, diagnosticsHelper));
  }
}
