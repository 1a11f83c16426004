/*
 * Supplies LoggerHelper instances to the Dagger graph from three providers. get resolves every
 * provider on each call and passes the results to newInstance, which runs the @Inject constructor.
 * Each call therefore yields a new LoggerHelper built from whatever the providers return at that
 * moment. create is the static entry point that wraps the providers in a factory.
 */
package com.beldero.android.ui.code;

import com.beldero.android.core.contract.IAppConfigService;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ILocalStorageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggerHelper_Factory implements Factory<LoggerHelper> {
  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IAppConfigService> appConfigServiceProvider;

  private final Provider<IConfigService> configServiceProvider;

  public LoggerHelper_Factory(Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IAppConfigService> appConfigServiceProvider,
      Provider<IConfigService> configServiceProvider) {
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.appConfigServiceProvider = appConfigServiceProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public LoggerHelper get() {
    // The argument order must match the LoggerHelper constructor: storage helper, then app config
    // service, then config service.
    return newInstance(localStorageHelperProvider.get(), appConfigServiceProvider.get(), configServiceProvider.get());
  }

  public static LoggerHelper_Factory create(
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IAppConfigService> appConfigServiceProvider,
      Provider<IConfigService> configServiceProvider) {
    return new LoggerHelper_Factory(localStorageHelperProvider, appConfigServiceProvider, configServiceProvider);
  }

  public static LoggerHelper newInstance(ILocalStorageHelper localStorageHelper,
      IAppConfigService appConfigService, IConfigService configService) {
    return new LoggerHelper(localStorageHelper, appConfigService, configService);
  }
}
