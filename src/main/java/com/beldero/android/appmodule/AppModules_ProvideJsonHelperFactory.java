/*
 * Supplies IJsonHelper through AppModules.provideJsonHelper. It has no dependencies, so get only
 * calls the module.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IJsonHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideJsonHelperFactory implements Factory<IJsonHelper> {
  private final AppModules module;

  public AppModules_ProvideJsonHelperFactory(AppModules module) {
    this.module = module;
  }

  @Override
  public IJsonHelper get() {
    return provideJsonHelper(module);
  }

  public static AppModules_ProvideJsonHelperFactory create(AppModules module) {
    return new AppModules_ProvideJsonHelperFactory(module);
  }

  public static IJsonHelper provideJsonHelper(AppModules instance) {
    // Throws a NullPointerException if the module returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideJsonHelper());
  }
}
