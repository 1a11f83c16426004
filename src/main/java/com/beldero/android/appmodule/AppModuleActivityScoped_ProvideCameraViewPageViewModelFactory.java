/*
 * Supplies a CameraViewPageViewModel to Dagger by having the AppModuleActivityScoped module build
 * it from six services. The graph builds the factory once through create or the constructor,
 * binding the module and six providers. Each get call then resolves all six providers and passes
 * the results to the static provide method. That method delegates to the module and rejects a null
 * result. The fields never change after construction, so one factory can serve any number of get
 * calls.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.viewmodel.CameraViewPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger's Factory extends Provider, so the graph can hand this object to anything that expects a
 * Provider of the view model.
 */
public final class AppModuleActivityScoped_ProvideCameraViewPageViewModelFactory implements Factory<CameraViewPageViewModel> {
  /**
   * The module does the actual construction; the factory only gathers its inputs.
   */
  private final AppModuleActivityScoped module;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  /**
   * The references are stored without null checks, so a null provider shows up only as a
   * NullPointerException on the first get.
   */
  public AppModuleActivityScoped_ProvideCameraViewPageViewModelFactory(
      AppModuleActivityScoped module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.module = module;
    this.navigationServiceProvider = navigationServiceProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public CameraViewPageViewModel get() {
    // Java evaluates arguments left to right, so the providers are resolved in order: navigation,
    // attachment, local storage, resource, profile, analytics. If one of them throws, the
    // providers after it are not asked and no view model is built.
    return provideCameraViewPageViewModel(module, navigationServiceProvider.get(), attachmentHelperProvider.get(), localStorageHelperProvider.get(), resourceResolverProvider.get(), profileRepositoryProvider.get(), analyticsHelperProvider.get());
  }

  public static AppModuleActivityScoped_ProvideCameraViewPageViewModelFactory create(
      AppModuleActivityScoped module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new AppModuleActivityScoped_ProvideCameraViewPageViewModelFactory(module, navigationServiceProvider, attachmentHelperProvider, localStorageHelperProvider, resourceResolverProvider, profileRepositoryProvider, analyticsHelperProvider);
  }

  /**
   * Lets a caller that already holds the six dependencies build the view model without going
   * through providers.
   */
  public static CameraViewPageViewModel provideCameraViewPageViewModel(
      AppModuleActivityScoped instance,
      INavigationService navigationService,
      IAttachmentHelper attachmentHelper,
      ILocalStorageHelper localStorageHelper,
      IResourceResolver resourceResolver,
      IProfileRepository profileRepository,
      IAnalyticsHelper analyticsHelper) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCameraViewPageViewModel(navigationService, attachmentHelper, localStorageHelper, resourceResolver, profileRepository, analyticsHelper));
  }
}
