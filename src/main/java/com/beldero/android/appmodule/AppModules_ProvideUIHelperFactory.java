/*
 * Supplies an IUIHelper from an Android Context and an IUIThemeHelper. Both are taken from
 * providers on each get() and passed, with the stored AppModules instance, to the module's
 * provideUIHelper. The factory keeps no result, and a null from the module becomes a
 * NullPointerException in checkNotNullFromProvides.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IUIThemeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideUIHelperFactory implements Factory<IUIHelper> {
  private final AppModules module;

  private final Provider<Context> contextProvider;

  /**
   * This is the same type that AppModules_ProvideUIThemeHelperFactory returns; it is resolved only
   * when get() runs, right after the context.
   */
  private final Provider<IUIThemeHelper> uiThemeHelperProvider;

  public AppModules_ProvideUIHelperFactory(
      AppModules module,
      Provider<Context> contextProvider,
      Provider<IUIThemeHelper> uiThemeHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.uiThemeHelperProvider = uiThemeHelperProvider;
  }

  @Override
  public IUIHelper get() {
    return provideUIHelper(module, contextProvider.get(), uiThemeHelperProvider.get());
  }

  public static AppModules_ProvideUIHelperFactory create(
      AppModules module,
      Provider<Context> contextProvider,
      Provider<IUIThemeHelper> uiThemeHelperProvider) {
    return new AppModules_ProvideUIHelperFactory(module, contextProvider, uiThemeHelperProvider);
  }

  public static IUIHelper provideUIHelper(
      AppModules instance, Context context, IUIThemeHelper uiThemeHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideUIHelper(context, uiThemeHelper));
  }
}
