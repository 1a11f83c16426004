/*
 * Yields IAppConfigService values by fetching a local storage helper and an IConfigService from
 * their providers and passing both to AppModules.provideAppConfigService. create and the
 * constructor just store the module and the two providers. get() does the lookups on every call
 * and goes through the static helper, where a null from the module becomes a NullPointerException.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAppConfigService;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ILocalStorageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideAppConfigServiceFactory
    implements Factory<IAppConfigService> {
  private final AppModules module;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  public AppModules_ProvideAppConfigServiceFactory(
      AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IConfigService> configServiceProvider) {
    this.module = module;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public IAppConfigService get() {
    // The local storage helper is resolved before the config service. No result is stored, so
    // every call reaches the module again.
    return provideAppConfigService(
        module, localStorageHelperProvider.get(), configServiceProvider.get());
  }

  public static AppModules_ProvideAppConfigServiceFactory create(
      AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IConfigService> configServiceProvider) {
    return new AppModules_ProvideAppConfigServiceFactory(
        module, localStorageHelperProvider, configServiceProvider);
  }

  /**
   * Callable directly with resolved arguments, skipping the providers.
   */
  public static IAppConfigService provideAppConfigService(
      AppModules instance,
      ILocalStorageHelper localStorageHelper,
      IConfigService configService) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideAppConfigService(localStorageHelper, configService));
  }
}
