/*
 * Builds PinProfileViewModel instances for Dagger from six javax.inject Providers, one per
 * constructor dependency. The static create method wraps the providers in a factory. Each call to
 * get resolves every provider and forwards the values to newInstance, which calls the constructor
 * directly. Because the view-model constructor reads the profile repository straight away, that
 * repository's provider must be able to produce a usable instance whenever get runs.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISecurityHelper;
import com.beldero.android.core.contract.ISignoutHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinProfileViewModel_Factory implements Factory<PinProfileViewModel> {
  /**
   * Each field supplies one constructor argument and is read once per call to get.
   */
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<ISignoutHelper> signoutHelperProvider;

  private final Provider<ISecurityHelper> securityHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public PinProfileViewModel_Factory(
      Provider<INavigationService> navigationServiceProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<ISignoutHelper> signoutHelperProvider,
      Provider<ISecurityHelper> securityHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.signoutHelperProvider = signoutHelperProvider;
    this.securityHelperProvider = securityHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public PinProfileViewModel get() {
    // Resolves the dependencies in constructor order, from navigation service to profile
    // repository, and returns a new view model on every call.
    return newInstance(navigationServiceProvider.get(), accountSettingRepositoryProvider.get(), resourceResolverProvider.get(), signoutHelperProvider.get(), securityHelperProvider.get(), profileRepositoryProvider.get());
  }

  public static PinProfileViewModel_Factory create(
      Provider<INavigationService> navigationServiceProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<ISignoutHelper> signoutHelperProvider,
      Provider<ISecurityHelper> securityHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new PinProfileViewModel_Factory(navigationServiceProvider, accountSettingRepositoryProvider, resourceResolverProvider, signoutHelperProvider, securityHelperProvider, profileRepositoryProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies, in the same order as the
   * constructor.
   */
  public static PinProfileViewModel newInstance(INavigationService navigationService,
      IAccountSettingRepository accountSettingRepository, IResourceResolver resourceResolver,
      ISignoutHelper signoutHelper, ISecurityHelper securityHelper,
      IProfileRepository profileRepository) {
    return new PinProfileViewModel(navigationService, accountSettingRepository, resourceResolver, signoutHelper, securityHelper, profileRepository);
  }
}
