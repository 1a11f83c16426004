/*
 * Supplies SettingsAppDebugConfigurePageViewModel to Dagger from the AppModules instance and nine
 * providers, one of them an Android Context. Each get() asks every provider once, in field order,
 * and passes the values to AppModules.provideSettingsAppDebugConfigurePageViewModel. The view
 * model is therefore built through the module on every call unless the caller holds on to it.
 * create mirrors the constructor, and the static provide method accepts ready values for callers
 * that already hold the dependencies. A null from the module becomes an exception rather than a
 * null view model.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAppConfigService;
import com.beldero.android.core.contract.IDiagnosticsHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.viewmodel.SettingsAppDebugConfigurePageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideSettingsAppDebugConfigurePageViewModelFactory implements Factory<SettingsAppDebugConfigurePageViewModel> {
  /**
   * The module that actually builds the view model; this factory never constructs it itself.
   */
  private final AppModules module;

  private final Provider<INavigationService> navigationServiceProvider;

  /**
   * Supplies the Android Context; which Context is handed over is decided where this provider is
   * bound, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IAppConfigService> appConfigServiceProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IDiagnosticsHelper> diagnosticsHelperProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public AppModules_ProvideSettingsAppDebugConfigurePageViewModelFactory(AppModules module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<Context> contextProvider,
      Provider<IAppConfigService> appConfigServiceProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IDiagnosticsHelper> diagnosticsHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IUIHelper> uiHelperProvider) {
    this.module = module;
    this.navigationServiceProvider = navigationServiceProvider;
    this.contextProvider = contextProvider;
    this.appConfigServiceProvider = appConfigServiceProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.diagnosticsHelperProvider = diagnosticsHelperProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.uiHelperProvider = uiHelperProvider;
  }

  @Override
  public SettingsAppDebugConfigurePageViewModel get() {
    return provideSettingsAppDebugConfigurePageViewModel(
        module,
        navigationServiceProvider.get(),
        contextProvider.get(),
        appConfigServiceProvider.get(),
        networkHelperProvider.get(),
        diagnosticsHelperProvider.get(),
        accountSettingRepositoryProvider.get(),
        profileRepositoryProvider.get(),
        localStorageHelperProvider.get(),
        uiHelperProvider.get());
  }

  /**
   * Static entry point that takes the same arguments as the constructor and returns a new factory;
   * it does no checks on them.
   */
  public static AppModules_ProvideSettingsAppDebugConfigurePageViewModelFactory create(AppModules module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<Context> contextProvider,
      Provider<IAppConfigService> appConfigServiceProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IDiagnosticsHelper> diagnosticsHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IUIHelper> uiHelperProvider) {
    return new AppModules_ProvideSettingsAppDebugConfigurePageViewModelFactory(
        module,
        navigationServiceProvider,
        contextProvider,
        appConfigServiceProvider,
        networkHelperProvider,
        diagnosticsHelperProvider,
        accountSettingRepositoryProvider,
        profileRepositoryProvider,
        localStorageHelperProvider,
        uiHelperProvider);
  }

  /**
   * Proxies {@link AppModules#provideSettingsAppDebugConfigurePageViewModel(INavigationService, Context, IAppConfigService, INetworkHelper, IDiagnosticsHelper, IAccountSettingRepository, IProfileRepository, ILocalStorageHelper, IUIHelper)}.
   */
  public static SettingsAppDebugConfigurePageViewModel provideSettingsAppDebugConfigurePageViewModel(
      AppModules instance,
      INavigationService navigationService,
      Context context,
      IAppConfigService appConfigService,
      INetworkHelper networkHelper,
      IDiagnosticsHelper diagnosticsHelper,
      IAccountSettingRepository accountSettingRepository,
      IProfileRepository profileRepository,
      ILocalStorageHelper localStorageHelper,
      IUIHelper uiHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() either returns a view model or fails.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSettingsAppDebugConfigurePageViewModel(
            navigationService,
            context,
            appConfigService,
            networkHelper,
            diagnosticsHelper,
            accountSettingRepository,
            profileRepository,
            localStorageHelper,
            uiHelper));
  }
}
