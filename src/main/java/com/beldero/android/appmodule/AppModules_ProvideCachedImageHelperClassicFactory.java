/*
 * Supplies the classic cached image helper with no injected dependencies. Each get() asks the
 * AppModules instance for a fresh result, which must be non-null.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.ICachedImageHelperClassic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideCachedImageHelperClassicFactory implements Factory<ICachedImageHelperClassic> {
  private final AppModules module;

  public AppModules_ProvideCachedImageHelperClassicFactory(AppModules module) {
    this.module = module;
  }

  @Override
  public ICachedImageHelperClassic get() {
    return provideCachedImageHelperClassic(module);
  }

  public static AppModules_ProvideCachedImageHelperClassicFactory create(AppModules module) {
    return new AppModules_ProvideCachedImageHelperClassicFactory(module);
  }

  public static ICachedImageHelperClassic provideCachedImageHelperClassic(AppModules instance) {
    // The module method takes no arguments. A null return is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCachedImageHelperClassic());
  }
}
