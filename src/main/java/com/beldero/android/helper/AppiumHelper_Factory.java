/*
 * Builds AppiumHelper instances for Dagger from a Context provider and a local storage helper
 * provider. get() reads both providers and passes the values to newInstance, which calls the
 * constructor.
 */
package com.beldero.android.helper;

import android.content.Context;

import com.beldero.android.core.contract.ILocalStorageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppiumHelper_Factory implements Factory<AppiumHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  public AppiumHelper_Factory(Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider) {
    this.contextProvider = contextProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
  }

  @Override
  public AppiumHelper get() {
    // Every call builds a new AppiumHelper, and each one opens its own preferences editor.
    return newInstance(contextProvider.get(), localStorageHelperProvider.get());
  }

  public static AppiumHelper_Factory create(Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider) {
    return new AppiumHelper_Factory(contextProvider, localStorageHelperProvider);
  }

  public static AppiumHelper newInstance(Context context, ILocalStorageHelper localStorageHelper) {
    return new AppiumHelper(context, localStorageHelper);
  }
}
