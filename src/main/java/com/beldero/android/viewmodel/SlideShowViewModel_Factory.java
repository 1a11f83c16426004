/*
 * Builds SlideShowViewModel instances for Dagger from five providers matching the view model's
 * injected constructor. The providers are stored by the constructor or by create and are only
 * resolved when get runs, which passes their values to newInstance. The slide show service is not
 * among them and must still be set on the view model through onNavigatedTo.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalizationHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link SlideShowViewModel}.
 */
public final class SlideShowViewModel_Factory implements Factory<SlideShowViewModel> {
  /**
   * Final fields set once in the constructor; none is called until get.
   */
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<ILocalizationHelper> localizationHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  public SlideShowViewModel_Factory(
      Provider<INavigationService> navigationServiceProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<ILocalizationHelper> localizationHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.localizationHelperProvider = localizationHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  /**
   * Each call resolves all five providers left to right and returns a new view model, never a
   * cached one.
   */
  @Override
  public SlideShowViewModel get() {
    return newInstance(
        navigationServiceProvider.get(),
        jsonHelperProvider.get(),
        networkHelperProvider.get(),
        localizationHelperProvider.get(),
        resourceResolverProvider.get());
  }

  /**
   * Same as the public constructor. Arguments are passed positionally, so their order must match.
   */
  public static SlideShowViewModel_Factory create(
      Provider<INavigationService> navigationServiceProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<ILocalizationHelper> localizationHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    return new SlideShowViewModel_Factory(
        navigationServiceProvider,
        jsonHelperProvider,
        networkHelperProvider,
        localizationHelperProvider,
        resourceResolverProvider);
  }

  public static SlideShowViewModel newInstance(
      INavigationService navigationService,
      IJsonHelper jsonHelper,
      INetworkHelper networkHelper,
      ILocalizationHelper localizationHelper,
      IResourceResolver resourceResolver) {
    return new SlideShowViewModel(
        navigationService, jsonHelper, networkHelper, localizationHelper, resourceResolver);
  }
}
