/*
 * Builds ZincSqlRequestService objects for Dagger from four providers: JSON helper, profile
 * repository, web data service and URL helper. The constructor or create stores them, and get
 * resolves all four on each call and passes them to newInstance, so every call gives a new
 * service.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IWebDataService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZincSqlRequestService_Factory implements Factory<ZincSqlRequestService> {
  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IWebDataService> webDataServiceProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  public ZincSqlRequestService_Factory(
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
   * Resolves the providers in the order shown. A throwing provider stops construction.
   */
  @Override
  public ZincSqlRequestService get() {
    return newInstance(
        jsonHelperProvider.get(),
        profileRepositoryProvider.get(),
        webDataServiceProvider.get(),
        webServiceUrlHelperProvider.get());
  }

  public static ZincSqlRequestService_Factory create(
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider) {
    return new ZincSqlRequestService_Factory(
        jsonHelperProvider, profileRepositoryProvider, webDataServiceProvider, webServiceUrlHelperProvider);
  }

  /**
   * Takes dependencies in the same order as the ZincSqlRequestService constructor, which this
   * method calls directly.
   */
  public static ZincSqlRequestService newInstance(
      IJsonHelper jsonHelper,
      IProfileRepository profileRepository,
      IWebDataService webDataService,
      IWebServiceUrlHelper webServiceUrlHelper) {
    return new ZincSqlRequestService(jsonHelper, profileRepository, webDataService, webServiceUrlHelper);
  }
}
