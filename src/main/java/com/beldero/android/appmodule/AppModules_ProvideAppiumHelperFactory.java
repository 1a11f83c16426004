/*
 * Builds IAppiumHelper values by resolving an Android Context and a local storage helper and
 * passing them to AppModules.provideAppiumHelper. The constructor and create only record the
 * module and providers. Each get() call repeats both lookups and the module call, keeping nothing.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IAppiumHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideAppiumHelperFactory implements Factory<IAppiumHelper> {
  private final AppModules module;

  private final Provider<Context> contextProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  public AppModules_ProvideAppiumHelperFactory(
      AppModules module,
      Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
  }

  @Override
  public IAppiumHelper get() {
    // The Context is fetched before the local storage helper. If either provider throws, the
    // module method is not reached.
    return provideAppiumHelper(module, contextProvider.get(), localStorageHelperProvider.get());
  }

  public static AppModules_ProvideAppiumHelperFactory create(
      AppModules module,
      Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider) {
    return new AppModules_ProvideAppiumHelperFactory(module, contextProvider, localStorageHelperProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException here.
   */
  public static IAppiumHelper provideAppiumHelper(
      AppModules instance, Context context, ILocalStorageHelper localStorageHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideAppiumHelper(context, localStorageHelper));
  }
}
