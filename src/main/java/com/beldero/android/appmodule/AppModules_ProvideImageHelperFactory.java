/*
 * Supplies IImageHelper by calling AppModules.provideImageHelper on each get, with no other
 * dependencies.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IImageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideImageHelperFactory implements Factory<IImageHelper> {
  private final AppModules module;

  public AppModules_ProvideImageHelperFactory(AppModules module) {
    this.module = module;
  }

  @Override
  public IImageHelper get() {
    return provideImageHelper(module);
  }

  public static AppModules_ProvideImageHelperFactory create(AppModules module) {
    return new AppModules_ProvideImageHelperFactory(module);
  }

  public static IImageHelper provideImageHelper(AppModules instance) {
    // A null from the module method becomes a NullPointerException here rather than a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideImageHelper());
  }
}
