/*
 * Supplies IJWTTokenHelper by resolving the IJsonHelper provider and handing the value to
 * AppModules.provideJWTTokenHelper on every get.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IJWTTokenHelper;
import com.beldero.android.core.contract.IJsonHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideJWTTokenHelperFactory implements Factory<IJWTTokenHelper> {
  private final AppModules module;

  /**
   * Kept as a provider, so the JSON helper is only requested when a token helper is.
   */
  private final Provider<IJsonHelper> jsonHelperProvider;

  public AppModules_ProvideJWTTokenHelperFactory(AppModules module,
      Provider<IJsonHelper> jsonHelperProvider) {
    this.module = module;
    this.jsonHelperProvider = jsonHelperProvider;
  }

  @Override
  public IJWTTokenHelper get() {
    return provideJWTTokenHelper(module, jsonHelperProvider.get());
  }

  public static AppModules_ProvideJWTTokenHelperFactory create(AppModules module,
      Provider<IJsonHelper> jsonHelperProvider) {
    return new AppModules_ProvideJWTTokenHelperFactory(module, jsonHelperProvider);
  }

  public static IJWTTokenHelper provideJWTTokenHelper(AppModules instance,
      IJsonHelper jsonHelper) {
    // A null result from the module causes a NullPointerException rather than a null return.
    return Preconditions.checkNotNullFromProvides(instance.provideJWTTokenHelper(jsonHelper));
  }
}
