/*
 * Supplies the choice control helper straight from AppModules with no other dependencies. Each
 * get() calls the module again and rejects a null result.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IChoiceControlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideChoiceControlHelperFactory implements Factory<IChoiceControlHelper> {
  private final AppModules module;

  public AppModules_ProvideChoiceControlHelperFactory(AppModules module) {
    this.module = module;
  }

  @Override
  public IChoiceControlHelper get() {
    return provideChoiceControlHelper(module);
  }

  public static AppModules_ProvideChoiceControlHelperFactory create(AppModules module) {
    return new AppModules_ProvideChoiceControlHelperFactory(module);
  }

  public static IChoiceControlHelper provideChoiceControlHelper(AppModules instance) {
    // Throws NullPointerException if the module returns null, so the helper type used by the UI
    // helper factory is never injected as null.
    return Preconditions.checkNotNullFromProvides(instance.provideChoiceControlHelper());
  }
}
