/*
 * Supplies the NWC control compatibility helper with no injected dependencies. Each get() asks the
 * AppModules instance for the helper and rejects a null result.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IControlCompatibilityHelperNWC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideControlCompatibilityHelperNWCFactory implements Factory<IControlCompatibilityHelperNWC> {
  private final AppModules module;

  public AppModules_ProvideControlCompatibilityHelperNWCFactory(AppModules module) {
    this.module = module;
  }

  @Override
  public IControlCompatibilityHelperNWC get() {
    // Nothing is stored between calls, so every request re-enters the module method.
    return provideControlCompatibilityHelperNWC(module);
  }

  public static AppModules_ProvideControlCompatibilityHelperNWCFactory create(AppModules module) {
    return new AppModules_ProvideControlCompatibilityHelperNWCFactory(module);
  }

  public static IControlCompatibilityHelperNWC provideControlCompatibilityHelperNWC(
      AppModules instance) {
    // checkNotNullFromProvides converts a null return into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideControlCompatibilityHelperNWC());
  }
}
