/*
 * Dagger Factory that builds RemoteConfigHelper from six Providers. The constructor and create
 * only store the providers. Each call to get takes one value from every provider and passes them
 * to newInstance, which calls the helper's constructor. As a result, every get creates a new
 * helper and registers another broadcast receiver, because this factory caches nothing.
 */
package com.beldero.android.ui.code;

import android.content.Context;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigHelper_Factory implements Factory<RemoteConfigHelper> {
  /**
   * The factory stores providers rather than resolved values, so each dependency is fetched only
   * when get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  public RemoteConfigHelper_Factory(
      Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
  }

  /**
   * Calls each provider once per call, in the parameter order of the helper's constructor.
   */
  @Override
  public RemoteConfigHelper get() {
    return newInstance(
        contextProvider.get(),
        localStorageHelperProvider.get(),
        databaseStorageHelperProvider.get(),
        profileRepositoryProvider.get(),
        analyticsHelperProvider.get(),
        accountSettingRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers without resolving them.
   */
  public static RemoteConfigHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    return new RemoteConfigHelper_Factory(
        contextProvider,
        localStorageHelperProvider,
        databaseStorageHelperProvider,
        profileRepositoryProvider,
        analyticsHelperProvider,
        accountSettingRepositoryProvider);
  }

  /**
   * Skips the providers entirely; callers pass ready instances straight to the helper's
   * constructor, which registers its receiver right away.
   */
  public static RemoteConfigHelper newInstance(
      Context context,
      ILocalStorageHelper localStorageHelper,
      IDatabaseStorageHelper databaseStorageHelper,
      IProfileRepository profileRepository,
      IAnalyticsHelper analyticsHelper,
      IAccountSettingRepository accountSettingRepository) {
    return new RemoteConfigHelper(
        context,
        localStorageHelper,
        databaseStorageHelper,
        profileRepository,
        analyticsHelper,
        accountSettingRepository);
  }
}
