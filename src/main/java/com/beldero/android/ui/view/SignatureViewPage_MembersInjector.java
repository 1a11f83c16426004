/*
 * Holds six providers and, on each injectMembers call, writes one value from each into a
 * SignatureViewPage. The theme, profile service, analytics and attachment fields that the page
 * inherits are set through the static setters of the superclass injectors. The navigation and
 * image helpers, declared on the page itself, are set through this class's two public static
 * setters. SignatureViewPage's onCreate reads both helpers after its super.onCreate call, so both
 * must already be assigned by then.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IImageHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.ui.common.BelderoBasePage_MembersInjector;
import com.beldero.android.ui.common.BelderoThemedFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SignatureViewPage's dependencies. Fields declared in BelderoThemedFragmentActivity and
 * BelderoBasePage are set first, then the page's own navigation and image helpers. Every provider
 * is asked again through get() on each call.
 */
public final class SignatureViewPage_MembersInjector implements MembersInjector<SignatureViewPage> {
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  private final Provider<INavigationHelper> _navigationHelperProvider;

  private final Provider<IImageHelper> _imageHelperProvider;

  /**
   * Only stores the providers; no provider's get() is called until injectMembers runs.
   */
  public SignatureViewPage_MembersInjector(Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<INavigationHelper> _navigationHelperProvider,
      Provider<IImageHelper> _imageHelperProvider) {
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this._navigationHelperProvider = _navigationHelperProvider;
    this._imageHelperProvider = _imageHelperProvider;
  }

  /**
   * Static factory that passes its six arguments, in the same order, to the constructor and
   * returns a new injector.
   */
  public static MembersInjector<SignatureViewPage> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<INavigationHelper> _navigationHelperProvider,
      Provider<IImageHelper> _imageHelperProvider) {
    return new SignatureViewPage_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, analyticsHelperProvider, _attachmentHelperProvider, _navigationHelperProvider, _imageHelperProvider);
  }

  @Override
  public void injectMembers(SignatureViewPage instance) {
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    // SignatureViewPage.retrieveAndSetParameters uses this helper to resolve the navigation
    // parameters; if it were left unset, that lookup would throw a NullPointerException.
    inject_navigationHelper(instance, _navigationHelperProvider.get());
    // onCreate uses this helper to decode an existing signature, and saveSignatureImage uses it to
    // resize and encode the new one.
    inject_imageHelper(instance, _imageHelperProvider.get());
  }

  /**
   * Both setters assign the field directly with no null check; they are static and public, so they
   * can be called without an injector instance.
   */
  public static void inject_navigationHelper(SignatureViewPage instance,
      INavigationHelper _navigationHelper) {
    instance._navigationHelper = _navigationHelper;
  }

  public static void inject_imageHelper(SignatureViewPage instance, IImageHelper _imageHelper) {
    instance._imageHelper = _imageHelper;
  }
}
