/*
 * Builds ZincDataSourcesService objects for Dagger's object graph from eight providers, one for
 * each dependency the service needs. The constructor, or the static create method, stores the
 * providers. The get method then asks each provider for a value and passes all eight to
 * newInstance, which calls the service constructor. No instance is kept here, so every get call
 * yields a new service; whether the dependencies themselves are shared depends on the providers
 * passed in.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IWebDataService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZincDataSourcesService_Factory implements Factory<ZincDataSourcesService> {
  /**
   * The eight provider fields are final and set once in the constructor, and they are only read
   * again in get.
   */
  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IQueueHelper> queueHelperProvider;

  private final Provider<IWebDataService> webDataServiceProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  public ZincDataSourcesService_Factory(
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.queueHelperProvider = queueHelperProvider;
    this.webDataServiceProvider = webDataServiceProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
  }

  /**
   * Each provider is resolved at call time, in the argument order written below. If a provider
   * throws, construction stops before newInstance runs. Two calls return two distinct service
   * objects.
   */
  @Override
  public ZincDataSourcesService get() {
    return newInstance(
        accountSettingRepositoryProvider.get(),
        networkHelperProvider.get(),
        jsonHelperProvider.get(),
        profileRepositoryProvider.get(),
        queueHelperProvider.get(),
        webDataServiceProvider.get(),
        webServiceUrlHelperProvider.get(),
        databaseStorageHelperProvider.get());
  }

  /**
   * Static entry point that does exactly what the constructor does, with the same eight providers
   * in the same order.
   */
  public static ZincDataSourcesService_Factory create(
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {
    return new ZincDataSourcesService_Factory(
        accountSettingRepositoryProvider,
        networkHelperProvider,
        jsonHelperProvider,
        profileRepositoryProvider,
        queueHelperProvider,
        webDataServiceProvider,
        webServiceUrlHelperProvider,
        databaseStorageHelperProvider);
  }

  /**
   * Builds the service directly from already-resolved dependencies, with no providers involved.
   * The argument order must match the ZincListLookupService sibling's pattern of passing values
   * straight through to the ZincDataSourcesService constructor in the same order, or the call no
   * longer fits that constructor.
   */
  public static ZincDataSourcesService newInstance(
      IAccountSettingRepository accountSettingRepository,
      INetworkHelper networkHelper,
      IJsonHelper jsonHelper,
      IProfileRepository profileRepository,
      IQueueHelper queueHelper,
      IWebDataService webDataService,
      IWebServiceUrlHelper webServiceUrlHelper,
      IDatabaseStorageHelper databaseStorageHelper) {
    return new ZincDataSourcesService(
        accountSettingRepository,
        networkHelper,
        jsonHelper,
        profileRepository,
        queueHelper,
        webDataService,
        webServiceUrlHelper,
        databaseStorageHelper);
  }
}
