/*
 * Fills the three @Inject fields of a BelderoBaseFragment after the object exists. injectMembers
 * takes one value from each stored provider and hands it to a static setter that writes the field
 * directly. The fields are written in this order: notification service, analytics helper, UI
 * helper. Until this has run, logScreenMeasurement would call through a null _analyticsHelper.
 */
package com.beldero.android.ui.common;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IUIHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BelderoBaseFragment_MembersInjector implements MembersInjector<BelderoBaseFragment> {
  private final Provider<INotificationService> _notificationServiceProvider;

  private final Provider<IAnalyticsHelper> _analyticsHelperProvider;

  private final Provider<IUIHelper> _uiHelperProvider;

  public BelderoBaseFragment_MembersInjector(
      Provider<INotificationService> _notificationServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider,
      Provider<IUIHelper> _uiHelperProvider) {
    this._notificationServiceProvider = _notificationServiceProvider;
    this._analyticsHelperProvider = _analyticsHelperProvider;
    this._uiHelperProvider = _uiHelperProvider;
  }

  public static MembersInjector<BelderoBaseFragment> create(
      Provider<INotificationService> _notificationServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider,
      Provider<IUIHelper> _uiHelperProvider) {
    return new BelderoBaseFragment_MembersInjector(_notificationServiceProvider, _analyticsHelperProvider, _uiHelperProvider);
  }

  @Override
  public void injectMembers(BelderoBaseFragment instance) {
    // Each call fetches fresh values from the providers, so injecting the same fragment twice
    // replaces all three fields.
    inject_notificationService(instance, _notificationServiceProvider.get());
    inject_analyticsHelper(instance, _analyticsHelperProvider.get());
    inject_uiHelper(instance, _uiHelperProvider.get());
  }

  /**
   * The static setters let code set a single field without building the injector or calling any
   * provider.
   */
  public static void inject_notificationService(BelderoBaseFragment instance,
      INotificationService _notificationService) {
    instance._notificationService = _notificationService;
  }

  public static void inject_analyticsHelper(BelderoBaseFragment instance,
      IAnalyticsHelper _analyticsHelper) {
    instance._analyticsHelper = _analyticsHelper;
  }

  public static void inject_uiHelper(BelderoBaseFragment instance, IUIHelper _uiHelper) {
    instance._uiHelper = _uiHelper;
  }
}
