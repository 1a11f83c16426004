/*
 * Builds a CustomContentListingPageViewModel for Dagger by routing seven services through the
 * AppModuleActivityScoped module. The module and seven providers are bound once, through create or
 * the constructor, and kept in final fields. get resolves the providers on every call and forwards
 * the results to the static provide method. That method invokes the module and rejects a null
 * result. The dependency types match the document-page factory, but here local storage comes last
 * instead of third, so each factory's order must be kept to its own module method.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.viewmodel.CustomContentListingPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing Factory makes this usable anywhere the graph needs a Provider of the listing view
 * model.
 */
public final class AppModuleActivityScoped_ProvideCustomContentListingPageViewModelFactory implements Factory<CustomContentListingPageViewModel> {
  /**
   * The module's provideCustomContentListingPageViewModel does the construction; this field keeps
   * the module reachable for every get.
   */
  private final AppModuleActivityScoped module;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<ICustomContentService> customContentServiceProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IWhatsNewService> whatsNewServiceProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  /**
   * No dependency is resolved here; the providers are only stored, and a null one fails later, on
   * get.
   */
  public AppModuleActivityScoped_ProvideCustomContentListingPageViewModelFactory(
      AppModuleActivityScoped module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider) {
    this.module = module;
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
    // The seven lookups run left to right, from navigation to local storage. An exception from any
    // provider stops the call before the module is reached. Calling get twice performs fourteen
    // lookups, because nothing is cached in the factory.
    return provideCustomContentListingPageViewModel(module, navigationServiceProvider.get(), jsonHelperProvider.get(), customContentServiceProvider.get(), resourceResolverProvider.get(), profileRepositoryProvider.get(), whatsNewServiceProvider.get(), localStorageHelperProvider.get());
  }

  /**
   * Convenience creator with the same parameter order as the constructor.
   */
  public static AppModuleActivityScoped_ProvideCustomContentListingPageViewModelFactory create(
      AppModuleActivityScoped module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider) {
    return new AppModuleActivityScoped_ProvideCustomContentListingPageViewModelFactory(module, navigationServiceProvider, jsonHelperProvider, customContentServiceProvider, resourceResolverProvider, profileRepositoryProvider, whatsNewServiceProvider, localStorageHelperProvider);
  }

  /**
   * Entry point for callers that already hold resolved dependencies; no providers are involved.
   */
  public static CustomContentListingPageViewModel provideCustomContentListingPageViewModel(
      AppModuleActivityScoped instance,
      INavigationService navigationService,
      IJsonHelper jsonHelper,
      ICustomContentService customContentService,
      IResourceResolver resourceResolver,
      IProfileRepository profileRepository,
      IWhatsNewService whatsNewService,
      ILocalStorageHelper localStorageHelper) {
    // Passes the seven values to the module in the order they arrived. The module's result must be
    // non-null, or checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomContentListingPageViewModel(navigationService, jsonHelper, customContentService, resourceResolver, profileRepository, whatsNewService, localStorageHelper));
  }
}
