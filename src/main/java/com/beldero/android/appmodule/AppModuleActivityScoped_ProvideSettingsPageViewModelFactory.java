/*
 * Produces SettingsPageViewModel instances by resolving seven dependencies from providers and
 * handing them to the module's provideSettingsPageViewModel method in a fixed order. Construction
 * only stores references. Every get queries all providers again at call time and forwards the
 * results. The static provideSettingsPageViewModel makes the module call and refuses a null
 * result; callers that already hold the seven dependencies can also use it on its own.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.ISettingsService;
import com.beldero.android.viewmodel.SettingsPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory implementation, so a Dagger component can use it wherever a Provider of
 * SettingsPageViewModel is required.
 */
public final class AppModuleActivityScoped_ProvideSettingsPageViewModelFactory implements Factory<SettingsPageViewModel> {
  /**
   * Holds the module that owns the construction logic. A null module fails with a
   * NullPointerException only when a view model is first requested.
   */
  private final AppModuleActivityScoped module;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IQueueHelper> queueHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<ISettingsService> settingsServiceProvider;

  private final Provider<IFormService> formServiceProvider;

  public AppModuleActivityScoped_ProvideSettingsPageViewModelFactory(AppModuleActivityScoped module,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<ISettingsService> settingsServiceProvider,
      Provider<IFormService> formServiceProvider) {
    // Plain stores with no null checks; a null provider is detected only when get dereferences it.
    this.module = module;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.queueHelperProvider = queueHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.configServiceProvider = configServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.formServiceProvider = formServiceProvider;
  }

  @Override
  public SettingsPageViewModel get() {
    // Dependencies are fetched in argument order, account settings first and form service last,
    // with one get call per provider for each view model request.
    return provideSettingsPageViewModel(module, accountSettingRepositoryProvider.get(), navigationServiceProvider.get(), queueHelperProvider.get(), profileRepositoryProvider.get(), configServiceProvider.get(), settingsServiceProvider.get(), formServiceProvider.get());
  }

  /**
   * Static alternative to the constructor, with the identical argument list.
   */
  public static AppModuleActivityScoped_ProvideSettingsPageViewModelFactory create(
      AppModuleActivityScoped module,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<ISettingsService> settingsServiceProvider,
      Provider<IFormService> formServiceProvider) {
    return new AppModuleActivityScoped_ProvideSettingsPageViewModelFactory(module, accountSettingRepositoryProvider, navigationServiceProvider, queueHelperProvider, profileRepositoryProvider, configServiceProvider, settingsServiceProvider, formServiceProvider);
  }

  public static SettingsPageViewModel provideSettingsPageViewModel(AppModuleActivityScoped module,
      IAccountSettingRepository accountSettingRepository, INavigationService navigationService,
      IQueueHelper queueHelper, IProfileRepository profileRepository,
      IConfigService configService, ISettingsService settingsService,
      IFormService formService) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException, so get never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSettingsPageViewModel(accountSettingRepository, navigationService, queueHelper, profileRepository, configService, settingsService, formService));
  }
}
