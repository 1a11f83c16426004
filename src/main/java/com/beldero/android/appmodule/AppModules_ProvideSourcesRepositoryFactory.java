/*
 * Yields an ISourcesRepository by pulling an HTTP helper, a web-service URL helper, a network
 * helper and a JSON helper from their providers and handing them to
 * AppModules.provideSourcesRepository. Wiring stores only references. Resolution happens in get(),
 * which delegates to a static method that also serves direct callers and rejects a null result.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.ISourcesRepository;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideSourcesRepositoryFactory implements Factory<ISourcesRepository> {
  private final AppModules module;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  /**
   * Holds references only; none of the four providers is invoked until get().
   */
  public AppModules_ProvideSourcesRepositoryFactory(AppModules module,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<INetworkHelper> networkHelperProvider, Provider<IJsonHelper> jsonHelperProvider) {
    this.module = module;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
  }

  /**
   * Builds a new repository through the module on every call, since the factory keeps no instance
   * of its own.
   */
  @Override
  public ISourcesRepository get() {
    // Providers are resolved in the order HTTP, URL, network, JSON; if any throws, the module
    // method is never reached.
    return provideSourcesRepository(module, httpServiceHelperProvider.get(), webServiceUrlHelperProvider.get(), networkHelperProvider.get(), jsonHelperProvider.get());
  }

  public static AppModules_ProvideSourcesRepositoryFactory create(AppModules module,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<INetworkHelper> networkHelperProvider, Provider<IJsonHelper> jsonHelperProvider) {
    return new AppModules_ProvideSourcesRepositoryFactory(module, httpServiceHelperProvider, webServiceUrlHelperProvider, networkHelperProvider, jsonHelperProvider);
  }

  /**
   * Direct route for callers with concrete helpers; its result is checked the same way as get()'s.
   */
  public static ISourcesRepository provideSourcesRepository(AppModules instance,
      IHttpServiceHelper httpServiceHelper, IWebServiceUrlHelper webServiceUrlHelper,
      INetworkHelper networkHelper, IJsonHelper jsonHelper) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so a
    // returned repository is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideSourcesRepository(httpServiceHelper, webServiceUrlHelper, networkHelper, jsonHelper));
  }
}
