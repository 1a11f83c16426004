/*
 * Dagger factory for DraftAttachmentBrowserViewModel. It keeps a Provider for each of the eight
 * constructor dependencies and, each time get is called, resolves all of them and constructs a new
 * view model. create is a static way to build the factory from providers, and newInstance skips
 * the providers when the dependencies are already at hand. Both end in the same constructor call
 * with the same argument order.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IGeoLocationHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftAttachmentBrowserViewModel_Factory implements Factory<DraftAttachmentBrowserViewModel> {
  /**
   * None of these providers is called before get. Each get calls every one of them again, so one
   * provider feeds many view models.
   */
  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IGeoLocationHelper> geoLocationHelperProvider;

  /**
   * Keeps the providers exactly as given and does no work of its own.
   */
  public DraftAttachmentBrowserViewModel_Factory(
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IGeoLocationHelper> geoLocationHelperProvider) {
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.geoLocationHelperProvider = geoLocationHelperProvider;
  }

  @Override
  public DraftAttachmentBrowserViewModel get() {
    // Returns a separate view model on every call. Dependencies are taken from the providers in
    // constructor order, and the geolocation helper comes last.
    return newInstance(attachmentHelperProvider.get(), localStorageHelperProvider.get(), navigationServiceProvider.get(), resourceResolverProvider.get(), uiHelperProvider.get(), profileRepositoryProvider.get(), analyticsHelperProvider.get(), geoLocationHelperProvider.get());
  }

  /**
   * Static form of the constructor. It only captures the providers.
   */
  public static DraftAttachmentBrowserViewModel_Factory create(
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IGeoLocationHelper> geoLocationHelperProvider) {
    return new DraftAttachmentBrowserViewModel_Factory(attachmentHelperProvider, localStorageHelperProvider, navigationServiceProvider, resourceResolverProvider, uiHelperProvider, profileRepositoryProvider, analyticsHelperProvider, geoLocationHelperProvider);
  }

  /**
   * Constructs the view model from ready dependencies. Its constructor stores the profile
   * repository and the geolocation helper, and sets up the remove action command.
   */
  public static DraftAttachmentBrowserViewModel newInstance(IAttachmentHelper attachmentHelper,
      ILocalStorageHelper localStorageHelper, INavigationService navigationService,
      IResourceResolver resourceResolver, IUIHelper uiHelper, IProfileRepository profileRepository,
      IAnalyticsHelper analyticsHelper, IGeoLocationHelper geoLocationHelper) {
    return new DraftAttachmentBrowserViewModel(attachmentHelper, localStorageHelper, navigationService, resourceResolver, uiHelper, profileRepository, analyticsHelper, geoLocationHelper);
  }
}
