/*
 * Supplies an IAnalyticsHelper by handing a Context and a local storage helper, each drawn from
 * its provider, to AppModules.provideNMAnalyticsHelper. get() resolves both providers and defers
 * to the static method, which calls the module and rejects null.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideNMAnalyticsHelperFactory implements Factory<IAnalyticsHelper> {
  private final AppModules module;

  private final Provider<Context> contextProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  public AppModules_ProvideNMAnalyticsHelperFactory(AppModules module,
      Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
  }

  @Override
  public IAnalyticsHelper get() {
    // The Context is obtained before the local storage helper, since Java evaluates arguments left
    // to right; both are fetched again on every call.
    return provideNMAnalyticsHelper(module, contextProvider.get(), localStorageHelperProvider.get());
  }

  public static AppModules_ProvideNMAnalyticsHelperFactory create(AppModules module,
      Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider) {
    return new AppModules_ProvideNMAnalyticsHelperFactory(module, contextProvider, localStorageHelperProvider);
  }

  /**
   * Takes ready instances instead of providers, so the helper can be built outside the factory
   * with the same null check.
   */
  public static IAnalyticsHelper provideNMAnalyticsHelper(AppModules instance, Context context,
      ILocalStorageHelper localStorageHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideNMAnalyticsHelper(context, localStorageHelper));
  }
}
