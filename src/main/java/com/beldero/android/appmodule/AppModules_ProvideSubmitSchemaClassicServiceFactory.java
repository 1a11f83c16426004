/*
 * Creates an ISubmitSchemaClassicService by gathering ten collaborators from their providers:
 * error messages, HTTP, form service, local storage, people picker, resource resolver, web-service
 * URLs, analytics, notifications and database storage. They are passed with the AppModules
 * instance to provideSubmitSchemaClassicService. The constructor and create() capture the
 * providers without resolving them. get() resolves all ten and calls the static helper, which
 * calls the module and rejects a null result; that helper can also be used directly when the
 * dependencies already exist.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IPeoplePickerHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISubmitSchemaClassicService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The only shared state is the module and the ten providers, all final and set once in the
 * constructor.
 */
public final class AppModules_ProvideSubmitSchemaClassicServiceFactory implements Factory<ISubmitSchemaClassicService> {
  private final AppModules module;

  private final Provider<IErrorMessageHelper> errorMessageHelperProvider;

  /**
   * The HTTP helper provider is named httpHelperProvider here rather than
   * httpServiceHelperProvider, but it carries the same IHttpServiceHelper type.
   */
  private final Provider<IHttpServiceHelper> httpHelperProvider;

  /**
   * The form service dependency appears among these submit factories only in this Classic one.
   */
  private final Provider<IFormService> formServiceProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  /**
   * The people-picker helper is another dependency that only this Classic factory takes.
   */
  private final Provider<IPeoplePickerHelper> peoplePickerHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  public AppModules_ProvideSubmitSchemaClassicServiceFactory(AppModules module,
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
    // Only references are kept; because no provider runs here, the cost of building these ten
    // dependencies is deferred until a service is actually requested.
    this.module = module;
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

  /**
   * Every call resolves all ten providers and builds a new service through the module; nothing is
   * cached by the factory itself.
   */
  @Override
  public ISubmitSchemaClassicService get() {
    // Arguments evaluate left to right, so the error-message provider is queried first and
    // database storage last; an exception from, say, the form service provider leaves the
    // remaining seven uncalled and no service is built.
    return provideSubmitSchemaClassicService(module, errorMessageHelperProvider.get(), httpHelperProvider.get(), formServiceProvider.get(), localStorageHelperProvider.get(), peoplePickerHelperProvider.get(), resourceResolverProvider.get(), webServiceUrlHelperProvider.get(), analyticsHelperProvider.get(), notificationServiceProvider.get(), databaseStorageHelperProvider.get());
  }

  public static AppModules_ProvideSubmitSchemaClassicServiceFactory create(AppModules module,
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
    // Static equivalent of the constructor; its ten provider arguments must follow the same order.
    return new AppModules_ProvideSubmitSchemaClassicServiceFactory(module, errorMessageHelperProvider, httpHelperProvider, formServiceProvider, localStorageHelperProvider, peoplePickerHelperProvider, resourceResolverProvider, webServiceUrlHelperProvider, analyticsHelperProvider, notificationServiceProvider, databaseStorageHelperProvider);
  }

  /**
   * Parameter order follows the module method exactly; a new dependency has to be threaded through
   * the fields, constructor, create(), get() and this method in matching positions.
   */
  public static ISubmitSchemaClassicService provideSubmitSchemaClassicService(AppModules instance,
      IErrorMessageHelper errorMessageHelper, IHttpServiceHelper httpHelper, IFormService formService,
      ILocalStorageHelper localStorageHelper, IPeoplePickerHelper peoplePickerHelper,
      IResourceResolver resourceResolver, IWebServiceUrlHelper webServiceUrlHelper,
      IAnalyticsHelper analyticsHelper, INotificationService notificationService,
      IDatabaseStorageHelper databaseStorageHelper) {
    // A null from the module becomes a NullPointerException here, so callers of get() can rely on
    // a non-null service.
    return Preconditions.checkNotNullFromProvides(instance.provideSubmitSchemaClassicService(errorMessageHelper, httpHelper, formService, localStorageHelper, peoplePickerHelper, resourceResolver, webServiceUrlHelper, analyticsHelper, notificationService, databaseStorageHelper));
  }
}
