/*
 * Fills the injected fields of a TaskDetailsViewPage from five providers that are stored at
 * construction. Each injectMembers call asks every provider for one value with get() and passes it
 * to a static setter. The theme helper goes through the themed-activity injector, and the profile,
 * analytics and attachment helpers go through the base-page injector. The navigation helper is
 * written directly into the page's field by this class. The static create method builds the same
 * object as the constructor.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.ui.common.BelderoBasePage_MembersInjector;
import com.beldero.android.ui.common.BelderoThemedFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskDetailsViewPage_MembersInjector implements MembersInjector<TaskDetailsViewPage> {
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  private final Provider<INavigationHelper> _navigationHelperProvider;

  public TaskDetailsViewPage_MembersInjector(Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<INavigationHelper> _navigationHelperProvider) {
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this._navigationHelperProvider = _navigationHelperProvider;
  }

  public static MembersInjector<TaskDetailsViewPage> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<INavigationHelper> _navigationHelperProvider) {
    return new TaskDetailsViewPage_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, analyticsHelperProvider, _attachmentHelperProvider, _navigationHelperProvider);
  }

  @Override
  public void injectMembers(TaskDetailsViewPage instance) {
    // Inherited fields are set first and the page's own field last. Each get() result is assigned
    // as returned, so whether the page gets a shared instance or a new one depends on the
    // provider.
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    inject_navigationHelper(instance, _navigationHelperProvider.get());
  }

  /**
   * Public and static, in the same form as the setters called above, so the field can be set with
   * only the page and the value.
   */
  public static void inject_navigationHelper(TaskDetailsViewPage instance,
      INavigationHelper _navigationHelper) {
    instance._navigationHelper = _navigationHelper;
  }
}
