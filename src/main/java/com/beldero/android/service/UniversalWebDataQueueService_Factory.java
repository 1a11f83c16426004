/*
 * Supplies UniversalWebDataQueueService instances to Dagger. It stores providers for the account
 * setting repository, the profile repository and the resource resolver, in the same order as the
 * service constructor. get resolves all three and passes them to newInstance, which always builds
 * a new service object. The static create method builds the factory from the same three providers,
 * so a component can use it in place of the constructor. The factory keeps no cache, so sharing
 * between services depends entirely on how the providers are scoped.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UniversalWebDataQueueService_Factory implements Factory<UniversalWebDataQueueService>{
  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;
  private final Provider<IProfileRepository> profileRepositoryProvider;
  private final Provider<IResourceResolver> resourceResolverProvider;

  /**
   * Stores the providers without calling them; resolution is deferred until get.
   */
  public UniversalWebDataQueueService_Factory(
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  /**
   * Each provider is called once per get, in constructor order. An exception from one provider
   * stops construction before the service exists.
   */
  @Override
  public UniversalWebDataQueueService get() {
    return newInstance(accountSettingRepositoryProvider.get(), profileRepositoryProvider.get(), resourceResolverProvider.get());
  }

  public static UniversalWebDataQueueService_Factory create(
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    return new UniversalWebDataQueueService_Factory(accountSettingRepositoryProvider, profileRepositoryProvider, resourceResolverProvider);
  }

  /**
   * Builds the service from already resolved objects, skipping the providers entirely.
   */
  public static UniversalWebDataQueueService newInstance(
      IAccountSettingRepository accountSettingRepository, IProfileRepository profileRepository,
      IResourceResolver resourceResolver) {
    return new UniversalWebDataQueueService(accountSettingRepository, profileRepository, resourceResolver);
  }
}
