/*
 * Builds NavigationService objects from four providers. The dependencies are passed to the
 * constructor in this order: navigation helper, config service, profile repository, profile
 * service.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IProfileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationService_Factory implements Factory<NavigationService> {
  private final Provider<INavigationHelper> navigationHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IProfileService> profileServiceProvider;

  public NavigationService_Factory(
      Provider<INavigationHelper> navigationHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IProfileService> profileServiceProvider) {
    // Only the providers are kept. No dependency is resolved until get is called.
    this.navigationHelperProvider = navigationHelperProvider;
    this.configServiceProvider = configServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  /**
   * Each call reads every provider again and creates a new NavigationService with its own empty
   * menu cache.
   */
  @Override
  public NavigationService get() {
    return newInstance(
        navigationHelperProvider.get(),
        configServiceProvider.get(),
        profileRepositoryProvider.get(),
        profileServiceProvider.get());
  }

  /**
   * Just wraps the providers in a new factory object.
   */
  public static NavigationService_Factory create(
      Provider<INavigationHelper> navigationHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IProfileService> profileServiceProvider) {
    return new NavigationService_Factory(navigationHelperProvider, configServiceProvider, profileRepositoryProvider, profileServiceProvider);
  }

  /**
   * Takes dependencies that are already resolved and calls the constructor directly, with no
   * providers involved.
   */
  public static NavigationService newInstance(
      INavigationHelper navigationHelper,
      IConfigService configService,
      IProfileRepository profileRepository,
      IProfileService profileService) {
    return new NavigationService(navigationHelper, configService, profileRepository, profileService);
  }
}
