/*
 * Fills a SentListingFragment's injected fields from five providers that are stored at
 * construction and read only when injectMembers runs. injectMembers first sets the three
 * base-fragment fields through BelderoBaseFragment's injector, then the fragment's own
 * _applicationMaster and _uiThemeHelper through the two static setters below.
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

public final class SentListingFragment_MembersInjector implements MembersInjector<SentListingFragment> {
  /**
   * Providers are held unevaluated, so building the injector obtains no dependency; values are
   * fetched only inside injectMembers.
   */
  private final Provider<INotificationService> _notificationServiceProvider;

  private final Provider<IAnalyticsHelper> _analyticsHelperProvider;

  private final Provider<IUIHelper> _uiHelperProvider;

  private final Provider<IApplicationMaster> _applicationMasterProvider;

  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  public SentListingFragment_MembersInjector(
      Provider<INotificationService> _notificationServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider, Provider<IUIHelper> _uiHelperProvider,
      Provider<IApplicationMaster> _applicationMasterProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider) {
    this._notificationServiceProvider = _notificationServiceProvider;
    this._analyticsHelperProvider = _analyticsHelperProvider;
    this._uiHelperProvider = _uiHelperProvider;
    this._applicationMasterProvider = _applicationMasterProvider;
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
  }

  /**
   * Builds a new injector on each call, passing the providers in the same order the constructor
   * takes them.
   */
  public static MembersInjector<SentListingFragment> create(
      Provider<INotificationService> _notificationServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider, Provider<IUIHelper> _uiHelperProvider,
      Provider<IApplicationMaster> _applicationMasterProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider) {
    return new SentListingFragment_MembersInjector(_notificationServiceProvider, _analyticsHelperProvider, _uiHelperProvider, _applicationMasterProvider, _uiThemeHelperProvider);
  }

  @Override
  public void injectMembers(SentListingFragment instance) {
    // Base class fields are filled through BelderoBaseFragment's injector. Each get() runs once per
    // injectMembers call.
    BelderoBaseFragment_MembersInjector.inject_notificationService(instance, _notificationServiceProvider.get());
    BelderoBaseFragment_MembersInjector.inject_analyticsHelper(instance, _analyticsHelperProvider.get());
    BelderoBaseFragment_MembersInjector.inject_uiHelper(instance, _uiHelperProvider.get());
    // These two fields must be set before the fragment's onCreate and onCreateView run, since
    // those read _applicationMaster and _uiThemeHelper to register listeners and colour the
    // empty-state heading.
    inject_applicationMaster(instance, _applicationMasterProvider.get());
    inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
  }

  /**
   * The direct assignment compiles because _applicationMaster is protected and this class is in
   * the fragment's package; whatever value is passed, null included, is stored as given.
   */
  public static void inject_applicationMaster(SentListingFragment instance,
      IApplicationMaster _applicationMaster) {
    instance._applicationMaster = _applicationMaster;
  }

  /**
   * _uiThemeHelper has package access, which is why the field can be set here from the same
   * package.
   */
  public static void inject_uiThemeHelper(SentListingFragment instance,
      IUIThemeHelper _uiThemeHelper) {
    instance._uiThemeHelper = _uiThemeHelper;
  }
}
