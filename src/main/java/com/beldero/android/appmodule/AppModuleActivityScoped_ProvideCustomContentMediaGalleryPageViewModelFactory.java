/*
 * Supplies a CustomContentMediaGalleryPageViewModel to Dagger by passing nine resolved services to
 * the AppModuleActivityScoped module. Construction binds the module and nine providers into final
 * fields, either directly or through create. Each get resolves all nine providers, then calls the
 * static provide method. That method forwards them to the module and rejects a null return. The
 * order of dependencies is shared by the constructor, create, get and the provide method, and
 * changing it in one place requires the same change in all four.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.viewmodel.CustomContentMediaGalleryPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Registering this as a Factory, which is a Provider, lets the graph supply the gallery view model
 * on demand.
 */
public final class AppModuleActivityScoped_ProvideCustomContentMediaGalleryPageViewModelFactory implements Factory<CustomContentMediaGalleryPageViewModel> {
  /**
   * The gallery view model is built by this module's matching provide method; the factory never
   * constructs it directly.
   */
  private final AppModuleActivityScoped module;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<ICustomContentService> customContentServiceProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  /**
   * Among these factories, only the gallery one takes a UI helper.
   */
  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IWhatsNewService> whatsNewServiceProvider;

  /**
   * Stores the module and nine providers without resolving or checking them.
   */
  public AppModuleActivityScoped_ProvideCustomContentMediaGalleryPageViewModelFactory(
      AppModuleActivityScoped module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider) {
    this.module = module;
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
    // Nine provider lookups happen in argument order for each call, from navigation to what's-new.
    // If, for example, the sixth one (local storage) throws, the attachment, UI and what's-new
    // providers are never asked. Repeated calls repeat every lookup, because the factory keeps no
    // result.
    return provideCustomContentMediaGalleryPageViewModel(module, navigationServiceProvider.get(), jsonHelperProvider.get(), customContentServiceProvider.get(), resourceResolverProvider.get(), profileRepositoryProvider.get(), localStorageHelperProvider.get(), attachmentHelperProvider.get(), uiHelperProvider.get(), whatsNewServiceProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same nine providers and module.
   */
  public static AppModuleActivityScoped_ProvideCustomContentMediaGalleryPageViewModelFactory create(
      AppModuleActivityScoped module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider) {
    return new AppModuleActivityScoped_ProvideCustomContentMediaGalleryPageViewModelFactory(module, navigationServiceProvider, jsonHelperProvider, customContentServiceProvider, resourceResolverProvider, profileRepositoryProvider, localStorageHelperProvider, attachmentHelperProvider, uiHelperProvider, whatsNewServiceProvider);
  }

  /**
   * Builds the view model from dependencies the caller has already resolved; a null instance
   * throws NullPointerException when its method is called.
   */
  public static CustomContentMediaGalleryPageViewModel provideCustomContentMediaGalleryPageViewModel(
      AppModuleActivityScoped instance,
      INavigationService navigationService,
      IJsonHelper jsonHelper,
      ICustomContentService customContentService,
      IResourceResolver resourceResolver,
      IProfileRepository profileRepository,
      ILocalStorageHelper localStorageHelper,
      IAttachmentHelper attachmentHelper,
      IUIHelper uiHelper,
      IWhatsNewService whatsNewService) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // gallery view model handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomContentMediaGalleryPageViewModel(navigationService, jsonHelper, customContentService, resourceResolver, profileRepository, localStorageHelper, attachmentHelper, uiHelper, whatsNewService));
  }
}
