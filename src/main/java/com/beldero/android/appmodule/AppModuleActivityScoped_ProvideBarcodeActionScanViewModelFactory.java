/*
 * Produces a BarcodeActionScanViewModel by asking four providers for their current values and
 * handing them, with the module, to the module's provideBarcodeActionScanViewModel. A null result
 * is turned into an exception. Each get() repeats the resolution and the module call.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.viewmodel.BarcodeActionScanViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModuleActivityScoped_ProvideBarcodeActionScanViewModelFactory implements Factory<BarcodeActionScanViewModel> {
  /**
   * Every view model from this factory is built by this one module reference.
   */
  private final AppModuleActivityScoped module;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IConfigService> configServiceProvider;

  public AppModuleActivityScoped_ProvideBarcodeActionScanViewModelFactory(
      AppModuleActivityScoped module, Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IConfigService> configServiceProvider) {
    // References are stored as given without validation. A null provider fails only when get()
    // calls it.
    this.module = module;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public BarcodeActionScanViewModel get() {
    // The navigation service, resource resolver, profile repository and config service providers
    // are resolved in that order. A failure in one leaves the later ones untouched and no view
    // model built.
    return provideBarcodeActionScanViewModel(module, navigationServiceProvider.get(), resourceResolverProvider.get(), profileRepositoryProvider.get(), configServiceProvider.get());
  }

  public static AppModuleActivityScoped_ProvideBarcodeActionScanViewModelFactory create(
      AppModuleActivityScoped module, Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IConfigService> configServiceProvider) {
    // A plain static route to the constructor with identical argument order.
    return new AppModuleActivityScoped_ProvideBarcodeActionScanViewModelFactory(module, navigationServiceProvider, resourceResolverProvider, profileRepositoryProvider, configServiceProvider);
  }

  public static BarcodeActionScanViewModel provideBarcodeActionScanViewModel(
      AppModuleActivityScoped instance, INavigationService navigationService,
      IResourceResolver resourceResolver, IProfileRepository profileRepository,
      IConfigService configService) {
    // Null from the module method becomes a NullPointerException here, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideBarcodeActionScanViewModel(navigationService, resourceResolver, profileRepository, configService));
  }
}
