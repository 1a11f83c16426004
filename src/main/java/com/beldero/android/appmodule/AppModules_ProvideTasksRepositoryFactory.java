/*
 * Builds an ITasksRepository for a dependency-injection graph by handing thirty-two dependencies
 * to AppModules.provideTasksRepository. The constructor or the static create method stores one
 * javax.inject Provider per dependency. get() then resolves every provider in a fixed order and
 * passes the results to the static provideTasksRepository, which calls the module and rejects a
 * null result. Nothing is cached here, so each get() resolves all providers again and calls the
 * module again. The constructor, create, get and the provide calls share one argument order, and
 * all of them must stay aligned.
 */
package com.beldero.android.appmodule;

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
import com.beldero.android.core.contract.ITasksRepository;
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

/**
 * Implements Dagger's Factory, so the graph can use it wherever a Provider<ITasksRepository> is
 * expected; its only output is what get() returns.
 */
public final class AppModules_ProvideTasksRepositoryFactory implements Factory<ITasksRepository> {
  /**
   * Module instance whose provideTasksRepository method builds the repository; get() always passes
   * this same object, so any state the module holds is shared across calls.
   */
  private final AppModules module;

  /**
   * The providers below follow the same order as the constructor parameters and the arguments in
   * get(), and that order decides which value lands in which module parameter.
   */
  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  /**
   * The deserialization and serialization helpers are separate providers of different
   * control-helper types, fourth and fifth in the argument order.
   */
  private final Provider<IControlDeserializationHelper> deserializationHelperProvider;

  private final Provider<IControlsSerializeHelper> serializeHelperProvider;

  /**
   * The database and local storage helpers come next, sixth and seventh; they are distinct types
   * and are resolved independently.
   */
  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IPeoplePickerHelper> peoplePickerHelperProvider;

  private final Provider<IXmlFormDomParser> domParserProvider;

  /**
   * This has the same type as resourcesRepositoryProvider further down; the two fill separate
   * module parameters, so swapping them anywhere would compile without error but change which
   * value the module receives in each position.
   */
  private final Provider<IResourcesRepository> resourceRepositoryProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IAttachmentRepository> attachmentRepositoryProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  /**
   * This second IResourcesRepository provider is resolved after analyticsHelperProvider in get().
   * It fills the sixteenth provider-backed argument, while resourceRepositoryProvider fills the
   * twelfth.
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
   * Supplies the Android Context like any other dependency; it is resolved on each get(), at
   * position twenty-five of the provider-backed arguments.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ISchemaHelper> schemaHelperProvider;

  /**
   * The three parser providers have distinct interface types, so unlike the two resource
   * repositories they cannot be swapped without a compile error.
   */
  private final Provider<IZincJsonParserNwc> zincJsonParserNwcProvider;

  private final Provider<IZincJsonParserO365> zincJsonParserO365Provider;

  private final Provider<IZincJsonParserOnPrem> zincJsonParserOnPremProvider;

  private final Provider<IZincListLookupService> zincListLookupServiceProvider;

  private final Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider;

  /**
   * This is the last dependency in every list, so a new dependency has to be added at the same
   * position in the constructor, create, get and both provide calls.
   */
  private final Provider<IFormMigrationHelper> formMigrationHelperProvider;

  /**
   * Only stores references and calls no provider, so creating the factory builds none of the
   * dependencies; a null provider would fail only when get() dereferences it.
   */
  public AppModules_ProvideTasksRepositoryFactory(
      AppModules module,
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
      Provider<IFormHelper> formHelperProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IRepositoryResponseValidator> responseValidatorProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<Context> contextProvider,
      Provider<ISchemaHelper> schemaHelperProvider,
      Provider<IZincJsonParserNwc> zincJsonParserNwcProvider,
      Provider<IZincJsonParserO365> zincJsonParserO365Provider,
      Provider<IZincJsonParserOnPrem> zincJsonParserOnPremProvider,
      Provider<IZincListLookupService> zincListLookupServiceProvider,
      Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider,
      Provider<IFormMigrationHelper> formMigrationHelperProvider) {
    // Each field keeps the exact Provider passed in, and because every field is final it is never
    // replaced afterwards.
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
   * Each call resolves all thirty-two providers before the module runs, and an exception from any
   * provider propagates so the module method is never reached. Because no result is stored, two
   * calls yield whatever the module and providers return each time, which may be distinct
   * repository objects.
   */
  @Override
  public ITasksRepository get() {
    // Java evaluates these arguments left to right, so the providers are called in the order
    // shown, and a provider with side effects runs after the earlier ones are already resolved.
    return provideTasksRepository(
        module,
        accountSettingRepositoryProvider.get(),
        networkHelperProvider.get(),
        webServiceUrlHelperProvider.get(),
        deserializationHelperProvider.get(),
        serializeHelperProvider.get(),
        databaseStorageHelperProvider.get(),
        localStorageHelperProvider.get(),
        httpServiceHelperProvider.get(),
        jsonHelperProvider.get(),
        peoplePickerHelperProvider.get(),
        domParserProvider.get(),
        resourceRepositoryProvider.get(),
        resourceResolverProvider.get(),
        attachmentRepositoryProvider.get(),
        analyticsHelperProvider.get(),
        resourcesRepositoryProvider.get(),
        listLookupRepositoryProvider.get(),
        formHelperProvider.get(),
        queueHelperProvider.get(),
        attachmentHelperProvider.get(),
        configServiceProvider.get(),
        profileRepositoryProvider.get(),
        responseValidatorProvider.get(),
        notificationServiceProvider.get(),
        contextProvider.get(),
        schemaHelperProvider.get(),
        zincJsonParserNwcProvider.get(),
        zincJsonParserO365Provider.get(),
        zincJsonParserOnPremProvider.get(),
        zincListLookupServiceProvider.get(),
        zincUserProfileLookupServiceProvider.get(),
        formMigrationHelperProvider.get());
  }

  /**
   * The static counterpart of the constructor takes the same parameters in the same order and
   * returns a new factory; it also calls no provider.
   */
  public static AppModules_ProvideTasksRepositoryFactory create(
      AppModules module,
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
      Provider<IFormHelper> formHelperProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IRepositoryResponseValidator> responseValidatorProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<Context> contextProvider,
      Provider<ISchemaHelper> schemaHelperProvider,
      Provider<IZincJsonParserNwc> zincJsonParserNwcProvider,
      Provider<IZincJsonParserO365> zincJsonParserO365Provider,
      Provider<IZincJsonParserOnPrem> zincJsonParserOnPremProvider,
      Provider<IZincListLookupService> zincListLookupServiceProvider,
      Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider,
      Provider<IFormMigrationHelper> formMigrationHelperProvider) {
    // Passes every argument straight through, so this list must stay in step with the constructor
    // signature for create and the constructor to stay equivalent.
    return new AppModules_ProvideTasksRepositoryFactory(
        module,
        accountSettingRepositoryProvider,
        networkHelperProvider,
        webServiceUrlHelperProvider,
        deserializationHelperProvider,
        serializeHelperProvider,
        databaseStorageHelperProvider,
        localStorageHelperProvider,
        httpServiceHelperProvider,
        jsonHelperProvider,
        peoplePickerHelperProvider,
        domParserProvider,
        resourceRepositoryProvider,
        resourceResolverProvider,
        attachmentRepositoryProvider,
        analyticsHelperProvider,
        resourcesRepositoryProvider,
        listLookupRepositoryProvider,
        formHelperProvider,
        queueHelperProvider,
        attachmentHelperProvider,
        configServiceProvider,
        profileRepositoryProvider,
        responseValidatorProvider,
        notificationServiceProvider,
        contextProvider,
        schemaHelperProvider,
        zincJsonParserNwcProvider,
        zincJsonParserO365Provider,
        zincJsonParserOnPremProvider,
        zincListLookupServiceProvider,
        zincUserProfileLookupServiceProvider,
        formMigrationHelperProvider);
  }

  /**
   * This static entry point takes already-resolved dependencies, so a caller can build the
   * repository without a factory instance. get() also routes through it, so both paths share the
   * same null check.
   */
  public static ITasksRepository provideTasksRepository(
      AppModules instance,
      IAccountSettingRepository accountSettingRepository,
      INetworkHelper networkHelper,
      IWebServiceUrlHelper webServiceUrlHelper,
      IControlDeserializationHelper deserializationHelper,
      IControlsSerializeHelper serializeHelper,
      IDatabaseStorageHelper databaseStorageHelper,
      ILocalStorageHelper localStorageHelper,
      IHttpServiceHelper httpServiceHelper,
      IJsonHelper jsonHelper,
      IPeoplePickerHelper peoplePickerHelper,
      IXmlFormDomParser domParser,
      IResourcesRepository resourceRepository,
      IResourceResolver resourceResolver,
      IAttachmentRepository attachmentRepository,
      IAnalyticsHelper analyticsHelper,
      IResourcesRepository resourcesRepository,
      IListLookupRepository listLookupRepository,
      IFormHelper formHelper,
      IQueueHelper queueHelper,
      IAttachmentHelper attachmentHelper,
      IConfigService configService,
      IProfileRepository profileRepository,
      IRepositoryResponseValidator responseValidator,
      INotificationService notificationService,
      Context context,
      ISchemaHelper schemaHelper,
      IZincJsonParserNwc zincJsonParserNwc,
      IZincJsonParserO365 zincJsonParserO365,
      IZincJsonParserOnPrem zincJsonParserOnPrem,
      IZincListLookupService zincListLookupService,
      IZincUserProfileLookupService zincUserProfileLookupService,
      IFormMigrationHelper formMigrationHelper) {
    // Dagger's checkNotNullFromProvides returns the value unchanged when it is non-null and throws
    // NullPointerException when the module returns null, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTasksRepository(
            accountSettingRepository,
            networkHelper,
            webServiceUrlHelper,
            deserializationHelper,
            serializeHelper,
            databaseStorageHelper,
            localStorageHelper,
            httpServiceHelper,
            jsonHelper,
            peoplePickerHelper,
            domParser,
            resourceRepository,
            resourceResolver,
            attachmentRepository,
            analyticsHelper,
            resourcesRepository,
            listLookupRepository,
            formHelper,
            queueHelper,
            attachmentHelper,
            configService,
            profileRepository,
            responseValidator,
            notificationService,
            context,
            schemaHelper,
            zincJsonParserNwc,
            zincJsonParserO365,
            zincJsonParserOnPrem,
            zincListLookupService,
            zincUserProfileLookupService,
            formMigrationHelper));
  }
}
