/*
 * Builds the gallery attachment browser view model for dependency injection. The module and six
 * providers are stored at construction, and each get() resolves all six in declaration order, then
 * lets the module's provideGalleryAttachmentBrowserViewModel construct the result. The factory
 * keeps no instance between calls, so any reuse of dependencies depends only on how the supplied
 * providers are scoped.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.viewmodel.GalleryAttachmentBrowserViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModuleActivityScoped_ProvideGalleryAttachmentBrowserViewModelFactory
    implements Factory<GalleryAttachmentBrowserViewModel> {
  private final AppModuleActivityScoped module;

  /**
   * Providers are kept unresolved until get(); storing them rather than values means each call
   * sees whatever instance its provider currently yields.
   */
  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public AppModuleActivityScoped_ProvideGalleryAttachmentBrowserViewModelFactory(
      AppModuleActivityScoped module,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.module = module;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public GalleryAttachmentBrowserViewModel get() {
    // Each invocation makes six provider lookups, then one module call; an exception from any
    // lookup stops the later ones, and the module is never reached.
    return provideGalleryAttachmentBrowserViewModel(module, attachmentHelperProvider.get(), localStorageHelperProvider.get(), navigationServiceProvider.get(), resourceResolverProvider.get(), uiHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static AppModuleActivityScoped_ProvideGalleryAttachmentBrowserViewModelFactory create(
      AppModuleActivityScoped module,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    // Produces the same factory as calling the public constructor with these arguments in this
    // order.
    return new AppModuleActivityScoped_ProvideGalleryAttachmentBrowserViewModelFactory(module, attachmentHelperProvider, localStorageHelperProvider, navigationServiceProvider, resourceResolverProvider, uiHelperProvider, analyticsHelperProvider);
  }

  /**
   * Usable directly when the six dependencies are already in hand, bypassing the providers; each
   * parameter has a distinct type, so a mistake in argument order is a compile error.
   */
  public static GalleryAttachmentBrowserViewModel provideGalleryAttachmentBrowserViewModel(
      AppModuleActivityScoped instance, IAttachmentHelper attachmentHelper,
      ILocalStorageHelper localStorageHelper, INavigationService navigationService,
      IResourceResolver resourceResolver, IUIHelper uiHelper, IAnalyticsHelper analyticsHelper) {
    // Rejects a null result from the module with a NullPointerException rather than returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideGalleryAttachmentBrowserViewModel(attachmentHelper, localStorageHelper, navigationService, resourceResolver, uiHelper, analyticsHelper));
  }
}
