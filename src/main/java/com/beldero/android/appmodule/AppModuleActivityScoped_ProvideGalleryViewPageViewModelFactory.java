/*
 * Builds the gallery view page view model for dependency injection. Either the constructor or
 * create stores the module and six providers, and every get() resolves them left to right and
 * hands the values to the module's provideGalleryViewPageViewModel. No result is cached, so each
 * get() reaches the module again. Any sharing of the attachment helper or gallery repository
 * between calls depends on the providers' own scoping.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IGalleryRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.viewmodel.GalleryViewPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModuleActivityScoped_ProvideGalleryViewPageViewModelFactory
    implements Factory<GalleryViewPageViewModel> {
  /**
   * Owner of the construction logic; the static method below receives it as instance and calls its
   * provideGalleryViewPageViewModel.
   */
  private final AppModuleActivityScoped module;

  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  /**
   * Supplies the gallery repository; like the other providers, it is read only inside get(), never
   * at construction.
   */
  private final Provider<IGalleryRepository> galleryRepositoryProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public AppModuleActivityScoped_ProvideGalleryViewPageViewModelFactory(
      AppModuleActivityScoped module,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IGalleryRepository> galleryRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.module = module;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.galleryRepositoryProvider = galleryRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public GalleryViewPageViewModel get() {
    // Arguments are evaluated left to right, so the attachment helper is resolved first and
    // analytics last; a provider that throws prevents both the later lookups and the module call.
    return provideGalleryViewPageViewModel(module, attachmentHelperProvider.get(), galleryRepositoryProvider.get(), navigationServiceProvider.get(), resourceResolverProvider.get(), uiHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static AppModuleActivityScoped_ProvideGalleryViewPageViewModelFactory create(
      AppModuleActivityScoped module,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IGalleryRepository> galleryRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    // Gives the same result as the public constructor; arguments pass straight through in
    // unchanged order.
    return new AppModuleActivityScoped_ProvideGalleryViewPageViewModelFactory(module, attachmentHelperProvider, galleryRepositoryProvider, navigationServiceProvider, resourceResolverProvider, uiHelperProvider, analyticsHelperProvider);
  }

  public static GalleryViewPageViewModel provideGalleryViewPageViewModel(
      AppModuleActivityScoped instance, IAttachmentHelper attachmentHelper,
      IGalleryRepository galleryRepository, INavigationService navigationService,
      IResourceResolver resourceResolver, IUIHelper uiHelper, IAnalyticsHelper analyticsHelper) {
    // Returns the module's view model only after checkNotNullFromProvides confirms it is not null,
    // and throws NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideGalleryViewPageViewModel(attachmentHelper, galleryRepository, navigationService, resourceResolver, uiHelper, analyticsHelper));
  }
}
