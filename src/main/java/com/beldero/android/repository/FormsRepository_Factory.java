/*
 * Builds FormsRepository instances for Dagger from one javax.inject Provider per constructor
 * dependency. A caller gets the factory through create or the constructor, and both only store the
 * 31 providers without calling any of them. Nothing is resolved until get runs. get then asks each
 * provider for a value in a fixed order and hands the results to newInstance, which passes them by
 * position to the FormsRepository constructor. The parameter order is the same across the
 * constructor, create, newInstance and the FormsRepository call, and that shared order is what
 * ties each provider to the right constructor slot.
 */
package com.beldero.android.repository;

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

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so the graph calls get whenever it needs a
 * FormsRepository. The only state is the final provider fields, set once in the constructor.
 */
public final class FormsRepository_Factory implements Factory<FormsRepository> {
  /**
   * Providers are stored here, not called, so building the factory never forces a dependency to be
   * created; each one is first resolved inside get.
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
   * resourceRepositoryProvider and resourcesRepositoryProvider share the type
   * IResourcesRepository, so the compiler cannot catch them being swapped. They must stay 12th and
   * 15th in every parameter list to reach the matching FormsRepository parameters.
   */
  private final Provider<IResourcesRepository> resourceRepositoryProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  /**
   * get calls this provider apart from resourceRepositoryProvider, so FormsRepository receives two
   * values from two separate provider lookups.
   */
  private final Provider<IResourcesRepository> resourcesRepositoryProvider;

  private final Provider<IListLookupRepository> listLookupRepositoryProvider;

  private final Provider<IFormHelper> formHelperProvider;

  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IRepositoryResponseValidator> responseValidatorProvider;

  /**
   * The Android Context is resolved through a provider like every other dependency and reaches
   * FormsRepository as its 22nd constructor argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IQueueHelper> queueHelperProvider;

  private final Provider<ISchemaHelper> schemaHelperProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  /**
   * The three zinc JSON parser providers have distinct types, so the compiler checks their order,
   * unlike the two IResourcesRepository providers.
   */
  private final Provider<IZincJsonParserNwc> zincJsonParserNwcProvider;

  private final Provider<IZincJsonParserO365> zincJsonParserO365Provider;

  private final Provider<IZincJsonParserOnPrem> zincJsonParserOnPremProvider;

  private final Provider<IZincListLookupService> zincListLookupServiceProvider;

  private final Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider;

  /**
   * This is the last provider in every parameter list; FormsRepository receives its value as the
   * 31st argument.
   */
  private final Provider<IFormMigrationHelper> formMigrationHelperProvider;

  /**
   * Arguments are copied into fields one to one with no null checks, so a null provider only shows
   * up when get dereferences it.
   */
  public FormsRepository_Factory(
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

  @Override
  public FormsRepository get() {
    // Each call resolves all 31 providers left to right in parameter order and builds a new
    // FormsRepository through newInstance, so two calls never return the same repository object.
    // Whether the dependencies inside are shared depends on how each provider is bound. If a
    // provider throws, the exception propagates, the providers after it are not called, and no
    // repository is built.
    return newInstance(accountSettingRepositoryProvider.get(), networkHelperProvider.get(), webServiceUrlHelperProvider.get(), deserializationHelperProvider.get(), serializeHelperProvider.get(), databaseStorageHelperProvider.get(), localStorageHelperProvider.get(), httpServiceHelperProvider.get(), jsonHelperProvider.get(), peoplePickerHelperProvider.get(), domParserProvider.get(), resourceRepositoryProvider.get(), resourceResolverProvider.get(), analyticsHelperProvider.get(), resourcesRepositoryProvider.get(), listLookupRepositoryProvider.get(), formHelperProvider.get(), attachmentHelperProvider.get(), configServiceProvider.get(), profileRepositoryProvider.get(), responseValidatorProvider.get(), contextProvider.get(), queueHelperProvider.get(), schemaHelperProvider.get(), notificationServiceProvider.get(), zincJsonParserNwcProvider.get(), zincJsonParserO365Provider.get(), zincJsonParserOnPremProvider.get(), zincListLookupServiceProvider.get(), zincUserProfileLookupServiceProvider.get(), formMigrationHelperProvider.get());
  }

  /**
   * This static entry point is equivalent to the constructor: it takes the same 31 providers in
   * the same order and returns a factory that has resolved none of them yet.
   */
  public static FormsRepository_Factory create(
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
    // The providers pass straight through in their original order, and none is called here.
    return new FormsRepository_Factory(accountSettingRepositoryProvider, networkHelperProvider, webServiceUrlHelperProvider, deserializationHelperProvider, serializeHelperProvider, databaseStorageHelperProvider, localStorageHelperProvider, httpServiceHelperProvider, jsonHelperProvider, peoplePickerHelperProvider, domParserProvider, resourceRepositoryProvider, resourceResolverProvider, analyticsHelperProvider, resourcesRepositoryProvider, listLookupRepositoryProvider, formHelperProvider, attachmentHelperProvider, configServiceProvider, profileRepositoryProvider, responseValidatorProvider, contextProvider, queueHelperProvider, schemaHelperProvider, notificationServiceProvider, zincJsonParserNwcProvider, zincJsonParserO365Provider, zincJsonParserOnPremProvider, zincListLookupServiceProvider, zincUserProfileLookupServiceProvider, formMigrationHelperProvider);
  }

  /**
   * Builds a FormsRepository directly from dependencies that are already resolved, bypassing the
   * providers. get funnels through here, and code that holds concrete instances can call it
   * without a factory.
   */
  public static FormsRepository newInstance(
      IAccountSettingRepository accountSettingRepository, INetworkHelper networkHelper,
      IWebServiceUrlHelper webServiceUrlHelper,
      IControlDeserializationHelper deserializationHelper,
      IControlsSerializeHelper serializeHelper, IDatabaseStorageHelper databaseStorageHelper,
      ILocalStorageHelper localStorageHelper, IHttpServiceHelper httpServiceHelper,
      IJsonHelper jsonHelper, IPeoplePickerHelper peoplePickerHelper,
      IXmlFormDomParser domParser, IResourcesRepository resourceRepository,
      IResourceResolver resourceResolver, IAnalyticsHelper analyticsHelper,
      IResourcesRepository resourcesRepository, IListLookupRepository listLookupRepository,
      IFormHelper formHelper, IAttachmentHelper attachmentHelper, IConfigService configService,
      IProfileRepository profileRepository, IRepositoryResponseValidator responseValidator,
      Context context, IQueueHelper queueHelper, ISchemaHelper schemaHelper,
      INotificationService notificationService, IZincJsonParserNwc zincJsonParserNwc,
      IZincJsonParserO365 zincJsonParserO365, IZincJsonParserOnPrem zincJsonParserOnPrem,
      IZincListLookupService zincListLookupService,
      IZincUserProfileLookupService zincUserProfileLookupService,
      IFormMigrationHelper formMigrationHelper) {
    // The argument order here must match the FormsRepository constructor exactly. With two
    // IResourcesRepository parameters, swapping resourceRepository and resourcesRepository would
    // still compile and would silently give each dependency the other's slot.
    return new FormsRepository(accountSettingRepository, networkHelper, webServiceUrlHelper, deserializationHelper, serializeHelper, databaseStorageHelper, localStorageHelper, httpServiceHelper, jsonHelper, peoplePickerHelper, domParser, resourceRepository, resourceResolver, analyticsHelper, resourcesRepository, listLookupRepository, formHelper, attachmentHelper, configService, profileRepository, responseValidator, context, queueHelper, schemaHelper, notificationService, zincJsonParserNwc, zincJsonParserO365, zincJsonParserOnPrem, zincListLookupService, zincUserProfileLookupService, formMigrationHelper);
  }
}
