/*
 * Supplies the form layout helper by calling the module's provideFormLayoutHelper on each get().
 * It needs no other dependencies and keeps no instance, and the static method turns a null module
 * result into a NullPointerException.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IFormLayoutHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideFormLayoutHelperFactory implements Factory<IFormLayoutHelper> {
  private final AppModules module;

  public AppModules_ProvideFormLayoutHelperFactory(AppModules module) {
    this.module = module;
  }

  @Override
  public IFormLayoutHelper get() {
    return provideFormLayoutHelper(module);
  }

  public static AppModules_ProvideFormLayoutHelperFactory create(AppModules module) {
    return new AppModules_ProvideFormLayoutHelperFactory(module);
  }

  public static IFormLayoutHelper provideFormLayoutHelper(AppModules instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFormLayoutHelper());
  }
}
