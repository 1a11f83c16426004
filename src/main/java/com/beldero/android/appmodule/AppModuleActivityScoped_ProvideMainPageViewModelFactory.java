/*
 * Builds the main page view model for dependency injection. The module and eight providers are
 * stored: resource resolver, application master, profile repository, profile service, navigation,
 * logger, local storage and analytics. Each get() resolves all eight left to right before the
 * module's provideMainPageViewModel constructs the result. The static provideMainPageViewModel
 * makes the same module call for callers that already hold the eight values, and both paths reject
 * a null result. This class stores no instances, so reuse across calls is governed by the
 * providers passed in.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ILoggerHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.viewmodel.MainPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModuleActivityScoped_ProvideMainPageViewModelFactory
    implements Factory<MainPageViewModel> {
  /**
   * Module that receives the resolved dependencies; it is the instance argument on which the
   * static method invokes provideMainPageViewModel.
   */
  private final AppModuleActivityScoped module;

  /**
   * The eight provider fields are resolved lazily and independently on each get(); none is read at
   * construction.
   */
  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IApplicationMaster> applicationMasterProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IProfileService> profileServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ILoggerHelper> loggerHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  /**
   * Assigns fields only; null arguments are not rejected here and would surface as a
   * NullPointerException on the first get().
   */
  public AppModuleActivityScoped_ProvideMainPageViewModelFactory(AppModuleActivityScoped module,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ILoggerHelper> loggerHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.module = module;
    this.resourceResolverProvider = resourceResolverProvider;
    this.applicationMasterProvider = applicationMasterProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.loggerHelperProvider = loggerHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public MainPageViewModel get() {
    // Resolution follows the argument list from resource resolver through analytics helper; if the
    // logger provider throws, the local storage and analytics providers are never asked and the
    // module method does not run.
    return provideMainPageViewModel(module, resourceResolverProvider.get(), applicationMasterProvider.get(), profileRepositoryProvider.get(), profileServiceProvider.get(), navigationServiceProvider.get(), loggerHelperProvider.get(), localStorageHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static AppModuleActivityScoped_ProvideMainPageViewModelFactory create(
      AppModuleActivityScoped module,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ILoggerHelper> loggerHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    // Equivalent to the constructor, with the module first and the eight providers in the same
    // order.
    return new AppModuleActivityScoped_ProvideMainPageViewModelFactory(module, resourceResolverProvider, applicationMasterProvider, profileRepositoryProvider, profileServiceProvider, navigationServiceProvider, loggerHelperProvider, localStorageHelperProvider, analyticsHelperProvider);
  }

  public static MainPageViewModel provideMainPageViewModel(
      AppModuleActivityScoped instance, IResourceResolver resourceResolver,
      IApplicationMaster applicationMaster, IProfileRepository profileRepository,
      IProfileService profileService, INavigationService navigationService,
      ILoggerHelper loggerHelper, ILocalStorageHelper localStorageHelper,
      IAnalyticsHelper analyticsHelper) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so both
    // get() and direct callers only ever receive a non-null view model.
    return Preconditions.checkNotNullFromProvides(instance.provideMainPageViewModel(resourceResolver, applicationMaster, profileRepository, profileService, navigationService, loggerHelper, localStorageHelper, analyticsHelper));
  }
}
