/*
 * Supplies ZincUserProfileLookupService instances to Dagger from eight providers, one for each
 * constructor dependency. get pulls a current value from every provider on each call and passes
 * them to newInstance, so each call builds a new service; whether the dependencies are shared
 * depends on how the providers themselves are scoped. create wraps a set of providers in a
 * factory, and newInstance builds a service directly from values that are already resolved. Both
 * keep the constructor's argument order.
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

public final class ZincUserProfileLookupService_Factory implements Factory<ZincUserProfileLookupService> {
  /**
   * Providers are held rather than values so that each dependency is resolved only when get runs,
   * not when the factory is built.
   */
  private final Provider<IAccountSettingRepository> accountRepositoryProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IQueueHelper> queueHelperProvider;

  private final Provider<IWebDataService> webDataServiceProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  public ZincUserProfileLookupService_Factory(
      Provider<IAccountSettingRepository> accountRepositoryProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.queueHelperProvider = queueHelperProvider;
    this.webDataServiceProvider = webDataServiceProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
  }

  /**
   * Calls each provider in constructor order; if any provider throws, get fails without building a
   * service.
   */
  @Override
  public ZincUserProfileLookupService get() {
    return newInstance(
        accountRepositoryProvider.get(),
        networkHelperProvider.get(),
        jsonHelperProvider.get(),
        profileRepositoryProvider.get(),
        queueHelperProvider.get(),
        webDataServiceProvider.get(),
        webServiceUrlHelperProvider.get(),
        databaseStorageHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it does not check the providers it is given.
   */
  public static ZincUserProfileLookupService_Factory create(
      Provider<IAccountSettingRepository> accountRepositoryProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {
    return new ZincUserProfileLookupService_Factory(
        accountRepositoryProvider,
        networkHelperProvider,
        jsonHelperProvider,
        profileRepositoryProvider,
        queueHelperProvider,
        webDataServiceProvider,
        webServiceUrlHelperProvider,
        databaseStorageHelperProvider);
  }

  /**
   * Lets callers build the service from resolved dependencies without providers; get delegates
   * here so that construction happens in one place.
   */
  public static ZincUserProfileLookupService newInstance(
      IAccountSettingRepository accountRepository,
      INetworkHelper networkHelper,
      IJsonHelper jsonHelper,
      IProfileRepository profileRepository,
      IQueueHelper queueHelper,
      IWebDataService webDataService,
      IWebServiceUrlHelper webServiceUrlHelper,
      IDatabaseStorageHelper databaseStorageHelper) {
    // All eight parameter types differ, so a wrong argument order fails to compile rather than
    // swapping dependencies.
    return new ZincUserProfileLookupService(
        accountRepository,
        networkHelper,
        jsonHelper,
        profileRepository,
        queueHelper,
        webDataService,
        webServiceUrlHelper,
        databaseStorageHelper);
  }
}
