/*
 * Fills the navigation, analytics and UI helper fields of a BarcodeScanViewPage from three
 * providers, calling get() once per provider on each injectMembers call. BarcodeScanViewPage's
 * onCreate later reassigns the same three fields from its Hilt entry point, so the values set here
 * last only until then.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IUIHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field; the constructor and create only store them.
 */
public final class BarcodeScanViewPage_MembersInjector implements MembersInjector<BarcodeScanViewPage> {
  private final Provider<INavigationHelper> _navigationHelperProvider;

  private final Provider<IAnalyticsHelper> _analyticsHelperProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  public BarcodeScanViewPage_MembersInjector(Provider<INavigationHelper> _navigationHelperProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider,
      Provider<IUIHelper> uiHelperProvider) {
    this._navigationHelperProvider = _navigationHelperProvider;
    this._analyticsHelperProvider = _analyticsHelperProvider;
    this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<BarcodeScanViewPage> create(
      Provider<INavigationHelper> _navigationHelperProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider,
      Provider<IUIHelper> uiHelperProvider) {
    return new BarcodeScanViewPage_MembersInjector(_navigationHelperProvider, _analyticsHelperProvider, uiHelperProvider);
  }

  /**
   * Sets the fields in declaration order; no field depends on another, so the order is not
   * significant.
   */
  @Override
  public void injectMembers(BarcodeScanViewPage instance) {
    inject_navigationHelper(instance, _navigationHelperProvider.get());
    inject_analyticsHelper(instance, _analyticsHelperProvider.get());
    injectUiHelper(instance, uiHelperProvider.get());
  }

  /**
   * Public and static so other injectors can reuse these setters; each one writes the protected
   * field directly, which works because both classes share a package.
   */
  public static void inject_navigationHelper(BarcodeScanViewPage instance,
      INavigationHelper _navigationHelper) {
    instance._navigationHelper = _navigationHelper;
  }

  public static void inject_analyticsHelper(BarcodeScanViewPage instance,
      IAnalyticsHelper _analyticsHelper) {
    instance._analyticsHelper = _analyticsHelper;
  }

  public static void injectUiHelper(BarcodeScanViewPage instance, IUIHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }
}
