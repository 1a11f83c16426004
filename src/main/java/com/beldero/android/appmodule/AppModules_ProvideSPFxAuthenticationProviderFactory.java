/*
 * Supplies an IAuthenticationProviderSPFx by resolving a JSON helper and a config service and
 * passing them to AppModules.provideSPFxAuthenticationProvider. Each get() resolves both providers
 * in that order, calls the module through the static helper, and throws on a null result, keeping
 * no instance between calls.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAuthenticationProviderSPFx;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IJsonHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideSPFxAuthenticationProviderFactory implements Factory<IAuthenticationProviderSPFx> {
  private final AppModules module;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  /**
   * Only captures references; neither provider is queried here.
   */
  public AppModules_ProvideSPFxAuthenticationProviderFactory(AppModules module,
      Provider<IJsonHelper> jsonHelperProvider, Provider<IConfigService> configServiceProvider) {
    this.module = module;
    this.jsonHelperProvider = jsonHelperProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public IAuthenticationProviderSPFx get() {
    // The JSON helper is resolved before the config service. If the JSON helper provider throws,
    // the config service provider is never called.
    return provideSPFxAuthenticationProvider(module, jsonHelperProvider.get(), configServiceProvider.get());
  }

  public static AppModules_ProvideSPFxAuthenticationProviderFactory create(AppModules module,
      Provider<IJsonHelper> jsonHelperProvider, Provider<IConfigService> configServiceProvider) {
    return new AppModules_ProvideSPFxAuthenticationProviderFactory(module, jsonHelperProvider, configServiceProvider);
  }

  /**
   * Same construction path as get() for callers that already hold both dependencies.
   */
  public static IAuthenticationProviderSPFx provideSPFxAuthenticationProvider(AppModules instance,
      IJsonHelper jsonHelper, IConfigService configService) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSPFxAuthenticationProvider(jsonHelper, configService));
  }
}
