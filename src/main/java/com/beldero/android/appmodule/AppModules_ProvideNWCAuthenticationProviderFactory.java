/*
 * Supplies an IAuthenticationProviderNWC by passing an IJsonHelper from its provider to
 * AppModules.provideNWCAuthenticationProvider, with a not-null check on the module's result.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAuthenticationProviderNWC;
import com.beldero.android.core.contract.IJsonHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideNWCAuthenticationProviderFactory implements Factory<IAuthenticationProviderNWC> {
  private final AppModules module;

  private final Provider<IJsonHelper> jsonHelperProvider;

  public AppModules_ProvideNWCAuthenticationProviderFactory(AppModules module,
      Provider<IJsonHelper> jsonHelperProvider) {
    this.module = module;
    this.jsonHelperProvider = jsonHelperProvider;
  }

  @Override
  public IAuthenticationProviderNWC get() {
    // The JSON helper is fetched from its provider each time, and the module method runs on every
    // call because nothing is cached here.
    return provideNWCAuthenticationProvider(module, jsonHelperProvider.get());
  }

  public static AppModules_ProvideNWCAuthenticationProviderFactory create(AppModules module,
      Provider<IJsonHelper> jsonHelperProvider) {
    return new AppModules_ProvideNWCAuthenticationProviderFactory(module, jsonHelperProvider);
  }

  public static IAuthenticationProviderNWC provideNWCAuthenticationProvider(AppModules instance,
      IJsonHelper jsonHelper) {
    // Throws a NullPointerException if the module hands back null; otherwise returns the module's
    // value as is.
    return Preconditions.checkNotNullFromProvides(instance.provideNWCAuthenticationProvider(jsonHelper));
  }
}
