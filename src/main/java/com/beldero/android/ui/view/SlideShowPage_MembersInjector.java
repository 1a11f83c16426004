/*
 * Stores seven providers and, on each injectMembers call, writes one value from each into a
 * SlideShowPage. The theme, profile service, analytics and attachment fields that the page
 * inherits are written through the static setters of BelderoThemedFragmentActivity_MembersInjector
 * and BelderoBasePage_MembersInjector. The page's own navigation helper, navigation service and UI
 * helper are written through this class's public static setters. SlideShowPage reads the
 * navigation helper in retrieveAndSetParameters during onCreate, the navigation service when the
 * skip button or a page message navigates, and the UI helper when a page starts loading while
 * offline.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.ui.common.BelderoBasePage_MembersInjector;
import com.beldero.android.ui.common.BelderoThemedFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SlideShowPage's dependencies. Fields declared in BelderoThemedFragmentActivity and
 * BelderoBasePage are set first, then the page's navigation helper, navigation service and UI
 * helper. Each call to injectMembers asks every provider again through get().
 */
public final class SlideShowPage_MembersInjector implements MembersInjector<SlideShowPage> {
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  private final Provider<INavigationHelper> _navigationHelperProvider;

  private final Provider<INavigationService> _navigationServiceProvider;

  private final Provider<IUIHelper> _uiHelperProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers calls get() on each.
   */
  public SlideShowPage_MembersInjector(Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<INavigationHelper> _navigationHelperProvider,
      Provider<INavigationService> _navigationServiceProvider,
      Provider<IUIHelper> _uiHelperProvider) {
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this._navigationHelperProvider = _navigationHelperProvider;
    this._navigationServiceProvider = _navigationServiceProvider;
    this._uiHelperProvider = _uiHelperProvider;
  }

  /**
   * Static factory that passes its seven arguments, in the same order, to the constructor and
   * returns a new injector each time.
   */
  public static MembersInjector<SlideShowPage> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<INavigationHelper> _navigationHelperProvider,
      Provider<INavigationService> _navigationServiceProvider,
      Provider<IUIHelper> _uiHelperProvider) {
    return new SlideShowPage_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, analyticsHelperProvider, _attachmentHelperProvider, _navigationHelperProvider, _navigationServiceProvider, _uiHelperProvider);
  }

  @Override
  public void injectMembers(SlideShowPage instance) {
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    // Must be set before SlideShowPage.onCreate runs retrieveAndSetParameters, which calls
    // retrieveNavigationParams on this helper.
    inject_navigationHelper(instance, _navigationHelperProvider.get());
    // Used by the skip button handler and by postMessage for URIs with the custom scheme.
    inject_navigationService(instance, _navigationServiceProvider.get());
    // Used only in onPageStarted, to show the offline message.
    inject_uiHelper(instance, _uiHelperProvider.get());
  }

  /**
   * Each setter assigns its field directly with no null check, so a null from a provider is stored
   * unchanged.
   */
  public static void inject_navigationHelper(SlideShowPage instance,
      INavigationHelper _navigationHelper) {
    instance._navigationHelper = _navigationHelper;
  }

  public static void inject_navigationService(SlideShowPage instance,
      INavigationService _navigationService) {
    instance._navigationService = _navigationService;
  }

  public static void inject_uiHelper(SlideShowPage instance, IUIHelper _uiHelper) {
    instance._uiHelper = _uiHelper;
  }
}
