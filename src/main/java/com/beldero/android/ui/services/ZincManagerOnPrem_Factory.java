/*
 * Creates ZincManagerOnPrem objects from fourteen javax.inject.Provider instances: thirteen supply
 * service and helper dependencies, and one supplies the boolean shouldAlwaysReloadEngine value.
 * The constructor and the static create only store the providers. get() resolves all of them and
 * routes the values through newInstance, which calls the ZincManagerOnPrem constructor with
 * already-resolved arguments. The reload flag is therefore taken from whatever its provider
 * returns at the moment each instance is built.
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

public final class ZincManagerOnPrem_Factory implements Factory<ZincManagerOnPrem> {
  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<ICustomContentService> customContentServiceProvider;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<IQueueHelper> queueHelperProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IConstantHelper> constantHelperProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  /**
   * Supplies a boxed Boolean that is read on every get(), so a provider that changes its answer
   * affects only managers built afterwards.
   */
  private final Provider<Boolean> shouldAlwaysReloadEngineProvider;

  /**
   * Assigns each provider to its field without resolving anything, so constructing the factory
   * never calls a provider.
   */
  public ZincManagerOnPrem_Factory(
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IConstantHelper> constantHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<Boolean> shouldAlwaysReloadEngineProvider) {
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.customContentServiceProvider = customContentServiceProvider;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.queueHelperProvider = queueHelperProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.constantHelperProvider = constantHelperProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.configServiceProvider = configServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.shouldAlwaysReloadEngineProvider = shouldAlwaysReloadEngineProvider;
  }

  @Override
  public ZincManagerOnPrem get() {
    // Resolves all fourteen providers left to right, then hands the values to newInstance. The
    // Boolean from shouldAlwaysReloadEngineProvider is auto-unboxed into newInstance's primitive
    // boolean parameter, so a provider returning null throws NullPointerException here, before any
    // ZincManagerOnPrem is constructed. A provider that throws likewise aborts the whole call.
    return newInstance(localStorageHelperProvider.get(), customContentServiceProvider.get(), httpServiceHelperProvider.get(), queueHelperProvider.get(), accountSettingRepositoryProvider.get(), uiHelperProvider.get(), constantHelperProvider.get(), webServiceUrlHelperProvider.get(), jsonHelperProvider.get(), configServiceProvider.get(), notificationServiceProvider.get(), profileRepositoryProvider.get(), analyticsHelperProvider.get(), shouldAlwaysReloadEngineProvider.get());
  }

  /**
   * Static way to get a factory from the same fourteen providers, taken in constructor order; each
   * call yields a separate factory.
   */
  public static ZincManagerOnPrem_Factory create(
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IConstantHelper> constantHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<Boolean> shouldAlwaysReloadEngineProvider) {
    return new ZincManagerOnPrem_Factory(localStorageHelperProvider, customContentServiceProvider, httpServiceHelperProvider, queueHelperProvider, accountSettingRepositoryProvider, uiHelperProvider, constantHelperProvider, webServiceUrlHelperProvider, jsonHelperProvider, configServiceProvider, notificationServiceProvider, profileRepositoryProvider, analyticsHelperProvider, shouldAlwaysReloadEngineProvider);
  }

  /**
   * Takes the reload flag as a primitive, so a caller using this directly cannot pass null and
   * must choose true or false.
   */
  public static ZincManagerOnPrem newInstance(ILocalStorageHelper localStorageHelper,
      ICustomContentService customContentService, IHttpServiceHelper httpServiceHelper,
      IQueueHelper queueHelper, IAccountSettingRepository accountSettingRepository,
      IUIHelper uiHelper, IConstantHelper constantHelper, IWebServiceUrlHelper webServiceUrlHelper,
      IJsonHelper jsonHelper, IConfigService configService,
      INotificationService notificationService, IProfileRepository profileRepository,
      IAnalyticsHelper analyticsHelper, boolean shouldAlwaysReloadEngine) {
    // Passes the flag as the last constructor argument, after the analytics helper, matching the
    // parameter order of newInstance.
    return new ZincManagerOnPrem(localStorageHelper, customContentService, httpServiceHelper, queueHelper, accountSettingRepository, uiHelper, constantHelper, webServiceUrlHelper, jsonHelper, configService, notificationService, profileRepository, analyticsHelper, shouldAlwaysReloadEngine);
  }
}
