/*
 * Builds ProfileService instances for Dagger from three providers. get asks each provider for a
 * dependency and passes them to newInstance, which calls the constructor, so every get call yields
 * a separate ProfileService. create only wraps the providers in a factory, while newInstance skips
 * providers entirely for callers that already hold the dependencies.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileService_Factory implements Factory<ProfileService> {
  /**
   * Resolved afresh on each get call; the factory never keeps the resolved values.
   */
  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  public ProfileService_Factory(
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.configServiceProvider = configServiceProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
  }

  @Override
  public ProfileService get() {
    // Dependencies are fetched in the constructor's parameter order: profile repository, config
    // service, account setting repository.
    return newInstance(
        profileRepositoryProvider.get(),
        configServiceProvider.get(),
        accountSettingRepositoryProvider.get());
  }

  public static ProfileService_Factory create(
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    return new ProfileService_Factory(
        profileRepositoryProvider, configServiceProvider, accountSettingRepositoryProvider);
  }

  public static ProfileService newInstance(
      IProfileRepository profileRepository,
      IConfigService configService,
      IAccountSettingRepository accountSettingRepository) {
    return new ProfileService(profileRepository, configService, accountSettingRepository);
  }
}
