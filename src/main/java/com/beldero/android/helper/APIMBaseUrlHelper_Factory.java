/*
 * Builds APIMBaseUrlHelper objects for Dagger injection. The factory holds one Provider for each
 * constructor dependency. get() asks each provider for a value and hands the three values to
 * newInstance, which calls the constructor. create is a static way to build the factory from the
 * same three providers.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APIMBaseUrlHelper_Factory implements Factory<APIMBaseUrlHelper> {
  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  public APIMBaseUrlHelper_Factory(
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider) {
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
  }

  @Override
  public APIMBaseUrlHelper get() {
    // Each call reads all three providers and builds a new APIMBaseUrlHelper. The providers are
    // read in constructor parameter order: local storage, then web service URL, then HTTP service.
    return newInstance(localStorageHelperProvider.get(), webServiceUrlHelperProvider.get(), httpServiceHelperProvider.get());
  }

  public static APIMBaseUrlHelper_Factory create(
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider) {
    // Only stores the providers; nothing is read from them until get() is called.
    return new APIMBaseUrlHelper_Factory(localStorageHelperProvider, webServiceUrlHelperProvider, httpServiceHelperProvider);
  }

  /**
   * Constructs the helper directly from dependencies the caller already has, without going through
   * the providers.
   */
  public static APIMBaseUrlHelper newInstance(ILocalStorageHelper localStorageHelper,
      IWebServiceUrlHelper webServiceUrlHelper, IHttpServiceHelper httpServiceHelper) {
    return new APIMBaseUrlHelper(localStorageHelper, webServiceUrlHelper, httpServiceHelper);
  }
}
