/*
 * Builds CustomContentListingPageViewModel instances for Dagger. The factory holds one Provider
 * per constructor dependency, and each get() call pulls a value from every provider and passes
 * them to the constructor through newInstance. create wraps a set of providers in a factory, while
 * newInstance takes ready dependencies and calls the constructor directly. The argument order here
 * follows the view model's constructor, which lists the resource resolver before the profile
 * repository, unlike the order its base constructor receives them in.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IWhatsNewService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so get() is the entry point the dependency graph calls to obtain a
 * view model.
 */
public final class CustomContentListingPageViewModel_Factory implements Factory<CustomContentListingPageViewModel> {
  /**
   * Each provider is kept rather than resolved here, so dependencies are looked up only when get()
   * runs.
   */
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<ICustomContentService> customContentServiceProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IWhatsNewService> whatsNewServiceProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  public CustomContentListingPageViewModel_Factory(
      Provider<INavigationService> navigationServiceProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.customContentServiceProvider = customContentServiceProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.whatsNewServiceProvider = whatsNewServiceProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
  }

  @Override
  public CustomContentListingPageViewModel get() {
    // Every call resolves all seven providers again and builds a new view model; whether
    // dependencies are shared between calls depends on how each provider is scoped.
    return newInstance(navigationServiceProvider.get(), jsonHelperProvider.get(), customContentServiceProvider.get(), resourceResolverProvider.get(), profileRepositoryProvider.get(), whatsNewServiceProvider.get(), localStorageHelperProvider.get());
  }

  /**
   * Static way to build the factory from providers without calling its constructor directly.
   */
  public static CustomContentListingPageViewModel_Factory create(
      Provider<INavigationService> navigationServiceProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider) {
    return new CustomContentListingPageViewModel_Factory(navigationServiceProvider, jsonHelperProvider, customContentServiceProvider, resourceResolverProvider, profileRepositoryProvider, whatsNewServiceProvider, localStorageHelperProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the dependencies, and is the single place
   * where the constructor's argument order must be matched.
   */
  public static CustomContentListingPageViewModel newInstance(
      INavigationService navigationService, IJsonHelper jsonHelper,
      ICustomContentService customContentService, IResourceResolver resourceResolver,
      IProfileRepository profileRepository, IWhatsNewService whatsNewService,
      ILocalStorageHelper localStorageHelper) {
    return new CustomContentListingPageViewModel(navigationService, jsonHelper, customContentService, resourceResolver, profileRepository, whatsNewService, localStorageHelper);
  }
}
