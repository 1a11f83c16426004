/*
 * Supplies NMAnalyticsHelper instances from a Context provider and a local storage helper
 * provider. get asks both providers for a value on each call and hands them to newInstance, which
 * calls the constructor directly. create only wraps the two providers in a new factory.
 */
package com.beldero.android.ui.code;

import android.content.Context;

import com.beldero.android.core.contract.ILocalStorageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NMAnalyticsHelper_Factory implements Factory<NMAnalyticsHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  public NMAnalyticsHelper_Factory(Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider) {
    this.contextProvider = contextProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
  }

  @Override
  public NMAnalyticsHelper get() {
    // The providers are resolved on every call; nothing is cached here.
    return newInstance(contextProvider.get(), localStorageHelperProvider.get());
  }

  public static NMAnalyticsHelper_Factory create(Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider) {
    return new NMAnalyticsHelper_Factory(contextProvider, localStorageHelperProvider);
  }

  public static NMAnalyticsHelper newInstance(Context context,
      ILocalStorageHelper localStorageHelper) {
    return new NMAnalyticsHelper(context, localStorageHelper);
  }
}
