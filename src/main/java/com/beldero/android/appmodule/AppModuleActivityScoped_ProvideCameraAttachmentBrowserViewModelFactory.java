/*
 * Creates a CameraAttachmentBrowserViewModel from seven dependencies through the module's
 * provideCameraAttachmentBrowserViewModel. The constructor, or create, keeps the module and seven
 * providers. get() resolves the providers and delegates to the static helper, which invokes the
 * module and rejects a null result. No view model is cached, so every get() resolves all seven
 * providers and calls the module afresh.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.viewmodel.CameraAttachmentBrowserViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModuleActivityScoped_ProvideCameraAttachmentBrowserViewModelFactory implements Factory<CameraAttachmentBrowserViewModel> {
  /**
   * Holds the module whose method performs construction. Every get() goes through this same
   * reference.
   */
  private final AppModuleActivityScoped module;

  /**
   * The provider fields are resolved only inside get(), never at construction. Building the
   * factory therefore does not create any attachment, storage, navigation, resource, UI, profile
   * or analytics object.
   */
  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public AppModuleActivityScoped_ProvideCameraAttachmentBrowserViewModelFactory(
      AppModuleActivityScoped module, Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    // Fields are assigned without null checks. A null provider throws a NullPointerException on
    // the first get(), and a null module throws when the static helper calls into it.
    this.module = module;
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
    // Arguments are evaluated left to right, so the order runs from the attachment helper to the
    // analytics helper. For example, if the navigation service provider throws, neither the
    // resource resolver nor any later provider is asked, and the module is not called.
    return provideCameraAttachmentBrowserViewModel(module, attachmentHelperProvider.get(), localStorageHelperProvider.get(), navigationServiceProvider.get(), resourceResolverProvider.get(), uiHelperProvider.get(), profileRepositoryProvider.get(), analyticsHelperProvider.get());
  }

  public static AppModuleActivityScoped_ProvideCameraAttachmentBrowserViewModelFactory create(
      AppModuleActivityScoped module, Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    // Passes all eight arguments straight to the constructor in the same order. It performs no
    // checks and reuses nothing between calls.
    return new AppModuleActivityScoped_ProvideCameraAttachmentBrowserViewModelFactory(module, attachmentHelperProvider, localStorageHelperProvider, navigationServiceProvider, resourceResolverProvider, uiHelperProvider, profileRepositoryProvider, analyticsHelperProvider);
  }

  /**
   * Usable on its own when the seven dependencies are already resolved, bypassing the providers
   * entirely. The arguments go to the module in this exact order.
   */
  public static CameraAttachmentBrowserViewModel provideCameraAttachmentBrowserViewModel(
      AppModuleActivityScoped instance, IAttachmentHelper attachmentHelper,
      ILocalStorageHelper localStorageHelper, INavigationService navigationService,
      IResourceResolver resourceResolver, IUIHelper uiHelper,
      IProfileRepository profileRepository, IAnalyticsHelper analyticsHelper) {
    // Returns the module's view model unchanged when it is non-null. Otherwise it throws a
    // NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCameraAttachmentBrowserViewModel(attachmentHelper, localStorageHelper, navigationService, resourceResolver, uiHelper, profileRepository, analyticsHelper));
  }
}
