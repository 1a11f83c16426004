/*
 * Fills the injected fields of a GeoLocationPickerMapViewPage from Dagger providers. Each of the
 * seven providers is read once per injectMembers call. The four fields declared on the base page
 * classes are set through those classes' injectors, and this page's navigation, UI and resource
 * fields are set through the static methods here.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.ui.common.BelderoBasePage_MembersInjector;
import com.beldero.android.ui.common.BelderoThemedFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoLocationPickerMapViewPage_MembersInjector implements MembersInjector<GeoLocationPickerMapViewPage> {
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  private final Provider<INavigationHelper> _navigationHelperProvider;

  private final Provider<IUIHelper> _uiHelperProvider;

  private final Provider<IResourceResolver> _resourceResoulverProvider;

  // Keeps the providers themselves, not their values, so each injection gets whatever the provider
  // returns at that moment.
  public GeoLocationPickerMapViewPage_MembersInjector(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<INavigationHelper> _navigationHelperProvider,
      Provider<IUIHelper> _uiHelperProvider,
      Provider<IResourceResolver> _resourceResoulverProvider) {
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this._navigationHelperProvider = _navigationHelperProvider;
    this._uiHelperProvider = _uiHelperProvider;
    this._resourceResoulverProvider = _resourceResoulverProvider;
  }

  // Static factory equal to the constructor, taking the providers in the same order.
  public static MembersInjector<GeoLocationPickerMapViewPage> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<INavigationHelper> _navigationHelperProvider,
      Provider<IUIHelper> _uiHelperProvider,
      Provider<IResourceResolver> _resourceResoulverProvider) {
    return new GeoLocationPickerMapViewPage_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, analyticsHelperProvider, _attachmentHelperProvider, _navigationHelperProvider, _uiHelperProvider, _resourceResoulverProvider);
  }

  // Base-class fields are set first, then this page's own; onCreate uses _navigationHelper and
  // onStart uses the UI and resource fields, so this has to have run before those methods.
  @Override
  public void injectMembers(GeoLocationPickerMapViewPage instance) {
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    inject_navigationHelper(instance, _navigationHelperProvider.get());
    inject_uiHelper(instance, _uiHelperProvider.get());
    inject_resourceResoulver(instance, _resourceResoulverProvider.get());
  }

  // Writes the protected field directly, which compiles because this class is in the same package
  // as the page.
  public static void inject_navigationHelper(GeoLocationPickerMapViewPage instance,
      INavigationHelper _navigationHelper) {
    instance._navigationHelper = _navigationHelper;
  }

  // Same direct field write, for the UI helper that onStart uses to show its message.
  public static void inject_uiHelper(GeoLocationPickerMapViewPage instance,
      IUIHelper _uiHelper) {
    instance._uiHelper = _uiHelper;
  }

  // Same direct field write, for the resource resolver that supplies the location-disabled
  // message.
  public static void inject_resourceResoulver(GeoLocationPickerMapViewPage instance,
      IResourceResolver _resourceResoulver) {
    instance._resourceResoulver = _resourceResoulver;
  }
}
