/*
 * Fills the one injected field of a themed activity. injectMembers gets a value from the provider
 * and hands it to the static setter inject_uiThemeHelper, which subclass injectors also call
 * directly. The setter writes the protected field, so it works only inside this package.
 */
package com.beldero.android.ui.common;

import com.beldero.android.core.contract.IUIThemeHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for BelderoThemedFragmentActivity. Subclass injectors such as
 * BelderoBasePage_MembersInjector call the static inject_uiThemeHelper instead of creating this
 * class.
 */
public final class BelderoThemedFragmentActivity_MembersInjector implements MembersInjector<BelderoThemedFragmentActivity> {
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  public BelderoThemedFragmentActivity_MembersInjector(
      Provider<IUIThemeHelper> _uiThemeHelperProvider) {
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
  }

  public static MembersInjector<BelderoThemedFragmentActivity> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider) {
    return new BelderoThemedFragmentActivity_MembersInjector(_uiThemeHelperProvider);
  }

  @Override
  public void injectMembers(BelderoThemedFragmentActivity instance) {
    // The provider is asked again on every call, so whether instances share one helper depends on
    // how it is bound.
    inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
  }

  public static void inject_uiThemeHelper(BelderoThemedFragmentActivity instance,
      IUIThemeHelper _uiThemeHelper) {
    instance._uiThemeHelper = _uiThemeHelper;
  }
}
