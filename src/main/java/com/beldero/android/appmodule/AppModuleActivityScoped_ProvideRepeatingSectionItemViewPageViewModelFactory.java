/*
 * Supplies a RepeatingSectionItemViewPageViewModel by delegating to
 * AppModuleActivityScoped.provideRepeatingSectionItemViewPageViewModel. The module and six
 * Providers are fixed at construction, through the constructor or create. Every get() resolves the
 * Providers in field order and passes the values to the static helper, which calls the module and
 * rejects null. The factory keeps no instance between calls.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IRepeatingSectionHelper;
import com.beldero.android.core.contract.IResourcesRepository;
import com.beldero.android.viewmodel.RepeatingSectionItemViewPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Class-wide suppression of unchecked and raw-type compiler warnings; it has no run-time effect.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModuleActivityScoped_ProvideRepeatingSectionItemViewPageViewModelFactory implements Factory<RepeatingSectionItemViewPageViewModel> {
  // Module that constructs the view model; this factory only collects its arguments and checks the
  // result.
  private final AppModuleActivityScoped module;

  // The six Provider fields line up with the module method's six parameters and are read on each
  // get().
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IRepeatingSectionHelper> repeatingSectionHelperProvider;

  private final Provider<IResourcesRepository> resourcesRepositoryProvider;

  private final Provider<IListLookupRepository> listLookupRepositoryProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  // Assigns the fields directly with no validation; a null Provider is detected only on the first
  // get(), as a NullPointerException.
  public AppModuleActivityScoped_ProvideRepeatingSectionItemViewPageViewModelFactory(
      AppModuleActivityScoped module, Provider<INavigationService> navigationServiceProvider,
      Provider<IRepeatingSectionHelper> repeatingSectionHelperProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    this.module = module;
    this.navigationServiceProvider = navigationServiceProvider;
    this.repeatingSectionHelperProvider = repeatingSectionHelperProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.listLookupRepositoryProvider = listLookupRepositoryProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public RepeatingSectionItemViewPageViewModel get() {
    // Evaluated left to right: navigation service, repeating-section helper, resources repository,
    // list lookup repository, account settings, then profile repository. An exception from any of
    // them stops resolution before the module is called.
    return provideRepeatingSectionItemViewPageViewModel(module, navigationServiceProvider.get(), repeatingSectionHelperProvider.get(), resourcesRepositoryProvider.get(), listLookupRepositoryProvider.get(), accountSettingRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  // Static wrapper around the constructor, accepting the same arguments in the same order.
  public static AppModuleActivityScoped_ProvideRepeatingSectionItemViewPageViewModelFactory create(
      AppModuleActivityScoped module, Provider<INavigationService> navigationServiceProvider,
      Provider<IRepeatingSectionHelper> repeatingSectionHelperProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new AppModuleActivityScoped_ProvideRepeatingSectionItemViewPageViewModelFactory(module, navigationServiceProvider, repeatingSectionHelperProvider, resourcesRepositoryProvider, listLookupRepositoryProvider, accountSettingRepositoryProvider, profileRepositoryProvider);
  }

  // Static so that the view model can be built without a factory instance; the parameter order
  // mirrors the module method's, and each value is forwarded unchanged.
  public static RepeatingSectionItemViewPageViewModel provideRepeatingSectionItemViewPageViewModel(
      AppModuleActivityScoped instance, INavigationService navigationService,
      IRepeatingSectionHelper repeatingSectionHelper, IResourcesRepository resourcesRepository,
      IListLookupRepository listLookupRepository, IAccountSettingRepository accountSettingRepository,
      IProfileRepository profileRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so this
    // method never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRepeatingSectionItemViewPageViewModel(navigationService, repeatingSectionHelper, resourcesRepository, listLookupRepository, accountSettingRepository, profileRepository));
  }
}
