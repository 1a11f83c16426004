/*
 * Fills the injected fields of a SetPinProfilePage for Dagger, covering both the fields declared
 * on its base classes and the page's own. The constructor, or the static create factory, stores
 * one Provider per field. injectMembers then pulls a value from each provider and hands it to a
 * static setter. Base-class fields are set first, through the base classes' own injectors, and the
 * page's fields are set after them. The theme helper and analytics helper each appear twice, once
 * for the base-class field and once for the page's own field, so the two may receive the same or
 * different instances depending on how they are bound.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.ui.common.BelderoBasePage_MembersInjector;
import com.beldero.android.ui.common.BelderoThemedFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPinProfilePage_MembersInjector implements MembersInjector<SetPinProfilePage> {
  /**
   * Feeds the _uiThemeHelper field declared on BelderoThemedFragmentActivity, not the page's own
   * field.
   */
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  /**
   * Feeds the analytics field on BelderoBasePage; analyticsHelperProvider2 feeds the page's own
   * analyticsHelper.
   */
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  private final Provider<INavigationHelper> _navigationHelperProvider;

  /**
   * Feeds the page's own _uiThemeHelper, which applyStyles reads.
   */
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider2;

  private final Provider<IAccountSettingRepository> _accountSettingRepositoryProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider2;

  private final Provider<IConfigService> configServiceProvider;

  /**
   * Argument order must match create and the field assignments; swapping two same-typed providers
   * still compiles but fills the wrong field.
   */
  public SetPinProfilePage_MembersInjector(Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<INavigationHelper> _navigationHelperProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider2,
      Provider<IAccountSettingRepository> _accountSettingRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider2,
      Provider<IConfigService> configServiceProvider) {
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this._navigationHelperProvider = _navigationHelperProvider;
    this._uiThemeHelperProvider2 = _uiThemeHelperProvider2;
    this._accountSettingRepositoryProvider = _accountSettingRepositoryProvider;
    this.analyticsHelperProvider2 = analyticsHelperProvider2;
    this.configServiceProvider = configServiceProvider;
  }

  /**
   * Static factory with the same parameter order, returning the injector behind the
   * MembersInjector interface.
   */
  public static MembersInjector<SetPinProfilePage> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<INavigationHelper> _navigationHelperProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider2,
      Provider<IAccountSettingRepository> _accountSettingRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider2,
      Provider<IConfigService> configServiceProvider) {
    return new SetPinProfilePage_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, analyticsHelperProvider, _attachmentHelperProvider, _navigationHelperProvider, _uiThemeHelperProvider2, _accountSettingRepositoryProvider, analyticsHelperProvider2, configServiceProvider);
  }

  @Override
  public void injectMembers(SetPinProfilePage instance) {
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    // The page's own fields follow, after all base-class fields have been set.
    inject_navigationHelper(instance, _navigationHelperProvider.get());
    inject_uiThemeHelper(instance, _uiThemeHelperProvider2.get());
    inject_accountSettingRepository(instance, _accountSettingRepositoryProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider2.get());
    injectConfigService(instance, configServiceProvider.get());
  }

  /**
   * The static setters write protected fields directly, which works only because this class shares
   * the page's package.
   */
  public static void inject_navigationHelper(SetPinProfilePage instance,
      INavigationHelper _navigationHelper) {
    instance._navigationHelper = _navigationHelper;
  }

  public static void inject_uiThemeHelper(SetPinProfilePage instance,
      IUIThemeHelper _uiThemeHelper) {
    instance._uiThemeHelper = _uiThemeHelper;
  }

  public static void inject_accountSettingRepository(SetPinProfilePage instance,
      IAccountSettingRepository _accountSettingRepository) {
    instance._accountSettingRepository = _accountSettingRepository;
  }

  public static void injectAnalyticsHelper(SetPinProfilePage instance,
      IAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectConfigService(SetPinProfilePage instance, IConfigService configService) {
    instance.configService = configService;
  }
}
