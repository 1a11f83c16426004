/*
 * Builds RepeatingSectionItemViewPageViewModel instances for Dagger's object graph from six
 * providers, one for each constructor dependency. get() resolves all six and passes them to
 * newInstance, which calls the @Inject constructor. The static create wraps providers into a
 * factory, and newInstance serves callers that already hold the dependencies.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IRepeatingSectionHelper;
import com.beldero.android.core.contract.IResourcesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No instance is cached, so each get() produces a separate view model with its own params and item
 * state.
 */
public final class RepeatingSectionItemViewPageViewModel_Factory implements Factory<RepeatingSectionItemViewPageViewModel> {
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IRepeatingSectionHelper> repeatingSectionHelperProvider;

  private final Provider<IResourcesRepository> resourcesRepositoryProvider;

  private final Provider<IListLookupRepository> listLookupRepositoryProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  /**
   * Keeps the providers without calling them, so dependencies are resolved only when a view model
   * is requested.
   */
  public RepeatingSectionItemViewPageViewModel_Factory(
      Provider<INavigationService> navigationServiceProvider,
      Provider<IRepeatingSectionHelper> repeatingSectionHelperProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.repeatingSectionHelperProvider = repeatingSectionHelperProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.listLookupRepositoryProvider = listLookupRepositoryProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Requests each dependency once per call, in constructor order starting with the navigation
   * service. A failing provider prevents the view model from being built.
   */
  @Override
  public RepeatingSectionItemViewPageViewModel get() {
    return newInstance(navigationServiceProvider.get(), repeatingSectionHelperProvider.get(), resourcesRepositoryProvider.get(), listLookupRepositoryProvider.get(), accountSettingRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; it resolves none of the given providers.
   */
  public static RepeatingSectionItemViewPageViewModel_Factory create(
      Provider<INavigationService> navigationServiceProvider,
      Provider<IRepeatingSectionHelper> repeatingSectionHelperProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new RepeatingSectionItemViewPageViewModel_Factory(navigationServiceProvider, repeatingSectionHelperProvider, resourcesRepositoryProvider, listLookupRepositoryProvider, accountSettingRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Calls the view model's constructor directly with resolved dependencies in the same order. The
   * navigation service goes on to the base class and the other five to the view model's fields.
   */
  public static RepeatingSectionItemViewPageViewModel newInstance(
      INavigationService navigationService, IRepeatingSectionHelper repeatingSectionHelper,
      IResourcesRepository resourcesRepository, IListLookupRepository listLookupRepository,
      IAccountSettingRepository accountSettingRepository, IProfileRepository profileRepository) {
    return new RepeatingSectionItemViewPageViewModel(navigationService, repeatingSectionHelper, resourcesRepository, listLookupRepository, accountSettingRepository, profileRepository);
  }
}
