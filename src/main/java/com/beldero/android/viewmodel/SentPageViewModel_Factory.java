/*
 * Dagger Factory for SentPageViewModel: it keeps one Provider per constructor dependency and, on
 * each get(), asks every provider for its instance and builds a new view model from them. create
 * wraps a set of providers into a factory, while newInstance skips the providers and builds the
 * view model straight from dependencies the caller already holds. Whether dependencies are shared
 * between view models depends on how each provider is scoped, since get() keeps no instance of its
 * own. The argument order in get, create and newInstance matches the view model's constructor, so
 * any change to that constructor has to be carried into all three and into the fields.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.ISentItemsService;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IViewModelHelper;
import com.beldero.android.core.contract.IWhatsNewService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SentPageViewModel_Factory implements Factory<SentPageViewModel> {
  /**
   * Providers are stored rather than their values, so each dependency is resolved only when get()
   * runs, not when the factory is made.
   */
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITasksRepository> tasksRepositoryProvider;

  private final Provider<IFormsRepository> formsRepositoryProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IApplicationMaster> applicationMasterProvider;

  private final Provider<ISentItemsService> sentItemsHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IViewModelHelper> viewModelHelperProvider;

  private final Provider<IWhatsNewService> whatsNewServiceProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public SentPageViewModel_Factory(
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<ISentItemsService> sentItemsHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IViewModelHelper> viewModelHelperProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.formsRepositoryProvider = formsRepositoryProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.applicationMasterProvider = applicationMasterProvider;
    this.sentItemsHelperProvider = sentItemsHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.viewModelHelperProvider = viewModelHelperProvider;
    this.whatsNewServiceProvider = whatsNewServiceProvider;
  }

  /**
   * Returns a fresh SentPageViewModel on every call; its constructor only assigns fields and sets
   * up empty lists, so no data is loaded until getData is called on it.
   */
  @Override
  public SentPageViewModel get() {
    return new SentPageViewModel(
        navigationServiceProvider.get(),
        tasksRepositoryProvider.get(),
        formsRepositoryProvider.get(),
        accountSettingRepositoryProvider.get(),
        applicationMasterProvider.get(),
        sentItemsHelperProvider.get(),
        profileRepositoryProvider.get(),
        viewModelHelperProvider.get(),
        whatsNewServiceProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory, the same as calling the
   * constructor.
   */
  public static SentPageViewModel_Factory create(
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<ISentItemsService> sentItemsHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IViewModelHelper> viewModelHelperProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider) {
    return new SentPageViewModel_Factory(
        navigationServiceProvider,
        tasksRepositoryProvider,
        formsRepositoryProvider,
        accountSettingRepositoryProvider,
        applicationMasterProvider,
        sentItemsHelperProvider,
        profileRepositoryProvider,
        viewModelHelperProvider,
        whatsNewServiceProvider);
  }

  /**
   * Builds the view model without going through providers, for callers that already hold each
   * dependency.
   */
  public static SentPageViewModel newInstance(
      INavigationService navigationService,
      ITasksRepository tasksRepository,
      IFormsRepository formsRepository,
      IAccountSettingRepository accountSettingRepository,
      IApplicationMaster applicationMaster,
      ISentItemsService sentItemsHelper,
      IProfileRepository profileRepository,
      IViewModelHelper viewModelHelper,
      IWhatsNewService whatsNewService) {
    return new SentPageViewModel(
        navigationService,
        tasksRepository,
        formsRepository,
        accountSettingRepository,
        applicationMaster,
        sentItemsHelper,
        profileRepository,
        viewModelHelper,
        whatsNewService);
  }
}
