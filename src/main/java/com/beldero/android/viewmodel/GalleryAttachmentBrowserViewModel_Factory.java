/*
 * Builds `GalleryAttachmentBrowserViewModel` instances for Dagger. It keeps one `Provider` for
 * each of the six constructor dependencies and resolves them only when `get()` is called. Every
 * `get()` passes fresh provider values through `newInstance` to the constructor, so each call
 * returns a new browser view model whose source view model is still unset until navigation.
 * `create` mirrors the constructor, and `newInstance` accepts dependencies directly.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryAttachmentBrowserViewModel_Factory implements Factory<GalleryAttachmentBrowserViewModel> {
  /**
   * Providers are kept rather than values, so no dependency is resolved until a view model is
   * requested.
   */
  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public GalleryAttachmentBrowserViewModel_Factory(
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IUIHelper> uiHelperProvider, Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * Argument order matches the view model constructor; all six parameter types differ, so a
   * misordering would not compile.
   */
  @Override
  public GalleryAttachmentBrowserViewModel get() {
    return newInstance(attachmentHelperProvider.get(), localStorageHelperProvider.get(), navigationServiceProvider.get(), resourceResolverProvider.get(), uiHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static GalleryAttachmentBrowserViewModel_Factory create(
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IUIHelper> uiHelperProvider, Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new GalleryAttachmentBrowserViewModel_Factory(attachmentHelperProvider, localStorageHelperProvider, navigationServiceProvider, resourceResolverProvider, uiHelperProvider, analyticsHelperProvider);
  }

  /**
   * Builds a view model from concrete dependencies without going through the providers.
   */
  public static GalleryAttachmentBrowserViewModel newInstance(IAttachmentHelper attachmentHelper,
      ILocalStorageHelper localStorageHelper, INavigationService navigationService,
      IResourceResolver resourceResolver, IUIHelper uiHelper, IAnalyticsHelper analyticsHelper) {
    return new GalleryAttachmentBrowserViewModel(attachmentHelper, localStorageHelper, navigationService, resourceResolver, uiHelper, analyticsHelper);
  }
}
