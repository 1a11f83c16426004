/*
 * Implements the dependency-injection Factory that creates MainPageViewModel. It keeps one
 * Provider for each constructor dependency. get() asks every provider for a value on each call and
 * passes the values to newInstance, which calls the constructor directly. create only wraps a set
 * of providers in a new factory. Each get() therefore builds a separate view model, and each one
 * registers its own count listeners with the application master it received.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ILoggerHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Field order mirrors the view model constructor, where the profile repository comes before the
 * profile service.
 */
public final class MainPageViewModel_Factory implements Factory<MainPageViewModel> {
  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IApplicationMaster> applicationMasterProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IProfileService> profileServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ILoggerHelper> loggerHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public MainPageViewModel_Factory(Provider<IResourceResolver> resourceResolverProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ILoggerHelper> loggerHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.resourceResolverProvider = resourceResolverProvider;
    this.applicationMasterProvider = applicationMasterProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.loggerHelperProvider = loggerHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * Produces a new view model per call rather than caching one; any reuse has to come from the
   * scope that holds this factory.
   */
  @Override
  public MainPageViewModel get() {
    // Arguments are passed positionally, so their order must match newInstance and the view model
    // constructor exactly.
    return newInstance(resourceResolverProvider.get(), applicationMasterProvider.get(), profileRepositoryProvider.get(), profileServiceProvider.get(), navigationServiceProvider.get(), loggerHelperProvider.get(), localStorageHelperProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Static entry point that builds a factory from the eight providers; it resolves none of them.
   */
  public static MainPageViewModel_Factory create(
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ILoggerHelper> loggerHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new MainPageViewModel_Factory(resourceResolverProvider, applicationMasterProvider, profileRepositoryProvider, profileServiceProvider, navigationServiceProvider, loggerHelperProvider, localStorageHelperProvider, analyticsHelperProvider);
  }

  /**
   * Lets callers build the view model from ready instances without going through providers.
   */
  public static MainPageViewModel newInstance(IResourceResolver resourceResolver,
      IApplicationMaster applicationMaster,
      IProfileRepository profileRepository,
      IProfileService profileService,
      INavigationService navigationService,
      ILoggerHelper loggerHelper,
      ILocalStorageHelper localStorageHelper,
      IAnalyticsHelper analyticsHelper) {
    return new MainPageViewModel(resourceResolver, applicationMaster, profileRepository, profileService, navigationService, loggerHelper, localStorageHelper, analyticsHelper);
  }
}
