/*
 * Fills all eight injectable fields of a ChangePinProfilePage, each from its own provider. Two
 * field names appear twice, because the page declares its own _uiThemeHelper and analyticsHelper,
 * which hide the same-named superclass fields. injectMembers therefore sets each of these names
 * twice, once through the superclass injector and once through this class's setter, from separate
 * providers. The superclass fields are written first, then the page's four.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IUIThemeHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePinProfilePage_MembersInjector implements MembersInjector<ChangePinProfilePage> {
  /**
   * Feeds the _uiThemeHelper declared in BelderoThemedFragmentActivity; the page's own copy comes
   * from _uiThemeHelperProvider2.
   */
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  /**
   * Feeds the analyticsHelper declared in BelderoBasePage.
   */
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  private final Provider<IAccountSettingRepository> _accountSettingRepositoryProvider;

  /**
   * Feeds the page's own _uiThemeHelper, which is the copy applyStyles reads.
   */
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider2;

  /**
   * Feeds the page's own analyticsHelper, separate from the BelderoBasePage field that
   * analyticsHelperProvider fills.
   */
  private final Provider<IAnalyticsHelper> analyticsHelperProvider2;

  private final Provider<IConfigService> configServiceProvider;

  /**
   * The two IUIThemeHelper parameters share a type, and so do the two IAnalyticsHelper ones.
   * Swapping either pair still type-checks, but each instance then lands in the other field.
   */
  public ChangePinProfilePage_MembersInjector(Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IAccountSettingRepository> _accountSettingRepositoryProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider2,
      Provider<IAnalyticsHelper> analyticsHelperProvider2,
      Provider<IConfigService> configServiceProvider) {
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this._accountSettingRepositoryProvider = _accountSettingRepositoryProvider;
    this._uiThemeHelperProvider2 = _uiThemeHelperProvider2;
    this.analyticsHelperProvider2 = analyticsHelperProvider2;
    this.configServiceProvider = configServiceProvider;
  }

  public static MembersInjector<ChangePinProfilePage> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IAccountSettingRepository> _accountSettingRepositoryProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider2,
      Provider<IAnalyticsHelper> analyticsHelperProvider2,
      Provider<IConfigService> configServiceProvider) {
    return new ChangePinProfilePage_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, analyticsHelperProvider, _attachmentHelperProvider, _accountSettingRepositoryProvider, _uiThemeHelperProvider2, analyticsHelperProvider2, configServiceProvider);
  }

  @Override
  public void injectMembers(ChangePinProfilePage instance) {
    com.beldero.android.ui.common.BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    com.beldero.android.ui.common.BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    com.beldero.android.ui.common.BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    com.beldero.android.ui.common.BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    inject_accountSettingRepository(instance, _accountSettingRepositoryProvider.get());
    inject_uiThemeHelper(instance, _uiThemeHelperProvider2.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider2.get());
    injectConfigService(instance, configServiceProvider.get());
  }

  public static void inject_accountSettingRepository(ChangePinProfilePage instance,
      IAccountSettingRepository _accountSettingRepository) {
    instance._accountSettingRepository = _accountSettingRepository;
  }

  public static void inject_uiThemeHelper(ChangePinProfilePage instance,
      IUIThemeHelper _uiThemeHelper) {
    // Because instance is typed as ChangePinProfilePage, Java resolves this field to the page's
    // own declaration rather than to the hidden superclass field.
    instance._uiThemeHelper = _uiThemeHelper;
  }

  public static void injectAnalyticsHelper(ChangePinProfilePage instance,
      IAnalyticsHelper analyticsHelper) {
    // Like the setter above, this writes the page's own analyticsHelper, the one the verify
    // listener logs with, not the BelderoBasePage field.
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectConfigService(ChangePinProfilePage instance, IConfigService configService) {
    // The only source for the config service that applyStyles reads to choose the header colors.
    instance.configService = configService;
  }
}
