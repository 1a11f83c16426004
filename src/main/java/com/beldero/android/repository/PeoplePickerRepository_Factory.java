/*
 * Supplies PeoplePickerRepository instances to Dagger by holding a Provider for each of its five
 * constructor dependencies and asking each one for a value on every get call. create wraps the
 * providers in a factory, while newInstance builds the repository from values already in hand.
 */
package com.beldero.android.repository;

import android.content.Context;

import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PeoplePickerRepository_Factory implements Factory<PeoplePickerRepository> {
  // Providers are kept rather than values, so each get resolves its dependencies again according
  // to their bindings.
  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  private final Provider<Context> contextProvider;

  // Only stores the providers; nothing is resolved until get is called.
  public PeoplePickerRepository_Factory(Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<Context> contextProvider) {
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PeoplePickerRepository get() {
    // Arguments follow the repository constructor, where the JSON helper comes before the storage
    // helper; all five types are distinct, so a reordering fails to compile.
    return newInstance(httpServiceHelperProvider.get(), webServiceUrlHelperProvider.get(), jsonHelperProvider.get(), databaseStorageHelperProvider.get(), contextProvider.get());
  }

  public static PeoplePickerRepository_Factory create(
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<Context> contextProvider) {
    return new PeoplePickerRepository_Factory(httpServiceHelperProvider, webServiceUrlHelperProvider, jsonHelperProvider, databaseStorageHelperProvider, contextProvider);
  }

  public static PeoplePickerRepository newInstance(IHttpServiceHelper httpServiceHelper,
      IWebServiceUrlHelper webServiceUrlHelper, IJsonHelper jsonHelper,
      IDatabaseStorageHelper databaseStorageHelper, Context context) {
    // Builds the repository directly from concrete dependencies, bypassing the providers.
    return new PeoplePickerRepository(httpServiceHelper, webServiceUrlHelper, jsonHelper, databaseStorageHelper, context);
  }
}
