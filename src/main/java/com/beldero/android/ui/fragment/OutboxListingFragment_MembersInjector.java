/*
 * Sets the dependency fields of an OutboxListingFragment from five Dagger providers. Three
 * providers feed fields declared on BelderoBaseFragment through that class's static helpers, and
 * two feed the fragment's own fields through the static setters below. The providers are stored
 * when the injector is built, by the constructor or create, and are asked for values only when
 * injectMembers runs on a fragment.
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

public final class OutboxListingFragment_MembersInjector implements MembersInjector<OutboxListingFragment> {
  /**
   * Holds the providers rather than resolved values, so each injectMembers call can get a new or
   * shared instance depending on how the provider is scoped.
   */
  private final Provider<INotificationService> _notificationServiceProvider;

  private final Provider<IAnalyticsHelper> _analyticsHelperProvider;

  private final Provider<IUIHelper> _uiHelperProvider;

  private final Provider<IApplicationMaster> _applicationMasterProvider;

  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  /**
   * Only stores the providers and never calls get, so building the injector resolves no
   * dependency.
   */
  public OutboxListingFragment_MembersInjector(
      Provider<INotificationService> _notificationServiceProvider, Provider<IAnalyticsHelper> _analyticsHelperProvider, Provider<IUIHelper> _uiHelperProvider, Provider<IApplicationMaster> _applicationMasterProvider, Provider<IUIThemeHelper> _uiThemeHelperProvider) {
    this._notificationServiceProvider = _notificationServiceProvider;
    this._analyticsHelperProvider = _analyticsHelperProvider;
    this._uiHelperProvider = _uiHelperProvider;
    this._applicationMasterProvider = _applicationMasterProvider;
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
  }

  /**
   * Static factory that does exactly what the constructor does, handing the same five providers
   * through in the same order.
   */
  public static MembersInjector<OutboxListingFragment> create(Provider<INotificationService> _notificationServiceProvider, Provider<IAnalyticsHelper> _analyticsHelperProvider, Provider<IUIHelper> _uiHelperProvider, Provider<IApplicationMaster> _applicationMasterProvider, Provider<IUIThemeHelper> _uiThemeHelperProvider) {
    return new OutboxListingFragment_MembersInjector(_notificationServiceProvider, _analyticsHelperProvider, _uiHelperProvider, _applicationMasterProvider, _uiThemeHelperProvider);
  }

  @Override
  public void injectMembers(OutboxListingFragment instance) {
    // Fields inherited from BelderoBaseFragment are set first through that class's injector, then
    // this fragment's own fields. Each provider is asked once per call, so injecting the same
    // instance again overwrites all five fields with fresh values.
    BelderoBaseFragment_MembersInjector.inject_notificationService(instance, _notificationServiceProvider.get());
    BelderoBaseFragment_MembersInjector.inject_analyticsHelper(instance, _analyticsHelperProvider.get());
    BelderoBaseFragment_MembersInjector.inject_uiHelper(instance, _uiHelperProvider.get());
    inject_applicationMaster(instance, _applicationMasterProvider.get());
    inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
  }

  /**
   * Writes the field directly with no provider or null check, so a caller can set it on its own. A
   * null argument leaves the field null.
   */
  public static void inject_applicationMaster(OutboxListingFragment instance, IApplicationMaster applicationMaster) {
    instance._applicationMaster = applicationMaster;
  }

  /**
   * Same direct assignment as inject_applicationMaster, for the theme helper field.
   */
  public static void inject_uiThemeHelper(OutboxListingFragment instance, IUIThemeHelper uiThemeHelper) {
    instance._uiThemeHelper = uiThemeHelper;
  }
}
