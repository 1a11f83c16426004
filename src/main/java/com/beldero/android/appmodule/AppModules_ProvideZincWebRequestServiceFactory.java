/*
 * Supplies an IZincWebRequestService from the same four dependencies, in the same order, that the
 * SQL request service factory uses. get() resolves the JSON helper, profile repository, web data
 * service and web service URL helper providers. The static provideZincWebRequestService then
 * passes them to AppModules.provideZincWebRequestService and rejects a null result. Nothing is
 * cached, so each get() reaches the module again.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IWebDataService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IZincWebRequestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideZincWebRequestServiceFactory
    implements Factory<IZincWebRequestService> {
  /**
   * Module called on every get(); it is not checked for null until that call.
   */
  private final AppModules module;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IWebDataService> webDataServiceProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  public AppModules_ProvideZincWebRequestServiceFactory(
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
  public IZincWebRequestService get() {
    // Providers run left to right; an exception from one leaves the rest uncalled and the module
    // method unreached.
    return provideZincWebRequestService(
        module,
        jsonHelperProvider.get(),
        profileRepositoryProvider.get(),
        webDataServiceProvider.get(),
        webServiceUrlHelperProvider.get());
  }

  public static AppModules_ProvideZincWebRequestServiceFactory create(
      AppModules module,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider) {
    return new AppModules_ProvideZincWebRequestServiceFactory(
        module,
        jsonHelperProvider,
        profileRepositoryProvider,
        webDataServiceProvider,
        webServiceUrlHelperProvider);
  }

  public static IZincWebRequestService provideZincWebRequestService(
      AppModules module,
      IJsonHelper jsonHelper,
      IProfileRepository profileRepository,
      IWebDataService webDataService,
      IWebServiceUrlHelper webServiceUrlHelper) {
    // A null from the module becomes a NullPointerException here, so get() always returns a
    // non-null service or throws.
    return Preconditions.checkNotNullFromProvides(
        module.provideZincWebRequestService(
            jsonHelper,
            profileRepository,
            webDataService,
            webServiceUrlHelper));
  }
}
