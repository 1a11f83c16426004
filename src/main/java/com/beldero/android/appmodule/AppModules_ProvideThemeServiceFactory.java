/*
 * Supplies an IThemeService by resolving a local storage helper and a config service and passing
 * them, with the stored AppModules instance, to the module's provideThemeService. Each get()
 * resolves both providers again and calls the module again, with nothing cached here. A null from
 * the module raises a NullPointerException through Dagger's checkNotNullFromProvides.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IThemeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideThemeServiceFactory implements Factory<IThemeService> {
  private final AppModules module;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  public AppModules_ProvideThemeServiceFactory(
      AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IConfigService> configServiceProvider) {
    this.module = module;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public IThemeService get() {
    // The local storage helper is resolved before the config service, matching the order of the
    // module method's parameters.
    return provideThemeService(
        module, localStorageHelperProvider.get(), configServiceProvider.get());
  }

  public static AppModules_ProvideThemeServiceFactory create(
      AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IConfigService> configServiceProvider) {
    return new AppModules_ProvideThemeServiceFactory(
        module, localStorageHelperProvider, configServiceProvider);
  }

  public static IThemeService provideThemeService(
      AppModules instance,
      ILocalStorageHelper localStorageHelper,
      IConfigService configService) {
    // get() also uses this static path, so the null check applies however the service is built.
    return Preconditions.checkNotNullFromProvides(
        instance.provideThemeService(localStorageHelper, configService));
  }
}
