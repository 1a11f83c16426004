/*
 * Fills the dependency fields of a CameraViewPage from seven providers. Only the constructor and
 * create store them, and injectMembers calls get() on each once per call. The first four values go
 * to fields declared by the themed-activity and base-page superclasses, through those classes'
 * injectors. The last three go to CameraViewPage's own fields. Two providers share the
 * IUIThemeHelper type: the first fills the inherited theme field, and _uiThemeHelperProvider2
 * fills the page's own _uiThemeHelper.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.ui.common.BelderoBasePage_MembersInjector;
import com.beldero.android.ui.common.BelderoThemedFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One instance can inject any number of CameraViewPage objects; each dependency is fetched again
 * for every injectMembers call.
 */
public final class CameraViewPage_MembersInjector implements MembersInjector<CameraViewPage> {
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  /**
   * Second theme helper provider, for the _uiThemeHelper field declared on CameraViewPage itself
   * rather than the inherited one.
   */
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider2;

  private final Provider<INavigationHelper> _navigationHelperProvider;

  private final Provider<IConstantHelper> _constantHelperProvider;

  /**
   * Argument order matters because two parameters share the IUIThemeHelper type; swapping them
   * would swap which field each provider fills, without a compile error.
   */
  public CameraViewPage_MembersInjector(Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider2,
      Provider<INavigationHelper> _navigationHelperProvider,
      Provider<IConstantHelper> _constantHelperProvider) {
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this._uiThemeHelperProvider2 = _uiThemeHelperProvider2;
    this._navigationHelperProvider = _navigationHelperProvider;
    this._constantHelperProvider = _constantHelperProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor unchanged, in the same order.
   */
  public static MembersInjector<CameraViewPage> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider2,
      Provider<INavigationHelper> _navigationHelperProvider,
      Provider<IConstantHelper> _constantHelperProvider) {
    return new CameraViewPage_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, analyticsHelperProvider, _attachmentHelperProvider, _uiThemeHelperProvider2, _navigationHelperProvider, _constantHelperProvider);
  }

  /**
   * Inherited fields are set first, then the page's own; each provider's get() is called exactly
   * once per injection.
   */
  @Override
  public void injectMembers(CameraViewPage instance) {
    // Fills the themed activity ancestor's field using its injector's setter, since that field
    // belongs to the superclass.
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    // Fills the page's own theme helper from the second provider, independent of the inherited
    // field set above.
    inject_uiThemeHelper(instance, _uiThemeHelperProvider2.get());
    inject_navigationHelper(instance, _navigationHelperProvider.get());
    inject_constantHelper(instance, _constantHelperProvider.get());
  }

  /**
   * Public static setters that assign the page's fields directly, so other injectors in the
   * package can reuse them.
   */
  public static void inject_uiThemeHelper(CameraViewPage instance, IUIThemeHelper _uiThemeHelper) {
    instance._uiThemeHelper = _uiThemeHelper;
  }

  public static void inject_navigationHelper(CameraViewPage instance,
      INavigationHelper _navigationHelper) {
    instance._navigationHelper = _navigationHelper;
  }

  public static void inject_constantHelper(CameraViewPage instance,
      IConstantHelper _constantHelper) {
    instance._constantHelper = _constantHelper;
  }
}
