/*
 * Builds OutboxPageViewModel instances for Dagger from one javax.inject Provider per constructor
 * dependency. The static create method wraps nine providers in a factory. Each call to get asks
 * every provider for a value and hands the results to newInstance, which calls the view-model
 * constructor directly. The providers are only read inside get, not when the factory is built, so
 * each get call receives whatever instances the providers return at that moment. The argument
 * order in get, newInstance and the OutboxPageViewModel constructor must stay aligned, because
 * several parameters would be swapped silently only if two of them shared a type.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IViewModelHelper;
import com.beldero.android.core.contract.IWhatsNewService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutboxPageViewModel_Factory implements Factory<OutboxPageViewModel> {
  /**
   * Each provider field supplies exactly one constructor argument, and every field is read once
   * per call to get.
   */
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITasksRepository> tasksRepositoryProvider;

  private final Provider<IFormsRepository> formsRepositoryProvider;

  private final Provider<IFormService> formServiceProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IApplicationMaster> applicationMasterProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IViewModelHelper> viewModelHelperProvider;

  private final Provider<IWhatsNewService> whatsNewServiceProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependencies.
   */
  public OutboxPageViewModel_Factory(
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<IFormService> formServiceProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IViewModelHelper> viewModelHelperProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.formsRepositoryProvider = formsRepositoryProvider;
    this.formServiceProvider = formServiceProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.applicationMasterProvider = applicationMasterProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.viewModelHelperProvider = viewModelHelperProvider;
    this.whatsNewServiceProvider = whatsNewServiceProvider;
  }

  @Override
  public OutboxPageViewModel get() {
    // Resolves all nine dependencies in constructor order, from navigation service to what's-new
    // service, and returns a fresh view model each time.
    return newInstance(navigationServiceProvider.get(), tasksRepositoryProvider.get(), formsRepositoryProvider.get(), formServiceProvider.get(), accountSettingRepositoryProvider.get(), applicationMasterProvider.get(), profileRepositoryProvider.get(), viewModelHelperProvider.get(), whatsNewServiceProvider.get());
  }

  /**
   * Static entry point that takes the same nine providers, in the same order as the constructor,
   * and returns a new factory.
   */
  public static OutboxPageViewModel_Factory create(
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<IFormService> formServiceProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IViewModelHelper> viewModelHelperProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider) {
    return new OutboxPageViewModel_Factory(navigationServiceProvider, tasksRepositoryProvider, formsRepositoryProvider, formServiceProvider, accountSettingRepositoryProvider, applicationMasterProvider, profileRepositoryProvider, viewModelHelperProvider, whatsNewServiceProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the view model without providers;
   * the arguments pass straight through to the constructor in the same order.
   */
  public static OutboxPageViewModel newInstance(INavigationService navigationService,
      ITasksRepository tasksRepository, IFormsRepository formsRepository,
      IFormService formService, IAccountSettingRepository accountSettingRepository,
      IApplicationMaster _applicationMaster, IProfileRepository _profileRepository,
      IViewModelHelper _viewModelHelper, IWhatsNewService _whatsNewService) {
    return new OutboxPageViewModel(navigationService, tasksRepository, formsRepository, formService, accountSettingRepository, _applicationMaster, _profileRepository, _viewModelHelper, _whatsNewService);
  }
}
