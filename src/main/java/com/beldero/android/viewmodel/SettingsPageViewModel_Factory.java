/*
 * Builds SettingsPageViewModel instances for Dagger from seven providers, one per constructor
 * dependency. The providers are captured once, through the constructor or the static create
 * method, and kept in final fields. get asks each provider for a value and passes all seven to
 * newInstance, which calls the view model constructor. newInstance can also be used directly with
 * already resolved objects.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.ISettingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Final class implementing Dagger's Factory, which extends Provider, so a component can use it
 * wherever a Provider of the view model is expected.
 */
public final class SettingsPageViewModel_Factory implements Factory<SettingsPageViewModel> {
  /**
   * Providers rather than values are stored, so no dependency is resolved until get runs.
   */
  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IQueueHelper> queueHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<ISettingsService> settingsServiceProvider;

  private final Provider<IFormService> formServiceProvider;

  public SettingsPageViewModel_Factory(
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<ISettingsService> settingsServiceProvider,
      Provider<IFormService> formServiceProvider) {
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.queueHelperProvider = queueHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.configServiceProvider = configServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.formServiceProvider = formServiceProvider;
  }

  /**
   * Each call resolves all seven providers and constructs a new view model, so two calls never
   * return the same instance. Whether the services inside are shared depends on each provider's
   * binding.
   */
  @Override
  public SettingsPageViewModel get() {
    return newInstance(
        accountSettingRepositoryProvider.get(),
        navigationServiceProvider.get(),
        queueHelperProvider.get(),
        profileRepositoryProvider.get(),
        configServiceProvider.get(),
        settingsServiceProvider.get(),
        formServiceProvider.get());
  }

  /**
   * Equivalent to the public constructor. Parameters are passed positionally, so their order must
   * match the constructor's.
   */
  public static SettingsPageViewModel_Factory create(
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<ISettingsService> settingsServiceProvider,
      Provider<IFormService> formServiceProvider) {
    return new SettingsPageViewModel_Factory(
        accountSettingRepositoryProvider,
        navigationServiceProvider,
        queueHelperProvider,
        profileRepositoryProvider,
        configServiceProvider,
        settingsServiceProvider,
        formServiceProvider);
  }

  /**
   * Arguments go positionally to the SettingsPageViewModel constructor, so a change to its
   * parameter list needs the same change here and in get.
   */
  public static SettingsPageViewModel newInstance(
      IAccountSettingRepository accountSettingRepository,
      INavigationService navigationService,
      IQueueHelper queueHelper,
      IProfileRepository profileRepository,
      IConfigService configService,
      ISettingsService settingsService,
      IFormService formService) {
    return new SettingsPageViewModel(
        accountSettingRepository,
        navigationService,
        queueHelper,
        profileRepository,
        configService,
        settingsService,
        formService);
  }
}
