/*
 * Supplies an IZincDataSourcesService by resolving eight collaborators and passing them to
 * AppModules.provideZincDataSourcesService. Two of its inputs, IWebDataService and
 * IWebServiceUrlHelper, are the types yielded by the web data service and URL helper factories.
 * When those factories back the providers, requesting this service also builds their products. The
 * constructor and create record providers only; get resolves all of them on every call, and the
 * static provideZincDataSourcesService applies the shared null check.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IWebDataService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IZincDataSourcesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideZincDataSourcesServiceFactory implements Factory<IZincDataSourcesService> {
  /**
   * Receives the resolved collaborators; this class itself never inspects them.
   */
  private final AppModules module;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IQueueHelper> queueHelperProvider;

  /**
   * Resolved on each get; if it is bound without caching, every data sources service receives its
   * own web data service.
   */
  private final Provider<IWebDataService> webDataServiceProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  /**
   * Only assigns fields, so the providers can be wired before any of them can produce a value.
   */
  public AppModules_ProvideZincDataSourcesServiceFactory(AppModules module,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<INetworkHelper> networkHelperProvider, Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {
    this.module = module;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.queueHelperProvider = queueHelperProvider;
    this.webDataServiceProvider = webDataServiceProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
  }

  @Override
  public IZincDataSourcesService get() {
    // Evaluation order is account settings, network, JSON, profile, queue, web data service, URL
    // helper, then database storage; a throwing provider stops the sequence there.
    return provideZincDataSourcesService(module, accountSettingRepositoryProvider.get(), networkHelperProvider.get(), jsonHelperProvider.get(), profileRepositoryProvider.get(), queueHelperProvider.get(), webDataServiceProvider.get(), webServiceUrlHelperProvider.get(), databaseStorageHelperProvider.get());
  }

  /**
   * Builds a new factory on each call; two factories made this way share nothing except the
   * providers passed to both.
   */
  public static AppModules_ProvideZincDataSourcesServiceFactory create(AppModules module,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<INetworkHelper> networkHelperProvider, Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {
    return new AppModules_ProvideZincDataSourcesServiceFactory(module, accountSettingRepositoryProvider, networkHelperProvider, jsonHelperProvider, profileRepositoryProvider, queueHelperProvider, webDataServiceProvider, webServiceUrlHelperProvider, databaseStorageHelperProvider);
  }

  /**
   * Callers holding all eight instances can use this directly; it forwards them in the same order
   * and rejects a null return.
   */
  public static IZincDataSourcesService provideZincDataSourcesService(AppModules instance,
      IAccountSettingRepository accountSettingRepository, INetworkHelper networkHelper,
      IJsonHelper jsonHelper, IProfileRepository profileRepository, IQueueHelper queueHelper,
      IWebDataService webDataService, IWebServiceUrlHelper webServiceUrlHelper,
      IDatabaseStorageHelper databaseStorageHelper) {
    // A null from the module raises NullPointerException here rather than reaching the component
    // that requested the service.
    return Preconditions.checkNotNullFromProvides(instance.provideZincDataSourcesService(accountSettingRepository, networkHelper, jsonHelper, profileRepository, queueHelper, webDataService, webServiceUrlHelper, databaseStorageHelper));
  }
}
