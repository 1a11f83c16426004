/*
 * Fills a FormsListingFragment's injected fields through Dagger's MembersInjector, holding one
 * Provider per dependency. injectMembers calls get() on each provider and assigns the value. The
 * notification service, the analytics helper and the UI helper go to base fragment fields through
 * BelderoBaseFragment_MembersInjector; the theme helper goes straight into _uiThemeHelper.
 * Injection must be complete before onCreateView, which reads _uiThemeHelper in applyStyles and
 * when building the swipe controller.
 */
package com.beldero.android.ui.fragment;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.ui.common.BelderoBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormsListingFragment_MembersInjector implements MembersInjector<FormsListingFragment> {
  private final Provider<INotificationService> _notificationServiceProvider;

  private final Provider<IAnalyticsHelper> _analyticsHelperProvider;

  private final Provider<IUIHelper> _uiHelperProvider;

  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  public FormsListingFragment_MembersInjector(
      Provider<INotificationService> _notificationServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider, Provider<IUIHelper> _uiHelperProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider) {
    this._notificationServiceProvider = _notificationServiceProvider;
    this._analyticsHelperProvider = _analyticsHelperProvider;
    this._uiHelperProvider = _uiHelperProvider;
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
  }

  /**
   * Static factory that simply forwards the four providers to the constructor.
   */
  public static MembersInjector<FormsListingFragment> create(
      Provider<INotificationService> _notificationServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider, Provider<IUIHelper> _uiHelperProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider) {
    return new FormsListingFragment_MembersInjector(_notificationServiceProvider, _analyticsHelperProvider, _uiHelperProvider, _uiThemeHelperProvider);
  }

  @Override
  public void injectMembers(FormsListingFragment instance) {
    BelderoBaseFragment_MembersInjector.inject_notificationService(instance, _notificationServiceProvider.get());
    BelderoBaseFragment_MembersInjector.inject_analyticsHelper(instance, _analyticsHelperProvider.get());
    BelderoBaseFragment_MembersInjector.inject_uiHelper(instance, _uiHelperProvider.get());
    inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
  }

  /**
   * Can assign the field directly because it is package-private and this class is in the same
   * package.
   */
  public static void inject_uiThemeHelper(FormsListingFragment instance, IUIThemeHelper _uiThemeHelper) {
    instance._uiThemeHelper = _uiThemeHelper;
  }
}
