/*
 * Fills a page's injected fields from four providers. It sets the theme helper through the parent
 * class's static setter, then the profile service, analytics helper and attachment helper through
 * its own static setters. Each provider is asked for a new value on every injection. The setters
 * write the protected fields directly, which works only because they share the page's package.
 */
package com.beldero.android.ui.common;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IUIThemeHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for BelderoBasePage. It also fills the inherited theme helper, so one
 * injection covers both class levels.
 */
public final class BelderoBasePage_MembersInjector implements MembersInjector<BelderoBasePage> {
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  public BelderoBasePage_MembersInjector(Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider) {
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
  }

  public static MembersInjector<BelderoBasePage> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider) {
    return new BelderoBasePage_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, analyticsHelperProvider, _attachmentHelperProvider);
  }

  @Override
  public void injectMembers(BelderoBasePage instance) {
    // Goes first so the parent's field is set together with this class's fields before any
    // onCreate reads them.
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    inject_profileService(instance, _profileServiceProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    inject_attachmentHelper(instance, _attachmentHelperProvider.get());
  }

  public static void inject_profileService(BelderoBasePage instance, IProfileService _profileService) {
    instance._profileService = _profileService;
  }

  public static void injectAnalyticsHelper(BelderoBasePage instance, IAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void inject_attachmentHelper(BelderoBasePage instance,
      IAttachmentHelper _attachmentHelper) {
    instance._attachmentHelper = _attachmentHelper;
  }
}
