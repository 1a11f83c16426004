/*
 * Supplies an IZincSqlRequestService. get() resolves the JSON helper, profile repository, web data
 * service and web service URL helper providers in that order. The static
 * provideZincSqlRequestService then passes them to AppModules.provideZincSqlRequestService and
 * rejects a null result. Nothing is resolved at construction, and no instance is cached here.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IWebDataService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IZincSqlRequestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideZincSqlRequestServiceFactory
    implements Factory<IZincSqlRequestService> {
  /**
   * Module called on every get(); a null module fails only at that call.
   */
  private final AppModules module;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IWebDataService> webDataServiceProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  public AppModules_ProvideZincSqlRequestServiceFactory(
      AppModules module,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider) {
    this.module = module;
    this.jsonHelperProvider = jsonHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.webDataServiceProvider = webDataServiceProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
  }

  @Override
  public IZincSqlRequestService get() {
    // Arguments are evaluated left to right, so a provider that throws prevents both the later
    // providers and the module from running.
    return provideZincSqlRequestService(
        module,
        jsonHelperProvider.get(),
        profileRepositoryProvider.get(),
        webDataServiceProvider.get(),
        webServiceUrlHelperProvider.get());
  }

  public static AppModules_ProvideZincSqlRequestServiceFactory create(
      AppModules module,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider) {
    return new AppModules_ProvideZincSqlRequestServiceFactory(
        module,
        jsonHelperProvider,
        profileRepositoryProvider,
        webDataServiceProvider,
        webServiceUrlHelperProvider);
  }

  public static IZincSqlRequestService provideZincSqlRequestService(
      AppModules module,
      IJsonHelper jsonHelper,
      IProfileRepository profileRepository,
      IWebDataService webDataService,
      IWebServiceUrlHelper webServiceUrlHelper) {
    // Throws a NullPointerException if the module returns null; otherwise it returns the module's
    // value unchanged.
    return Preconditions.checkNotNullFromProvides(
        module.provideZincSqlRequestService(
            jsonHelper,
            profileRepository,
            webDataService,
            webServiceUrlHelper));
  }
}
