/*
 * Supplies ISecurityHelper to Dagger by calling AppModules.provideSecurityHelper, with no
 * arguments, each time get() runs, and turns a null result into a NullPointerException through
 * checkNotNullFromProvides; create simply wraps the given module in a new factory.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.ISecurityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideSecurityHelperFactory implements Factory<ISecurityHelper> {
  private final AppModules module;

  public AppModules_ProvideSecurityHelperFactory(AppModules module) {
    this.module = module;
  }

  @Override
  public ISecurityHelper get() {
    return provideSecurityHelper(module);
  }

  public static AppModules_ProvideSecurityHelperFactory create(AppModules module) {
    return new AppModules_ProvideSecurityHelperFactory(module);
  }

  /** Proxies {@link AppModules#provideSecurityHelper()}. */
  public static ISecurityHelper provideSecurityHelper(AppModules instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityHelper());
  }
}
