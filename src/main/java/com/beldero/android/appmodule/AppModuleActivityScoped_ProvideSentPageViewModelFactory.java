/*
 * Builds SentPageViewModel instances for Dagger by pulling nine dependencies from providers and
 * passing them to the module's provideSentPageViewModel method in a fixed order. The constructor
 * and create only store the module and the providers. Nothing is resolved until get is called, and
 * each get asks every provider again at that moment. The static provideSentPageViewModel makes the
 * module call and rejects a null result, and it can also be called directly with ready-made
 * dependencies, bypassing the providers.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.ISentItemsService;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IViewModelHelper;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.viewmodel.SentPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so a component can use it wherever a Provider of SentPageViewModel
 * is needed.
 */
public final class AppModuleActivityScoped_ProvideSentPageViewModelFactory implements Factory<SentPageViewModel> {
  /**
   * Module whose provideSentPageViewModel method holds the construction logic; this factory adds
   * none of its own.
   */
  private final AppModuleActivityScoped module;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITasksRepository> tasksRepositoryProvider;

  private final Provider<IFormsRepository> formsRepositoryProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IApplicationMaster> applicationMasterProvider;

  /**
   * Supplies the ISentItemsService argument, despite its helper name. It is passed sixth, matching
   * the position of that parameter in the module method.
   */
  private final Provider<ISentItemsService> sentItemsHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IViewModelHelper> viewModelHelperProvider;

  private final Provider<IWhatsNewService> whatsNewServiceProvider;

  public AppModuleActivityScoped_ProvideSentPageViewModelFactory(AppModuleActivityScoped module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<ISentItemsService> sentItemsHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IViewModelHelper> viewModelHelperProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider) {
    // These are plain stores with no null checks, so a null provider shows up as a
    // NullPointerException only on the first get, not at construction.
    this.module = module;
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

  @Override
  public SentPageViewModel get() {
    // Each provider's get is called once per invocation, left to right. If an earlier provider
    // fails, the later ones are never asked. The resulting instances go straight into the static
    // helper.
    return provideSentPageViewModel(module, navigationServiceProvider.get(), tasksRepositoryProvider.get(), formsRepositoryProvider.get(), accountSettingRepositoryProvider.get(), applicationMasterProvider.get(), sentItemsHelperProvider.get(), profileRepositoryProvider.get(), viewModelHelperProvider.get(), whatsNewServiceProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and takes the same arguments.
   */
  public static AppModuleActivityScoped_ProvideSentPageViewModelFactory create(AppModuleActivityScoped module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<ISentItemsService> sentItemsHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IViewModelHelper> viewModelHelperProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider) {
    return new AppModuleActivityScoped_ProvideSentPageViewModelFactory(module, navigationServiceProvider, tasksRepositoryProvider, formsRepositoryProvider, accountSettingRepositoryProvider, applicationMasterProvider, sentItemsHelperProvider, profileRepositoryProvider, viewModelHelperProvider, whatsNewServiceProvider);
  }

  public static SentPageViewModel provideSentPageViewModel(AppModuleActivityScoped module,
      INavigationService navigationService, ITasksRepository tasksRepository,
      IFormsRepository formsRepository, IAccountSettingRepository accountSettingRepository,
      IApplicationMaster applicationMaster, ISentItemsService sentItemsService,
      IProfileRepository profileRepository, IViewModelHelper viewModelHelper,
      IWhatsNewService whatsNewService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get never receive a null view model. Any exception thrown by the module method
    // itself passes through unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideSentPageViewModel(navigationService, tasksRepository, formsRepository, accountSettingRepository, applicationMaster, sentItemsService, profileRepository, viewModelHelper, whatsNewService));
  }
}
