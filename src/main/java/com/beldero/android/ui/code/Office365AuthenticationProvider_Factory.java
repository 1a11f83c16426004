/*
 * Supplies Office365AuthenticationProvider to Dagger. The factory holds providers for IJsonHelper
 * and IConfigService. get resolves both at call time and passes them through newInstance to the
 * constructor, so each get yields a new provider object. create only wraps the constructor.
 */
package com.beldero.android.ui.code;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IJsonHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Office365AuthenticationProvider_Factory implements Factory<Office365AuthenticationProvider> {
  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  public Office365AuthenticationProvider_Factory(Provider<IJsonHelper> jsonHelperProvider,
      Provider<IConfigService> configServiceProvider) {
    this.jsonHelperProvider = jsonHelperProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public Office365AuthenticationProvider get() {
    // Both providers are queried on every get, so whatever scope they carry decides whether
    // helpers are shared.
    return newInstance(jsonHelperProvider.get(), configServiceProvider.get());
  }

  public static Office365AuthenticationProvider_Factory create(
      Provider<IJsonHelper> jsonHelperProvider, Provider<IConfigService> configServiceProvider) {
    return new Office365AuthenticationProvider_Factory(jsonHelperProvider, configServiceProvider);
  }

  public static Office365AuthenticationProvider newInstance(IJsonHelper jsonHelper,
      IConfigService configService) {
    return new Office365AuthenticationProvider(jsonHelper, configService);
  }
}
