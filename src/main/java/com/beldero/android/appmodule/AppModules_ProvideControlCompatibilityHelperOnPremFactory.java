/*
 * Supplies the OnPrem control compatibility helper with no injected dependencies. Each get() asks
 * the AppModules instance for the helper and rejects a null result.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IControlCompatibilityHelperOnPrem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideControlCompatibilityHelperOnPremFactory implements Factory<IControlCompatibilityHelperOnPrem> {
  private final AppModules module;

  public AppModules_ProvideControlCompatibilityHelperOnPremFactory(AppModules module) {
    this.module = module;
  }

  @Override
  public IControlCompatibilityHelperOnPrem get() {
    // Nothing is stored between calls, so every request re-enters the module method again.
    return provideControlCompatibilityHelperOnPrem(module);
  }

  public static AppModules_ProvideControlCompatibilityHelperOnPremFactory create(AppModules module) {
    return new AppModules_ProvideControlCompatibilityHelperOnPremFactory(module);
  }

  public static IControlCompatibilityHelperOnPrem provideControlCompatibilityHelperOnPrem(
      AppModules instance) {
    // checkNotNullFromProvides converts a null return into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideControlCompatibilityHelperOnPrem());
  }
}
