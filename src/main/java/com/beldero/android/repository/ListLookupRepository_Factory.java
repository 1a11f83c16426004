/*
 * Supplies ListLookupRepository instances to Dagger through its Factory interface, holding one
 * Provider for each of the repository's thirteen constructor dependencies. Each get call asks
 * every provider for a value, in constructor order, and passes the values to newInstance. Whether
 * the dependencies are shared or fresh on each call therefore depends on how those providers are
 * bound. create builds a factory from the providers, while newInstance builds the repository from
 * values that are already resolved and uses no provider.
 */
package com.beldero.android.repository;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IXmlFormDomParser;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Suppresses compiler warnings that do not apply to this plain provider wiring.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ListLookupRepository_Factory implements Factory<ListLookupRepository> {
  // Each field keeps the provider rather than the value it produces, so every get call resolves
  // its dependencies from the provider again.
  private final Provider<IDatabaseStorageHelper> storageHelperProvider;

  private final Provider<IFormHelper> formHelperProvider;

  private final Provider<IControlDeserializationHelper> controlHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IQueueHelper> queueHelperProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<IXmlFormDomParser> domParserProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IAccountSettingRepository> accountRepositoryProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  // Only stores the providers; none is called here, so building the factory creates no dependency.
  public ListLookupRepository_Factory(Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<IFormHelper> formHelperProvider,
      Provider<IControlDeserializationHelper> controlHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider, Provider<IQueueHelper> queueHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IXmlFormDomParser> domParserProvider, Provider<INetworkHelper> networkHelperProvider,
      Provider<IUIHelper> uiHelperProvider, Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAccountSettingRepository> accountRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    this.storageHelperProvider = storageHelperProvider;
    this.formHelperProvider = formHelperProvider;
    this.controlHelperProvider = controlHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.queueHelperProvider = queueHelperProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.domParserProvider = domParserProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ListLookupRepository get() {
    // Arguments follow the repository constructor's parameter order; all thirteen parameter types
    // are distinct interfaces, so passing them in the wrong order fails to compile rather than
    // wiring the wrong helper.
    return newInstance(storageHelperProvider.get(), formHelperProvider.get(), controlHelperProvider.get(), jsonHelperProvider.get(), queueHelperProvider.get(), webServiceUrlHelperProvider.get(), httpServiceHelperProvider.get(), domParserProvider.get(), networkHelperProvider.get(), uiHelperProvider.get(), resourceResolverProvider.get(), accountRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  // Static entry point equivalent to the constructor; it exists so the factory can be built
  // without calling new directly.
  public static ListLookupRepository_Factory create(
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<IFormHelper> formHelperProvider,
      Provider<IControlDeserializationHelper> controlHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider, Provider<IQueueHelper> queueHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IXmlFormDomParser> domParserProvider, Provider<INetworkHelper> networkHelperProvider,
      Provider<IUIHelper> uiHelperProvider, Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAccountSettingRepository> accountRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new ListLookupRepository_Factory(storageHelperProvider, formHelperProvider, controlHelperProvider, jsonHelperProvider, queueHelperProvider, webServiceUrlHelperProvider, httpServiceHelperProvider, domParserProvider, networkHelperProvider, uiHelperProvider, resourceResolverProvider, accountRepositoryProvider, profileRepositoryProvider);
  }

  // Builds the repository from concrete dependencies without involving any provider, for callers
  // that already hold the values.
  public static ListLookupRepository newInstance(IDatabaseStorageHelper storageHelper,
      IFormHelper formHelper, IControlDeserializationHelper controlHelper, IJsonHelper jsonHelper,
      IQueueHelper queueHelper, IWebServiceUrlHelper webServiceUrlHelper,
      IHttpServiceHelper httpServiceHelper, IXmlFormDomParser domParser,
      INetworkHelper networkHelper, IUIHelper uiHelper, IResourceResolver resourceResolver,
      IAccountSettingRepository accountRepository, IProfileRepository profileRepository) {
    return new ListLookupRepository(storageHelper, formHelper, controlHelper, jsonHelper, queueHelper, webServiceUrlHelper, httpServiceHelper, domParser, networkHelper, uiHelper, resourceResolver, accountRepository, profileRepository);
  }
}
