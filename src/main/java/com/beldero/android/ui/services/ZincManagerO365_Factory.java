/*
 * Builds ZincManagerO365 instances for Dagger by keeping one javax.inject.Provider per constructor
 * dependency. Each get() pulls a value from every provider and passes them through newInstance to
 * the ZincManagerO365 constructor. create is the static entry point that wraps the thirteen
 * providers in a factory. newInstance lets a caller that already holds resolved dependencies skip
 * the providers entirely. The stored providers are the only state kept between calls.
 */
package com.beldero.android.ui.services;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The class is final and holds only final provider references, so a factory instance is fixed once
 * it is constructed.
 */
public final class ZincManagerO365_Factory implements Factory<ZincManagerO365> {
  /**
   * Fields follow the order of the ZincManagerO365 constructor parameters, and get() forwards the
   * resolved values in that same order.
   */
  private final Provider<ILocalStorageHelper> _localStorageHelperProvider;

  private final Provider<ICustomContentService> _customContentServiceProvider;

  private final Provider<IHttpServiceHelper> _httpServiceHelperProvider;

  private final Provider<IQueueHelper> _queueHelperProvider;

  private final Provider<IAccountSettingRepository> _accountSettingRepositoryProvider;

  private final Provider<IUIHelper> _uiHelperProvider;

  private final Provider<IConstantHelper> _constantHelperProvider;

  private final Provider<IWebServiceUrlHelper> _webServiceUrlHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  /**
   * Only stores the providers and resolves nothing, so building the factory never calls any
   * provider.
   */
  public ZincManagerO365_Factory(
      Provider<ILocalStorageHelper> _localStorageHelperProvider,
      Provider<ICustomContentService> _customContentServiceProvider,
      Provider<IHttpServiceHelper> _httpServiceHelperProvider,
      Provider<IQueueHelper> _queueHelperProvider,
      Provider<IAccountSettingRepository> _accountSettingRepositoryProvider,
      Provider<IUIHelper> _uiHelperProvider,
      Provider<IConstantHelper> _constantHelperProvider,
      Provider<IWebServiceUrlHelper> _webServiceUrlHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this._localStorageHelperProvider = _localStorageHelperProvider;
    this._customContentServiceProvider = _customContentServiceProvider;
    this._httpServiceHelperProvider = _httpServiceHelperProvider;
    this._queueHelperProvider = _queueHelperProvider;
    this._accountSettingRepositoryProvider = _accountSettingRepositoryProvider;
    this._uiHelperProvider = _uiHelperProvider;
    this._constantHelperProvider = _constantHelperProvider;
    this._webServiceUrlHelperProvider = _webServiceUrlHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.configServiceProvider = configServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ZincManagerO365 get() {
    // Each call resolves all thirteen providers in field order and builds a new ZincManagerO365
    // through newInstance. Whether two calls share a dependency depends on what each Provider
    // returns, not on this factory. An exception from any provider's get() ends the call before
    // the manager is built.
    return newInstance(_localStorageHelperProvider.get(), _customContentServiceProvider.get(), _httpServiceHelperProvider.get(), _queueHelperProvider.get(), _accountSettingRepositoryProvider.get(), _uiHelperProvider.get(), _constantHelperProvider.get(), _webServiceUrlHelperProvider.get(), jsonHelperProvider.get(), configServiceProvider.get(), notificationServiceProvider.get(), profileRepositoryProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and returns a separate factory on
   * every call, with nothing cached.
   */
  public static ZincManagerO365_Factory create(
      Provider<ILocalStorageHelper> _localStorageHelperProvider,
      Provider<ICustomContentService> _customContentServiceProvider,
      Provider<IHttpServiceHelper> _httpServiceHelperProvider,
      Provider<IQueueHelper> _queueHelperProvider,
      Provider<IAccountSettingRepository> _accountSettingRepositoryProvider,
      Provider<IUIHelper> _uiHelperProvider,
      Provider<IConstantHelper> _constantHelperProvider,
      Provider<IWebServiceUrlHelper> _webServiceUrlHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new ZincManagerO365_Factory(_localStorageHelperProvider, _customContentServiceProvider, _httpServiceHelperProvider, _queueHelperProvider, _accountSettingRepositoryProvider, _uiHelperProvider, _constantHelperProvider, _webServiceUrlHelperProvider, jsonHelperProvider, configServiceProvider, notificationServiceProvider, profileRepositoryProvider, analyticsHelperProvider);
  }

  /**
   * Direct construction path with no provider lookup; the resulting manager still gets the
   * Office365 authentication type, because its own constructor fixes that value.
   */
  public static ZincManagerO365 newInstance(ILocalStorageHelper _localStorageHelper,
      ICustomContentService _customContentService, IHttpServiceHelper _httpServiceHelper,
      IQueueHelper _queueHelper, IAccountSettingRepository _accountSettingRepository,
      IUIHelper _uiHelper, IConstantHelper _constantHelper, IWebServiceUrlHelper _webServiceUrlHelper,
      IJsonHelper jsonHelper, IConfigService configService,
      INotificationService notificationService, IProfileRepository profileRepository,
      IAnalyticsHelper analyticsHelper) {
    // The argument order mirrors the ZincManagerO365 constructor exactly, and since every
    // parameter type is distinct, a reordered argument list would not compile.
    return new ZincManagerO365(_localStorageHelper, _customContentService, _httpServiceHelper, _queueHelper, _accountSettingRepository, _uiHelper, _constantHelper, _webServiceUrlHelper, jsonHelper, configService, notificationService, profileRepository, analyticsHelper);
  }
}
