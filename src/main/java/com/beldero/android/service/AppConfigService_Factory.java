/*
 * Dagger factory producing AppConfigService from a local-storage provider and a config-service
 * provider. Each get() call resolves both providers and constructs a new service with its own
 * empty caches, so services returned by separate calls do not share cached settings.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ILocalStorageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigService_Factory implements Factory<AppConfigService> {
  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  public AppConfigService_Factory(Provider<ILocalStorageHelper> localStorageHelperProvider, Provider<IConfigService> configServiceProvider) {
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public AppConfigService get() {
    return newInstance(localStorageHelperProvider.get(), configServiceProvider.get());
  }

  public static AppConfigService_Factory create(Provider<ILocalStorageHelper> localStorageHelperProvider, Provider<IConfigService> configServiceProvider) {
    return new AppConfigService_Factory(localStorageHelperProvider, configServiceProvider);
  }

  /**
   * Direct construction from ready instances, with arguments in constructor order.
   */
  public static AppConfigService newInstance(ILocalStorageHelper localStorageHelper, IConfigService configService) {
    return new AppConfigService(localStorageHelper, configService);
  }
}
