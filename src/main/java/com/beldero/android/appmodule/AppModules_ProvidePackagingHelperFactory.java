/*
 * Supplies an IPackagingHelper from AppModules.providePackagingHelper, which takes no
 * dependencies. Each get() calls the static method, which calls the module and throws a
 * NullPointerException if the result is null.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IPackagingHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidePackagingHelperFactory implements Factory<IPackagingHelper> {
  private final AppModules module;

  public AppModules_ProvidePackagingHelperFactory(AppModules module) {
    this.module = module;
  }

  @Override
  public IPackagingHelper get() {
    return providePackagingHelper(module);
  }

  public static AppModules_ProvidePackagingHelperFactory create(AppModules module) {
    return new AppModules_ProvidePackagingHelperFactory(module);
  }

  public static IPackagingHelper providePackagingHelper(AppModules instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePackagingHelper());
  }
}
