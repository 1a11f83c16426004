/*
 * Builds an ISubmitSchemaNwcService by resolving nine providers and passing their values to
 * AppModules.provideSubmitSchemaNwcService. The dependencies are the same as the Cobalt factory's
 * except that the JSON helper is replaced by an account-setting repository, which comes last. The
 * constructor and create() only keep references. get() resolves everything and calls the static
 * helper, which invokes the module and rejects a null.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISubmitSchemaNwcService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideSubmitSchemaNwcServiceFactory implements Factory<ISubmitSchemaNwcService> {
  /**
   * Module instance whose method builds the service; all calls go through this one object.
   */
  private final AppModules module;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<IErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  /**
   * Account-setting repository provider, which is last in the argument order and is the one
   * dependency here that the Cobalt factory does not take.
   */
  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  public AppModules_ProvideSubmitSchemaNwcServiceFactory(AppModules module,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IErrorMessageHelper> errorMessageHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    // Only stores references; the providers are first called from get().
    this.module = module;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
  }

  /**
   * The factory stores no result, so each call creates a service anew, reusing a dependency only
   * if its provider hands back the same object.
   */
  @Override
  public ISubmitSchemaNwcService get() {
    // Providers are called in argument order from HTTP to account settings, so an exception from
    // an early provider stops the later calls and no service is built.
    return provideSubmitSchemaNwcService(module, httpServiceHelperProvider.get(), errorMessageHelperProvider.get(), webServiceUrlHelperProvider.get(), localStorageHelperProvider.get(), analyticsHelperProvider.get(), resourceResolverProvider.get(), notificationServiceProvider.get(), databaseStorageHelperProvider.get(), accountSettingRepositoryProvider.get());
  }

  public static AppModules_ProvideSubmitSchemaNwcServiceFactory create(AppModules module,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IErrorMessageHelper> errorMessageHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    // Static form of the constructor; the order of the nine providers matches the field order.
    return new AppModules_ProvideSubmitSchemaNwcServiceFactory(module, httpServiceHelperProvider, errorMessageHelperProvider, webServiceUrlHelperProvider, localStorageHelperProvider, analyticsHelperProvider, resourceResolverProvider, notificationServiceProvider, databaseStorageHelperProvider, accountSettingRepositoryProvider);
  }

  /**
   * Direct path for callers that already have the nine dependencies; keeping this order aligned
   * with the module method is required whenever a parameter is added or moved.
   */
  public static ISubmitSchemaNwcService provideSubmitSchemaNwcService(AppModules instance,
      IHttpServiceHelper httpServiceHelper, IErrorMessageHelper errorMessageHelper,
      IWebServiceUrlHelper webServiceUrlHelper, ILocalStorageHelper localStorageHelper,
      IAnalyticsHelper analyticsHelper, IResourceResolver resourceResolver,
      INotificationService notificationService, IDatabaseStorageHelper databaseStorageHelper,
      IAccountSettingRepository accountSettingRepository) {
    // A null returned by the module raises a NullPointerException here, guaranteeing that get()
    // and this method only return a real service.
    return Preconditions.checkNotNullFromProvides(instance.provideSubmitSchemaNwcService(httpServiceHelper, errorMessageHelper, webServiceUrlHelper, localStorageHelper, analyticsHelper, resourceResolver, notificationService, databaseStorageHelper, accountSettingRepository));
  }
}
