/*
 * Fills a TasksListingPagerFragment's injected fields from six providers. injectMembers writes the
 * three base-fragment fields through BelderoBaseFragment_MembersInjector and then this fragment's
 * three fields through the static setters below. Providers are stored at construction, and get is
 * called on each one only when injectMembers runs. The static setters assign fields directly, so
 * they rely on the fields being visible from this package.
 */
package com.beldero.android.ui.fragment;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.ui.common.BelderoBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TasksListingPagerFragment_MembersInjector implements MembersInjector<TasksListingPagerFragment> {
  private final Provider<INotificationService> _notificationServiceProvider;

  private final Provider<IAnalyticsHelper> _analyticsHelperProvider;

  private final Provider<IUIHelper> _uiHelperProvider;

  private final Provider<IApplicationMaster> _applicationMasterProvider;

  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  // Stores the providers only; nothing is resolved until injectMembers.
  public TasksListingPagerFragment_MembersInjector(
      Provider<INotificationService> _notificationServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider, Provider<IUIHelper> _uiHelperProvider,
      Provider<IApplicationMaster> _applicationMasterProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    this._notificationServiceProvider = _notificationServiceProvider;
    this._analyticsHelperProvider = _analyticsHelperProvider;
    this._uiHelperProvider = _uiHelperProvider;
    this._applicationMasterProvider = _applicationMasterProvider;
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  // Static factory with the same arguments and effect as the constructor.
  public static MembersInjector<TasksListingPagerFragment> create(
      Provider<INotificationService> _notificationServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider, Provider<IUIHelper> _uiHelperProvider,
      Provider<IApplicationMaster> _applicationMasterProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    return new TasksListingPagerFragment_MembersInjector(_notificationServiceProvider, _analyticsHelperProvider, _uiHelperProvider, _applicationMasterProvider, _uiThemeHelperProvider, networkHelperProvider);
  }

  @Override
  public void injectMembers(TasksListingPagerFragment instance) {
    // Base fragment fields are written first, then this fragment's own, calling get once per
    // provider per call.
    BelderoBaseFragment_MembersInjector.inject_notificationService(instance, _notificationServiceProvider.get());
    BelderoBaseFragment_MembersInjector.inject_analyticsHelper(instance, _analyticsHelperProvider.get());
    BelderoBaseFragment_MembersInjector.inject_uiHelper(instance, _uiHelperProvider.get());
    inject_applicationMaster(instance, _applicationMasterProvider.get());
    inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    injectNetworkHelper(instance, networkHelperProvider.get());
  }

  // The annotation names the fragment field this setter writes.
  @InjectedFieldSignature("com.beldero.android.ui.fragment.TasksListingPagerFragment._applicationMaster")
  public static void inject_applicationMaster(TasksListingPagerFragment instance,
      IApplicationMaster _applicationMaster) {
    instance._applicationMaster = _applicationMaster;
  }

  @InjectedFieldSignature("com.beldero.android.ui.fragment.TasksListingPagerFragment._uiThemeHelper")
  public static void inject_uiThemeHelper(TasksListingPagerFragment instance,
      IUIThemeHelper _uiThemeHelper) {
    instance._uiThemeHelper = _uiThemeHelper;
  }

  // networkHelper has package access, so this class must stay in com.beldero.android.ui.fragment to
  // assign it directly.
  @InjectedFieldSignature("com.beldero.android.ui.fragment.TasksListingPagerFragment.networkHelper")
  public static void injectNetworkHelper(TasksListingPagerFragment instance,
      INetworkHelper networkHelper) {
    instance.networkHelper = networkHelper;
  }
}
