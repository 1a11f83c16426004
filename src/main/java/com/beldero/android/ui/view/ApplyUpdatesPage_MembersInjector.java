/*
 * Dagger members injector that fills the dependency fields of an ApplyUpdatesPage from five
 * providers given at construction; create is a static factory that builds the same injector.
 * injectMembers calls get() on each provider once per injection. It fills inherited fields first:
 * the theme helper declared in BelderoThemedFragmentActivity, then the profile service, analytics
 * helper and attachment helper declared in BelderoBasePage, each through that class's static
 * injector helpers. It writes the page's own _uiThemeHelper last. Whether the two theme-helper
 * fields get the same instance depends only on what the two providers return.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.ui.common.BelderoBasePage_MembersInjector;
import com.beldero.android.ui.common.BelderoThemedFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplyUpdatesPage_MembersInjector implements MembersInjector<ApplyUpdatesPage> {
  // This provider fills the field inherited from BelderoThemedFragmentActivity;
  // _uiThemeHelperProvider2 fills the page's own _uiThemeHelper field.
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  private final Provider<IUIThemeHelper> _uiThemeHelperProvider2;

  public ApplyUpdatesPage_MembersInjector(Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider2) {
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this._uiThemeHelperProvider2 = _uiThemeHelperProvider2;
  }

  public static MembersInjector<ApplyUpdatesPage> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider2) {
    return new ApplyUpdatesPage_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, analyticsHelperProvider, _attachmentHelperProvider, _uiThemeHelperProvider2);
  }

  // Each call pulls fresh values from the providers, so whether instances are shared between pages
  // depends on the providers' scoping.
  @Override
  public void injectMembers(ApplyUpdatesPage instance) {
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    inject_uiThemeHelper(instance, _uiThemeHelperProvider2.get());
  }

  // Writes the field directly, so _uiThemeHelper must be visible in this package; it is static so
  // other injectors can reuse it, as this class reuses the BelderoBasePage helpers.
  public static void inject_uiThemeHelper(ApplyUpdatesPage instance, IUIThemeHelper _uiThemeHelper) {
    instance._uiThemeHelper = _uiThemeHelper;
  }
}
