/*
 * Builds SlideShowViewModel instances by taking five dependencies from providers and passing them
 * to the module's provideSlideShowViewModel method. Nothing is resolved when the factory is
 * created. Each get asks all five providers at that moment, and the static helper makes the module
 * call and rejects a null result.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalizationHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.viewmodel.SlideShowViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for SlideShowViewModel; the module and the five providers are its only state.
 */
public final class AppModuleActivityScoped_ProvideSlideShowViewModelFactory implements Factory<SlideShowViewModel> {
  private final AppModuleActivityScoped module;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<ILocalizationHelper> localizationHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  public AppModuleActivityScoped_ProvideSlideShowViewModelFactory(AppModuleActivityScoped module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IJsonHelper> jsonHelperProvider, Provider<INetworkHelper> networkHelperProvider,
      Provider<ILocalizationHelper> localizationHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    // Stores references without checks; a null provider throws a NullPointerException only when
    // get reaches it.
    this.module = module;
    this.navigationServiceProvider = navigationServiceProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.localizationHelperProvider = localizationHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public SlideShowViewModel get() {
    // One get per provider per request, in the module method's argument order: navigation, JSON,
    // network, localization, then resource resolver.
    return provideSlideShowViewModel(module, navigationServiceProvider.get(), jsonHelperProvider.get(), networkHelperProvider.get(), localizationHelperProvider.get(), resourceResolverProvider.get());
  }

  public static AppModuleActivityScoped_ProvideSlideShowViewModelFactory create(
      AppModuleActivityScoped module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IJsonHelper> jsonHelperProvider, Provider<INetworkHelper> networkHelperProvider,
      Provider<ILocalizationHelper> localizationHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    // Same as calling the constructor; it does no work beyond building the factory.
    return new AppModuleActivityScoped_ProvideSlideShowViewModelFactory(module, navigationServiceProvider, jsonHelperProvider, networkHelperProvider, localizationHelperProvider, resourceResolverProvider);
  }

  public static SlideShowViewModel provideSlideShowViewModel(AppModuleActivityScoped module,
      INavigationService navigationService, IJsonHelper jsonHelper, INetworkHelper networkHelper,
      ILocalizationHelper localizationHelper, IResourceResolver resourceResolver) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so get
    // never hands out a null view model.
    return Preconditions.checkNotNullFromProvides(module.provideSlideShowViewModel(navigationService, jsonHelper, networkHelper, localizationHelper, resourceResolver));
  }
}
