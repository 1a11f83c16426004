/*
 * Builds ZincListLookupService objects for Dagger from eight providers covering the same roles as
 * the data sources factory, except that it supplies an IHttpServiceHelper instead of an
 * INetworkHelper. The constructor or create stores the providers. Each get call resolves all eight
 * and passes them to newInstance, which invokes the service constructor, so every call yields a
 * new service. Whether the dependencies are shared between services depends only on the providers
 * given.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IWebDataService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZincListLookupService_Factory implements Factory<ZincListLookupService> {
  /**
   * Set once in the constructor and read only in get. The order of the fields mirrors the service
   * constructor's parameters.
   */
  private final Provider<IAccountSettingRepository> accountRepositoryProvider;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IQueueHelper> queueHelperProvider;

  private final Provider<IWebDataService> webDataServiceProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  public ZincListLookupService_Factory(
      Provider<IAccountSettingRepository> accountRepositoryProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.queueHelperProvider = queueHelperProvider;
    this.webDataServiceProvider = webDataServiceProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
  }

  /**
   * Resolves every provider on each call and in the order shown, so the account repository is
   * requested first and the storage helper last. A throwing provider aborts construction.
   */
  @Override
  public ZincListLookupService get() {
    return newInstance(
        accountRepositoryProvider.get(),
        httpServiceHelperProvider.get(),
        jsonHelperProvider.get(),
        profileRepositoryProvider.get(),
        queueHelperProvider.get(),
        webDataServiceProvider.get(),
        webServiceUrlHelperProvider.get(),
        databaseStorageHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static ZincListLookupService_Factory create(
      Provider<IAccountSettingRepository> accountRepositoryProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {
    return new ZincListLookupService_Factory(
        accountRepositoryProvider,
        httpServiceHelperProvider,
        jsonHelperProvider,
        profileRepositoryProvider,
        queueHelperProvider,
        webDataServiceProvider,
        webServiceUrlHelperProvider,
        databaseStorageHelperProvider);
  }

  /**
   * Passes already-resolved dependencies straight to the ZincListLookupService constructor, which
   * is annotated with Inject and takes the same eight types in this order. Reordering the
   * arguments here without reordering that constructor would break the call.
   */
  public static ZincListLookupService newInstance(
      IAccountSettingRepository accountRepository,
      IHttpServiceHelper httpServiceHelper,
      IJsonHelper jsonHelper,
      IProfileRepository profileRepository,
      IQueueHelper queueHelper,
      IWebDataService webDataService,
      IWebServiceUrlHelper webServiceUrlHelper,
      IDatabaseStorageHelper databaseStorageHelper) {
    return new ZincListLookupService(
        accountRepository,
        httpServiceHelper,
        jsonHelper,
        profileRepository,
        queueHelper,
        webDataService,
        webServiceUrlHelper,
        databaseStorageHelper);
  }
}
