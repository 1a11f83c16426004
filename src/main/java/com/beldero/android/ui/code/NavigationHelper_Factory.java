/*
 * Supplies NavigationHelper instances, taking a Context from the provider on each get call and
 * passing it to the constructor through newInstance. The parameter store and the PIN flag are
 * static, so every instance built here shares them.
 */
package com.beldero.android.ui.code;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationHelper_Factory implements Factory<NavigationHelper> {
  private final Provider<Context> contextProvider;

  public NavigationHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NavigationHelper get() {
    return newInstance(contextProvider.get());
  }

  public static NavigationHelper_Factory create(Provider<Context> contextProvider) {
    return new NavigationHelper_Factory(contextProvider);
  }

  public static NavigationHelper newInstance(Context context) {
    return new NavigationHelper(context);
  }
}
