/*
 * Assembles an ISubmitSchemaCobaltService from nine providers (HTTP, error messages, web-service
 * URLs, local storage, analytics, JSON, resource resolver, notifications, database storage) and
 * the AppModules instance's provideSubmitSchemaCobaltService. Creating the factory only records
 * the providers. Each get() call resolves all nine and passes them through a static helper that
 * calls the module and rejects a null. Compared with the Classic factory it adds a JSON helper and
 * drops the form service and people picker.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISubmitSchemaCobaltService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideSubmitSchemaCobaltServiceFactory implements Factory<ISubmitSchemaCobaltService> {
  /**
   * Module that performs the construction; the factory never builds the service itself.
   */
  private final AppModules module;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<IErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  /**
   * The JSON helper is a dependency that this factory takes and the Classic and Nwc submit
   * factories do not.
   */
  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  public AppModules_ProvideSubmitSchemaCobaltServiceFactory(AppModules module,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IErrorMessageHelper> errorMessageHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {
    // Reference capture only; no dependency is created while the factory is being wired.
    this.module = module;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
  }

  /**
   * The factory caches nothing, so each call asks every provider again and produces a new service
   * from the module.
   */
  @Override
  public ISubmitSchemaCobaltService get() {
    // Resolution order is HTTP first and database storage last, following the argument list; an
    // exception from an earlier provider stops the later ones and the module call.
    return provideSubmitSchemaCobaltService(module, httpServiceHelperProvider.get(), errorMessageHelperProvider.get(), webServiceUrlHelperProvider.get(), localStorageHelperProvider.get(), analyticsHelperProvider.get(), jsonHelperProvider.get(), resourceResolverProvider.get(), notificationServiceProvider.get(), databaseStorageHelperProvider.get());
  }

  public static AppModules_ProvideSubmitSchemaCobaltServiceFactory create(AppModules module,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IErrorMessageHelper> errorMessageHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {
    // Static counterpart of the constructor with the same nine providers in the same order.
    return new AppModules_ProvideSubmitSchemaCobaltServiceFactory(module, httpServiceHelperProvider, errorMessageHelperProvider, webServiceUrlHelperProvider, localStorageHelperProvider, analyticsHelperProvider, jsonHelperProvider, resourceResolverProvider, notificationServiceProvider, databaseStorageHelperProvider);
  }

  /**
   * The signature must stay in step with the module method; because every parameter type differs,
   * a mismatch is caught when compiling, not at run time.
   */
  public static ISubmitSchemaCobaltService provideSubmitSchemaCobaltService(AppModules instance,
      IHttpServiceHelper httpServiceHelper, IErrorMessageHelper errorMessageHelper,
      IWebServiceUrlHelper webServiceUrlHelper, ILocalStorageHelper localStorageHelper,
      IAnalyticsHelper analyticsHelper, IJsonHelper jsonHelper,
      IResourceResolver resourceResolver, INotificationService notificationService,
      IDatabaseStorageHelper databaseStorageHelper) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result, so the
    // service returned is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideSubmitSchemaCobaltService(httpServiceHelper, errorMessageHelper, webServiceUrlHelper, localStorageHelper, analyticsHelper, jsonHelper, resourceResolver, notificationService, databaseStorageHelper));
  }
}
