/*
 * Supplies an IListLookupRepository to Dagger's object graph by collecting thirteen dependencies
 * from their providers and passing them to AppModules.provideListLookupRepository. The constructor
 * or create stores the module and the providers. get() then pulls one value from each provider in
 * parameter order and hands them, with the module, to the static provideListLookupRepository,
 * which calls the module and rejects a null result. Nothing is kept in this class, so every get()
 * call resolves the providers again and asks the module again.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IXmlFormDomParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideListLookupRepositoryFactory implements Factory<IListLookupRepository> {
  /**
   * Receiver for the module's provideListLookupRepository method; a null module is not caught here
   * and fails with a NullPointerException only when get() runs.
   */
  private final AppModules module;

  /**
   * Each provider field is read only inside get() and never in the constructor, so a provider that
   * cannot produce a value shows up at the first get() rather than at construction.
   */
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

  /**
   * Only stores the module and the thirteen providers; no provider is called here, so building the
   * factory creates none of the dependencies.
   */
  public AppModules_ProvideListLookupRepositoryFactory(AppModules module,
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
    this.module = module;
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
  public IListLookupRepository get() {
    // Java evaluates arguments left to right, so providers are queried in parameter order, from
    // storageHelperProvider to profileRepositoryProvider; if one throws, the later ones are never
    // called and the module method is not reached.
    return provideListLookupRepository(module, storageHelperProvider.get(), formHelperProvider.get(), controlHelperProvider.get(), jsonHelperProvider.get(), queueHelperProvider.get(), webServiceUrlHelperProvider.get(), httpServiceHelperProvider.get(), domParserProvider.get(), networkHelperProvider.get(), uiHelperProvider.get(), resourceResolverProvider.get(), accountRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  /**
   * Forwards its arguments unchanged, and in the same order, to the constructor.
   */
  public static AppModules_ProvideListLookupRepositoryFactory create(AppModules module,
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
    return new AppModules_ProvideListLookupRepositoryFactory(module, storageHelperProvider, formHelperProvider, controlHelperProvider, jsonHelperProvider, queueHelperProvider, webServiceUrlHelperProvider, httpServiceHelperProvider, domParserProvider, networkHelperProvider, uiHelperProvider, resourceResolverProvider, accountRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the thirteen instances build the repository without
   * providers; get() also routes through here, so both paths share the same null check.
   */
  public static IListLookupRepository provideListLookupRepository(AppModules instance,
      IDatabaseStorageHelper storageHelper, IFormHelper formHelper,
      IControlDeserializationHelper controlHelper, IJsonHelper jsonHelper,
      IQueueHelper queueHelper, IWebServiceUrlHelper webServiceUrlHelper,
      IHttpServiceHelper httpServiceHelper, IXmlFormDomParser domParser,
      INetworkHelper networkHelper, IUIHelper uiHelper, IResourceResolver resourceResolver,
      IAccountSettingRepository accountRepository, IProfileRepository profileRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never yields null; otherwise it returns the module's value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideListLookupRepository(storageHelper, formHelper, controlHelper, jsonHelper, queueHelper, webServiceUrlHelper, httpServiceHelper, domParser, networkHelper, uiHelper, resourceResolver, accountRepository, profileRepository));
  }
}
