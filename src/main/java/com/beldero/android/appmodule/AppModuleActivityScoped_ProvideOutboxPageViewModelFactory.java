/*
 * Supplies an OutboxPageViewModel to the Dagger graph by handing the work to
 * AppModuleActivityScoped.provideOutboxPageViewModel. The module and nine Providers are fixed when
 * the factory is built, through either the constructor or create. Each get() pulls one value from
 * every Provider and passes them, with the module, to the static provideOutboxPageViewModel, which
 * calls the module method and rejects a null result. Nothing is cached here, so whether callers
 * share one view model depends on the module method or on a scoped wrapper around this factory.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IViewModelHelper;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.viewmodel.OutboxPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Silences the compiler's unchecked and raw-type warnings for the whole class and has no effect at
 * run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModuleActivityScoped_ProvideOutboxPageViewModelFactory implements Factory<OutboxPageViewModel> {
  // Module whose provideOutboxPageViewModel builds the result; it is held for the factory's
  // lifetime and passed to the static helper on every get().
  private final AppModuleActivityScoped module;

  // One Provider for each argument of the module method, kept unresolved so that a dependency is
  // fetched only when get() runs, not when the factory is built.
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITasksRepository> tasksRepositoryProvider;

  private final Provider<IFormsRepository> formsRepositoryProvider;

  private final Provider<IFormService> formServiceProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IApplicationMaster> applicationMasterProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IViewModelHelper> viewModelHelperProvider;

  private final Provider<IWhatsNewService> whatsNewServiceProvider;

  // Stores the arguments as given, with no null checks; a null module or Provider fails only
  // later, with a NullPointerException, when get() dereferences it.
  public AppModuleActivityScoped_ProvideOutboxPageViewModelFactory(AppModuleActivityScoped module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<IFormService> formServiceProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IViewModelHelper> viewModelHelperProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider) {
    this.module = module;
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
    // Java evaluates these arguments left to right, so the Providers are queried in field order,
    // from navigationServiceProvider to whatsNewServiceProvider; if one throws, the later ones and
    // the module method are never reached.
    return provideOutboxPageViewModel(module, navigationServiceProvider.get(), tasksRepositoryProvider.get(), formsRepositoryProvider.get(), formServiceProvider.get(), accountSettingRepositoryProvider.get(), applicationMasterProvider.get(), profileRepositoryProvider.get(), viewModelHelperProvider.get(), whatsNewServiceProvider.get());
  }

  // Static equivalent of the constructor, taking the same arguments in the same order and adding
  // no checks or caching.
  public static AppModuleActivityScoped_ProvideOutboxPageViewModelFactory create(
      AppModuleActivityScoped module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<IFormService> formServiceProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IViewModelHelper> viewModelHelperProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider) {
    return new AppModuleActivityScoped_ProvideOutboxPageViewModelFactory(module, navigationServiceProvider, tasksRepositoryProvider, formsRepositoryProvider, formServiceProvider, accountSettingRepositoryProvider, applicationMasterProvider, profileRepositoryProvider, viewModelHelperProvider, whatsNewServiceProvider);
  }

  // Needs no factory instance, so code that already holds the dependencies can build the view
  // model directly; the parameters follow the order of the module method's own parameters.
  public static OutboxPageViewModel provideOutboxPageViewModel(AppModuleActivityScoped instance,
      INavigationService navigationService, ITasksRepository tasksRepository,
      IFormsRepository formsRepository, IFormService formService,
      IAccountSettingRepository accountSettingRepository,
      IApplicationMaster applicationMaster, IProfileRepository profileRepository,
      IViewModelHelper viewModelHelper, IWhatsNewService whatsNewService) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // method either returns a non-null OutboxPageViewModel or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideOutboxPageViewModel(navigationService, tasksRepository, formsRepository, formService, accountSettingRepository, applicationMaster, profileRepository, viewModelHelper, whatsNewService));
  }
}
