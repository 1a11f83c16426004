/*
 * Supplies the O365 control compatibility helper with no injected dependencies. Each get() asks
 * the AppModules instance for the helper and rejects a null result.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IControlCompatibilityHelperO365;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideControlCompatibilityHelperO365Factory implements Factory<IControlCompatibilityHelperO365> {
  private final AppModules module;

  public AppModules_ProvideControlCompatibilityHelperO365Factory(AppModules module) {
    this.module = module;
  }

  @Override
  public IControlCompatibilityHelperO365 get() {
    // Nothing is stored between calls, so every request re-enters the module method.
    return provideControlCompatibilityHelperO365(module);
  }

  public static AppModules_ProvideControlCompatibilityHelperO365Factory create(AppModules module) {
    return new AppModules_ProvideControlCompatibilityHelperO365Factory(module);
  }

  public static IControlCompatibilityHelperO365 provideControlCompatibilityHelperO365(
      AppModules instance) {
    // checkNotNullFromProvides converts a null return into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideControlCompatibilityHelperO365());
  }
}
