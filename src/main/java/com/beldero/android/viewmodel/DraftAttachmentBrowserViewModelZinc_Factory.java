/*
 * Dagger factory for DraftAttachmentBrowserViewModelZinc. It holds one Provider for each
 * constructor dependency, and each get pulls every dependency and builds a new view model. The
 * static create wraps providers into a factory, while newInstance calls the constructor directly
 * with objects the caller already has. Both paths pass the same eight dependencies in the
 * constructor's order.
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

public final class DraftAttachmentBrowserViewModelZinc_Factory implements Factory<DraftAttachmentBrowserViewModelZinc> {
  /**
   * Every provider is asked again on each get. Whether view models share a dependency therefore
   * depends on how that dependency is bound, not on this factory.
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
   * Only stores the providers. No dependency is resolved until get is called.
   */
  public DraftAttachmentBrowserViewModelZinc_Factory(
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
  public DraftAttachmentBrowserViewModelZinc get() {
    // Each call returns a new view model, built from one fresh get on all eight providers in the
    // order the constructor expects.
    return newInstance(attachmentHelperProvider.get(), localStorageHelperProvider.get(), navigationServiceProvider.get(), resourceResolverProvider.get(), uiHelperProvider.get(), profileRepositoryProvider.get(), analyticsHelperProvider.get(), geoLocationHelperProvider.get());
  }

  /**
   * Does the same as the constructor. No provider is called here, so building the factory has no
   * side effects.
   */
  public static DraftAttachmentBrowserViewModelZinc_Factory create(
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IGeoLocationHelper> geoLocationHelperProvider) {
    return new DraftAttachmentBrowserViewModelZinc_Factory(attachmentHelperProvider, localStorageHelperProvider, navigationServiceProvider, resourceResolverProvider, uiHelperProvider, profileRepositoryProvider, analyticsHelperProvider, geoLocationHelperProvider);
  }

  /**
   * Builds the view model without providers. The constructor it reaches enables the action command
   * and sets the remove title through the base view model.
   */
  public static DraftAttachmentBrowserViewModelZinc newInstance(IAttachmentHelper attachmentHelper,
      ILocalStorageHelper localStorageHelper, INavigationService navigationService,
      IResourceResolver resourceResolver, IUIHelper uiHelper, IProfileRepository profileRepository,
      IAnalyticsHelper analyticsHelper, IGeoLocationHelper geoLocationHelper) {
    return new DraftAttachmentBrowserViewModelZinc(attachmentHelper, localStorageHelper, navigationService, resourceResolver, uiHelper, profileRepository, analyticsHelper, geoLocationHelper);
  }
}
