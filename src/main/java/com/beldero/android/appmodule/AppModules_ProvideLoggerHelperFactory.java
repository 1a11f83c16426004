/*
 * Supplies an ILoggerHelper by combining a local storage helper, an app config service and a
 * config service from three providers and passing them to AppModules.provideLoggerHelper. get()
 * resolves the three providers, then the static provideLoggerHelper calls the module and turns a
 * null result into a NullPointerException. The factory keeps no result, so each get() builds its
 * arguments afresh.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAppConfigService;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ILoggerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideLoggerHelperFactory implements Factory<ILoggerHelper> {
  private final AppModules module;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IAppConfigService> appConfigServiceProvider;

  private final Provider<IConfigService> configServiceProvider;

  /**
   * Stores the module and the providers without calling any of them.
   */
  public AppModules_ProvideLoggerHelperFactory(AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IAppConfigService> appConfigServiceProvider,
      Provider<IConfigService> configServiceProvider) {
    this.module = module;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.appConfigServiceProvider = appConfigServiceProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public ILoggerHelper get() {
    // Arguments resolve left to right: local storage, then app config, then config; an exception
    // in an earlier provider skips the later ones and the module call.
    return provideLoggerHelper(module, localStorageHelperProvider.get(), appConfigServiceProvider.get(), configServiceProvider.get());
  }

  public static AppModules_ProvideLoggerHelperFactory create(AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IAppConfigService> appConfigServiceProvider,
      Provider<IConfigService> configServiceProvider) {
    return new AppModules_ProvideLoggerHelperFactory(module, localStorageHelperProvider, appConfigServiceProvider, configServiceProvider);
  }

  public static ILoggerHelper provideLoggerHelper(AppModules instance,
      ILocalStorageHelper localStorageHelper, IAppConfigService appConfigService,
      IConfigService configService) {
    // A null return from the module is rejected here, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggerHelper(localStorageHelper, appConfigService, configService));
  }
}
