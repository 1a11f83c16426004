/*
 * Supplies an INavigationHelper by giving a Context from its provider to
 * AppModules.provideNavigationHelper and rejecting a null result.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.INavigationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideNavigationHelperFactory implements Factory<INavigationHelper> {
  private final AppModules module;

  private final Provider<Context> contextProvider;

  public AppModules_ProvideNavigationHelperFactory(AppModules module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public INavigationHelper get() {
    // Each call asks contextProvider for a Context and asks the module for a helper again; this
    // class caches neither.
    return provideNavigationHelper(module, contextProvider.get());
  }

  public static AppModules_ProvideNavigationHelperFactory create(AppModules module,
      Provider<Context> contextProvider) {
    return new AppModules_ProvideNavigationHelperFactory(module, contextProvider);
  }

  public static INavigationHelper provideNavigationHelper(AppModules instance, Context context) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationHelper(context));
  }
}
