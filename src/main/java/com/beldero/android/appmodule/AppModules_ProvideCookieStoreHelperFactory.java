/*
 * Supplies the cookie store helper from a Context. get() resolves the context and hands it to the
 * AppModules instance via the static provideCookieStoreHelper, which enforces a non-null result.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.ICookieStoreHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideCookieStoreHelperFactory implements Factory<ICookieStoreHelper> {
  private final AppModules module;

  private final Provider<Context> contextProvider;

  public AppModules_ProvideCookieStoreHelperFactory(AppModules module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ICookieStoreHelper get() {
    // The context provider is asked on every call. Without caching here, each get() runs the
    // module method again.
    return provideCookieStoreHelper(module, contextProvider.get());
  }

  public static AppModules_ProvideCookieStoreHelperFactory create(AppModules module,
      Provider<Context> contextProvider) {
    return new AppModules_ProvideCookieStoreHelperFactory(module, contextProvider);
  }

  public static ICookieStoreHelper provideCookieStoreHelper(AppModules instance, Context context) {
    // A null cookie store helper from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideCookieStoreHelper(context));
  }
}
