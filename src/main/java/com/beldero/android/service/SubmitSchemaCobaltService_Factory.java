/*
 * Supplies SubmitSchemaCobaltService instances to Dagger through its Factory interface. Nine
 * Provider fields, one per constructor parameter, are stored at construction. get() pulls a value
 * from each and passes them to newInstance, which invokes the service's @Inject constructor.
 * create() wraps a set of providers without resolving them, and newInstance lets a caller build
 * the service from ready objects.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitSchemaCobaltService_Factory implements Factory<SubmitSchemaCobaltService> {
  /**
   * Providers are held instead of values, so each get() resolves the dependencies afresh according
   * to each provider's own scoping.
   */
  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<IErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  /**
   * This provider has no counterpart in the classic service's factory. The Cobalt service's
   * constructor takes a JSON helper, which it uses to parse the attachments-token response.
   */
  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  /**
   * The constructor only stores the nine providers and calls none of them.
   */
  public SubmitSchemaCobaltService_Factory(
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IErrorMessageHelper> errorMessageHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {  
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

  @Override
  public SubmitSchemaCobaltService get() {  
    // Values are requested in the constructor's order, HTTP helper first and database storage
    // helper last. Any change to SubmitSchemaCobaltService's parameters must be matched here, in
    // the constructor, in create() and in newInstance.
    return newInstance(
        httpServiceHelperProvider.get(), 
        errorMessageHelperProvider.get(), 
        webServiceUrlHelperProvider.get(), 
        localStorageHelperProvider.get(), 
        analyticsHelperProvider.get(), 
        jsonHelperProvider.get(), 
        resourceResolverProvider.get(), 
        notificationServiceProvider.get(), 
        databaseStorageHelperProvider.get());
  }

  /**
   * create() does no validation. A null provider fails only when get() calls it.
   */
  public static SubmitSchemaCobaltService_Factory create(
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IErrorMessageHelper> errorMessageHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {  
    return new SubmitSchemaCobaltService_Factory(httpServiceHelperProvider, errorMessageHelperProvider, webServiceUrlHelperProvider, localStorageHelperProvider, analyticsHelperProvider, jsonHelperProvider, resourceResolverProvider, notificationServiceProvider, databaseStorageHelperProvider);
  }

  /**
   * newInstance skips the providers entirely, so a caller can supply hand-built collaborators. It
   * returns a new service on every call.
   */
  public static SubmitSchemaCobaltService newInstance(IHttpServiceHelper httpServiceHelper, IErrorMessageHelper errorMessageHelper, IWebServiceUrlHelper webServiceUrlHelper, ILocalStorageHelper localStorageHelper, IAnalyticsHelper analyticsHelper, IJsonHelper jsonHelper, IResourceResolver resourceResolver, INotificationService notificationService, IDatabaseStorageHelper databaseStorageHelper) {  
    return new SubmitSchemaCobaltService(httpServiceHelper, errorMessageHelper, webServiceUrlHelper, localStorageHelper, analyticsHelper, jsonHelper, resourceResolver, notificationService, databaseStorageHelper);
  }
}
