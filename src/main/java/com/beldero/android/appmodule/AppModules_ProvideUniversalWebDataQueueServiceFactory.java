/*
 * Supplies an IUniversalWebDataQueueService by passing an account setting repository, a profile
 * repository and a resource resolver to the module's provideUniversalWebDataQueueService. The
 * constructor or create stores the providers, and they are called only inside get(), one after
 * another in that order. get() goes through the static provideUniversalWebDataQueueService, which
 * makes the module call and rejects a null result with a NullPointerException, so both routes
 * behave the same.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUniversalWebDataQueueService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideUniversalWebDataQueueServiceFactory 
    implements Factory<IUniversalWebDataQueueService> {
  /**
   * This module does the building, and the same instance is used on every get().
   */
  private final AppModules module;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  public AppModules_ProvideUniversalWebDataQueueServiceFactory(
      AppModules module,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    this.module = module;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public IUniversalWebDataQueueService get() {
    // No result is kept, so a second get() resolves the three providers again and calls the module
    // again.
    return provideUniversalWebDataQueueService(
        module,
        accountSettingRepositoryProvider.get(),
        profileRepositoryProvider.get(),
        resourceResolverProvider.get());
  }

  public static AppModules_ProvideUniversalWebDataQueueServiceFactory create(
      AppModules module,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    return new AppModules_ProvideUniversalWebDataQueueServiceFactory(
        module,
        accountSettingRepositoryProvider,
        profileRepositoryProvider,
        resourceResolverProvider);
  }

  public static IUniversalWebDataQueueService provideUniversalWebDataQueueService(
      AppModules instance,
      IAccountSettingRepository accountSettingRepository,
      IProfileRepository profileRepository,
      IResourceResolver resourceResolver) {
    // checkNotNullFromProvides returns the module's value unchanged when it is non-null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUniversalWebDataQueueService(
            accountSettingRepository, profileRepository, resourceResolver));
  }
}
