/*
 * Supplies an ILocalStorageHelper by taking a Context from its provider and passing it to
 * AppModules.provideLocalStorageHelper, with a check that the result is not null.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.ILocalStorageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideLocalStorageHelperFactory implements Factory<ILocalStorageHelper> {
  private final AppModules module;

  private final Provider<Context> contextProvider;

  public AppModules_ProvideLocalStorageHelperFactory(AppModules module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ILocalStorageHelper get() {
    // A Context is fetched from contextProvider on every call and the module is asked again each
    // time; no result is kept in this class.
    return provideLocalStorageHelper(module, contextProvider.get());
  }

  public static AppModules_ProvideLocalStorageHelperFactory create(AppModules module,
      Provider<Context> contextProvider) {
    return new AppModules_ProvideLocalStorageHelperFactory(module, contextProvider);
  }

  public static ILocalStorageHelper provideLocalStorageHelper(AppModules instance,
      Context context) {
    // Throws a NullPointerException if the module returns null instead of a helper.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalStorageHelper(context));
  }
}
