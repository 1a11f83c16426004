/*
 * Holds six providers and asks none of them for a value until injectMembers runs, since create and
 * the constructor only store them. For each page it fills, injectMembers calls get() once per
 * provider. It writes the four superclass fields first, through the static setters of the
 * BelderoThemedFragmentActivity and BelderoBasePage injectors. It then writes the page's own two
 * fields through this class's setters.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IUIThemeHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a CameraXViewPage from one provider per field, covering the
 * fields inherited from BelderoThemedFragmentActivity and BelderoBasePage as well as the page's own
 * two.
 */
public final class CameraXViewPage_MembersInjector implements MembersInjector<CameraXViewPage> {
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  private final Provider<IConstantHelper> _constantHelperProvider;

  private final Provider<INavigationHelper> _navigationHelperProvider;

  /**
   * Parameter order decides which provider feeds which field, and create forwards its arguments in
   * this same order. Every provider type here differs, so a swapped pair would not type-check.
   */
  public CameraXViewPage_MembersInjector(Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IConstantHelper> _constantHelperProvider,
      Provider<INavigationHelper> _navigationHelperProvider) {
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this._constantHelperProvider = _constantHelperProvider;
    this._navigationHelperProvider = _navigationHelperProvider;
  }

  /**
   * Static factory with the same parameters as the constructor; it returns the result typed as
   * MembersInjector, so callers depend only on that interface.
   */
  public static MembersInjector<CameraXViewPage> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IConstantHelper> _constantHelperProvider,
      Provider<INavigationHelper> _navigationHelperProvider) {
    return new CameraXViewPage_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, analyticsHelperProvider, _attachmentHelperProvider, _constantHelperProvider, _navigationHelperProvider);
  }

  @Override
  public void injectMembers(CameraXViewPage instance) {
    // get() is called at injection time, so whether the page receives a fresh or a shared object
    // depends on how the provider is bound.
    com.beldero.android.ui.common.BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    com.beldero.android.ui.common.BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    com.beldero.android.ui.common.BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    com.beldero.android.ui.common.BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    // The page's own fields are filled last, after every inherited one.
    inject_constantHelper(instance, _constantHelperProvider.get());
    inject_navigationHelper(instance, _navigationHelperProvider.get());
  }

  /**
   * Assigns instance._constantHelper directly, so that field must be visible from this package;
   * this setter can also fill that one field without the other providers.
   */
  public static void inject_constantHelper(CameraXViewPage instance, IConstantHelper _constantHelper) {
    instance._constantHelper = _constantHelper;
  }

  public static void inject_navigationHelper(CameraXViewPage instance,
      INavigationHelper _navigationHelper) {
    instance._navigationHelper = _navigationHelper;
  }
}
