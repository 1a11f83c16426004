/*
 * Builds CustomContentDocumentViewPageViewModel instances for Dagger. Each of the seven
 * constructor dependencies has its own Provider. Each get call resolves every provider and
 * forwards the values, in order, to newInstance, which calls the constructor. create wraps the
 * providers without resolving them, so the dependencies are looked up again on each get, not once
 * when the factory is built.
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
 * The fields follow the constructor's parameter order, with local storage third.
 */
public final class CustomContentDocumentViewPageViewModel_Factory implements Factory<CustomContentDocumentViewPageViewModel> {
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<ICustomContentService> customContentServiceProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IWhatsNewService> whatsNewServiceProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public CustomContentDocumentViewPageViewModel_Factory(
      Provider<INavigationService> navigationServiceProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.customContentServiceProvider = customContentServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.whatsNewServiceProvider = whatsNewServiceProvider;
  }

  @Override
  public CustomContentDocumentViewPageViewModel get() {
    // Creates a new view model on each call. The local storage helper is passed third, matching
    // the view model constructor, even though that constructor passes it last to its own base
    // class.
    return newInstance(navigationServiceProvider.get(), jsonHelperProvider.get(), localStorageHelperProvider.get(), customContentServiceProvider.get(), profileRepositoryProvider.get(), resourceResolverProvider.get(), whatsNewServiceProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, without resolving any provider.
   */
  public static CustomContentDocumentViewPageViewModel_Factory create(
      Provider<INavigationService> navigationServiceProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider) {
    return new CustomContentDocumentViewPageViewModel_Factory(navigationServiceProvider, jsonHelperProvider, localStorageHelperProvider, customContentServiceProvider, profileRepositoryProvider, resourceResolverProvider, whatsNewServiceProvider);
  }

  /**
   * Parameters are passed by position, so their order must match the view model constructor:
   * navigation, JSON, local storage, custom content, profile, resource resolver, what's-new
   * service.
   */
  public static CustomContentDocumentViewPageViewModel newInstance(
      INavigationService navigationService, IJsonHelper jsonHelper,
      ILocalStorageHelper localStorageHelper, ICustomContentService customContentService,
      IProfileRepository profileRepository, IResourceResolver resourceResolver,
      IWhatsNewService whatsNewService) {
    return new CustomContentDocumentViewPageViewModel(navigationService, jsonHelper, localStorageHelper, customContentService, profileRepository, resourceResolver, whatsNewService);
  }
}
