/*
 * Builds RepositoryResponseValidator instances for Dagger by holding one Provider per constructor
 * dependency and resolving them on demand. A component either calls create with the five providers
 * and later asks the factory for instances through get, or calls newInstance directly when it
 * already holds the dependency objects. get asks each provider for a value in constructor order
 * and hands the results to newInstance, so the validator receives whatever each provider returns
 * at that moment.
 */
package com.beldero.android.helper.validator;

import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryResponseValidator_Factory implements Factory<RepositoryResponseValidator> {
  /**
   * Each provider field is fixed at construction, and get reads all five on every call, so whether
   * instances share dependencies depends on how those providers are scoped.
   */
  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<INavigationHelper> navigationHelperProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IErrorMessageHelper> errorMessageHelperProvider;

  public RepositoryResponseValidator_Factory(
      Provider<INetworkHelper> networkHelperProvider,
      Provider<INavigationHelper> navigationHelperProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IErrorMessageHelper> errorMessageHelperProvider) {
    this.networkHelperProvider = networkHelperProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
  }

  @Override
  public RepositoryResponseValidator get() {
    // A new validator is built on every call; this factory keeps no instance of its own.
    return newInstance(
        networkHelperProvider.get(),
        navigationHelperProvider.get(),
        uiHelperProvider.get(),
        resourceResolverProvider.get(),
        errorMessageHelperProvider.get());
  }

  public static RepositoryResponseValidator_Factory create(
      Provider<INetworkHelper> networkHelperProvider,
      Provider<INavigationHelper> navigationHelperProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IErrorMessageHelper> errorMessageHelperProvider) {
    return new RepositoryResponseValidator_Factory(
        networkHelperProvider,
        navigationHelperProvider,
        uiHelperProvider,
        resourceResolverProvider,
        errorMessageHelperProvider);
  }

  public static RepositoryResponseValidator newInstance(
      INetworkHelper networkHelper,
      INavigationHelper navigationHelper,
      IUIHelper uiHelper,
      IResourceResolver resourceResolver,
      IErrorMessageHelper errorMessageHelper) {
    return new RepositoryResponseValidator(
        networkHelper,
        navigationHelper,
        uiHelper,
        resourceResolver,
        errorMessageHelper);
  }
}
