/*
 * Supplies an IAuthenticationProviderOffice365 built by
 * AppModules.provideOffice365AuthenticationProvider from an IJsonHelper and an IConfigService. The
 * constructor or create stores both providers. Each get() resolves the JSON helper first and then
 * the config service, and passes both through the static method, which rejects a null result.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAuthenticationProviderOffice365;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IJsonHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideOffice365AuthenticationProviderFactory implements Factory<IAuthenticationProviderOffice365> {
  private final AppModules module;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  public AppModules_ProvideOffice365AuthenticationProviderFactory(AppModules module,
      Provider<IJsonHelper> jsonHelperProvider, Provider<IConfigService> configServiceProvider) {
    this.module = module;
    this.jsonHelperProvider = jsonHelperProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public IAuthenticationProviderOffice365 get() {
    // Both providers are called again on every get(), and this class keeps no result, so each call
    // reaches the module method afresh.
    return provideOffice365AuthenticationProvider(module, jsonHelperProvider.get(), configServiceProvider.get());
  }

  public static AppModules_ProvideOffice365AuthenticationProviderFactory create(AppModules module,
      Provider<IJsonHelper> jsonHelperProvider, Provider<IConfigService> configServiceProvider) {
    return new AppModules_ProvideOffice365AuthenticationProviderFactory(module, jsonHelperProvider, configServiceProvider);
  }

  public static IAuthenticationProviderOffice365 provideOffice365AuthenticationProvider(
      AppModules instance, IJsonHelper jsonHelperProvider, IConfigService configServiceProvider) {
    // A null from the module becomes a NullPointerException here instead of an absent
    // authentication provider further on.
    return Preconditions.checkNotNullFromProvides(instance.provideOffice365AuthenticationProvider(jsonHelperProvider, configServiceProvider));
  }
}
