/*
 * Supplies FormMigrationHelper instances for Dagger. It holds one Provider per constructor
 * dependency, and each get call resolves all four and passes them through newInstance to the
 * constructor. The static create and newInstance let callers build the factory, or a helper from
 * already resolved dependencies, without going through get.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormMigrationHelper_Factory implements Factory<FormMigrationHelper> {
  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  /**
   * Only stores the providers; none is queried until get.
   */
  public FormMigrationHelper_Factory(Provider<IResourceResolver> resourceResolverProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    this.resourceResolverProvider = resourceResolverProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
  }

  @Override
  public FormMigrationHelper get() {
    return newInstance(resourceResolverProvider.get(), localStorageHelperProvider.get(), databaseStorageHelperProvider.get(), accountSettingRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; no provider is resolved here.
   */
  public static FormMigrationHelper_Factory create(
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    return new FormMigrationHelper_Factory(resourceResolverProvider, localStorageHelperProvider, databaseStorageHelperProvider, accountSettingRepositoryProvider);
  }

  /**
   * Takes dependencies in the constructor's parameter order; get delegates here after resolving
   * its providers.
   */
  public static FormMigrationHelper newInstance(IResourceResolver resourceResolver,
      ILocalStorageHelper localStorageHelper, IDatabaseStorageHelper databaseStorageHelper,
      IAccountSettingRepository accountSettingRepository) {
    return new FormMigrationHelper(resourceResolver, localStorageHelper, databaseStorageHelper, accountSettingRepository);
  }
}
