/*
 * Supplies ThemeService instances to Dagger. It holds providers for the local storage helper and
 * the config service, resolves both on each get call, and passes them to newInstance, which always
 * constructs a new ThemeService. create and the constructor just store the two providers in that
 * order.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ILocalStorageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeService_Factory implements Factory<ThemeService>{
  private final Provider<ILocalStorageHelper> localStorageHelperProvider;
  private final Provider<IConfigService> configServiceProvider;

  public ThemeService_Factory(Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IConfigService> configServiceProvider) {
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public ThemeService get() {
    // The storage helper is resolved before the config service, matching the ThemeService
    // constructor order.
    return newInstance(localStorageHelperProvider.get(), configServiceProvider.get());
  }

  public static ThemeService_Factory create(Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IConfigService> configServiceProvider) {
    return new ThemeService_Factory(localStorageHelperProvider, configServiceProvider);
  }

  public static ThemeService newInstance(ILocalStorageHelper localStorageHelper,
      IConfigService configService) {
    return new ThemeService(localStorageHelper, configService);
  }
}
