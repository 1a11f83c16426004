/*
 * Builds CameraViewPageViewModel instances for Dagger. It holds one Provider for each constructor
 * dependency, and each get call reads the current value from every provider and passes them to
 * newInstance. create only wraps the providers and resolves nothing. newInstance constructs the
 * view model directly from dependencies that are already resolved.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The providers are kept and resolved lazily, so nothing is fetched until get is called.
 */
public final class CameraViewPageViewModel_Factory implements Factory<CameraViewPageViewModel> {
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  /**
   * Only stores the providers; calling them is left to get.
   */
  public CameraViewPageViewModel_Factory(
      Provider<INavigationService> navigationServiceProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public CameraViewPageViewModel get() {
    // Builds a new view model on each call, with arguments in the order the constructor declares
    // them: navigation, attachment, local storage, resource resolver, profile, analytics.
    return newInstance(navigationServiceProvider.get(), attachmentHelperProvider.get(), localStorageHelperProvider.get(), resourceResolverProvider.get(), profileRepositoryProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static CameraViewPageViewModel_Factory create(
      Provider<INavigationService> navigationServiceProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new CameraViewPageViewModel_Factory(navigationServiceProvider, attachmentHelperProvider, localStorageHelperProvider, resourceResolverProvider, profileRepositoryProvider, analyticsHelperProvider);
  }

  /**
   * The parameter order must stay the same as the view model constructor's, because values are
   * passed by position.
   */
  public static CameraViewPageViewModel newInstance(INavigationService navigationService,
      IAttachmentHelper attachmentHelper, ILocalStorageHelper localStorageHelper,
      IResourceResolver resourceResolver, IProfileRepository profileRepository,
      IAnalyticsHelper analyticsHelper) {
    return new CameraViewPageViewModel(navigationService, attachmentHelper, localStorageHelper, resourceResolver, profileRepository, analyticsHelper);
  }
}
