/*
 * Dagger factory that builds SettingsDiagnosticsPageViewModel from fourteen providers, one per
 * constructor dependency. The constructor only stores the providers. Each get call resolves every
 * provider at that moment and passes the results to newInstance, which calls the view model
 * constructor. So each get yields a new view model, and its constructor immediately runs loadData.
 * create is a static way to build the factory, and newInstance builds the view model from
 * dependencies that are already resolved.
 */
package com.beldero.android.viewmodel;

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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory interface, so get is the method used to obtain the view model.
 */
public final class SettingsDiagnosticsPageViewModel_Factory implements Factory<SettingsDiagnosticsPageViewModel> {
  /**
   * Providers are held unresolved; none of them is called until get.
   */
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IZincManagerNWC> zincManagerNWCProvider;

  private final Provider<IZincManagerO365> zincManagerO365Provider;

  private final Provider<IZincManagerSPFx> zincManagerSPFxProvider;

  private final Provider<IZincManagerOnPrem> zincManagerOnPremProvider;

  private final Provider<IAppConfigService> appConfigServiceProvider;

  private final Provider<IDiagnosticsHelper> diagnosticsHelperProvider;

  private final Provider<ILoggerHelper> loggerHelperProvider;

  private final Provider<ICustomContentService> customContentServiceProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  /**
   * Stores each provider as given without checks, so a null provider fails only when get calls it.
   */
  public SettingsDiagnosticsPageViewModel_Factory(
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

  /**
   * Resolves the providers in constructor order, from the navigation service first to the config
   * service last, then builds a new view model. A provider that throws aborts the build before the
   * view model constructor runs.
   */
  @Override
  public SettingsDiagnosticsPageViewModel get() {
    return newInstance(navigationServiceProvider.get(), contextProvider.get(), accountSettingRepositoryProvider.get(), zincManagerNWCProvider.get(), zincManagerO365Provider.get(), zincManagerSPFxProvider.get(), zincManagerOnPremProvider.get(), appConfigServiceProvider.get(), diagnosticsHelperProvider.get(), loggerHelperProvider.get(), customContentServiceProvider.get(), analyticsHelperProvider.get(), uiHelperProvider.get(), configServiceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it takes the same fourteen providers in the
   * same order.
   */
  public static SettingsDiagnosticsPageViewModel_Factory create(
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
    return new SettingsDiagnosticsPageViewModel_Factory(navigationServiceProvider, contextProvider, accountSettingRepositoryProvider, zincManagerNWCProvider, zincManagerO365Provider, zincManagerSPFxProvider, zincManagerOnPremProvider, appConfigServiceProvider, diagnosticsHelperProvider, loggerHelperProvider, customContentServiceProvider, analyticsHelperProvider, uiHelperProvider, configServiceProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, with arguments in the view model
   * constructor's order. All fourteen parameter types differ, so a misordered argument list fails
   * to compile instead of mixing up services.
   */
  public static SettingsDiagnosticsPageViewModel newInstance(
      INavigationService navigationService, Context context,
      IAccountSettingRepository accountSettingRepository, IZincManagerNWC zincManagerNWC,
      IZincManagerO365 zincManagerO365, IZincManagerSPFx zincManagerSPFx,
      IZincManagerOnPrem zincManagerOnPrem, IAppConfigService appConfigService,
      IDiagnosticsHelper diagnosticsHelper, ILoggerHelper loggerHelper,
      ICustomContentService customContentService, IAnalyticsHelper analyticsHelper,
      IUIHelper uiHelper, IConfigService configService) {
    return new SettingsDiagnosticsPageViewModel(navigationService, context, accountSettingRepository, zincManagerNWC, zincManagerO365, zincManagerSPFx, zincManagerOnPrem, appConfigService, diagnosticsHelper, loggerHelper, customContentService, analyticsHelper, uiHelper, configService);
  }
}
