/*
 * Supplies an IAuthenticationProviderOnPrem from AppModules.provideOnPremAuthenticationProvider,
 * whose only dependency is an IJsonHelper. get() resolves that helper on each call and passes it
 * through the static method, which rejects a null result; nothing is cached in this class.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAuthenticationProviderOnPrem;
import com.beldero.android.core.contract.IJsonHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideOnPremAuthenticationProviderFactory implements Factory<IAuthenticationProviderOnPrem> {
  private final AppModules module;

  private final Provider<IJsonHelper> jsonHelperProvider;

  public AppModules_ProvideOnPremAuthenticationProviderFactory(AppModules module,
      Provider<IJsonHelper> jsonHelperProvider) {
    this.module = module;
    this.jsonHelperProvider = jsonHelperProvider;
  }

  @Override
  public IAuthenticationProviderOnPrem get() {
    return provideOnPremAuthenticationProvider(module, jsonHelperProvider.get());
  }

  public static AppModules_ProvideOnPremAuthenticationProviderFactory create(AppModules module,
      Provider<IJsonHelper> jsonHelperProvider) {
    return new AppModules_ProvideOnPremAuthenticationProviderFactory(module, jsonHelperProvider);
  }

  public static IAuthenticationProviderOnPrem provideOnPremAuthenticationProvider(
      AppModules instance, IJsonHelper jsonHelperProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null and
    // otherwise returns the same value.
    return Preconditions.checkNotNullFromProvides(instance.provideOnPremAuthenticationProvider(jsonHelperProvider));
  }
}
