/*
 * Supplies SettingsDiagnosticsPageViewModel to Dagger from the AppModules instance and fourteen
 * providers. Among them are an Android Context and four separate providers for IZincManagerNWC,
 * IZincManagerO365, IZincManagerSPFx and IZincManagerOnPrem. On each get() every provider is asked
 * once, left to right in field order, and the values go in that order to
 * AppModules.provideSettingsDiagnosticsPageViewModel. The factory stores no result, so each call
 * builds through the module again. create mirrors the constructor, the static provide method takes
 * ready values, and a null from the module becomes a NullPointerException.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAppConfigService;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IDiagnosticsHelper;
import com.beldero.android.core.contract.ILoggerHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IZincManagerNWC;
import com.beldero.android.core.contract.IZincManagerO365;
import com.beldero.android.core.contract.IZincManagerOnPrem;
import com.beldero.android.core.contract.IZincManagerSPFx;
import com.beldero.android.viewmodel.SettingsDiagnosticsPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideSettingsDiagnosticsPageViewModelFactory implements Factory<SettingsDiagnosticsPageViewModel> {
  /**
   * The module whose method builds the view model; only that method decides how these dependencies
   * are used.
   */
  private final AppModules module;

  private final Provider<INavigationService> navigationServiceProvider;

  /**
   * The Context is fetched from its provider on each get() like the rest; the factory keeps no
   * reference to any fetched value.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  /**
   * The four zinc manager providers are all asked on every get(), whatever the module method then
   * does with the values.
   */
  private final Provider<IZincManagerNWC> zincManagerNWCProvider;

  private final Provider<IZincManagerO365> zincManagerO365Provider;

  private final Provider<IZincManagerSPFx> zincManagerSPFxProvider;

  private final Provider<IZincManagerOnPrem> zincManagerOnPremProvider;

  private final Provider<IAppConfigService> appConfigServiceProvider;

  private final Provider<IDiagnosticsHelper> diagnosticsHelperProvider;

  private final Provider<ILoggerHelper> loggerHelperProvider;

  private final Provider<ICustomContentService> customContentServiceProvider;

  /**
   * Provider of IConfigService, a different type from IAppConfigService; both are fetched and
   * passed, each in its own parameter slot.
   */
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  /**
   * Stores all fourteen providers without calling any, so the dependencies are created only once
   * get() runs.
   */
  public AppModules_ProvideSettingsDiagnosticsPageViewModelFactory(AppModules module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<Context> contextProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IZincManagerNWC> zincManagerNWCProvider,
      Provider<IZincManagerO365> zincManagerO365Provider,
      Provider<IZincManagerSPFx> zincManagerSPFxProvider,
      Provider<IZincManagerOnPrem> zincManagerOnPremProvider,
      Provider<IAppConfigService> appConfigServiceProvider,
      Provider<IDiagnosticsHelper> diagnosticsHelperProvider,
      Provider<ILoggerHelper> loggerHelperProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IConfigService> configServiceProvider) {
    this.module = module;
    this.navigationServiceProvider = navigationServiceProvider;
    this.contextProvider = contextProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.zincManagerNWCProvider = zincManagerNWCProvider;
    this.zincManagerO365Provider = zincManagerO365Provider;
    this.zincManagerSPFxProvider = zincManagerSPFxProvider;
    this.zincManagerOnPremProvider = zincManagerOnPremProvider;
    this.appConfigServiceProvider = appConfigServiceProvider;
    this.diagnosticsHelperProvider = diagnosticsHelperProvider;
    this.loggerHelperProvider = loggerHelperProvider;
    this.customContentServiceProvider = customContentServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public SettingsDiagnosticsPageViewModel get() {
    return provideSettingsDiagnosticsPageViewModel(
        module,
        navigationServiceProvider.get(),
        contextProvider.get(),
        accountSettingRepositoryProvider.get(),
        zincManagerNWCProvider.get(),
        zincManagerO365Provider.get(),
        zincManagerSPFxProvider.get(),
        zincManagerOnPremProvider.get(),
        appConfigServiceProvider.get(),
        diagnosticsHelperProvider.get(),
        loggerHelperProvider.get(),
        customContentServiceProvider.get(),
        analyticsHelperProvider.get(),
        uiHelperProvider.get(),
        configServiceProvider.get());
  }

  /**
   * Returns a new factory on each call; callers that need one shared factory must keep the
   * returned object.
   */
  public static AppModules_ProvideSettingsDiagnosticsPageViewModelFactory create(AppModules module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<Context> contextProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IZincManagerNWC> zincManagerNWCProvider,
      Provider<IZincManagerO365> zincManagerO365Provider,
      Provider<IZincManagerSPFx> zincManagerSPFxProvider,
      Provider<IZincManagerOnPrem> zincManagerOnPremProvider,
      Provider<IAppConfigService> appConfigServiceProvider,
      Provider<IDiagnosticsHelper> diagnosticsHelperProvider,
      Provider<ILoggerHelper> loggerHelperProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IConfigService> configServiceProvider) {
    return new AppModules_ProvideSettingsDiagnosticsPageViewModelFactory(
        module,
        navigationServiceProvider,
        contextProvider,
        accountSettingRepositoryProvider,
        zincManagerNWCProvider,
        zincManagerO365Provider,
        zincManagerSPFxProvider,
        zincManagerOnPremProvider,
        appConfigServiceProvider,
        diagnosticsHelperProvider,
        loggerHelperProvider,
        customContentServiceProvider,
        analyticsHelperProvider,
        uiHelperProvider,
        configServiceProvider);
  }

  /**
   * Proxies {@link AppModules#provideSettingsDiagnosticsPageViewModel(INavigationService, Context, IAccountSettingRepository, IZincManagerNWC, IZincManagerO365, IZincManagerSPFx, IZincManagerOnPrem, IAppConfigService, IDiagnosticsHelper, ILoggerHelper, ICustomContentService, IAnalyticsHelper, IUIHelper, IConfigService)}.
   */
  public static SettingsDiagnosticsPageViewModel provideSettingsDiagnosticsPageViewModel(
      AppModules instance,
      INavigationService navigationService,
      Context context,
      IAccountSettingRepository accountSettingRepository,
      IZincManagerNWC zincManagerNWC,
      IZincManagerO365 zincManagerO365,
      IZincManagerSPFx zincManagerSPFx,
      IZincManagerOnPrem zincManagerOnPrem,
      IAppConfigService appConfigService,
      IDiagnosticsHelper diagnosticsHelper,
      ILoggerHelper loggerHelper,
      ICustomContentService customContentService,
      IAnalyticsHelper analyticsHelper,
      IUIHelper uiHelper,
      IConfigService configService) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so no null view model leaves this method.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSettingsDiagnosticsPageViewModel(
            navigationService,
            context,
            accountSettingRepository,
            zincManagerNWC,
            zincManagerO365,
            zincManagerSPFx,
            zincManagerOnPrem,
            appConfigService,
            diagnosticsHelper,
            loggerHelper,
            customContentService,
            analyticsHelper,
            uiHelper,
            configService));
  }
}
