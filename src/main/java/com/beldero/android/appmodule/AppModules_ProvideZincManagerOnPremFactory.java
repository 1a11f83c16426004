/*
 * Delivers an IZincManagerOnPrem to Dagger by resolving thirteen dependencies and forwarding them
 * to AppModules.provideZincManagerOnPrem. Creating the factory, directly or through create, stores
 * the module and the providers and resolves nothing. Each get() queries every provider once, in
 * declared order, and invokes the module method anew, because no instance is cached in this class.
 * The dependency list is the same, in type and order, as in the NWC and O365 factories, so a new
 * dependency for the module method must be threaded through the fields, constructor, create, get
 * and static proxy alike. A null from the module method is turned into an exception.
 */
package com.beldero.android.appmodule;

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
import com.beldero.android.core.contract.IZincManagerOnPrem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideZincManagerOnPremFactory
    implements Factory<IZincManagerOnPrem> {
  /**
   * The module whose provideZincManagerOnPrem performs construction. Every get() call routes
   * through this single instance.
   */
  private final AppModules module;

  /**
   * The providers below are kept unresolved. Each one's get() runs only as part of this factory's
   * get(), so dependency construction is deferred until a manager is requested.
   */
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
   * Each Provider parameter carries a distinct type argument, so swapping any two arguments is
   * rejected by the compiler rather than silently miswiring a helper.
   */
  public AppModules_ProvideZincManagerOnPremFactory(
      AppModules module,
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
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    // Stores each argument without validation. A null here stays hidden until get() calls through
    // it and a NullPointerException is thrown.
    this.module = module;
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
  }

  @Override
  public IZincManagerOnPrem get() {
    // Arguments are evaluated left to right, so the thirteen providers are called in this order on
    // every request. A throwing provider prevents the later lookups and the module call.
    return provideZincManagerOnPrem(
        module,
        localStorageHelperProvider.get(),
        customContentServiceProvider.get(),
        httpServiceHelperProvider.get(),
        queueHelperProvider.get(),
        accountSettingRepositoryProvider.get(),
        uiHelperProvider.get(),
        constantHelperProvider.get(),
        webServiceUrlHelperProvider.get(),
        jsonHelperProvider.get(),
        configServiceProvider.get(),
        notificationServiceProvider.get(),
        profileRepositoryProvider.get(),
        analyticsHelperProvider.get());
  }

  /**
   * Static counterpart to the constructor with the same parameter order. Each call creates a
   * separate factory and performs no resolution.
   */
  public static AppModules_ProvideZincManagerOnPremFactory create(
      AppModules module,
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
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new AppModules_ProvideZincManagerOnPremFactory(
        module,
        localStorageHelperProvider,
        customContentServiceProvider,
        httpServiceHelperProvider,
        queueHelperProvider,
        accountSettingRepositoryProvider,
        uiHelperProvider,
        constantHelperProvider,
        webServiceUrlHelperProvider,
        jsonHelperProvider,
        configServiceProvider,
        notificationServiceProvider,
        profileRepositoryProvider,
        analyticsHelperProvider);
  }

  /** Proxies {@link AppModules#provideZincManagerOnPrem}. */
  public static IZincManagerOnPrem provideZincManagerOnPrem(
      AppModules instance,
      ILocalStorageHelper localStorageHelper,
      ICustomContentService customContentService,
      IHttpServiceHelper httpServiceHelper,
      IQueueHelper queueHelper,
      IAccountSettingRepository accountSettingRepository,
      IUIHelper uiHelper,
      IConstantHelper constantHelper,
      IWebServiceUrlHelper webServiceUrlHelper,
      IJsonHelper jsonHelper,
      IConfigService configService,
      INotificationService notificationService,
      IProfileRepository profileRepository,
      IAnalyticsHelper analyticsHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null and
    // otherwise returns its value unchanged, so get() never yields null for this binding.
    return Preconditions.checkNotNullFromProvides(
        instance.provideZincManagerOnPrem(
            localStorageHelper,
            customContentService,
            httpServiceHelper,
            queueHelper,
            accountSettingRepository,
            uiHelper,
            constantHelper,
            webServiceUrlHelper,
            jsonHelper,
            configService,
            notificationService,
            profileRepository,
            analyticsHelper));
  }
}
