/*
 * Supplies AuthenticateViewModel instances to Dagger from four stored javax.inject Providers, one
 * per constructor argument. get resolves all four on each call and passes them to newInstance,
 * which calls the view model constructor. create is a static alias for the constructor.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAuthenticationProviderHelper;
import com.beldero.android.core.contract.IAuthenticationRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticateViewModel_Factory implements Factory<AuthenticateViewModel> {
  private final Provider<IAuthenticationProviderHelper> authenticationProviderHelperProvider;

  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public AuthenticateViewModel_Factory(
      Provider<IAuthenticationProviderHelper> authenticationProviderHelperProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    this.authenticationProviderHelperProvider = authenticationProviderHelperProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public AuthenticateViewModel get() {
    // Providers are called in constructor order on every get, so each call builds a new view
    // model. Whether the dependencies themselves are shared depends on their bindings.
    return newInstance(authenticationProviderHelperProvider.get(), authenticationRepositoryProvider.get(), navigationServiceProvider.get(), resourceResolverProvider.get());
  }

  public static AuthenticateViewModel_Factory create(
      Provider<IAuthenticationProviderHelper> authenticationProviderHelperProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    return new AuthenticateViewModel_Factory(authenticationProviderHelperProvider, authenticationRepositoryProvider, navigationServiceProvider, resourceResolverProvider);
  }

  /**
   * Lets callers that already have resolved dependencies build the view model directly. Its
   * argument order matches the AuthenticateViewModel constructor, which get relies on.
   */
  public static AuthenticateViewModel newInstance(
      IAuthenticationProviderHelper authenticationProviderHelper,
      IAuthenticationRepository authenticationRepository,
      INavigationService navigationService, IResourceResolver resourceResolver) {
    return new AuthenticateViewModel(authenticationProviderHelper, authenticationRepository, navigationService, resourceResolver);
  }
}
