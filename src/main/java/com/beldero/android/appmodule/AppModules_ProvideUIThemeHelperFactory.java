/*
 * Supplies an IUIThemeHelper built by the module's provideUIThemeHelper from a single Android
 * Context, which is resolved from its provider on every get(). Nothing is cached, and a null
 * module result throws NullPointerException through checkNotNullFromProvides.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IUIThemeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideUIThemeHelperFactory implements Factory<IUIThemeHelper> {
  private final AppModules module;

  private final Provider<Context> contextProvider;

  public AppModules_ProvideUIThemeHelperFactory(
      AppModules module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IUIThemeHelper get() {
    return provideUIThemeHelper(module, contextProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the context provider is stored here, not called.
   */
  public static AppModules_ProvideUIThemeHelperFactory create(
      AppModules module, Provider<Context> contextProvider) {
    return new AppModules_ProvideUIThemeHelperFactory(module, contextProvider);
  }

  /**
   * Lets a caller that already holds a Context build the helper directly, with the same null
   * check.
   */
  public static IUIThemeHelper provideUIThemeHelper(AppModules instance, Context context) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideUIThemeHelper(context));
  }
}
