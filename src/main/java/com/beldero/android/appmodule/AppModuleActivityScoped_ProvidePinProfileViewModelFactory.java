/*
 * Supplies a PinProfileViewModel by asking each of six Providers for a value and passing the
 * results, with the held AppModuleActivityScoped module, to its providePinProfileViewModel. get()
 * repeats this resolution on every call and caches nothing. The static providePinProfileViewModel
 * performs the same delegation for callers that already hold the dependencies, and it refuses a
 * null result from the module.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISecurityHelper;
import com.beldero.android.core.contract.ISignoutHelper;
import com.beldero.android.viewmodel.PinProfileViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Suppresses unchecked and raw-type warnings for the class; run-time behavior is unchanged.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModuleActivityScoped_ProvidePinProfileViewModelFactory implements Factory<PinProfileViewModel> {
  // Fixed at construction; its providePinProfileViewModel method decides how the view model is
  // assembled from the six dependencies.
  private final AppModuleActivityScoped module;

  // The six Provider fields match the module method's parameters one to one and are resolved
  // lazily, on each get().
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<ISignoutHelper> signoutHelperProvider;

  private final Provider<ISecurityHelper> securityHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  // Assigns the fields without validating them, so a null argument surfaces as a
  // NullPointerException on the first get(), not here.
  public AppModuleActivityScoped_ProvidePinProfileViewModelFactory(AppModuleActivityScoped module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<ISignoutHelper> signoutHelperProvider,
      Provider<ISecurityHelper> securityHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    this.module = module;
    this.navigationServiceProvider = navigationServiceProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.signoutHelperProvider = signoutHelperProvider;
    this.securityHelperProvider = securityHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public PinProfileViewModel get() {
    // The arguments are evaluated left to right: navigation service, account settings, resource
    // resolver, signout helper, security helper, then profile repository. An exception from any
    // Provider skips the rest and the module call.
    return providePinProfileViewModel(module, navigationServiceProvider.get(), accountSettingRepositoryProvider.get(), resourceResolverProvider.get(), signoutHelperProvider.get(), securityHelperProvider.get(), profileRepositoryProvider.get());
  }

  // Static counterpart of the constructor with an identical argument list; it only wraps the
  // constructor call.
  public static AppModuleActivityScoped_ProvidePinProfileViewModelFactory create(
      AppModuleActivityScoped module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<ISignoutHelper> signoutHelperProvider,
      Provider<ISecurityHelper> securityHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new AppModuleActivityScoped_ProvidePinProfileViewModelFactory(module, navigationServiceProvider, accountSettingRepositoryProvider, resourceResolverProvider, signoutHelperProvider, securityHelperProvider, profileRepositoryProvider);
  }

  // Static so that it can be called without a factory instance; the parameter order must match the
  // module's providePinProfileViewModel.
  public static PinProfileViewModel providePinProfileViewModel(AppModuleActivityScoped instance,
      INavigationService navigationService, IAccountSettingRepository accountSettingRepository,
      IResourceResolver resourceResolver, ISignoutHelper signoutHelper,
      ISecurityHelper securityHelper, IProfileRepository profileRepository) {
    // A null from the module method is turned into a NullPointerException by
    // checkNotNullFromProvides instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePinProfileViewModel(navigationService, accountSettingRepository, resourceResolver, signoutHelper, securityHelper, profileRepository));
  }
}
