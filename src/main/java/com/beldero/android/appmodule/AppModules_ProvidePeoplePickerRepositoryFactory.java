/*
 * Supplies an IPeoplePickerRepository by passing an HTTP service helper, a web service URL helper,
 * a JSON helper, a database storage helper and an Android Context to
 * AppModules.providePeoplePickerRepository. The constructor or create stores the five providers
 * without resolving them. Each get() resolves them in that order and forwards the values through
 * the static providePeoplePickerRepository. That method calls the module and throws on a null
 * result. The repository built here is the dependency consumed by the people picker helper
 * factory.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IPeoplePickerRepository;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvidePeoplePickerRepositoryFactory implements Factory<IPeoplePickerRepository> {
  private final AppModules module;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  /**
   * The Context provider is last in every parameter list here, unlike the deserialization factory,
   * where Context comes first; each list is matched by position.
   */
  private final Provider<Context> contextProvider;

  public AppModules_ProvidePeoplePickerRepositoryFactory(AppModules module,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IPeoplePickerRepository get() {
    // The five provider calls run left to right, so the HTTP helper is requested first and the
    // Context last. A provider that throws stops the later ones and the module call, and this
    // class keeps no repository between calls.
    return providePeoplePickerRepository(module, httpServiceHelperProvider.get(), webServiceUrlHelperProvider.get(), jsonHelperProvider.get(), databaseStorageHelperProvider.get(), contextProvider.get());
  }

  public static AppModules_ProvidePeoplePickerRepositoryFactory create(AppModules module,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<Context> contextProvider) {
    return new AppModules_ProvidePeoplePickerRepositoryFactory(module, httpServiceHelperProvider, webServiceUrlHelperProvider, jsonHelperProvider, databaseStorageHelperProvider, contextProvider);
  }

  public static IPeoplePickerRepository providePeoplePickerRepository(AppModules instance,
      IHttpServiceHelper httpServiceHelperProvider,
      IWebServiceUrlHelper webServiceUrlHelperProvider, IJsonHelper jsonHelperProvider,
      IDatabaseStorageHelper databaseStorageHelperProvider, Context contextProvider) {
    // checkNotNullFromProvides returns the repository unchanged when non-null and throws a
    // NullPointerException when the module returns null, so the people picker helper factory never
    // receives a null repository from this path.
    return Preconditions.checkNotNullFromProvides(instance.providePeoplePickerRepository(httpServiceHelperProvider, webServiceUrlHelperProvider, jsonHelperProvider, databaseStorageHelperProvider, contextProvider));
  }
}
