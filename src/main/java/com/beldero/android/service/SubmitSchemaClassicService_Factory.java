/*
 * Builds SubmitSchemaClassicService instances for dependency injection through Dagger's Factory
 * interface. The factory holds one Provider per constructor dependency. get() asks every provider
 * for a value and hands the ten values to newInstance, which calls the service constructor in a
 * fixed order. create() is the static entry point that wraps a set of providers. newInstance lets
 * a caller build the service directly from dependencies it has already resolved.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IPeoplePickerHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitSchemaClassicService_Factory implements Factory<SubmitSchemaClassicService> {
  /**
   * Each Provider field is set once in the constructor and read only in get(). The factory stores
   * no service instance, so it keeps no state between calls.
   */
  private final Provider<IErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<IHttpServiceHelper> httpHelperProvider;

  private final Provider<IFormService> formServiceProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IPeoplePickerHelper> peoplePickerHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  /**
   * The constructor only stores the providers and queries none of them. Dependencies are resolved
   * later, when get() runs.
   */
  public SubmitSchemaClassicService_Factory(
      Provider<IErrorMessageHelper> errorMessageHelperProvider,
      Provider<IHttpServiceHelper> httpHelperProvider,
      Provider<IFormService> formServiceProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IPeoplePickerHelper> peoplePickerHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {  
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.httpHelperProvider = httpHelperProvider;
    this.formServiceProvider = formServiceProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.peoplePickerHelperProvider = peoplePickerHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
  }

  @Override
  public SubmitSchemaClassicService get() {  
    // Each call asks every provider again, so each get() returns a new service. Whether the ten
    // dependencies are also new objects depends on how each Provider is scoped. The arguments
    // follow newInstance's parameter order, from the error message helper first to the database
    // storage helper last, so any reordering must be mirrored in both methods.
    return newInstance(
        errorMessageHelperProvider.get(), 
        httpHelperProvider.get(), 
        formServiceProvider.get(), 
        localStorageHelperProvider.get(), 
        peoplePickerHelperProvider.get(), 
        resourceResolverProvider.get(), 
        webServiceUrlHelperProvider.get(), 
        analyticsHelperProvider.get(), 
        notificationServiceProvider.get(), 
        databaseStorageHelperProvider.get());
  }

  /**
   * create() performs no checks and simply forwards the providers. A null provider only surfaces
   * as a NullPointerException when get() calls it.
   */
  public static SubmitSchemaClassicService_Factory create(
      Provider<IErrorMessageHelper> errorMessageHelperProvider,
      Provider<IHttpServiceHelper> httpHelperProvider,
      Provider<IFormService> formServiceProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IPeoplePickerHelper> peoplePickerHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {  
    return new SubmitSchemaClassicService_Factory(errorMessageHelperProvider, httpHelperProvider, formServiceProvider, localStorageHelperProvider, peoplePickerHelperProvider, resourceResolverProvider, webServiceUrlHelperProvider, analyticsHelperProvider, notificationServiceProvider, databaseStorageHelperProvider);
  }

  /**
   * newInstance bypasses the providers, so the service can be built with hand-made collaborators
   * such as test doubles. Its order, error message helper then HTTP helper, differs from
   * SubmitSchemaCobaltService's constructor, which takes the HTTP helper first.
   */
  public static SubmitSchemaClassicService newInstance(IErrorMessageHelper errorMessageHelper, IHttpServiceHelper httpHelper, IFormService formService, ILocalStorageHelper localStorageHelper, IPeoplePickerHelper peoplePickerHelper, IResourceResolver resourceResolver, IWebServiceUrlHelper webServiceUrlHelper, IAnalyticsHelper analyticsHelper, INotificationService notificationService, IDatabaseStorageHelper databaseStorageHelper) {  
    return new SubmitSchemaClassicService(errorMessageHelper, httpHelper, formService, localStorageHelper, peoplePickerHelper, resourceResolver, webServiceUrlHelper, analyticsHelper, notificationService, databaseStorageHelper);
  }
}
