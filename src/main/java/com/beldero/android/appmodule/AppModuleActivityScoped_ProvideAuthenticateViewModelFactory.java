/*
 * Supplies an AuthenticateViewModel from the module's provideAuthenticateViewModel method. The
 * factory keeps the module and four providers, get() resolves those providers, and the static
 * helper passes the results on and refuses a null return. Each get() repeats the full resolution,
 * because no result is stored.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAuthenticationProviderHelper;
import com.beldero.android.core.contract.IAuthenticationRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.viewmodel.AuthenticateViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModuleActivityScoped_ProvideAuthenticateViewModelFactory implements Factory<AuthenticateViewModel> {
  /**
   * Referenced on every call to get(), so the same module instance builds every
   * AuthenticateViewModel this factory produces.
   */
  private final AppModuleActivityScoped module;

  private final Provider<IAuthenticationProviderHelper> authenticationProviderHelperProvider;

  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  public AppModuleActivityScoped_ProvideAuthenticateViewModelFactory(
      AppModuleActivityScoped module,
      Provider<IAuthenticationProviderHelper> authenticationProviderHelperProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    // No argument is checked here. A null provider surfaces as a NullPointerException only when
    // get() dereferences it.
    this.module = module;
    this.authenticationProviderHelperProvider = authenticationProviderHelperProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public AuthenticateViewModel get() {
    // The providers are resolved left to right: authentication provider helper, repository,
    // navigation service, then resource resolver. An exception from one stops the rest and skips
    // the module call.
    return provideAuthenticateViewModel(module, authenticationProviderHelperProvider.get(), authenticationRepositoryProvider.get(), navigationServiceProvider.get(), resourceResolverProvider.get());
  }

  public static AppModuleActivityScoped_ProvideAuthenticateViewModelFactory create(
      AppModuleActivityScoped module,
      Provider<IAuthenticationProviderHelper> authenticationProviderHelperProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    // Only wraps the constructor, keeping the argument order, so callers can build the factory
    // without using new.
    return new AppModuleActivityScoped_ProvideAuthenticateViewModelFactory(module, authenticationProviderHelperProvider, authenticationRepositoryProvider, navigationServiceProvider, resourceResolverProvider);
  }

  public static AuthenticateViewModel provideAuthenticateViewModel(
      AppModuleActivityScoped instance, IAuthenticationProviderHelper authenticationProviderHelper,
      IAuthenticationRepository authenticationRepository, INavigationService navigationService,
      IResourceResolver resourceResolver) {
    // The module's return value is passed through unchanged if non-null. A null return raises a
    // NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticateViewModel(authenticationProviderHelper, authenticationRepository, navigationService, resourceResolver));
  }
}
