/*
 * Builds an IRepositoryResponseValidator by resolving network, navigation, UI, resource resolver
 * and error message helpers and passing them to AppModules.provideRepositoryResponseValidator. The
 * constructor and create only capture the module and five providers. Each get() queries those
 * providers in that order, then calls the static provideRepositoryResponseValidator, which calls
 * the module and rejects null. This class holds no built validator, so each get() asks the module
 * again.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IRepositoryResponseValidator;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideRepositoryResponseValidatorFactory implements Factory<IRepositoryResponseValidator> {
  /**
   * Receiver for provideRepositoryResponseValidator; the construction logic lives in the module.
   */
  private final AppModules module;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<INavigationHelper> navigationHelperProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IErrorMessageHelper> errorMessageHelperProvider;

  /**
   * Stores references only; providers are not touched until get().
   */
  public AppModules_ProvideRepositoryResponseValidatorFactory(AppModules module,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<INavigationHelper> navigationHelperProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IErrorMessageHelper> errorMessageHelperProvider) {
    this.module = module;
    this.networkHelperProvider = networkHelperProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
  }

  @Override
  public IRepositoryResponseValidator get() {
    // Left-to-right argument evaluation fixes the resolution order: network, navigation, UI,
    // resource resolver, error message helper. An exception from any provider stops the call
    // before the module method runs.
    return provideRepositoryResponseValidator(module, networkHelperProvider.get(), navigationHelperProvider.get(), uiHelperProvider.get(), resourceResolverProvider.get(), errorMessageHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor, same parameters in the same order.
   */
  public static AppModules_ProvideRepositoryResponseValidatorFactory create(AppModules module,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<INavigationHelper> navigationHelperProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IErrorMessageHelper> errorMessageHelperProvider) {
    return new AppModules_ProvideRepositoryResponseValidatorFactory(module, networkHelperProvider, navigationHelperProvider, uiHelperProvider, resourceResolverProvider, errorMessageHelperProvider);
  }

  public static IRepositoryResponseValidator provideRepositoryResponseValidator(AppModules instance,
      INetworkHelper networkHelper, INavigationHelper navigationHelper, IUIHelper uiHelper,
      IResourceResolver resourceResolver, IErrorMessageHelper errorMessageHelper) {
    // A null from the module raises NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRepositoryResponseValidator(networkHelper, navigationHelper, uiHelper, resourceResolver, errorMessageHelper));
  }
}
