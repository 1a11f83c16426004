/*
 * Supplies IProfileService instances by passing a profile repository, a config service and an
 * account setting repository to AppModules.provideProfileService. The providers are stored at
 * construction and queried only inside get(), once each per call. Every request therefore builds a
 * new service through the module, and may also trigger building whatever those providers create.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideProfileServiceFactory implements Factory<IProfileService> {
  /**
   * Target of the provideProfileService call; set once by the constructor.
   */
  private final AppModules module;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  public AppModules_ProvideProfileServiceFactory(AppModules module,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.configServiceProvider = configServiceProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
  }

  /**
   * Three provider lookups in parameter order, then one module call; nothing is cached here.
   */
  @Override
  public IProfileService get() {
    return provideProfileService(module, profileRepositoryProvider.get(), configServiceProvider.get(), accountSettingRepositoryProvider.get());
  }

  public static AppModules_ProvideProfileServiceFactory create(AppModules module,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    return new AppModules_ProvideProfileServiceFactory(module, profileRepositoryProvider, configServiceProvider, accountSettingRepositoryProvider);
  }

  /**
   * Callable with plain instances; a null from the module method is rejected with a
   * NullPointerException.
   */
  public static IProfileService provideProfileService(AppModules instance,
      IProfileRepository profileRepository, IConfigService configService,
      IAccountSettingRepository accountSettingRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileService(profileRepository, configService, accountSettingRepository));
  }
}
