/*
 * Creates BarcodeActionScanViewModel instances for Dagger from four stored javax.inject Providers,
 * one per constructor argument. get resolves them and calls newInstance, which invokes the view
 * model constructor.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodeActionScanViewModel_Factory implements Factory<BarcodeActionScanViewModel> {
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IConfigService> configServiceProvider;

  /**
   * Stores the providers unresolved, in the same order as the view model constructor's parameters.
   */
  public BarcodeActionScanViewModel_Factory(
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IConfigService> configServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public BarcodeActionScanViewModel get() {
    // Every call resolves all four providers, navigation service first, and returns a new view
    // model. A provider that throws aborts the call.
    return newInstance(navigationServiceProvider.get(), resourceResolverProvider.get(), profileRepositoryProvider.get(), configServiceProvider.get());
  }

  /**
   * Static alias for the constructor; each call returns a separate factory.
   */
  public static BarcodeActionScanViewModel_Factory create(
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IConfigService> configServiceProvider) {
    return new BarcodeActionScanViewModel_Factory(navigationServiceProvider, resourceResolverProvider, profileRepositoryProvider, configServiceProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies. get uses it as well,
   * so both paths build the view model the same way.
   */
  public static BarcodeActionScanViewModel newInstance(INavigationService navigationService,
      IResourceResolver resourceResolver, IProfileRepository profileRepository,
      IConfigService configService) {
    return new BarcodeActionScanViewModel(navigationService, resourceResolver, profileRepository, configService);
  }
}
