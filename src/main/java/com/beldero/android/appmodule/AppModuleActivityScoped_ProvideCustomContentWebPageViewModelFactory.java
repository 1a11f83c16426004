/*
 * Provides a CustomContentWebPageViewModel to Dagger by resolving fourteen services and handing
 * them to the AppModuleActivityScoped module. The factory is the widest in this set: construction
 * through create or the constructor binds the module plus fourteen providers. Those providers
 * cover navigation, JSON, content, network, resources, profile, launch arguments, instances,
 * submission, configuration, forms, sign-out, what's-new and local storage. get looks up every
 * provider on each call and passes the results to the static provide method, which calls the
 * module and rejects a null view model. The factory only routes values and caches nothing between
 * calls.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.IInstanceRepository;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILaunchArgsHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISignoutHelper;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.viewmodel.CustomContentWebPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing Factory lets the graph use this object wherever a Provider of the web page view
 * model is required.
 */
public final class AppModuleActivityScoped_ProvideCustomContentWebPageViewModelFactory implements Factory<CustomContentWebPageViewModel> {
  /**
   * This module's provideCustomContentWebPageViewModel does the construction; the factory only
   * supplies its fourteen arguments.
   */
  private final AppModuleActivityScoped module;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<ICustomContentService> customContentServiceProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<ILaunchArgsHelper> launchArgsHelperProvider;

  private final Provider<IInstanceRepository> instanceRepositoryProvider;

  private final Provider<ISubmitService> submitServiceProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IFormsRepository> formsRepositoryProvider;

  private final Provider<ISignoutHelper> signoutHelperProvider;

  private final Provider<IWhatsNewService> whatsNewServiceProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  /**
   * The constructor assigns fifteen references and calls none of them. An unusable provider
   * therefore becomes visible only when get reaches it.
   */
  public AppModuleActivityScoped_ProvideCustomContentWebPageViewModelFactory(
      AppModuleActivityScoped module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ILaunchArgsHelper> launchArgsHelperProvider,
      Provider<IInstanceRepository> instanceRepositoryProvider,
      Provider<ISubmitService> submitServiceProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<ISignoutHelper> signoutHelperProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider) {
    this.module = module;
    this.navigationServiceProvider = navigationServiceProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.customContentServiceProvider = customContentServiceProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.launchArgsHelperProvider = launchArgsHelperProvider;
    this.instanceRepositoryProvider = instanceRepositoryProvider;
    this.submitServiceProvider = submitServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.formsRepositoryProvider = formsRepositoryProvider;
    this.signoutHelperProvider = signoutHelperProvider;
    this.whatsNewServiceProvider = whatsNewServiceProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
  }

  @Override
  public CustomContentWebPageViewModel get() {
    // One call performs fourteen provider lookups, left to right, before the module runs. If the
    // fifth (resource resolver) throws, the remaining nine are never asked and no view model is
    // produced. Two calls mean twenty-eight lookups, since results are not kept. Whether those
    // lookups share instances is decided by each provider's binding.
    return provideCustomContentWebPageViewModel(module, navigationServiceProvider.get(), jsonHelperProvider.get(), customContentServiceProvider.get(), networkHelperProvider.get(), resourceResolverProvider.get(), profileRepositoryProvider.get(), launchArgsHelperProvider.get(), instanceRepositoryProvider.get(), submitServiceProvider.get(), configServiceProvider.get(), formsRepositoryProvider.get(), signoutHelperProvider.get(), whatsNewServiceProvider.get(), localStorageHelperProvider.get());
  }

  /**
   * Static creator with the same fifteen parameters as the constructor, in the same order.
   */
  public static AppModuleActivityScoped_ProvideCustomContentWebPageViewModelFactory create(
      AppModuleActivityScoped module,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ILaunchArgsHelper> launchArgsHelperProvider,
      Provider<IInstanceRepository> instanceRepositoryProvider,
      Provider<ISubmitService> submitServiceProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<ISignoutHelper> signoutHelperProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider) {
    return new AppModuleActivityScoped_ProvideCustomContentWebPageViewModelFactory(module, navigationServiceProvider, jsonHelperProvider, customContentServiceProvider, networkHelperProvider, resourceResolverProvider, profileRepositoryProvider, launchArgsHelperProvider, instanceRepositoryProvider, submitServiceProvider, configServiceProvider, formsRepositoryProvider, signoutHelperProvider, whatsNewServiceProvider, localStorageHelperProvider);
  }

  /**
   * Lets a caller that already holds all fourteen dependencies build the view model directly, with
   * no provider lookups.
   */
  public static CustomContentWebPageViewModel provideCustomContentWebPageViewModel(
      AppModuleActivityScoped instance,
      INavigationService navigationService,
      IJsonHelper jsonHelper,
      ICustomContentService customContentService,
      INetworkHelper networkHelper,
      IResourceResolver resourceResolver,
      IProfileRepository profileRepository,
      ILaunchArgsHelper launchArgsHelper,
      IInstanceRepository instanceRepository,
      ISubmitService submitService,
      IConfigService configService,
      IFormsRepository formsRepository,
      ISignoutHelper signoutHelper,
      IWhatsNewService whatsNewService,
      ILocalStorageHelper localStorageHelper) {
    // The argument order must match the module method's parameters exactly. A null from the module
    // is turned into a NullPointerException by checkNotNullFromProvides, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomContentWebPageViewModel(navigationService, jsonHelper, customContentService, networkHelper, resourceResolver, profileRepository, launchArgsHelper, instanceRepository, submitService, configService, formsRepository, signoutHelper, whatsNewService, localStorageHelper));
  }
}
