/*
 * Dagger factory for the camera attachment browser view model: it keeps one provider per
 * constructor dependency and, on each get call, asks every provider for a value and passes the
 * results to the constructor in its parameter order. The static create method wraps a set of
 * providers in a factory, and newInstance builds a view model from values already in hand.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraAttachmentBrowserViewModel_Factory implements Factory<CameraAttachmentBrowserViewModel> {
  /**
   * One provider per constructor parameter, in the same order; none is resolved until get is
   * called.
   */
  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public CameraAttachmentBrowserViewModel_Factory(
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public CameraAttachmentBrowserViewModel get() {
    return newInstance(attachmentHelperProvider.get(), localStorageHelperProvider.get(), navigationServiceProvider.get(), resourceResolverProvider.get(), uiHelperProvider.get(), profileRepositoryProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Only stores the providers; no dependency is fetched here.
   */
  public static CameraAttachmentBrowserViewModel_Factory create(
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new CameraAttachmentBrowserViewModel_Factory(attachmentHelperProvider, localStorageHelperProvider, navigationServiceProvider, resourceResolverProvider, uiHelperProvider, profileRepositoryProvider, analyticsHelperProvider);
  }

  /**
   * Lets callers with the values already in hand build the view model without providers.
   */
  public static CameraAttachmentBrowserViewModel newInstance(
      IAttachmentHelper attachmentHelper, ILocalStorageHelper localStorageHelper,
      INavigationService navigationService, IResourceResolver resourceResolver, IUIHelper uiHelper,
      IProfileRepository profileRepository, IAnalyticsHelper analyticsHelper) {
    return new CameraAttachmentBrowserViewModel(attachmentHelper, localStorageHelper, navigationService, resourceResolver, uiHelper, profileRepository, analyticsHelper);
  }
}
