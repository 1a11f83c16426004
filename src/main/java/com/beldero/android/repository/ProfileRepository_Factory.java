/*
 * Dagger factory that builds ProfileRepository from four providers, one for each constructor
 * argument, either through an instance created by create() or directly through newInstance.
 */
package com.beldero.android.repository;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ISecurityHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  /**
   * The providers themselves are kept rather than their values, so each get() asks every provider
   * again.
   */
  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IDatabaseStorageHelper> storageHelperProvider;

  private final Provider<ISecurityHelper> securityHelperProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  public ProfileRepository_Factory(Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<ISecurityHelper> securityHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.securityHelperProvider = securityHelperProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
  }

  /**
   * Calls each of the four providers and passes the results to newInstance, so every call returns
   * a new ProfileRepository. Whether the dependencies are shared between those instances depends
   * on how each provider is bound.
   */
  @Override
  public ProfileRepository get() {
    return newInstance(localStorageHelperProvider.get(), storageHelperProvider.get(), securityHelperProvider.get(), accountSettingRepositoryProvider.get());
  }

  /**
   * Wraps the four providers in a factory without building a repository yet; the first repository
   * appears on the first get().
   */
  public static ProfileRepository_Factory create(
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<ISecurityHelper> securityHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    return new ProfileRepository_Factory(localStorageHelperProvider, storageHelperProvider, securityHelperProvider, accountSettingRepositoryProvider);
  }

  /**
   * Builds a repository directly from ready instances; get() also takes this path once the
   * providers have supplied their values.
   */
  public static ProfileRepository newInstance(ILocalStorageHelper localStorageHelper,
      IDatabaseStorageHelper storageHelper, ISecurityHelper securityHelper,
      IAccountSettingRepository accountSettingRepository) {
    return new ProfileRepository(localStorageHelper, storageHelper, securityHelper, accountSettingRepository);
  }
}
