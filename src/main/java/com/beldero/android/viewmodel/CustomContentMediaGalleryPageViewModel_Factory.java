/*
 * Builds CustomContentMediaGalleryPageViewModel instances for Dagger. Nine providers, one per
 * constructor dependency, are held by the factory; get() draws a value from each and hands them to
 * newInstance, which calls the constructor. create is the static way to build the factory from
 * providers, and newInstance the way to build a view model from ready values. All three places
 * pass arguments in the gallery constructor's order, with the local storage, attachment and UI
 * helpers ahead of IWhatsNewService, which differs from the base constructor's order.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IWhatsNewService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, this class's get() is what the graph invokes whenever it needs this view
 * model.
 */
public final class CustomContentMediaGalleryPageViewModel_Factory implements Factory<CustomContentMediaGalleryPageViewModel> {
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<ICustomContentService> customContentServiceProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  /**
   * Supplies the helper that the view model both forwards to its base class and keeps for its own
   * file name and extension lookups.
   */
  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  /**
   * The attachment and UI helpers are used only by the gallery view model, not by its base class.
   */
  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IWhatsNewService> whatsNewServiceProvider;

  public CustomContentMediaGalleryPageViewModel_Factory(
      Provider<INavigationService> navigationServiceProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.customContentServiceProvider = customContentServiceProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.whatsNewServiceProvider = whatsNewServiceProvider;
  }

  @Override
  public CustomContentMediaGalleryPageViewModel get() {
    // Each call resolves all nine providers and builds a new view model; sharing between calls
    // depends on the providers' scopes.
    return newInstance(navigationServiceProvider.get(), jsonHelperProvider.get(), customContentServiceProvider.get(), resourceResolverProvider.get(), profileRepositoryProvider.get(), localStorageHelperProvider.get(), attachmentHelperProvider.get(), uiHelperProvider.get(), whatsNewServiceProvider.get());
  }

  public static CustomContentMediaGalleryPageViewModel_Factory create(
      Provider<INavigationService> navigationServiceProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IUIHelper> uiHelperProvider, Provider<IWhatsNewService> whatsNewServiceProvider) {
    return new CustomContentMediaGalleryPageViewModel_Factory(navigationServiceProvider, jsonHelperProvider, customContentServiceProvider, resourceResolverProvider, profileRepositoryProvider, localStorageHelperProvider, attachmentHelperProvider, uiHelperProvider, whatsNewServiceProvider);
  }

  public static CustomContentMediaGalleryPageViewModel newInstance(
      INavigationService navigationService, IJsonHelper jsonHelper,
      ICustomContentService customContentService, IResourceResolver resourceResolver,
      IProfileRepository profileRepository, ILocalStorageHelper localStorageHelper,
      IAttachmentHelper attachmentHelper, IUIHelper uiHelper, IWhatsNewService whatsNewService) {
    // The argument order must match the constructor exactly. Every dependency has a distinct type,
    // so a swap fails to compile, but the order is easy to misread because it differs from the
    // listing factory's.
    return new CustomContentMediaGalleryPageViewModel(navigationService, jsonHelper, customContentService, resourceResolver, profileRepository, localStorageHelper, attachmentHelper, uiHelper, whatsNewService);
  }
}
