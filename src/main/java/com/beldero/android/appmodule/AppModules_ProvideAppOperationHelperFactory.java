/*
 * Supplies IAppOperationHelper values built by AppModules.provideAppOperationHelper from an
 * Android Context, which is taken fresh from its provider on each get() call. The static helper
 * wraps the module call so that a null result raises NullPointerException instead of being
 * returned.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IAppOperationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideAppOperationHelperFactory
    implements Factory<IAppOperationHelper> {
  private final AppModules module;

  private final Provider<Context> contextProvider;

  public AppModules_ProvideAppOperationHelperFactory(
      AppModules module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAppOperationHelper get() {
    return provideAppOperationHelper(module, contextProvider.get());
  }

  public static AppModules_ProvideAppOperationHelperFactory create(
      AppModules module, Provider<Context> contextProvider) {
    return new AppModules_ProvideAppOperationHelperFactory(module, contextProvider);
  }

  /**
   * Takes an already resolved Context, which lets a caller skip the provider. The factory's get()
   * reaches the module only through this method.
   */
  public static IAppOperationHelper provideAppOperationHelper(
      AppModules instance, Context context) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideAppOperationHelper(context));
  }
}
