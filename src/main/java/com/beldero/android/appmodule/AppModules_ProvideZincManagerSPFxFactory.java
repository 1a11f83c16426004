/*
 * Supplies an IZincManagerSPFx to Dagger by handing thirteen dependencies to
 * AppModules.provideZincManagerSPFx. The constructor, or create(), only records the module and the
 * thirteen providers, so nothing is resolved while the graph is being built. Each get() call asks
 * every provider for a value in parameter order and passes the values to the static
 * provideZincManagerSPFx. That method calls the module and turns a null result into an exception.
 * The factory caches nothing, so whether callers share one manager depends on the module or on how
 * this factory is bound.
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
import com.beldero.android.core.contract.IZincManagerSPFx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideZincManagerSPFxFactory implements Factory<IZincManagerSPFx> {
  /**
   * Module whose provideZincManagerSPFx builds the result on every get(). The constructor does not
   * check it for null, so a null module only fails later, inside provideZincManagerSPFx, with a
   * NullPointerException.
   */
  private final AppModules module;

  /**
   * Each provider is kept unresolved and is asked again on every get(). A provider bound to a new
   * instance per request therefore gives the manager a fresh dependency each time.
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

  public AppModules_ProvideZincManagerSPFxFactory(AppModules module,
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
    // Only stores references; no provider is invoked here, so dependencies are not built until the
    // first get().
    this.module = module;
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
  public IZincManagerSPFx get() {
    // Java evaluates arguments left to right, so the providers run in this order, local storage
    // first and analytics last. If any provider throws, the providers after it are not called and
    // the module is never reached.
    return provideZincManagerSPFx(
        module,
        _localStorageHelperProvider.get(),
        _customContentServiceProvider.get(),
        _httpServiceHelperProvider.get(),
        _queueHelperProvider.get(),
        _accountSettingRepositoryProvider.get(),
        _uiHelperProvider.get(),
        _constantHelperProvider.get(),
        _webServiceUrlHelperProvider.get(),
        jsonHelperProvider.get(),
        configServiceProvider.get(),
        notificationServiceProvider.get(),
        profileRepositoryProvider.get(),
        analyticsHelperProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor. Every provider parameter has a
   * distinct type, so a call with two arguments swapped fails to compile instead of wiring the
   * wrong dependency.
   */
  public static AppModules_ProvideZincManagerSPFxFactory create(AppModules module,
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
    return new AppModules_ProvideZincManagerSPFxFactory(
        module,
        _localStorageHelperProvider,
        _customContentServiceProvider,
        _httpServiceHelperProvider,
        _queueHelperProvider,
        _accountSettingRepositoryProvider,
        _uiHelperProvider,
        _constantHelperProvider,
        _webServiceUrlHelperProvider,
        jsonHelperProvider,
        configServiceProvider,
        notificationServiceProvider,
        profileRepositoryProvider,
        analyticsHelperProvider);
  }

  /**
   * Takes instances that are already resolved, so a caller holding them can build the manager
   * without providers. The argument order mirrors the module method's parameter list.
   */
  public static IZincManagerSPFx provideZincManagerSPFx(AppModules module,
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
    // checkNotNullFromProvides returns the module's value unchanged, or throws a
    // NullPointerException when the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(
        module.provideZincManagerSPFx(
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
