/*
 * Dagger factory that builds SourcesRepository from four providers, one per constructor
 * dependency. get() asks each provider for a value at call time and passes the values to
 * newInstance, which calls the constructor directly. create only wraps the providers in a new
 * factory and resolves nothing until get() runs. Arguments keep the constructor's order: HTTP
 * helper, URL helper, network helper, JSON helper.
 */
package com.beldero.android.repository;

import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SourcesRepository_Factory implements Factory<SourcesRepository> {
  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  public SourcesRepository_Factory(Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<INetworkHelper> networkHelperProvider, Provider<IJsonHelper> jsonHelperProvider) {
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
  }

  @Override
  public SourcesRepository get() {
    // Every call resolves all four providers again and constructs a new repository, so two calls
    // yield two distinct SourcesRepository objects even if the providers return shared helpers.
    return newInstance(httpServiceHelperProvider.get(), webServiceUrlHelperProvider.get(), networkHelperProvider.get(), jsonHelperProvider.get());
  }

  public static SourcesRepository_Factory create(
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<INetworkHelper> networkHelperProvider, Provider<IJsonHelper> jsonHelperProvider) {
    return new SourcesRepository_Factory(httpServiceHelperProvider, webServiceUrlHelperProvider, networkHelperProvider, jsonHelperProvider);
  }

  /**
   * Lets code that already holds the four helpers build the repository without going through
   * providers.
   */
  public static SourcesRepository newInstance(IHttpServiceHelper httpServiceHelper,
      IWebServiceUrlHelper webServiceUrlHelper, INetworkHelper networkHelper,
      IJsonHelper jsonHelper) {
    return new SourcesRepository(httpServiceHelper, webServiceUrlHelper, networkHelper, jsonHelper);
  }
}
