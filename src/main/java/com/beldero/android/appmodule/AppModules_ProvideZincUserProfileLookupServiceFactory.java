/*
 * Supplies an IZincUserProfileLookupService by passing eight dependencies to
 * AppModules.provideZincUserProfileLookupService. The constructor, or create(), stores the module
 * and the providers without calling them. Every get() resolves all eight providers in declared
 * order and gives the values to the static provideZincUserProfileLookupService, which calls the
 * module and rejects a null return. No result is cached, so repeated get() calls reach the module
 * each time.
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
import com.beldero.android.core.contract.IZincUserProfileLookupService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideZincUserProfileLookupServiceFactory
    implements Factory<IZincUserProfileLookupService> {
  /**
   * Module whose lookup-service method is invoked on every get().
   */
  private final AppModules module;

  /**
   * First of eight providers. Field order matches the module method's parameter order, and get()
   * resolves them in this same order.
   */
  private final Provider<IAccountSettingRepository> accountRepositoryProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IQueueHelper> queueHelperProvider;

  private final Provider<IWebDataService> webDataServiceProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  /**
   * Resolved last in get(), so it is reached only when every earlier provider has returned without
   * throwing.
   */
  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  public AppModules_ProvideZincUserProfileLookupServiceFactory(
      AppModules module,
      Provider<IAccountSettingRepository> accountRepositoryProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {
    // Stores references only; no dependency is built while the factory is being wired.
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.queueHelperProvider = queueHelperProvider;
    this.webDataServiceProvider = webDataServiceProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
  }

  @Override
  public IZincUserProfileLookupService get() {
    // Each provider's get() is called once per call here, so the lookup service receives whatever
    // each binding yields at that moment.
    return provideZincUserProfileLookupService(
        module,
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
   * Equivalent to the constructor. Because the parameter types are distinct, arguments in the
   * wrong order fail to compile.
   */
  public static AppModules_ProvideZincUserProfileLookupServiceFactory create(
      AppModules module,
      Provider<IAccountSettingRepository> accountRepositoryProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {
    return new AppModules_ProvideZincUserProfileLookupServiceFactory(
        module,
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
   * Accepts already-resolved instances, which lets callers build the service without going through
   * providers.
   */
  public static IZincUserProfileLookupService provideZincUserProfileLookupService(
      AppModules module,
      IAccountSettingRepository accountRepository,
      INetworkHelper networkHelper,
      IJsonHelper jsonHelper,
      IProfileRepository profileRepository,
      IQueueHelper queueHelper,
      IWebDataService webDataService,
      IWebServiceUrlHelper webServiceUrlHelper,
      IDatabaseStorageHelper databaseStorageHelper) {
    // Converts a null module result into a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(
        module.provideZincUserProfileLookupService(
            accountRepository,
            networkHelper,
            jsonHelper,
            profileRepository,
            queueHelper,
            webDataService,
            webServiceUrlHelper,
            databaseStorageHelper));
  }
}
