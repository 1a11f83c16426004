/*
 * Produces IAPIMBaseUrlHelper values from a local storage helper, a web service URL helper and an
 * HTTP service helper, delegating construction to AppModules.provideApimBaseUrlHelper. The factory
 * holds only the module and three providers. get() resolves all three on every call and passes
 * them through the static helper, which refuses a null result. The account setting repository
 * factory in this package takes a provider of this same type, so a value built here can feed into
 * that repository.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAPIMBaseUrlHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideApimBaseUrlHelperFactory
    implements Factory<IAPIMBaseUrlHelper> {
  private final AppModules module;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  public AppModules_ProvideApimBaseUrlHelperFactory(
      AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider) {
    this.module = module;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
  }

  @Override
  public IAPIMBaseUrlHelper get() {
    // Each call asks the local storage, URL and HTTP providers in that order, so one get() costs
    // three provider lookups plus one module call.
    return provideApimBaseUrlHelper(
        module,
        localStorageHelperProvider.get(),
        webServiceUrlHelperProvider.get(),
        httpServiceHelperProvider.get());
  }

  public static AppModules_ProvideApimBaseUrlHelperFactory create(
      AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider) {
    return new AppModules_ProvideApimBaseUrlHelperFactory(
        module, localStorageHelperProvider, webServiceUrlHelperProvider, httpServiceHelperProvider);
  }

  /**
   * Throws NullPointerException when the module returns null; otherwise it returns the module's
   * value as is.
   */
  public static IAPIMBaseUrlHelper provideApimBaseUrlHelper(
      AppModules instance,
      ILocalStorageHelper localStorageHelper,
      IWebServiceUrlHelper webServiceUrlHelper,
      IHttpServiceHelper httpServiceHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideApimBaseUrlHelper(localStorageHelper, webServiceUrlHelper, httpServiceHelper));
  }
}
