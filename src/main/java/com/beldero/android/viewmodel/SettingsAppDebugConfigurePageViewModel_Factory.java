/*
 * Dagger Factory for SettingsAppDebugConfigurePageViewModel: it holds a Provider for the
 * navigation service, the Android Context and each helper and repository, resolves all of them on
 * every get() and passes them to a new view model. create builds the factory from providers, and
 * newInstance builds the view model from dependencies already in hand. Because that view model's
 * constructor runs loadData, every get() or newInstance call reads the three debug switches from
 * the app config service and writes the offline setting back, so creating one has side effects.
 * Argument order in get, create and newInstance matches the view model constructor, with Context
 * second.
 */
package com.beldero.android.viewmodel;

import android.content.Context;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAppConfigService;
import com.beldero.android.core.contract.IDiagnosticsHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IUIHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAppDebugConfigurePageViewModel_Factory implements
    Factory<SettingsAppDebugConfigurePageViewModel> {
  private final Provider<INavigationService> navigationServiceProvider;

  /**
   * The Context provider sits second, matching the constructor's parameter order; the view model
   * uses the Context it supplies to read message strings.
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
   * Stores the providers only; nothing is resolved or loaded until get() runs.
   */
  public SettingsAppDebugConfigurePageViewModel_Factory(
      Provider<INavigationService> navigationServiceProvider,
      Provider<Context> contextProvider,
      Provider<IAppConfigService> appConfigServiceProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IDiagnosticsHelper> diagnosticsHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IUIHelper> uiHelperProvider) {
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

  /**
   * Each call resolves every provider again and builds a new view model, which loads its data and
   * rewrites the stored offline setting during construction.
   */
  @Override
  public SettingsAppDebugConfigurePageViewModel get() {
    return new SettingsAppDebugConfigurePageViewModel(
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
   * Static entry point that wraps the given providers in a new factory.
   */
  public static SettingsAppDebugConfigurePageViewModel_Factory create(
      Provider<INavigationService> navigationServiceProvider,
      Provider<Context> contextProvider,
      Provider<IAppConfigService> appConfigServiceProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IDiagnosticsHelper> diagnosticsHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IUIHelper> uiHelperProvider) {
    return new SettingsAppDebugConfigurePageViewModel_Factory(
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
   * Builds the view model from resolved dependencies without providers; loadData still runs
   * through the constructor.
   */
  public static SettingsAppDebugConfigurePageViewModel newInstance(
      INavigationService navigationService,
      Context context,
      IAppConfigService appConfigService,
      INetworkHelper networkHelper,
      IDiagnosticsHelper diagnosticsHelper,
      IAccountSettingRepository accountSettingRepository,
      IProfileRepository profileRepository,
      ILocalStorageHelper localStorageHelper,
      IUIHelper uiHelper) {
    return new SettingsAppDebugConfigurePageViewModel(
        navigationService,
        context,
        appConfigService,
        networkHelper,
        diagnosticsHelper,
        accountSettingRepository,
        profileRepository,
        localStorageHelper,
        uiHelper);
  }
}
