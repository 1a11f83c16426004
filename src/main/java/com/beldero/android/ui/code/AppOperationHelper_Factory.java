/*
 * Dagger factory that builds AppOperationHelper from a provided Context. get pulls a context from
 * the provider and creates a new helper on every call. create wraps a provider, and newInstance
 * builds directly from a context.
 */
package com.beldero.android.ui.code;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppOperationHelper_Factory implements Factory<AppOperationHelper> {
  private final Provider<Context> contextProvider;

  public AppOperationHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppOperationHelper get() {
    // Each call asks the provider again and returns a fresh helper; any scoping is left to whoever
    // holds this factory.
    return newInstance(contextProvider.get());
  }

  public static AppOperationHelper_Factory create(Provider<Context> contextProvider) {
    return new AppOperationHelper_Factory(contextProvider);
  }

  public static AppOperationHelper newInstance(Context context) {
    return new AppOperationHelper(context);
  }
}
