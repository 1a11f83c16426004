/*
 * Fills a MainPage's dependency fields from fifteen Dagger providers. The constructor or create
 * stores the providers. injectMembers then calls get on each one and hands the result to a static
 * setter. It does this first for fields set through the two base classes' injectors, then for
 * MainPage's own fields. Each static setter only assigns a field, so it can also be called alone
 * for a single field. IUIThemeHelper and IAnalyticsHelper each appear twice because the base
 * classes and MainPage take separate fields for them.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAccountService;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IPushNotificationHelper;
import com.beldero.android.core.contract.ISentItemsService;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.contract.IZincUserProfileLookupService;
import com.beldero.android.ui.common.BelderoBasePage_MembersInjector;
import com.beldero.android.ui.common.BelderoThemedFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("QualifierInjection")
public final class MainPage_MembersInjector implements MembersInjector<MainPage> {
  /**
   * Set through BelderoThemedFragmentActivity's injector; _uiThemeHelperProvider2 feeds MainPage's
   * own field of the same type.
   */
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  /**
   * Set through BelderoBasePage's injector; _analyticsHelperProvider is the one for MainPage's own
   * _analyticsHelper field.
   */
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  private final Provider<IUIThemeHelper> _uiThemeHelperProvider2;

  private final Provider<ISentItemsService> _sentItemsHelperProvider;

  private final Provider<IZincUserProfileLookupService> _zincUserProfileLookupServiceProvider;

  private final Provider<IAccountService> _accountServiceProvider;

  private final Provider<INotificationService> _notificationServiceProvider;

  private final Provider<INavigationService> _navigationServiceProvider;

  private final Provider<IPushNotificationHelper> _pushNotificationHelperProvider;

  private final Provider<ISubmitService> _submitServiceProvider;

  private final Provider<INetworkHelper> _networkHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IAnalyticsHelper> _analyticsHelperProvider;

  /**
   * Parameters are positional and two pairs share a type. Swapping, say, the two IUIThemeHelper
   * providers still compiles but sends each instance to the other field.
   */
  public MainPage_MembersInjector(Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider2,
      Provider<ISentItemsService> _sentItemsHelperProvider,
      Provider<IZincUserProfileLookupService> _zincUserProfileLookupServiceProvider,
      Provider<IAccountService> _accountServiceProvider,
      Provider<INotificationService> _notificationServiceProvider,
      Provider<INavigationService> _navigationServiceProvider,
      Provider<IPushNotificationHelper> _pushNotificationHelperProvider,
      Provider<ISubmitService> _submitServiceProvider,
      Provider<INetworkHelper> _networkHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider) {
    // Only stores the providers; nothing is fetched until injectMembers runs, so building this
    // injector creates no dependencies.
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this._uiThemeHelperProvider2 = _uiThemeHelperProvider2;
    this._sentItemsHelperProvider = _sentItemsHelperProvider;
    this._zincUserProfileLookupServiceProvider = _zincUserProfileLookupServiceProvider;
    this._accountServiceProvider = _accountServiceProvider;
    this._notificationServiceProvider = _notificationServiceProvider;
    this._navigationServiceProvider = _navigationServiceProvider;
    this._pushNotificationHelperProvider = _pushNotificationHelperProvider;
    this._submitServiceProvider = _submitServiceProvider;
    this._networkHelperProvider = _networkHelperProvider;
    this.configServiceProvider = configServiceProvider;
    this._analyticsHelperProvider = _analyticsHelperProvider;
  }

  /**
   * Takes the same fifteen providers in the same order as the constructor and only forwards them
   * to it.
   */
  public static MembersInjector<MainPage> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider2,
      Provider<ISentItemsService> _sentItemsHelperProvider,
      Provider<IZincUserProfileLookupService> _zincUserProfileLookupServiceProvider,
      Provider<IAccountService> _accountServiceProvider,
      Provider<INotificationService> _notificationServiceProvider,
      Provider<INavigationService> _navigationServiceProvider,
      Provider<IPushNotificationHelper> _pushNotificationHelperProvider,
      Provider<ISubmitService> _submitServiceProvider,
      Provider<INetworkHelper> _networkHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider) {
    return new MainPage_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, analyticsHelperProvider, _attachmentHelperProvider, _uiThemeHelperProvider2, _sentItemsHelperProvider, _zincUserProfileLookupServiceProvider, _accountServiceProvider, _notificationServiceProvider, _navigationServiceProvider, _pushNotificationHelperProvider, _submitServiceProvider, _networkHelperProvider, configServiceProvider, _analyticsHelperProvider);
  }

  /**
   * Each provider's get runs once per call, in the order below. Whether repeated calls return the
   * same object depends on each provider's scope. Base-class fields are set before MainPage's own,
   * and a get that throws leaves every later field unset.
   */
  @Override
  public void injectMembers(MainPage instance) {
    // Ancestor fields go through their owning classes' injectors, the same way the
    // RepeatingSectionItemViewPage injector sets them.
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    // This IUIThemeHelper goes to MainPage's own field, separate from the one set through the
    // themed activity injector above.
    inject_uiThemeHelper(instance, _uiThemeHelperProvider2.get());
    // The ISentItemsService instance is stored in the field named _sentItemsHelper.
    inject_sentItemsHelper(instance, _sentItemsHelperProvider.get());
    inject_zincUserProfileLookupService(instance, _zincUserProfileLookupServiceProvider.get());
    inject_accountService(instance, _accountServiceProvider.get());
    inject_notificationService(instance, _notificationServiceProvider.get());
    inject_navigationService(instance, _navigationServiceProvider.get());
    inject_pushNotificationHelper(instance, _pushNotificationHelperProvider.get());
    inject_submitService(instance, _submitServiceProvider.get());
    inject_networkHelper(instance, _networkHelperProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    // This IAnalyticsHelper fills MainPage's _analyticsHelper, separate from the one handed to
    // BelderoBasePage's injector.
    inject_analyticsHelper(instance, _analyticsHelperProvider.get());
  }

  /**
   * Plain assignment with no null check: a null value is stored as is, and the field must be
   * reachable from this package.
   */
  public static void inject_uiThemeHelper(MainPage instance, IUIThemeHelper _uiThemeHelper) {
    instance._uiThemeHelper = _uiThemeHelper;
  }

  public static void inject_sentItemsHelper(MainPage instance, ISentItemsService _sentItemsHelper) {
    instance._sentItemsHelper = _sentItemsHelper;
  }

  public static void inject_zincUserProfileLookupService(MainPage instance,
      IZincUserProfileLookupService _zincUserProfileLookupService) {
    instance._zincUserProfileLookupService = _zincUserProfileLookupService;
  }

  public static void inject_accountService(MainPage instance, IAccountService _accountService) {
    instance._accountService = _accountService;
  }

  public static void inject_notificationService(MainPage instance,
      INotificationService _notificationService) {
    instance._notificationService = _notificationService;
  }

  public static void inject_navigationService(MainPage instance,
      INavigationService _navigationService) {
    instance._navigationService = _navigationService;
  }

  public static void inject_pushNotificationHelper(MainPage instance,
      IPushNotificationHelper _pushNotificationHelper) {
    instance._pushNotificationHelper = _pushNotificationHelper;
  }

  public static void inject_submitService(MainPage instance, ISubmitService _submitService) {
    instance._submitService = _submitService;
  }

  public static void inject_networkHelper(MainPage instance, INetworkHelper _networkHelper) {
    instance._networkHelper = _networkHelper;
  }

  public static void injectConfigService(MainPage instance, IConfigService configService) {
    instance.configService = configService;
  }

  public static void inject_analyticsHelper(MainPage instance, IAnalyticsHelper _analyticsHelper) {
    instance._analyticsHelper = _analyticsHelper;
  }
}
