/*
 * Supplies an INavigationService assembled by AppModules.provideNavigationService from a
 * navigation helper, a config service, a profile repository and a profile service, each taken from
 * its provider. get() resolves the four providers in parameter order and passes them to the static
 * provideNavigationService, which calls the module and refuses a null result. The factory stores
 * only the module and the providers, so every get() repeats the whole resolution.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideNavigationServiceFactory implements Factory<INavigationService> {
  private final AppModules module;

  private final Provider<INavigationHelper> navigationHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IProfileService> profileServiceProvider;

  /**
   * Only stores references; a null provider goes unnoticed until get() dereferences it.
   */
  public AppModules_ProvideNavigationServiceFactory(AppModules module,
      Provider<INavigationHelper> navigationHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IProfileService> profileServiceProvider) {
    this.module = module;
    this.navigationHelperProvider = navigationHelperProvider;
    this.configServiceProvider = configServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public INavigationService get() {
    // The navigation helper is resolved first and the profile service last; an exception from any
    // provider stops the remaining ones and the module call.
    return provideNavigationService(module, navigationHelperProvider.get(), configServiceProvider.get(), profileRepositoryProvider.get(), profileServiceProvider.get());
  }

  public static AppModules_ProvideNavigationServiceFactory create(AppModules module,
      Provider<INavigationHelper> navigationHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IProfileService> profileServiceProvider) {
    return new AppModules_ProvideNavigationServiceFactory(module, navigationHelperProvider, configServiceProvider, profileRepositoryProvider, profileServiceProvider);
  }

  /**
   * Builds the service from ready instances, with the same null check that get() uses.
   */
  public static INavigationService provideNavigationService(AppModules instance,
      INavigationHelper navigationHelper, IConfigService configService,
      IProfileRepository profileRepository, IProfileService profileService) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationService(navigationHelper, configService, profileRepository, profileService));
  }
}
