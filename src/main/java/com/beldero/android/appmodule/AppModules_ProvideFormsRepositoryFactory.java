/*
 * Builds the forms repository for a Dagger graph from thirty-one dependencies, each held as a
 * Provider and resolved only when get runs. get pulls one value from every provider and hands them
 * by position to the static provideFormsRepository. That method calls
 * AppModules.provideFormsRepository and throws a NullPointerException if it returns null. create
 * and the constructor only store the module and providers, and nothing is resolved at
 * construction, so a dependency that cannot be built causes no failure until the first get. The
 * constructor, create, get and the static method all share one argument order, and all four must
 * stay aligned.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IControlsSerializeHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IFormMigrationHelper;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IPeoplePickerHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IRepositoryResponseValidator;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IResourcesRepository;
import com.beldero.android.core.contract.ISchemaHelper;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IXmlFormDomParser;
import com.beldero.android.core.contract.IZincListLookupService;
import com.beldero.android.core.contract.IZincUserProfileLookupService;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserNwc;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserO365;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserOnPrem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideFormsRepositoryFactory implements Factory<IFormsRepository> {
  /**
   * Module whose provideFormsRepository does the real construction; this class adds nothing beyond
   * fetching the inputs and checking the result for null.
   */
  private final AppModules module;

  /**
   * First of the dependency providers, stored in the same order as the module method's parameters
   * so that get can pass them straight through.
   */
  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IControlDeserializationHelper> deserializationHelperProvider;

  private final Provider<IControlsSerializeHelper> serializeHelperProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IPeoplePickerHelper> peoplePickerHelperProvider;

  private final Provider<IXmlFormDomParser> domParserProvider;

  /**
   * One of two IResourcesRepository providers, the other being resourcesRepositoryProvider; they
   * differ only by position, so a swap between them in any argument list still compiles and
   * silently passes each value to the other parameter.
   */
  private final Provider<IResourcesRepository> resourceRepositoryProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  /**
   * Second IResourcesRepository provider, sitting three places after resourceRepositoryProvider;
   * keep the two in these exact slots in every argument list.
   */
  private final Provider<IResourcesRepository> resourcesRepositoryProvider;

  private final Provider<IListLookupRepository> listLookupRepositoryProvider;

  private final Provider<IFormHelper> formHelperProvider;

  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IRepositoryResponseValidator> responseValidatorProvider;

  /**
   * Android Context provider; which Context is supplied is decided by the binding behind this
   * provider, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IQueueHelper> queueHelperProvider;

  private final Provider<ISchemaHelper> schemaHelperProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  /**
   * The three parser providers for the Nwc, O365 and OnPrem variants are all fetched on every get;
   * this factory makes no choice between them and passes all three on.
   */
  private final Provider<IZincJsonParserNwc> zincJsonParserNwcProvider;

  private final Provider<IZincJsonParserO365> zincJsonParserO365Provider;

  private final Provider<IZincJsonParserOnPrem> zincJsonParserOnPremProvider;

  private final Provider<IZincListLookupService> zincListLookupServiceProvider;

  private final Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider;

  /**
   * Last slot in every argument list; a new dependency has to be added in the same position in the
   * fields, the constructor, create, get and the static method.
   */
  private final Provider<IFormMigrationHelper> formMigrationHelperProvider;

  /**
   * Stores the providers without null checks or resolution; a null provider only shows up as a
   * NullPointerException when get calls it.
   */
  public AppModules_ProvideFormsRepositoryFactory(AppModules module,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IControlDeserializationHelper> deserializationHelperProvider,
      Provider<IControlsSerializeHelper> serializeHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IPeoplePickerHelper> peoplePickerHelperProvider,
      Provider<IXmlFormDomParser> domParserProvider,
      Provider<IResourcesRepository> resourceRepositoryProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IFormHelper> formHelperProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IRepositoryResponseValidator> responseValidatorProvider,
      Provider<Context> contextProvider, Provider<IQueueHelper> queueHelperProvider,
      Provider<ISchemaHelper> schemaHelperProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IZincJsonParserNwc> zincJsonParserNwcProvider,
      Provider<IZincJsonParserO365> zincJsonParserO365Provider,
      Provider<IZincJsonParserOnPrem> zincJsonParserOnPremProvider,
      Provider<IZincListLookupService> zincListLookupServiceProvider,
      Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider,
      Provider<IFormMigrationHelper> formMigrationHelperProvider) {
    // Plain assignments whose order does not matter, but the parameter order must match what
    // create passes in.
    this.module = module;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.deserializationHelperProvider = deserializationHelperProvider;
    this.serializeHelperProvider = serializeHelperProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.peoplePickerHelperProvider = peoplePickerHelperProvider;
    this.domParserProvider = domParserProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.listLookupRepositoryProvider = listLookupRepositoryProvider;
    this.formHelperProvider = formHelperProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.configServiceProvider = configServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.responseValidatorProvider = responseValidatorProvider;
    this.contextProvider = contextProvider;
    this.queueHelperProvider = queueHelperProvider;
    this.schemaHelperProvider = schemaHelperProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.zincJsonParserNwcProvider = zincJsonParserNwcProvider;
    this.zincJsonParserO365Provider = zincJsonParserO365Provider;
    this.zincJsonParserOnPremProvider = zincJsonParserOnPremProvider;
    this.zincListLookupServiceProvider = zincListLookupServiceProvider;
    this.zincUserProfileLookupServiceProvider = zincUserProfileLookupServiceProvider;
    this.formMigrationHelperProvider = formMigrationHelperProvider;
  }

  /**
   * Java evaluates arguments left to right, so providers are asked in field order, from account
   * settings to form migration. If one throws, the providers after it are never called and no
   * repository is built. Every call asks all thirty-one providers again, so whether two calls
   * share any dependency depends on how each one is bound.
   */
  @Override
  public IFormsRepository get() {
    return provideFormsRepository(module, accountSettingRepositoryProvider.get(), networkHelperProvider.get(), webServiceUrlHelperProvider.get(), deserializationHelperProvider.get(), serializeHelperProvider.get(), databaseStorageHelperProvider.get(), localStorageHelperProvider.get(), httpServiceHelperProvider.get(), jsonHelperProvider.get(), peoplePickerHelperProvider.get(), domParserProvider.get(), resourceRepositoryProvider.get(), resourceResolverProvider.get(), analyticsHelperProvider.get(), resourcesRepositoryProvider.get(), listLookupRepositoryProvider.get(), formHelperProvider.get(), attachmentHelperProvider.get(), configServiceProvider.get(), profileRepositoryProvider.get(), responseValidatorProvider.get(), contextProvider.get(), queueHelperProvider.get(), schemaHelperProvider.get(), notificationServiceProvider.get(), zincJsonParserNwcProvider.get(), zincJsonParserO365Provider.get(), zincJsonParserOnPremProvider.get(), zincListLookupServiceProvider.get(), zincUserProfileLookupServiceProvider.get(), formMigrationHelperProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor, taking the same thirty-one providers in
   * the same order.
   */
  public static AppModules_ProvideFormsRepositoryFactory create(AppModules module,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IControlDeserializationHelper> deserializationHelperProvider,
      Provider<IControlsSerializeHelper> serializeHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IPeoplePickerHelper> peoplePickerHelperProvider,
      Provider<IXmlFormDomParser> domParserProvider,
      Provider<IResourcesRepository> resourceRepositoryProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IFormHelper> formHelperProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IRepositoryResponseValidator> responseValidatorProvider,
      Provider<Context> contextProvider, Provider<IQueueHelper> queueHelperProvider,
      Provider<ISchemaHelper> schemaHelperProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IZincJsonParserNwc> zincJsonParserNwcProvider,
      Provider<IZincJsonParserO365> zincJsonParserO365Provider,
      Provider<IZincJsonParserOnPrem> zincJsonParserOnPremProvider,
      Provider<IZincListLookupService> zincListLookupServiceProvider,
      Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider,
      Provider<IFormMigrationHelper> formMigrationHelperProvider) {
    // Forwards every provider by position; reordering two parameters of different types fails to
    // compile, but the two IResourcesRepository providers can be swapped without any error.
    return new AppModules_ProvideFormsRepositoryFactory(module, accountSettingRepositoryProvider, networkHelperProvider, webServiceUrlHelperProvider, deserializationHelperProvider, serializeHelperProvider, databaseStorageHelperProvider, localStorageHelperProvider, httpServiceHelperProvider, jsonHelperProvider, peoplePickerHelperProvider, domParserProvider, resourceRepositoryProvider, resourceResolverProvider, analyticsHelperProvider, resourcesRepositoryProvider, listLookupRepositoryProvider, formHelperProvider, attachmentHelperProvider, configServiceProvider, profileRepositoryProvider, responseValidatorProvider, contextProvider, queueHelperProvider, schemaHelperProvider, notificationServiceProvider, zincJsonParserNwcProvider, zincJsonParserO365Provider, zincJsonParserOnPremProvider, zincListLookupServiceProvider, zincUserProfileLookupServiceProvider, formMigrationHelperProvider);
  }

  /**
   * Takes already resolved values, so a caller that holds the dependencies can build the
   * repository without going through providers; the parameter order mirrors the module method.
   */
  public static IFormsRepository provideFormsRepository(AppModules instance,
      IAccountSettingRepository accountSettingRepository, INetworkHelper networkHelper,
      IWebServiceUrlHelper webServiceUrlHelper,
      IControlDeserializationHelper deserializationHelper,
      IControlsSerializeHelper serializeHelper,
      IDatabaseStorageHelper databaseStorageHelper, ILocalStorageHelper localStorageHelper,
      IHttpServiceHelper httpServiceHelper, IJsonHelper jsonHelper,
      IPeoplePickerHelper peoplePickerHelper, IXmlFormDomParser domParser,
      IResourcesRepository resourceRepository, IResourceResolver resourceResolver,
      IAnalyticsHelper analyticsHelper, IResourcesRepository resourcesRepository,
      IListLookupRepository listLookupRepository, IFormHelper formHelper,
      IAttachmentHelper attachmentHelper, IConfigService configService,
      IProfileRepository profileRepository, IRepositoryResponseValidator responseValidator,
      Context context, IQueueHelper queueHelper, ISchemaHelper schemaHelper,
      INotificationService notificationService, IZincJsonParserNwc zincJsonParserNwc,
      IZincJsonParserO365 zincJsonParserO365, IZincJsonParserOnPrem zincJsonParserOnPrem,
      IZincListLookupService zincListLookupService,
      IZincUserProfileLookupService zincUserProfileLookupService,
      IFormMigrationHelper formMigrationHelper) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so the graph never hands out a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideFormsRepository(accountSettingRepository, networkHelper, webServiceUrlHelper, deserializationHelper, serializeHelper, databaseStorageHelper, localStorageHelper, httpServiceHelper, jsonHelper, peoplePickerHelper, domParser, resourceRepository, resourceResolver, analyticsHelper, resourcesRepository, listLookupRepository, formHelper, attachmentHelper, configService, profileRepository, responseValidator, context, queueHelper, schemaHelper, notificationService, zincJsonParserNwc, zincJsonParserO365, zincJsonParserOnPrem, zincListLookupService, zincUserProfileLookupService, formMigrationHelper));
  }
}
