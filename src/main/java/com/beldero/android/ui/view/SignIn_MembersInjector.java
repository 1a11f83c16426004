/*
 * Builds and fills every injected field of a SignIn screen from ten providers handed in at
 * construction. create and the constructor only store the providers; nothing is resolved until
 * injectMembers runs. injectMembers then pulls one value from each provider and writes it into the
 * instance. Fields that SignIn inherits are written through the static setters of the superclass
 * injectors, and SignIn's own six fields through the public static setters below, which any caller
 * can use without an injector instance.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IBiometricHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.ui.common.BelderoBasePage_MembersInjector;
import com.beldero.android.ui.common.BelderoThemedFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects SignIn's dependencies in order: the fields declared in BelderoThemedFragmentActivity
 * first, then those in BelderoBasePage, then SignIn's own. Each call to injectMembers asks every
 * provider again through get().
 */
public final class SignIn_MembersInjector implements MembersInjector<SignIn> {
  /**
   * Feeds the theme helper field that
   * BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper writes, which is the first
   * assignment injectMembers makes.
   */
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  /**
   * The first of six providers, ending with _navigationHelperProvider, whose values land in fields
   * declared on SignIn itself rather than on a superclass.
   */
  private final Provider<IBiometricHelper> biometricHelperProvider;

  private final Provider<IProfileRepository> _profileRepositoryProvider;

  private final Provider<IAccountSettingRepository> _accountSettingRepositoryProvider;

  private final Provider<IConfigService> _configServiceProvider;

  /**
   * This is a second IAnalyticsHelper provider, separate from analyticsHelperProvider. It fills
   * SignIn's own analyticsHelper field, while the first one fills the field declared in
   * BelderoBasePage.
   */
  private final Provider<IAnalyticsHelper> analyticsHelperProvider2;

  private final Provider<INavigationHelper> _navigationHelperProvider;

  /**
   * Only stores the ten providers, so building an injector resolves no dependency. Two parameters
   * share the type Provider<IAnalyticsHelper>, so swapping the third and ninth arguments still
   * compiles but fills the base page field and SignIn's own field from the wrong sources.
   */
  public SignIn_MembersInjector(Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IBiometricHelper> biometricHelperProvider,
      Provider<IProfileRepository> _profileRepositoryProvider,
      Provider<IAccountSettingRepository> _accountSettingRepositoryProvider,
      Provider<IConfigService> _configServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider2,
      Provider<INavigationHelper> _navigationHelperProvider) {
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this.biometricHelperProvider = biometricHelperProvider;
    this._profileRepositoryProvider = _profileRepositoryProvider;
    this._accountSettingRepositoryProvider = _accountSettingRepositoryProvider;
    this._configServiceProvider = _configServiceProvider;
    this.analyticsHelperProvider2 = analyticsHelperProvider2;
    this._navigationHelperProvider = _navigationHelperProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged and in the same order to the constructor;
   * each call returns a new injector, and no injector is cached.
   */
  public static MembersInjector<SignIn> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IBiometricHelper> biometricHelperProvider,
      Provider<IProfileRepository> _profileRepositoryProvider,
      Provider<IAccountSettingRepository> _accountSettingRepositoryProvider,
      Provider<IConfigService> _configServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider2,
      Provider<INavigationHelper> _navigationHelperProvider) {
    return new SignIn_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, analyticsHelperProvider, _attachmentHelperProvider, biometricHelperProvider, _profileRepositoryProvider, _accountSettingRepositoryProvider, _configServiceProvider, analyticsHelperProvider2, _navigationHelperProvider);
  }

  @Override
  public void injectMembers(SignIn instance) {
    // Any sharing or reuse of the supplied objects depends on how each provider was bound; this
    // injector keeps no value between calls.
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    // From here on, the unqualified calls resolve to this class's static setters and write
    // SignIn's own fields.
    injectBiometricHelper(instance, biometricHelperProvider.get());
    inject_profileRepository(instance, _profileRepositoryProvider.get());
    inject_accountSettingRepository(instance, _accountSettingRepositoryProvider.get());
    inject_configService(instance, _configServiceProvider.get());
    // This unqualified injectAnalyticsHelper is this class's overload taking a SignIn, not
    // BelderoBasePage_MembersInjector's, so it writes SignIn.analyticsHelper.
    injectAnalyticsHelper(instance, analyticsHelperProvider2.get());
    inject_navigationHelper(instance, _navigationHelperProvider.get());
  }

  /**
   * Each setter below assigns its field directly with no null check, so a null supplied by a
   * provider is stored as is.
   */
  public static void injectBiometricHelper(SignIn instance, IBiometricHelper biometricHelper) {
    instance.biometricHelper = biometricHelper;
  }

  public static void inject_profileRepository(SignIn instance,
      IProfileRepository _profileRepository) {
    instance._profileRepository = _profileRepository;
  }

  public static void inject_accountSettingRepository(SignIn instance,
      IAccountSettingRepository _accountSettingRepository) {
    instance._accountSettingRepository = _accountSettingRepository;
  }

  public static void inject_configService(SignIn instance, IConfigService _configService) {
    instance._configService = _configService;
  }

  /**
   * Writes only SignIn's analyticsHelper field; the inherited field of the same role is written by
   * BelderoBasePage_MembersInjector.injectAnalyticsHelper.
   */
  public static void injectAnalyticsHelper(SignIn instance, IAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void inject_navigationHelper(SignIn instance, INavigationHelper _navigationHelper) {
    instance._navigationHelper = _navigationHelper;
  }
}
