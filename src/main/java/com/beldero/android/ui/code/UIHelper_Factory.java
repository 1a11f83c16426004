/*
 * Supplies UIHelper instances to Dagger by taking a Context and an IUIThemeHelper from their
 * providers and passing them to the constructor.
 */
package com.beldero.android.ui.code;

import android.content.Context;

import com.beldero.android.core.contract.IUIThemeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UIHelper_Factory implements Factory<UIHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<IUIThemeHelper> uiThemeHelperProvider;

  public UIHelper_Factory(Provider<Context> contextProvider,
      Provider<IUIThemeHelper> uiThemeHelperProvider) {
    this.contextProvider = contextProvider;
    this.uiThemeHelperProvider = uiThemeHelperProvider;
  }

  @Override
  public UIHelper get() {
    // Each call asks both providers again and builds a new UIHelper; this factory caches nothing
    // itself.
    return newInstance(contextProvider.get(), uiThemeHelperProvider.get());
  }

  public static UIHelper_Factory create(Provider<Context> contextProvider,
      Provider<IUIThemeHelper> uiThemeHelperProvider) {
    return new UIHelper_Factory(contextProvider, uiThemeHelperProvider);
  }

  /**
   * Builds directly from values already in hand, without going through the providers.
   */
  public static UIHelper newInstance(Context context, IUIThemeHelper uiThemeHelper) {
    return new UIHelper(context, uiThemeHelper);
  }
}
