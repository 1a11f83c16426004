/*
 * Fills the dependencies of a DeepLinkProcessPage. The constructor or create stores one Provider
 * per dependency, and injectMembers asks each provider for its value at injection time and writes
 * it into the page. Four values go to fields declared higher in the page's class chain, through
 * the injectors of the themed activity and the base page. The page's own launch args helper is
 * written last, through inject_launchArgsHelper.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.ILaunchArgsHelper;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.ui.common.BelderoBasePage_MembersInjector;
import com.beldero.android.ui.common.BelderoThemedFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkProcessPage_MembersInjector implements MembersInjector<DeepLinkProcessPage> {
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  private final Provider<ILaunchArgsHelper> _launchArgsHelperProvider;

  public DeepLinkProcessPage_MembersInjector(Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<ILaunchArgsHelper> _launchArgsHelperProvider) {
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this._launchArgsHelperProvider = _launchArgsHelperProvider;
  }

  /**
   * Static factory that behaves the same as calling the constructor.
   */
  public static MembersInjector<DeepLinkProcessPage> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<ILaunchArgsHelper> _launchArgsHelperProvider) {
    return new DeepLinkProcessPage_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, analyticsHelperProvider, _attachmentHelperProvider, _launchArgsHelperProvider);
  }

  @Override
  public void injectMembers(DeepLinkProcessPage instance) {
    // get() is called on every injection, so whether pages share an instance depends on each
    // provider.
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    inject_launchArgsHelper(instance, _launchArgsHelperProvider.get());
  }

  /**
   * Writes the protected field directly, which needs this class in the page's package; onCreate
   * reads the field when parsing the intent's data URI.
   */
  public static void inject_launchArgsHelper(DeepLinkProcessPage instance,
      ILaunchArgsHelper _launchArgsHelper) {
    instance._launchArgsHelper = _launchArgsHelper;
  }
}
