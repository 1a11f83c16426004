/*
 * Supplies the date-time helper to the Dagger graph by calling the module's provideDateTimeHelper
 * on every get(). It needs no other dependencies and keeps no instance of its own, and a null
 * result from the module throws instead of being returned.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IDateTimeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideDateTimeHelperFactory implements Factory<IDateTimeHelper> {
  private final AppModules module;

  public AppModules_ProvideDateTimeHelperFactory(AppModules module) {
    this.module = module;
  }

  @Override
  public IDateTimeHelper get() {
    return provideDateTimeHelper(module);
  }

  public static AppModules_ProvideDateTimeHelperFactory create(AppModules module) {
    return new AppModules_ProvideDateTimeHelperFactory(module);
  }

  public static IDateTimeHelper provideDateTimeHelper(AppModules instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDateTimeHelper());
  }
}
