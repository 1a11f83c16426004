/*
 * Produces a CustomContentDocumentViewPageViewModel for Dagger injection by forwarding seven
 * services to the AppModuleActivityScoped module. Construction through create or the constructor
 * fixes the module and seven providers for the factory's lifetime. Each get call asks every
 * provider for its current value, then calls the static provide method. That method forwards the
 * values to the module in the same order and refuses a null result. The factory itself holds no
 * mutable state.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.viewmodel.CustomContentDocumentViewPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Being a Factory, and so a Provider, this object can be wired wherever the graph needs this view
 * model supplied lazily or repeatedly.
 */
public final class AppModuleActivityScoped_ProvideCustomContentDocumentViewPageViewModelFactory implements Factory<CustomContentDocumentViewPageViewModel> {
  /**
   * The module's provideCustomContentDocumentViewPageViewModel method does the building; the
   * factory only gathers its inputs.
   */
  private final AppModuleActivityScoped module;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<ICustomContentService> customContentServiceProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IWhatsNewService> whatsNewServiceProvider;

  /**
   * Assigns each provider to its field without calling it, so no dependency is resolved until get
   * runs.
   */
  public AppModuleActivityScoped_ProvideCustomContentDocumentViewPageViewModelFactory(
      AppModuleActivityScoped module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider) {
    this.module = module;
    this.navigationServiceProvider = navigationServiceProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.customContentServiceProvider = customContentServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.whatsNewServiceProvider = whatsNewServiceProvider;
  }

  @Override
  public CustomContentDocumentViewPageViewModel get() {
    // For one get call, seven provider lookups run in argument order, starting with navigation and
    // ending with what's-new. The view model is built only after all seven succeed. Whether a
    // lookup yields a fresh or shared object depends on that provider's own binding, not on this
    // factory.
    return provideCustomContentDocumentViewPageViewModel(module, navigationServiceProvider.get(), jsonHelperProvider.get(), localStorageHelperProvider.get(), customContentServiceProvider.get(), profileRepositoryProvider.get(), resourceResolverProvider.get(), whatsNewServiceProvider.get());
  }

  /**
   * Static factory method that does the same as the constructor, for callers that prefer not to
   * use new.
   */
  public static AppModuleActivityScoped_ProvideCustomContentDocumentViewPageViewModelFactory create(
      AppModuleActivityScoped module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider) {
    return new AppModuleActivityScoped_ProvideCustomContentDocumentViewPageViewModelFactory(module, navigationServiceProvider, jsonHelperProvider, localStorageHelperProvider, customContentServiceProvider, profileRepositoryProvider, resourceResolverProvider, whatsNewServiceProvider);
  }

  /**
   * Takes already-resolved dependencies, so it can build the view model without any provider
   * objects.
   */
  public static CustomContentDocumentViewPageViewModel provideCustomContentDocumentViewPageViewModel(
      AppModuleActivityScoped instance,
      INavigationService navigationService,
      IJsonHelper jsonHelper,
      ILocalStorageHelper localStorageHelper,
      ICustomContentService customContentService,
      IProfileRepository profileRepository,
      IResourceResolver resourceResolver,
      IWhatsNewService whatsNewService) {
    // The argument order here must follow the module method's parameter list. The not-null check
    // turns a null from the module into a NullPointerException at this point instead of at the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomContentDocumentViewPageViewModel(navigationService, jsonHelper, localStorageHelper, customContentService, profileRepository, resourceResolver, whatsNewService));
  }
}
