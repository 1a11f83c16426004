/*
 * Holds a provider for every injected DraftsListingFragment field and copies one value from each
 * into a given fragment when injectMembers runs. create and the constructor take the same six
 * providers in the same order. That order decides which INotificationService provider reaches
 * which field: the first goes to the base-class setter, the last to this class's own field. The
 * static inject_ methods each write one field directly, which works because they share the
 * fragment's package and its fields are protected or package-private.
 */
package com.beldero.android.ui.fragment;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.ui.common.BelderoBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector. It fills the BelderoBaseFragment fields first, then the fields declared
 * in DraftsListingFragment.
 */
public final class DraftsListingFragment_MembersInjector implements MembersInjector<DraftsListingFragment> {
  private final Provider<INotificationService> _notificationServiceProvider;

  private final Provider<IAnalyticsHelper> _analyticsHelperProvider;

  private final Provider<IUIHelper> _uiHelperProvider;

  private final Provider<IApplicationMaster> _applicationMasterProvider;

  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  /**
   * Separate provider for this class's own _notificationService field. The first provider feeds
   * BelderoBaseFragment's setter instead.
   */
  private final Provider<INotificationService> _notificationService2Provider;

  /**
   * The arguments must keep create's order; swapping the two INotificationService providers would
   * swap which field gets which instance.
   */
  public DraftsListingFragment_MembersInjector(
      Provider<INotificationService> _notificationServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider,
      Provider<IUIHelper> _uiHelperProvider,
      Provider<IApplicationMaster> _applicationMasterProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<INotificationService> _notificationService2Provider) {
    this._notificationServiceProvider = _notificationServiceProvider;
    this._analyticsHelperProvider = _analyticsHelperProvider;
    this._uiHelperProvider = _uiHelperProvider;
    this._applicationMasterProvider = _applicationMasterProvider;
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._notificationService2Provider = _notificationService2Provider;
  }

  public static MembersInjector<DraftsListingFragment> create(
      Provider<INotificationService> _notificationServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider,
      Provider<IUIHelper> _uiHelperProvider,
      Provider<IApplicationMaster> _applicationMasterProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<INotificationService> _notificationService2Provider) {
    return new DraftsListingFragment_MembersInjector(_notificationServiceProvider, _analyticsHelperProvider, _uiHelperProvider, _applicationMasterProvider, _uiThemeHelperProvider, _notificationService2Provider);
  }

  @Override
  public void injectMembers(DraftsListingFragment instance) {
    // get() runs on every injection, so whether fragments share an instance depends on how each
    // binding is scoped.
    BelderoBaseFragment_MembersInjector.inject_notificationService(instance, _notificationServiceProvider.get());
    BelderoBaseFragment_MembersInjector.inject_analyticsHelper(instance, _analyticsHelperProvider.get());
    BelderoBaseFragment_MembersInjector.inject_uiHelper(instance, _uiHelperProvider.get());
    inject_applicationMaster(instance, _applicationMasterProvider.get());
    inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    // This fills the subclass field, separate from the value the base-class setter received on the
    // first line.
    inject_notificationService(instance, _notificationService2Provider.get());
  }

  public static void inject_applicationMaster(DraftsListingFragment instance,
      IApplicationMaster _applicationMaster) {
    instance._applicationMaster = _applicationMaster;
  }

  public static void inject_uiThemeHelper(DraftsListingFragment instance,
      IUIThemeHelper _uiThemeHelper) {
    instance._uiThemeHelper = _uiThemeHelper;
  }

  /**
   * instance is typed as DraftsListingFragment, so this assignment writes that class's own
   * _notificationService field, not the base-class one.
   */
  public static void inject_notificationService(DraftsListingFragment instance,
      INotificationService _notificationService) {
    instance._notificationService = _notificationService;
  }
}
