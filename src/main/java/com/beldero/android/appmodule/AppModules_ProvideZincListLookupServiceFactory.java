/*
 * Builds an IZincListLookupService for Dagger by fetching eight dependencies from their providers
 * and passing them to AppModules.provideZincListLookupService. The constructor and create only
 * store the module and the providers, and nothing is resolved until get() runs. Each get() call
 * asks every provider once, in declared order, and then calls the module method again. This class
 * keeps no instance of its own, so whether the result is reused depends on how the providers and
 * the module method are scoped. A null result from the module method raises an exception instead
 * of being returned.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IWebDataService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IZincListLookupService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideZincListLookupServiceFactory
    implements Factory<IZincListLookupService> {
  /**
   * The module whose provide method does the actual construction. It is fixed when the factory is
   * built and used by every get() call.
   */
  private final AppModules module;

  /**
   * The providers are stored but not resolved here. Each dependency is created or looked up only
   * when get() asks for it.
   */
  private final Provider<IAccountSettingRepository> accountRepositoryProvider;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IQueueHelper> queueHelperProvider;

  private final Provider<IWebDataService> webDataServiceProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  public AppModules_ProvideZincListLookupServiceFactory(
      AppModules module,
      Provider<IAccountSettingRepository> accountRepositoryProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {
    // None of the arguments is null-checked. A null module or provider fails with a
    // NullPointerException only on the first get(), not at construction.
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.queueHelperProvider = queueHelperProvider;
    this.webDataServiceProvider = webDataServiceProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
  }

  @Override
  public IZincListLookupService get() {
    // Java evaluates arguments left to right, so the providers are queried in this order. If one
    // of them throws, the later ones are not called and the module method never runs.
    return provideZincListLookupService(
        module,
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
   * Static equivalent of the constructor, with the same argument order. It returns a new factory
   * on each call and resolves nothing.
   */
  public static AppModules_ProvideZincListLookupServiceFactory create(
      AppModules module,
      Provider<IAccountSettingRepository> accountRepositoryProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {
    return new AppModules_ProvideZincListLookupServiceFactory(
        module,
        accountRepositoryProvider,
        httpServiceHelperProvider,
        jsonHelperProvider,
        profileRepositoryProvider,
        queueHelperProvider,
        webDataServiceProvider,
        webServiceUrlHelperProvider,
        databaseStorageHelperProvider);
  }

  /** Proxies {@link AppModules#provideZincListLookupService}. */
  public static IZincListLookupService provideZincListLookupService(
      AppModules instance,
      IAccountSettingRepository accountRepository,
      IHttpServiceHelper httpServiceHelper,
      IJsonHelper jsonHelper,
      IProfileRepository profileRepository,
      IQueueHelper queueHelper,
      IWebDataService webDataService,
      IWebServiceUrlHelper webServiceUrlHelper,
      IDatabaseStorageHelper databaseStorageHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands null to a caller for this binding.
    return Preconditions.checkNotNullFromProvides(
        instance.provideZincListLookupService(
            accountRepository,
            httpServiceHelper,
            jsonHelper,
            profileRepository,
            queueHelper,
            webDataService,
            webServiceUrlHelper,
            databaseStorageHelper));
  }
}
