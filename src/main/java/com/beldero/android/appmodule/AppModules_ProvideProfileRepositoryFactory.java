/*
 * Supplies IProfileRepository instances by delegating to AppModules.provideProfileRepository. The
 * constructor and create only store the module and four providers, so no dependency is built while
 * the graph is wired. Each get() pulls a local storage helper, a database storage helper, a
 * security helper and an account setting repository from their providers, in that order. It then
 * asks the module to build the repository and rejects a null result. No built instance is kept, so
 * every get() runs the module method again.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.ISecurityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideProfileRepositoryFactory implements Factory<IProfileRepository> {
  /**
   * Module whose provideProfileRepository method does the construction; it is never replaced after
   * the constructor.
   */
  private final AppModules module;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IDatabaseStorageHelper> storageHelperProvider;

  private final Provider<ISecurityHelper> securityHelperProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  public AppModules_ProvideProfileRepositoryFactory(AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<ISecurityHelper> securityHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    this.module = module;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.securityHelperProvider = securityHelperProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in parameter order; if
   * one throws, the later providers and the module method are not reached.
   */
  @Override
  public IProfileRepository get() {
    return provideProfileRepository(module, localStorageHelperProvider.get(), storageHelperProvider.get(), securityHelperProvider.get(), accountSettingRepositoryProvider.get());
  }

  public static AppModules_ProvideProfileRepositoryFactory create(AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<ISecurityHelper> securityHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    return new AppModules_ProvideProfileRepositoryFactory(module, localStorageHelperProvider, storageHelperProvider, securityHelperProvider, accountSettingRepositoryProvider);
  }

  /**
   * Takes ready-made dependencies instead of providers; a null return from the module becomes a
   * NullPointerException here rather than a null in the graph.
   */
  public static IProfileRepository provideProfileRepository(AppModules instance,
      ILocalStorageHelper localStorageHelper, IDatabaseStorageHelper storageHelper,
      ISecurityHelper securityHelper, IAccountSettingRepository accountSettingRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(localStorageHelper, storageHelper, securityHelper, accountSettingRepository));
  }
}
