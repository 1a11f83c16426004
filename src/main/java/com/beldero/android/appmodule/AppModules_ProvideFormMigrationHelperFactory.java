/*
 * Supplies the form migration helper, which the module builds from a resource resolver, a local
 * storage helper, a database storage helper and an account setting repository. The four Providers
 * are stored at construction and resolved only when get() runs, and again on each later call. The
 * resolved values and the module go to the static provideFormMigrationHelper, which can also be
 * called directly and rejects a null module result.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormMigrationHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideFormMigrationHelperFactory implements Factory<IFormMigrationHelper> {
  private final AppModules module;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  /**
   * Both create and this constructor take the providers in the module method's parameter order;
   * since all four types differ, a misordered call will not compile.
   */
  public AppModules_ProvideFormMigrationHelperFactory(AppModules module,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    this.module = module;
    this.resourceResolverProvider = resourceResolverProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
  }

  @Override
  public IFormMigrationHelper get() {
    // Every call resolves all four providers anew and calls the module again, so whether callers
    // share one migration helper depends on those providers and the module, not on this class.
    return provideFormMigrationHelper(module, resourceResolverProvider.get(), localStorageHelperProvider.get(), databaseStorageHelperProvider.get(), accountSettingRepositoryProvider.get());
  }

  public static AppModules_ProvideFormMigrationHelperFactory create(AppModules module,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    return new AppModules_ProvideFormMigrationHelperFactory(module, resourceResolverProvider, localStorageHelperProvider, databaseStorageHelperProvider, accountSettingRepositoryProvider);
  }

  public static IFormMigrationHelper provideFormMigrationHelper(AppModules instance,
      IResourceResolver resourceResolver, ILocalStorageHelper localStorageHelper,
      IDatabaseStorageHelper databaseStorageHelper,
      IAccountSettingRepository accountSettingRepository) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFormMigrationHelper(resourceResolver, localStorageHelper, databaseStorageHelper, accountSettingRepository));
  }
}
