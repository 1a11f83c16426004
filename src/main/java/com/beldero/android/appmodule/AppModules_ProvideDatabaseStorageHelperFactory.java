/*
 * Supplies the database storage helper from a Context and a local storage helper. get() resolves
 * both providers in that order and passes them with the AppModules instance to the static
 * provideDatabaseStorageHelper, which rejects a null result.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideDatabaseStorageHelperFactory implements Factory<IDatabaseStorageHelper> {
  private final AppModules module;

  private final Provider<Context> contextProvider;

  /**
   * Local storage helper provider. The same dependency type is also consumed by the config,
   * gallery and custom content factories.
   */
  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  public AppModules_ProvideDatabaseStorageHelperFactory(AppModules module,
      Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
  }

  @Override
  public IDatabaseStorageHelper get() {
    // The context is resolved before the local storage helper. If the context provider throws, the
    // second provider is not queried. Nothing is cached between calls.
    return provideDatabaseStorageHelper(module, contextProvider.get(), localStorageHelperProvider.get());
  }

  public static AppModules_ProvideDatabaseStorageHelperFactory create(AppModules module,
      Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider) {
    return new AppModules_ProvideDatabaseStorageHelperFactory(module, contextProvider, localStorageHelperProvider);
  }

  public static IDatabaseStorageHelper provideDatabaseStorageHelper(AppModules instance,
      Context context, ILocalStorageHelper localStorageHelper) {
    // Throws NullPointerException if the module returns null, so no null database helper is
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseStorageHelper(context, localStorageHelper));
  }
}
