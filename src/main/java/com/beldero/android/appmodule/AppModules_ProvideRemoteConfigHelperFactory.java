/*
 * Builds an IRemoteConfigHelper for Dagger by resolving six dependencies and passing them to
 * AppModules.provideRemoteConfigHelper. The constructor and create only store the module and the
 * providers. Each get() asks every provider for a value, then routes the values through the static
 * provideRemoteConfigHelper, which calls the module and rejects a null result. Nothing built is
 * kept in this class, so every get() invokes the module method again.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IRemoteConfigHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideRemoteConfigHelperFactory implements Factory<IRemoteConfigHelper> {
  /**
   * Receiver for provideRemoteConfigHelper; the module, not this class, decides how the helper is
   * constructed.
   */
  private final AppModules module;

  private final Provider<Context> contextProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  /**
   * Only stores references and queries no provider, so dependency resolution is deferred until
   * get() runs.
   */
  public AppModules_ProvideRemoteConfigHelperFactory(AppModules module,
      Provider<Context> contextProvider, Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
  }

  @Override
  public IRemoteConfigHelper get() {
    // Arguments are evaluated left to right, so the providers run in the order context, local
    // storage, database storage, profile, analytics, then account settings. If any provider
    // throws, the later ones and the module method are not reached.
    return provideRemoteConfigHelper(module, contextProvider.get(), localStorageHelperProvider.get(), databaseStorageHelperProvider.get(), profileRepositoryProvider.get(), analyticsHelperProvider.get(), accountSettingRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it takes the same arguments in the same order.
   */
  public static AppModules_ProvideRemoteConfigHelperFactory create(AppModules module,
      Provider<Context> contextProvider, Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    return new AppModules_ProvideRemoteConfigHelperFactory(module, contextProvider, localStorageHelperProvider, databaseStorageHelperProvider, profileRepositoryProvider, analyticsHelperProvider, accountSettingRepositoryProvider);
  }

  /**
   * Lets a caller that already holds resolved instances build the helper without any Provider
   * wrappers, with the same null check get() applies.
   */
  public static IRemoteConfigHelper provideRemoteConfigHelper(AppModules instance, Context context,
      ILocalStorageHelper localStorageHelper, IDatabaseStorageHelper databaseStorageHelper,
      IProfileRepository profileRepository, IAnalyticsHelper analyticsHelper,
      IAccountSettingRepository accountSettingRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // helper never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigHelper(context, localStorageHelper, databaseStorageHelper, profileRepository, analyticsHelper, accountSettingRepository));
  }
}
