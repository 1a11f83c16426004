/*
 * Supplies UIThemeHelper instances to Dagger from a Context provider.
 */
package com.beldero.android.ui.code;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UIThemeHelper_Factory implements Factory<UIThemeHelper> {
  private final Provider<Context> contextProvider;

  public UIThemeHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UIThemeHelper get() {
    // Each call reads the provider again and builds a new UIThemeHelper; nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static UIThemeHelper_Factory create(Provider<Context> contextProvider) {
    return new UIThemeHelper_Factory(contextProvider);
  }

  public static UIThemeHelper newInstance(Context context) {
    return new UIThemeHelper(context);
  }
}
