/*
 * Supplies ZincWebRequestService instances to Dagger from four providers, one for each constructor
 * dependency. get resolves every provider afresh on each call and builds a new service through
 * newInstance. create and newInstance let callers start either from providers or from values that
 * are already resolved.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IWebDataService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZincWebRequestService_Factory implements Factory<ZincWebRequestService> {
  /**
   * Providers are kept instead of values, so nothing is resolved until get is called.
   */
  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IWebDataService> webDataServiceProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  public ZincWebRequestService_Factory(
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider) {
    this.jsonHelperProvider = jsonHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.webDataServiceProvider = webDataServiceProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
  }

  /**
   * Provider calls run in constructor order; an exception from any of them propagates and no
   * service is built.
   */
  @Override
  public ZincWebRequestService get() {
    return newInstance(
        jsonHelperProvider.get(),
        profileRepositoryProvider.get(),
        webDataServiceProvider.get(),
        webServiceUrlHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers without calling them.
   */
  public static ZincWebRequestService_Factory create(
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider) {
    return new ZincWebRequestService_Factory(
        jsonHelperProvider,
        profileRepositoryProvider,
        webDataServiceProvider,
        webServiceUrlHelperProvider);
  }

  /**
   * The four parameter types differ, so passing them in the wrong order fails to compile instead
   * of swapping dependencies.
   */
  public static ZincWebRequestService newInstance(
      IJsonHelper jsonHelper,
      IProfileRepository profileRepository,
      IWebDataService webDataService,
      IWebServiceUrlHelper webServiceUrlHelper) {
    return new ZincWebRequestService(
        jsonHelper, profileRepository, webDataService, webServiceUrlHelper);
  }
}
