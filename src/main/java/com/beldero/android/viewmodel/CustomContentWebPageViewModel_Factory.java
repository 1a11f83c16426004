/*
 * Dagger factory that builds CustomContentWebPageViewModel from fourteen providers, one for each
 * constructor parameter. create wraps the providers into a factory, get resolves all of them and
 * passes the results to newInstance, and newInstance calls the view model's constructor directly.
 * Nothing is cached here, so every get builds a new view model; whether the dependencies inside
 * are shared depends on each provider's own binding.
 */
package com.beldero.android.viewmodel;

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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomContentWebPageViewModel_Factory implements Factory<CustomContentWebPageViewModel> {
  /**
   * Providers are held unresolved, so no dependency is fetched until get runs; the fields are
   * final and set once.
   */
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

  /**
   * The what's-new and local-storage providers, like the navigation, JSON, custom-content,
   * resource and profile ones, feed dependencies that the view model passes on to its base class.
   */
  private final Provider<IWhatsNewService> whatsNewServiceProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  /**
   * Stores the fourteen providers as given, with no null checks; create is the static route to
   * this constructor.
   */
  public CustomContentWebPageViewModel_Factory(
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
    // Arguments are evaluated left to right, so the providers resolve in constructor order,
    // navigation service first and local storage helper last; a provider that throws stops
    // construction before the view model exists.
    return newInstance(navigationServiceProvider.get(), jsonHelperProvider.get(), customContentServiceProvider.get(), networkHelperProvider.get(), resourceResolverProvider.get(), profileRepositoryProvider.get(), launchArgsHelperProvider.get(), instanceRepositoryProvider.get(), submitServiceProvider.get(), configServiceProvider.get(), formsRepositoryProvider.get(), signoutHelperProvider.get(), whatsNewServiceProvider.get(), localStorageHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static CustomContentWebPageViewModel_Factory create(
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
    // Wrapping resolves nothing, so create can run before any dependency is built.
    return new CustomContentWebPageViewModel_Factory(navigationServiceProvider, jsonHelperProvider, customContentServiceProvider, networkHelperProvider, resourceResolverProvider, profileRepositoryProvider, launchArgsHelperProvider, instanceRepositoryProvider, submitServiceProvider, configServiceProvider, formsRepositoryProvider, signoutHelperProvider, whatsNewServiceProvider, localStorageHelperProvider);
  }

  /**
   * Builds the view model from ready dependencies without any providers; the parameter order is
   * the view model constructor's order, which get also follows.
   */
  public static CustomContentWebPageViewModel newInstance(
      INavigationService navigationService, IJsonHelper jsonHelper,
      ICustomContentService customContentService, INetworkHelper networkHelper,
      IResourceResolver resourceResolver, IProfileRepository profileRepository,
      ILaunchArgsHelper launchArgsHelper, IInstanceRepository instanceRepository,
      ISubmitService submitService, IConfigService configService, IFormsRepository formsRepository,
      ISignoutHelper signoutHelper, IWhatsNewService whatsNewService,
      ILocalStorageHelper localStorageHelper) {
    // A new instance on every call; the base-class dependencies are handed on inside the view
    // model's own constructor.
    return new CustomContentWebPageViewModel(navigationService, jsonHelper, customContentService, networkHelper, resourceResolver, profileRepository, launchArgsHelper, instanceRepository, submitService, configService, formsRepository, signoutHelper, whatsNewService, localStorageHelper);
  }
}
