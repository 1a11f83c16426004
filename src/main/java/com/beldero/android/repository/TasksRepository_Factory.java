/*
 * Builds TasksRepository instances for dependency injection. It holds one javax.inject Provider
 * per dependency, thirty-two in all. On each get() it asks every Provider for a value and hands
 * the results, in a fixed order, to the TasksRepository constructor. The static create method
 * wraps a set of Providers in a new factory. The static newInstance method takes already-resolved
 * dependencies and calls the constructor directly, so get() is newInstance fed by Providers. The
 * only state kept between calls is the Provider references; whether each injected helper is fresh
 * or reused on a later get() depends on that helper's Provider.
 */
package com.beldero.android.repository;

import android.content.Context;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IAttachmentRepository;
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
 * Implementing dagger.internal.Factory makes this object a Provider of TasksRepository. Any part
 * of the injection graph that needs a TasksRepository can therefore depend on it and call get().
 */
public final class TasksRepository_Factory implements Factory<TasksRepository> {
  /**
   * Every field is final and set once in the constructor, so a factory's wiring cannot change
   * after it is built. Each field holds a Provider rather than a value, so nothing is resolved
   * until get() runs.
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
   * This is one of two Provider<IResourcesRepository> fields. It fills the twelfth TasksRepository
   * argument, and resourcesRepositoryProvider fills the sixteenth. Because both have the same
   * type, swapping them anywhere in this class would still compile but would hand each dependency
   * to the other slot.
   */
  private final Provider<IResourcesRepository> resourceRepositoryProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IAttachmentRepository> attachmentRepositoryProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  /**
   * This second IResourcesRepository source is kept apart from resourceRepositoryProvider, so the
   * two slots may be bound to the same instance or to different ones. It sits sixteenth in every
   * argument list here.
   */
  private final Provider<IResourcesRepository> resourcesRepositoryProvider;

  private final Provider<IListLookupRepository> listLookupRepositoryProvider;

  private final Provider<IFormHelper> formHelperProvider;

  private final Provider<IQueueHelper> queueHelperProvider;

  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IRepositoryResponseValidator> responseValidatorProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  /**
   * The Context is requested from its Provider on each get(). The repository therefore receives
   * whatever that binding yields at construction time, not a Context captured when the factory was
   * created.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ISchemaHelper> schemaHelperProvider;

  /**
   * The three parser variants are all injected together on every build. This class passes each one
   * through and makes no choice among them.
   */
  private final Provider<IZincJsonParserNwc> zincJsonParserNwcProvider;

  private final Provider<IZincJsonParserO365> zincJsonParserO365Provider;

  private final Provider<IZincJsonParserOnPrem> zincJsonParserOnPremProvider;

  private final Provider<IZincListLookupService> zincListLookupServiceProvider;

  private final Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider;

  /**
   * This is the last dependency in every argument list. A dependency added after it must take the
   * same position in the constructor, create, get() and newInstance to keep the slots aligned.
   */
  private final Provider<IFormMigrationHelper> formMigrationHelperProvider;

  /**
   * The constructor only stores the Providers, without calling them and without null checks, so
   * building the factory has no side effects. A null Provider would only show up as a
   * NullPointerException when get() dereferences it.
   */
  public TasksRepository_Factory(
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
      Provider<IAttachmentRepository> attachmentRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IFormHelper> formHelperProvider, Provider<IQueueHelper> queueHelperProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IRepositoryResponseValidator> responseValidatorProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<Context> contextProvider, Provider<ISchemaHelper> schemaHelperProvider,
      Provider<IZincJsonParserNwc> zincJsonParserNwcProvider,
      Provider<IZincJsonParserO365> zincJsonParserO365Provider,
      Provider<IZincJsonParserOnPrem> zincJsonParserOnPremProvider,
      Provider<IZincListLookupService> zincListLookupServiceProvider,
      Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider,
      Provider<IFormMigrationHelper> formMigrationHelperProvider) {
    // The assignments follow parameter order. The two IResourcesRepository parameters at positions
    // twelve and sixteen must go to resourceRepositoryProvider and resourcesRepositoryProvider
    // respectively, since their types alone do not tell them apart.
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
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.listLookupRepositoryProvider = listLookupRepositoryProvider;
    this.formHelperProvider = formHelperProvider;
    this.queueHelperProvider = queueHelperProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.configServiceProvider = configServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.responseValidatorProvider = responseValidatorProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.contextProvider = contextProvider;
    this.schemaHelperProvider = schemaHelperProvider;
    this.zincJsonParserNwcProvider = zincJsonParserNwcProvider;
    this.zincJsonParserO365Provider = zincJsonParserO365Provider;
    this.zincJsonParserOnPremProvider = zincJsonParserOnPremProvider;
    this.zincListLookupServiceProvider = zincListLookupServiceProvider;
    this.zincUserProfileLookupServiceProvider = zincUserProfileLookupServiceProvider;
    this.formMigrationHelperProvider = formMigrationHelperProvider;
  }

  /**
   * Each call resolves all thirty-two Providers and then constructs a new TasksRepository. The
   * factory does not cache the result, so two calls to get() return two distinct TasksRepository
   * objects.
   */
  @Override
  public TasksRepository get() {
    // Java evaluates arguments left to right, so the Providers are queried in declaration order,
    // starting with accountSettingRepositoryProvider. If one throws, the later Providers are never
    // called and no repository is built. For example, a failure in contextProvider, the
    // twenty-fifth argument, leaves the last seven Providers untouched.
    return newInstance(accountSettingRepositoryProvider.get(), networkHelperProvider.get(), webServiceUrlHelperProvider.get(), deserializationHelperProvider.get(), serializeHelperProvider.get(), databaseStorageHelperProvider.get(), localStorageHelperProvider.get(), httpServiceHelperProvider.get(), jsonHelperProvider.get(), peoplePickerHelperProvider.get(), domParserProvider.get(), resourceRepositoryProvider.get(), resourceResolverProvider.get(), attachmentRepositoryProvider.get(), analyticsHelperProvider.get(), resourcesRepositoryProvider.get(), listLookupRepositoryProvider.get(), formHelperProvider.get(), queueHelperProvider.get(), attachmentHelperProvider.get(), configServiceProvider.get(), profileRepositoryProvider.get(), responseValidatorProvider.get(), notificationServiceProvider.get(), contextProvider.get(), schemaHelperProvider.get(), zincJsonParserNwcProvider.get(), zincJsonParserO365Provider.get(), zincJsonParserOnPremProvider.get(), zincListLookupServiceProvider.get(), zincUserProfileLookupServiceProvider.get(), formMigrationHelperProvider.get());
  }

  /**
   * This static entry point is equivalent to the public constructor. It takes the same thirty-two
   * Providers in the same order and adds no validation or caching.
   */
  public static TasksRepository_Factory create(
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
      Provider<IAttachmentRepository> attachmentRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IFormHelper> formHelperProvider, Provider<IQueueHelper> queueHelperProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IRepositoryResponseValidator> responseValidatorProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<Context> contextProvider, Provider<ISchemaHelper> schemaHelperProvider,
      Provider<IZincJsonParserNwc> zincJsonParserNwcProvider,
      Provider<IZincJsonParserO365> zincJsonParserO365Provider,
      Provider<IZincJsonParserOnPrem> zincJsonParserOnPremProvider,
      Provider<IZincListLookupService> zincListLookupServiceProvider,
      Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider,
      Provider<IFormMigrationHelper> formMigrationHelperProvider) {
    // The Providers are forwarded in exactly the constructor's order. Reordering any same-typed
    // pair here, such as the two IResourcesRepository Providers, would silently cross-wire them.
    return new TasksRepository_Factory(accountSettingRepositoryProvider, networkHelperProvider, webServiceUrlHelperProvider, deserializationHelperProvider, serializeHelperProvider, databaseStorageHelperProvider, localStorageHelperProvider, httpServiceHelperProvider, jsonHelperProvider, peoplePickerHelperProvider, domParserProvider, resourceRepositoryProvider, resourceResolverProvider, attachmentRepositoryProvider, analyticsHelperProvider, resourcesRepositoryProvider, listLookupRepositoryProvider, formHelperProvider, queueHelperProvider, attachmentHelperProvider, configServiceProvider, profileRepositoryProvider, responseValidatorProvider, notificationServiceProvider, contextProvider, schemaHelperProvider, zincJsonParserNwcProvider, zincJsonParserO365Provider, zincJsonParserOnPremProvider, zincListLookupServiceProvider, zincUserProfileLookupServiceProvider, formMigrationHelperProvider);
  }

  /**
   * This method lets callers build a TasksRepository from already-resolved dependencies without
   * any Providers, and get() relies on it once it has resolved them. It returns a new object on
   * every call.
   */
  public static TasksRepository newInstance(
      IAccountSettingRepository accountSettingRepository, INetworkHelper networkHelper,
      IWebServiceUrlHelper webServiceUrlHelper,
      IControlDeserializationHelper deserializationHelper,
      IControlsSerializeHelper serializeHelper, IDatabaseStorageHelper databaseStorageHelper,
      ILocalStorageHelper localStorageHelper, IHttpServiceHelper httpServiceHelper,
      IJsonHelper jsonHelper, IPeoplePickerHelper peoplePickerHelper, IXmlFormDomParser domParser,
      IResourcesRepository resourceRepository, IResourceResolver resourceResolver,
      IAttachmentRepository attachmentRepository, IAnalyticsHelper analyticsHelper,
      IResourcesRepository resourcesRepository, IListLookupRepository listLookupRepository,
      IFormHelper formHelper, IQueueHelper queueHelper, IAttachmentHelper attachmentHelper,
      IConfigService configService, IProfileRepository profileRepository,
      IRepositoryResponseValidator responseValidator, INotificationService notificationService,
      Context context, ISchemaHelper schemaHelper, IZincJsonParserNwc zincJsonParserNwc,
      IZincJsonParserO365 zincJsonParserO365, IZincJsonParserOnPrem zincJsonParserOnPrem,
      IZincListLookupService zincListLookupService,
      IZincUserProfileLookupService zincUserProfileLookupService,
      IFormMigrationHelper formMigrationHelper) {
    // The argument order matches the TasksRepository constructor position for position. Any change
    // to that constructor's signature needs the same change in newInstance, get(), create and the
    // factory constructor to keep every position aligned.
    return new TasksRepository(accountSettingRepository, networkHelper, webServiceUrlHelper, deserializationHelper, serializeHelper, databaseStorageHelper, localStorageHelper, httpServiceHelper, jsonHelper, peoplePickerHelper, domParser, resourceRepository, resourceResolver, attachmentRepository, analyticsHelper, resourcesRepository, listLookupRepository, formHelper, queueHelper, attachmentHelper, configService, profileRepository, responseValidator, notificationService, context, schemaHelper, zincJsonParserNwc, zincJsonParserO365, zincJsonParserOnPrem, zincListLookupService, zincUserProfileLookupService, formMigrationHelper);
  }
}
