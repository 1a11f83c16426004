/*
 * Builds the app's object graph for Hilt. Each provider method receives its collaborators as
 * parameters, which Dagger matches by type, not by parameter name, and returns a concrete
 * implementation typed as an interface. The module is installed in SingletonComponent. Methods
 * marked @Singleton yield one instance, built on first request and kept for the life of the
 * application. Unmarked methods build a new object every time anything injects that type. Dagger
 * orders construction from the dependency graph, not from method order in this file. It rejects a
 * missing binding or a dependency cycle when the app is compiled.
 */
package com.beldero.android.appmodule

import android.content.Context

import com.beldero.android.core.contract.IAPIMBaseUrlHelper
import com.beldero.android.core.contract.IAccountService
import com.beldero.android.core.contract.IAccountSettingRepository
import com.beldero.android.core.contract.IAnalyticsHelper
import com.beldero.android.core.contract.IAppConfigService
import com.beldero.android.core.contract.IAppOperationHelper
import com.beldero.android.core.contract.IAppiumHelper
import com.beldero.android.core.contract.IApplicationMaster
import com.beldero.android.core.contract.IAttachmentHelper
import com.beldero.android.core.contract.IAttachmentRepository
import com.beldero.android.core.contract.IAuthenticationProviderHelper
import com.beldero.android.core.contract.IAuthenticationProviderNWC
import com.beldero.android.core.contract.IAuthenticationProviderOffice365
import com.beldero.android.core.contract.IAuthenticationProviderOnPrem
import com.beldero.android.core.contract.IAuthenticationProviderSPFx
import com.beldero.android.core.contract.IAuthenticationRepository
import com.beldero.android.core.contract.IBackgroundTaskOsHelper
import com.beldero.android.core.contract.IBiometricHelper
import com.beldero.android.core.contract.ICachedImageHelperClassic
import com.beldero.android.core.contract.IChoiceControlHelper
import com.beldero.android.core.contract.IChoiceControlUiHelper
import com.beldero.android.core.contract.IColorHelper
import com.beldero.android.core.contract.IConfigService
import com.beldero.android.core.contract.IConstantHelper
import com.beldero.android.core.contract.IControlCompatibilityHelperNWC
import com.beldero.android.core.contract.IControlCompatibilityHelperO365
import com.beldero.android.core.contract.IControlCompatibilityHelperOnPrem
import com.beldero.android.core.contract.IControlDeserializationHelper
import com.beldero.android.core.contract.IControlValueReaderHelper
import com.beldero.android.core.contract.IControlsSerializeHelper
import com.beldero.android.core.contract.ICookieStoreHelper
import com.beldero.android.core.contract.ICustomContentService
import com.beldero.android.core.contract.IDatabaseStorageHelper
import com.beldero.android.core.contract.IDateTimeHelper
import com.beldero.android.core.contract.IDiagnosticsHelper
import com.beldero.android.core.contract.IErrorMessageHelper
import com.beldero.android.core.contract.IFormHelper
import com.beldero.android.core.contract.IFormLayoutHelper
import com.beldero.android.core.contract.IFormMigrationHelper
import com.beldero.android.core.contract.IFormModelValidator
import com.beldero.android.core.contract.IFormRuntimeFunctionHelper
import com.beldero.android.core.contract.IFormService
import com.beldero.android.core.contract.IFormsGroupingHelper
import com.beldero.android.core.contract.IFormsRepository
import com.beldero.android.core.contract.IFormulaParserHelper
import com.beldero.android.core.contract.IGalleryRepository
import com.beldero.android.core.contract.IGeoLocationHelper
import com.beldero.android.core.contract.IHttpServiceHelper
import com.beldero.android.core.contract.IImageHelper
import com.beldero.android.core.contract.IInlineFunction
import com.beldero.android.core.contract.IInlineFunctionHelper
import com.beldero.android.core.contract.IInsertedReferenceHelper
import com.beldero.android.core.contract.IInstanceRepository
import com.beldero.android.core.contract.IJWTTokenHelper
import com.beldero.android.core.contract.IJsonHelper
import com.beldero.android.core.contract.ILaunchArgsHelper
import com.beldero.android.core.contract.ILaunchArgsParser
import com.beldero.android.core.contract.IListLookupRepository
import com.beldero.android.core.contract.ILocalStorageHelper
import com.beldero.android.core.contract.ILocalizationHelper
import com.beldero.android.core.contract.ILoggerHelper
import com.beldero.android.core.contract.INavigationHelper
import com.beldero.android.core.contract.INavigationService
import com.beldero.android.core.contract.INetworkHelper
import com.beldero.android.core.contract.INotificationService
import com.beldero.android.core.contract.IOnboardingService
import com.beldero.android.core.contract.IPackagingHelper
import com.beldero.android.core.contract.IPeoplePickerHelper
import com.beldero.android.core.contract.IPeoplePickerRepository
import com.beldero.android.core.contract.IProfileRepository
import com.beldero.android.core.contract.IProfileService
import com.beldero.android.core.contract.IPushNotificationHelper
import com.beldero.android.core.contract.IPushNotificationRegistrationService
import com.beldero.android.core.contract.IQueueHelper
import com.beldero.android.core.contract.IQueueRepository
import com.beldero.android.core.contract.IRemoteConfigHelper
import com.beldero.android.core.contract.IRepeatingSectionHelper
import com.beldero.android.core.contract.IRepositoryResponseValidator
import com.beldero.android.core.contract.IResourceResolver
import com.beldero.android.core.contract.IResourcesRepository
import com.beldero.android.core.contract.IRuntimeFunctionExecuter
import com.beldero.android.core.contract.ISchemaClassicService
import com.beldero.android.core.contract.ISchemaHelper
import com.beldero.android.core.contract.ISchemaZincService
import com.beldero.android.core.contract.ISecurityHelper
import com.beldero.android.core.contract.ISentItemsService
import com.beldero.android.core.contract.ISettingsService
import com.beldero.android.core.contract.ISignoutHelper
import com.beldero.android.core.contract.ISlideShowService
import com.beldero.android.core.contract.ISourcesRepository
import com.beldero.android.core.contract.ISubmitSchemaClassicService
import com.beldero.android.core.contract.ISubmitSchemaCobaltService
import com.beldero.android.core.contract.ISubmitSchemaNwcService
import com.beldero.android.core.contract.ISubmitService
import com.beldero.android.core.contract.ITaskService
import com.beldero.android.core.contract.ITasksGroupingHelper
import com.beldero.android.core.contract.ITasksRepository
import com.beldero.android.core.contract.IThemeService
import com.beldero.android.core.contract.IUIHelper
import com.beldero.android.core.contract.IUIThemeHelper
import com.beldero.android.core.contract.IUniversalWebDataQueueService
import com.beldero.android.core.contract.IUpgradeHelper
import com.beldero.android.core.contract.IViewModelHelper
import com.beldero.android.core.contract.IWebDataService
import com.beldero.android.core.contract.IWebServiceUrlHelper
import com.beldero.android.core.contract.IWhatsNewService
import com.beldero.android.core.contract.IWorkManagerHelper
import com.beldero.android.core.contract.IXmlFormDomParser
import com.beldero.android.core.contract.IZincDataSourcesService
import com.beldero.android.core.contract.IZincListLookupService
import com.beldero.android.core.contract.IZincManagerNWC
import com.beldero.android.core.contract.IZincManagerO365
import com.beldero.android.core.contract.IZincManagerOnPrem
import com.beldero.android.core.contract.IZincManagerSPFx
import com.beldero.android.core.contract.IZincPackageHelper
import com.beldero.android.core.contract.IZincSqlRequestService
import com.beldero.android.core.contract.IZincUserProfileLookupService
import com.beldero.android.core.contract.IZincViewModelHelper
import com.beldero.android.core.contract.IZincWebRequestService
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderCorporateHelper
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderNWCHelper
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderO365Helper
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderSPFxHelper
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserNwc
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserO365
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserOnPrem
import com.beldero.android.core.model.NACPeoplePicker.INACPeoplePickerService
import com.beldero.android.core.model.NACPeoplePicker.NACPeoplePickerService
import com.beldero.android.helper.APIMBaseUrlHelper
import com.beldero.android.helper.AppiumHelper
import com.beldero.android.helper.AuthenticationProviderHelper
import com.beldero.android.helper.CachedImageHelperClassic
import com.beldero.android.helper.ChoiceControlHelper
import com.beldero.android.helper.ChoiceControlUiHelper
import com.beldero.android.helper.ColorHelper
import com.beldero.android.helper.ControlCompatibilityHelperNWC
import com.beldero.android.helper.ControlCompatibilityHelperO365
import com.beldero.android.helper.ControlCompatibilityHelperOnPrem
import com.beldero.android.helper.DateTimeHelper
import com.beldero.android.helper.DiagnosticsHelper
import com.beldero.android.helper.ErrorMessageHelper
import com.beldero.android.helper.FormHelper
import com.beldero.android.helper.FormLayoutHelper
import com.beldero.android.helper.FormMigrationHelper
import com.beldero.android.helper.FormRuntimeFunctionHelper
import com.beldero.android.helper.FormsGroupingHelper
import com.beldero.android.helper.FormulaParserHelper
import com.beldero.android.helper.GeoLocationHelper
import com.beldero.android.helper.HttpServiceHelper
import com.beldero.android.helper.ImageHelper
import com.beldero.android.helper.InlineFunction
import com.beldero.android.helper.InlineFunctionHelper
import com.beldero.android.helper.InsertedReferenceHelper
import com.beldero.android.helper.JWTTokenHelper
import com.beldero.android.helper.JavaScriptRuntimeFunctionExecuter
import com.beldero.android.helper.JsonHelper
import com.beldero.android.helper.LaunchArgsHelper
import com.beldero.android.helper.LaunchArgsParser
import com.beldero.android.helper.LocalizationHelper
import com.beldero.android.helper.NfControlValueReaderHelper
import com.beldero.android.helper.NfControlsSerializeHelper
import com.beldero.android.helper.NfDomDeserializationHelper
import com.beldero.android.helper.PeoplePickerHelper
import com.beldero.android.helper.QueueHelper
import com.beldero.android.helper.RepeatingSectionHelper
import com.beldero.android.helper.SchemaHelper
import com.beldero.android.helper.SecurityHelper
import com.beldero.android.helper.SignoutHelper
import com.beldero.android.helper.TasksGroupingHelper
import com.beldero.android.helper.ViewModelHelper
import com.beldero.android.helper.WebServiceUrlHelper
import com.beldero.android.helper.ZincViewModelHelper
import com.beldero.android.helper.deserialization.XmlFormDomParser
import com.beldero.android.helper.httpheaderhelpers.HttpHeaderCorporateHelper
import com.beldero.android.helper.httpheaderhelpers.HttpHeaderNWCHelper
import com.beldero.android.helper.httpheaderhelpers.HttpHeaderO365Helper
import com.beldero.android.helper.httpheaderhelpers.HttpHeaderSPFxHelper
import com.beldero.android.helper.validator.FormModelValidator
import com.beldero.android.helper.validator.RepositoryResponseValidator
import com.beldero.android.repository.AccountSettingCachedRepository
import com.beldero.android.repository.ApplicationMaster
import com.beldero.android.repository.AttachmentRepository
import com.beldero.android.repository.AuthenticationRepository
import com.beldero.android.repository.FormsRepository
import com.beldero.android.repository.InstanceRepository
import com.beldero.android.repository.ListLookupRepository
import com.beldero.android.repository.PeoplePickerRepository
import com.beldero.android.repository.ProfileRepository
import com.beldero.android.repository.QueueRepository
import com.beldero.android.repository.ResourcesRepository
import com.beldero.android.repository.SourcesRepository
import com.beldero.android.repository.TasksRepository
import com.beldero.android.service.AccountService
import com.beldero.android.service.AppConfigService
import com.beldero.android.service.ConfigService
import com.beldero.android.service.CustomContentService
import com.beldero.android.service.FormService
import com.beldero.android.service.NavigationService
import com.beldero.android.service.NotificationService
import com.beldero.android.service.OnboardingService
import com.beldero.android.service.ProfileService
import com.beldero.android.service.PushNotificationRegistrationService
import com.beldero.android.service.SchemaClassicService
import com.beldero.android.service.SchemaZincService
import com.beldero.android.service.SentItemsService
import com.beldero.android.service.SettingsService
import com.beldero.android.service.SlideShowService
import com.beldero.android.service.SubmitSchemaClassicService
import com.beldero.android.service.SubmitSchemaCobaltService
import com.beldero.android.service.SubmitSchemaNwcService
import com.beldero.android.service.SubmitService
import com.beldero.android.service.TaskService
import com.beldero.android.service.ThemeService
import com.beldero.android.service.UniversalWebDataQueueService
import com.beldero.android.service.WebDataService
import com.beldero.android.service.WhatsNewService
import com.beldero.android.service.ZincDataSourcesService
import com.beldero.android.service.ZincListLookupService
import com.beldero.android.service.ZincSqlRequestService
import com.beldero.android.service.ZincUserProfileLookupService
import com.beldero.android.service.ZincWebRequestService
import com.beldero.android.service.zincJsonParsers.ZincJsonParserNwc
import com.beldero.android.service.zincJsonParsers.ZincJsonParserO365
import com.beldero.android.service.zincJsonParsers.ZincJsonParserOnPrem
import com.beldero.android.ui.code.AppOperationHelper
import com.beldero.android.ui.code.AttachmentHelper
import com.beldero.android.ui.code.BackgroundTaskOsHelper
import com.beldero.android.ui.code.BiometricHelper
import com.beldero.android.ui.code.CachedGalleryRepository
import com.beldero.android.ui.code.ConstantHelper
import com.beldero.android.ui.code.CookieStoreHelper
import com.beldero.android.ui.code.DatabaseStorageHelper
import com.beldero.android.ui.code.LocalStorageHelper
import com.beldero.android.ui.code.LoggerHelper
import com.beldero.android.ui.code.NMAnalyticsHelper
import com.beldero.android.ui.code.NWCAuthenticationProvider
import com.beldero.android.ui.code.NavigationHelper
import com.beldero.android.ui.code.NetworkHelper
import com.beldero.android.ui.code.BelderoImageAnnotationViewControllerDelegate
import com.beldero.android.ui.code.Office365AuthenticationProvider
import com.beldero.android.ui.code.OnPremAuthenticationProvider
import com.beldero.android.ui.code.PackagingHelper
import com.beldero.android.ui.code.PushNotificationHelper
import com.beldero.android.ui.code.RemoteConfigHelper
import com.beldero.android.ui.code.ResourceResolver
import com.beldero.android.ui.code.SPFxAuthenticationProvider
import com.beldero.android.ui.code.UIHelper
import com.beldero.android.ui.code.UIThemeHelper
import com.beldero.android.ui.code.UpgradeHelper
import com.beldero.android.ui.code.WorkManagerHelper
import com.beldero.android.ui.code.ZincPackageHelper
import com.beldero.android.ui.services.ZincManagerNWC
import com.beldero.android.ui.services.ZincManagerO365
import com.beldero.android.ui.services.ZincManagerOnPrem
import com.beldero.android.ui.services.ZincManagerSPFx
import com.beldero.android.viewmodel.SettingsAppDebugConfigurePageViewModel
import com.beldero.android.viewmodel.SettingsDiagnosticsPageViewModel
import com.beldero.ninteximageannotation.IBelderoImageAnnotationViewControllerDelegate

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppModules {

    // region Person Picker services -----------------------------------------------------------------------------------

    @Provides
    @Singleton
    fun provideNacPeoplePickerService(
        accountSettingRepository: IAccountSettingRepository,
        networkHelper: INetworkHelper,
        jsonHelper: IJsonHelper,
        profileRepository: IProfileRepository,
        webDataService: IWebDataService,
        webServiceUrlHelper: IWebServiceUrlHelper

    ): INACPeoplePickerService {
        // A singleton, so the single NACPeoplePickerService keeps these six collaborators for the
        // whole run. Arguments go positionally and must follow the constructor's order. Its
        // webDataService and profileRepository are the same shared instances the Zinc lookup
        // services below receive.
        return NACPeoplePickerService(
            accountSettingRepository,
            networkHelper,
            jsonHelper,
            profileRepository,
            webDataService,
            webServiceUrlHelper
        )
    }

    //endregion -----------------------------------------------------------------------------------------------------------

    // region Remote Config Services -----------------------------------------------------------------------------------
    @Provides
    @Singleton
    fun provideRemoteConfigHelper(
        @ApplicationContext context: Context,
        localStorageHelper: ILocalStorageHelper,
        databaseStorageHelper: IDatabaseStorageHelper,
        profileRepository: IProfileRepository,
        analyticsHelper: IAnalyticsHelper, accountSettingRepository: IAccountSettingRepository
    ): IRemoteConfigHelper {
        // Built once from the application Context rather than an Activity context, so keeping it
        // in this long-lived object does not hold on to any screen. The storage helpers and
        // repositories passed in are the shared singletons, so whatever state they keep is the
        // same state every other consumer sees.
        return RemoteConfigHelper(
            context,
            localStorageHelper,
            databaseStorageHelper,
            profileRepository,
            analyticsHelper, accountSettingRepository
        )
    }
    //endregion -----------------------------------------------------------------------------------------------------------

    // region Diagnostics Helpers --------------------------------------------------------------------------------------

    @Provides
    fun provideDiagnosticsHelper(
        @ApplicationContext context: Context,
        configService: IConfigService,
        jsonHelper: IJsonHelper,
        resourceResolver: IResourceResolver,
        constantHelper: IConstantHelper,
        profileRepository: IProfileRepository,
        accountSettingRepository: IAccountSettingRepository,
        profileService: IProfileService,
        zincManagerNWC: IZincManagerNWC,
        appConfigService: IAppConfigService,
        localStorageHelper: ILocalStorageHelper,
        appOperationHelper: IAppOperationHelper,
        packagingHelper: IPackagingHelper,
        zincManagerO365: IZincManagerO365,
        zincManagerSPFX: IZincManagerSPFx,
        zincManagerOnPrem: IZincManagerOnPrem,
        loggerHelper: ILoggerHelper,
        networkHelper: INetworkHelper
    ): IDiagnosticsHelper {
        // Unscoped: each injection point gets its own DiagnosticsHelper, so SignoutHelper and both
        // settings view models below hold separate objects. Of its eighteen arguments, the four
        // Zinc managers, the repositories, the services and the storage helpers are shared
        // singletons. ConstantHelper and PackagingHelper are unscoped and are freshly built for
        // each DiagnosticsHelper.
        return DiagnosticsHelper(
            context,
            configService,
            jsonHelper,
            resourceResolver,
            constantHelper,
            profileRepository,
            accountSettingRepository,
            profileService,
            zincManagerNWC,
            appConfigService,
            localStorageHelper,
            appOperationHelper,
            packagingHelper,
            zincManagerO365,
            zincManagerSPFX,
            zincManagerOnPrem,
            loggerHelper,
            networkHelper
        )
    }

    // endregion----------------------------------------------------------------------------------------------------------

    // region Auth Providers --------------------------------------------------------------------------------------------
    @Provides
    fun provideOnPremAuthenticationProvider(jsonHelper: IJsonHelper): IAuthenticationProviderOnPrem {
        // Unscoped, so every request builds a new provider. Because AuthenticationProviderHelper
        // is also unscoped, each AuthenticationProviderHelper created receives its own set of four
        // provider objects.
        return OnPremAuthenticationProvider(jsonHelper)
    }

    /**
     * Office365AuthenticationProvider and SPFxAuthenticationProvider take configService in
     * addition to the JSON helper. The OnPrem and NWC providers take the JSON helper alone.
     */
    @Provides
    fun provideOffice365AuthenticationProvider(
        jsonHelper: IJsonHelper,
        configService: IConfigService
    ): IAuthenticationProviderOffice365 {
        return Office365AuthenticationProvider(jsonHelper, configService)
    }

    @Provides
    fun provideNWCAuthenticationProvider(jsonHelper: IJsonHelper): IAuthenticationProviderNWC {
        // JsonHelper is a singleton, so all four authentication providers parse through the same
        // JsonHelper object even though the providers themselves are rebuilt on each request.
        return NWCAuthenticationProvider(jsonHelper)
    }

    /**
     * Each authentication provider is bound under its own interface, so
     * AuthenticationProviderHelper can request all four by type without qualifiers. A second
     * provider returning any of these interfaces without a qualifier would be a duplicate-binding
     * error at compile time.
     */
    @Provides
    fun provideSPFxAuthenticationProvider(
        jsonHelper: IJsonHelper,
        configService: IConfigService
    ): IAuthenticationProviderSPFx {
        return SPFxAuthenticationProvider(jsonHelper, configService)
    }
    // endregion----------------------------------------------------------------------------------------------------------

    // region Authentication Repositories --------------------------------------------------------------------------------
    @Provides
    @Singleton
    fun provideAuthenticationRepository(httpServiceHelper: IHttpServiceHelper): IAuthenticationRepository {
        // A singleton wrapping an unscoped HttpServiceHelper. The repository keeps the one
        // HttpServiceHelper it received at creation, and every other consumer of
        // IHttpServiceHelper gets a different object.
        return AuthenticationRepository(httpServiceHelper)
    }

    /**
     * Building this repository pulls in APIMBaseUrlHelper, which needs WebServiceUrlHelper and
     * therefore ConfigService, plus an HttpServiceHelper. None of those chains may come to require
     * IAccountSettingRepository, because ProfileRepository and dozens of services here depend on
     * it, and Dagger would reject the cycle.
     */
    @Provides
    @Singleton
    fun provideAccountSettingCachedRepository(
        @ApplicationContext context: Context,
        localStorageHelper: ILocalStorageHelper,
        databaseStorageHelper: IDatabaseStorageHelper, apimBaseUrlHelper: IAPIMBaseUrlHelper
    ): IAccountSettingRepository {
        // The constructor takes Context last, while the provider lists it first. The order here
        // follows the AccountSettingCachedRepository constructor, not the parameter list above.
        return AccountSettingCachedRepository(
            localStorageHelper,
            databaseStorageHelper,
            apimBaseUrlHelper,
            context
        )
    }
    // endregion

    // region Queue Repository ------------------------------------------------------------------------------------------
    @Provides
    @Singleton
    fun provideQueueRepository(
        queueHelper: IQueueHelper, uiHelper: IUIHelper,
        attachmentRepository: IAttachmentRepository,
        networkHelper: INetworkHelper, resourceResolver: IResourceResolver,
        listLookupRepository: IListLookupRepository,
        profileRepository: IProfileRepository,
        zincManagerNWC: IZincManagerNWC,
        zincManagerO365: IZincManagerO365,
        zincManagerSPFx: IZincManagerSPFx,
        zincManagerOnPrem: IZincManagerOnPrem,
        tasksRepository: ITasksRepository,
        formsRepository: IFormsRepository,
        pushNotificationRegistrationService: IPushNotificationRegistrationService,
        universalWebDataQueueService: IUniversalWebDataQueueService,
        zincListLookupService: IZincListLookupService,
        zincUserProfileLookupService: IZincUserProfileLookupService,
        zincWebRequestService: IZincWebRequestService,
        zincDataSourcesService: IZincDataSourcesService,
        zincSqlRequestService: IZincSqlRequestService
    ): IQueueRepository {
        // This singleton has the widest fan-in here, twenty collaborators including all four Zinc
        // managers and five Zinc request services. Three of them are unscoped:
        // attachmentRepository, tasksRepository and formsRepository. This repository therefore
        // keeps private copies of those three, built only for it and separate from what
        // QueueRepository's siblings receive.
        return QueueRepository(
            queueHelper,
            uiHelper,
            attachmentRepository,
            networkHelper,
            resourceResolver,
            listLookupRepository,
            profileRepository,
            zincManagerNWC,
            zincManagerO365,
            zincManagerSPFx,
            zincManagerOnPrem,
            tasksRepository,
            formsRepository,
            pushNotificationRegistrationService,
            universalWebDataQueueService,
            zincListLookupService,
            zincUserProfileLookupService,
            zincWebRequestService,
            zincDataSourcesService,
            zincSqlRequestService
        )
    }
    // end region

    // region List Lookup Repository ------------------------------------------------------------------------------------
    @Provides
    @Singleton
    fun provideListLookupRepository(
        storageHelper: IDatabaseStorageHelper,
        formHelper: IFormHelper,
        controlHelper: IControlDeserializationHelper,
        jsonHelper: IJsonHelper,
        queueHelper: IQueueHelper,
        webServiceUrlHelper: IWebServiceUrlHelper,
        httpServiceHelper: IHttpServiceHelper,
        domParser: IXmlFormDomParser,
        networkHelper: INetworkHelper,
        uiHelper: IUIHelper,
        resourceResolver: IResourceResolver,
        accountRepository: IAccountSettingRepository,
        profileRepository: IProfileRepository
    ): IListLookupRepository {
        // formHelper and controlHelper are both unscoped, and FormHelper itself needs an
        // IControlDeserializationHelper. Creating this singleton therefore builds two
        // NfDomDeserializationHelper objects, one held as controlHelper and one inside formHelper.
        // It also builds two XmlFormDomParser objects, one passed as domParser here and one inside
        // FormHelper.
        return ListLookupRepository(
            storageHelper,
            formHelper,
            controlHelper,
            jsonHelper,
            queueHelper,
            webServiceUrlHelper,
            httpServiceHelper,
            domParser,
            networkHelper,
            uiHelper,
            resourceResolver,
            accountRepository,
            profileRepository
        )
    }
    // end region

    // region Resource resolver -------------------------------------------------------------------------------------------
    @Provides
    @Singleton
    fun provideResourceResolver(@ApplicationContext context: Context): IResourceResolver {
        // Backed only by the application Context, it has no dependencies on other bindings in this
        // module. It sits at the bottom of most chains here: localization, error messages,
        // grouping, colour, validators and many repositories all resolve through this single
        // instance.
        return ResourceResolver(context)
    }
    // endregion

    // region Resource Helpers --------------------------------------------------------------------------------------------
    @Provides
    @Singleton
    fun provideDateTimeHelper(): IDateTimeHelper {
        // Has no dependencies. As a singleton it is the same object in ConfigService,
        // WebDataService, AttachmentHelper, InlineFunction and InsertedReferenceHelper, and in the
        // serialize helper, the deserialization helper and the two view-model helpers. So any
        // state it keeps is common to all of them.
        return DateTimeHelper()
    }
    // endregion

    // region File System -------------------------------------------------------------------------------------------------
    @Provides
    @Singleton
    fun provideLocalStorageHelper(@ApplicationContext context: Context): ILocalStorageHelper {
        // Needs only the application Context, which makes it a root that ConfigService,
        // DatabaseStorageHelper, the analytics helper and most services build on. It must never
        // gain a dependency on any of those, or the graph would become cyclic.
        return LocalStorageHelper(context)
    }
    //endregion

    // region Web Service Helpers -----------------------------------------------------------------------------------------
    @Provides
    @Singleton
    fun provideApimBaseUrlHelper(
        localStorageHelper: ILocalStorageHelper,
        webServiceUrlHelper: IWebServiceUrlHelper,
        httpServiceHelper: IHttpServiceHelper
    ): IAPIMBaseUrlHelper {
        // A singleton whose HttpServiceHelper input is unscoped, so it keeps the HttpServiceHelper
        // created for it at first use. AccountSettingCachedRepository is its consumer in this
        // module, which places this helper early in the chain behind almost every account-aware
        // object.
        return APIMBaseUrlHelper(
            localStorageHelper,
            webServiceUrlHelper,
            httpServiceHelper
        )
    }

    @Provides
    @Singleton
    fun provideWebServiceUrlHelper(configService: IConfigService): IWebServiceUrlHelper {
        // Depends only on ConfigService. Because HttpServiceHelper, every repository and most
        // services take IWebServiceUrlHelper, any dependency later added to WebServiceUrlHelper
        // must not lead back to those, or Dagger will refuse the cycle.
        return WebServiceUrlHelper(
            configService
        )
    }
    //endregion

    // region Storage Helpers ---------------------------------------------------------------------------------------------
    @Provides
    @Singleton
    fun provideQueueHelper(storageHelper: IDatabaseStorageHelper): IQueueHelper {
        // One QueueHelper backed by the shared DatabaseStorageHelper. The repositories, the Zinc
        // services, ApplicationMaster and the settings and push helpers all read and write through
        // this same object.
        return QueueHelper(storageHelper)
    }

    @Provides
    @Singleton
    fun provideJsonHelper(): IJsonHelper {
        // Stateless construction with no inputs. Being a singleton, it is the one JsonHelper
        // object behind the parsers, the authentication providers, every repository and every
        // service that takes IJsonHelper.
        return JsonHelper()
    }

    @Provides
    @Singleton
    fun provideSchemaHelper(storageHelper: IDatabaseStorageHelper): ISchemaHelper {
        // Shares the single DatabaseStorageHelper with QueueHelper. ListLookupRepository's
        // siblings, FormService, TaskService and ViewModelHelper all receive this same
        // SchemaHelper.
        return SchemaHelper(storageHelper)
    }
    //endregion

    // region Config Services ---------------------------------------------------------------------------------------------
    @Provides
    @Singleton
    fun provideLocalizationHelper(resourceResolver: IResourceResolver): ILocalizationHelper {
        // ConfigService requires this helper, so LocalizationHelper must stay free of any
        // dependency on IConfigService. Its only input is the ResourceResolver singleton.
        return LocalizationHelper(resourceResolver)
    }

    @Provides
    @Singleton
    fun provideZincViewModelHelper(
        jsonHelper: IJsonHelper,
        localStorageHelper: ILocalStorageHelper,
        networkHelper: INetworkHelper,
        profileRepository: IProfileRepository,
        resourcesRepository: IResourcesRepository,
        webDataService: IWebDataService,
        attachmentHelper: IAttachmentHelper,
        galleryRepository: IGalleryRepository,
        geoLocationHelper: IGeoLocationHelper,
        @ApplicationContext context: Context
    ): IZincViewModelHelper {
        // A singleton holding two unscoped inputs, resourcesRepository and galleryRepository, each
        // built just for it. Building the ResourcesRepository also creates its own image,
        // inserted-reference and inline-function helpers. The application Context is passed last,
        // matching the constructor rather than grouping it with the other Context users.
        return ZincViewModelHelper(
            jsonHelper,
            localStorageHelper,
            networkHelper,
            profileRepository,
            resourcesRepository,
            webDataService,
            attachmentHelper,
            galleryRepository,
            geoLocationHelper,
            context
        )
    }

    @Provides
    @Singleton
    fun provideConfigService(
        @ApplicationContext context: Context,
        localStorageHelper: ILocalStorageHelper,
        jsonHelper: IJsonHelper,
        localizationHelper: ILocalizationHelper,
        dateTimeHelper: IDateTimeHelper
    ): IConfigService {
        // None of the five inputs depends on IConfigService. That matters because
        // WebServiceUrlHelper, HttpServiceHelper, the Zinc managers and many services require
        // ConfigService. Giving ConfigService a dependency on any of them would create a cycle
        // that fails at compile time.
        return ConfigService(
            context,
            localStorageHelper,
            jsonHelper,
            localizationHelper,
            dateTimeHelper
        )
    }
    // endregion

    // region Web Services ---------------------------------------------------------------------------------------------
    @Provides
    @Singleton
    fun provideAccountService(
        accountSettingRepository: IAccountSettingRepository,
        httpServiceHelper: IHttpServiceHelper,
        notificationService: INotificationService,
        webServiceUrlHelper: IWebServiceUrlHelper
    ): IAccountService {
        // A singleton that shares NotificationService and AccountSettingRepository with the rest
        // of the graph. SubmitService takes IAccountService, so every SubmitService built receives
        // this same AccountService.
        return AccountService(
            accountSettingRepository,
            httpServiceHelper,
            notificationService,
            webServiceUrlHelper
        )
    }

    @Provides
    @Singleton
    fun provideProfileService(
        profileRepository: IProfileRepository,
        configService: IConfigService,
        accountSettingRepository: IAccountSettingRepository
    ): IProfileService {
        // The profile service and ProfileRepository form a pair. The repository passed here is the
        // same singleton that NavigationService, NetworkHelper and the Zinc services hold, so they
        // all work on one profile store.
        return ProfileService(
            profileRepository,
            configService,
            accountSettingRepository
        )
    }

    @Provides
    @Singleton
    fun provideNavigationService(
        navigationHelper: INavigationHelper,
        configService: IConfigService,
        profileRepository: IProfileRepository,
        profileService: IProfileService
    ): INavigationService {
        // Takes both profileRepository and profileService. Because ProfileService wraps the same
        // ProfileRepository singleton, the two arguments see the same profile data.
        // NavigationHelper is unscoped, so this singleton keeps the NavigationHelper created for
        // it.
        return NavigationService(
            navigationHelper,
            configService,
            profileRepository,
            profileService
        )
    }

    @Provides
    @Singleton
    fun provideCustomContentService(
        @ApplicationContext context: Context,
        localStorageHelper: ILocalStorageHelper,
        jsonHelper: IJsonHelper,
        notificationService: INotificationService
    ): ICustomContentService {
        // Depends on NotificationService and storage only. That lets the Zinc managers,
        // SlideShowService, OnboardingService and WhatsNewService all take ICustomContentService
        // without a cycle, and they all share this one instance.
        return CustomContentService(
            context,
            localStorageHelper,
            jsonHelper,
            notificationService
        )
    }

    @Provides
    @Singleton
    fun provideSlideShowService(
        localStorageHelper: ILocalStorageHelper,
        profileRepository: IProfileRepository,
        customContentService: ICustomContentService,
        localizationHelper: ILocalizationHelper,
        accountSettingRepository: IAccountSettingRepository,
        jsonHelper: IJsonHelper
    ): ISlideShowService {
        // SlideShowService and OnboardingService take the same six types in the same order and
        // share the single CustomContentService, so content loaded through one is the same object
        // state the other sees.
        return SlideShowService(
            localStorageHelper,
            profileRepository,
            customContentService,
            localizationHelper,
            accountSettingRepository,
            jsonHelper
        )
    }

    @Provides
    @Singleton
    fun provideOnboardingService(
        localStorageHelper: ILocalStorageHelper,
        profileRepository: IProfileRepository,
        customContentService: ICustomContentService,
        localizationHelper: ILocalizationHelper,
        accountSettingRepository: IAccountSettingRepository,
        jsonHelper: IJsonHelper
    ): IOnboardingService {
        return OnboardingService(
            localStorageHelper,
            profileRepository,
            customContentService,
            localizationHelper,
            accountSettingRepository,
            jsonHelper
        )
    }

    @Provides
    @Singleton
    fun provideWhatsNewService(
        localStorageHelper: ILocalStorageHelper,
        profileRepository: IProfileRepository,
        customContentService: ICustomContentService,
        localizationHelper: ILocalizationHelper,
        accountSettingRepository: IAccountSettingRepository,
        jsonHelper: IJsonHelper,
        configService: IConfigService,
        navigationService: INavigationService,
        appiumHelper: IAppiumHelper
    ): IWhatsNewService {
        // WhatsNewService extends the slideshow and onboarding argument set with configService,
        // navigationService and appiumHelper. IAppiumHelper is unscoped, so this singleton holds
        // an AppiumHelper created just for it.
        return WhatsNewService(
            localStorageHelper,
            profileRepository,
            customContentService,
            localizationHelper,
            accountSettingRepository,
            jsonHelper,
            configService,
            navigationService,
            appiumHelper
        )
    }

    @Provides
    @Singleton
    fun provideNotificationService(): INotificationService {
        // Takes no dependencies. Every service, repository and Zinc manager that takes
        // INotificationService receives this same object, so any state it keeps is common to all
        // of them. Removing @Singleton would give each consumer a separate NotificationService
        // instead.
        return NotificationService()
    }
    // endregion

    // region Application Config -------------------------------------------------------------------------------------

    @Provides
    @Singleton
    fun provideAppConfigService(
        localStorageHelper: ILocalStorageHelper,
        configService: IConfigService
    ): IAppConfigService {
        // Takes configService alongside local storage. DiagnosticsHelper, LoggerHelper and both
        // settings view models all receive this one AppConfigService.
        return AppConfigService(localStorageHelper, configService)
    }

    // endregion ------------------------------------------------------------------------------------

    // region Zinc Services ------------------------------------------------------------------------------------------
    @Provides
    @Singleton
    fun provideWebDataService(
        analyticsHelper: IAnalyticsHelper,
        databaseStorageHelper: IDatabaseStorageHelper,
        httpServiceHelper: IHttpServiceHelper,
        jsonHelper: IJsonHelper,
        networkHelper: INetworkHelper,
        webServiceUrlHelper: IWebServiceUrlHelper,
        dateTimeHelper: IDateTimeHelper,
        profileRepository: IProfileRepository
    ): IWebDataService {
        // This single WebDataService is shared by NACPeoplePickerService, ZincViewModelHelper and
        // the five Zinc lookup and request services. HttpServiceHelper is unscoped, so this
        // WebDataService keeps its own HttpServiceHelper.
        return WebDataService(
            analyticsHelper,
            databaseStorageHelper,
            httpServiceHelper,
            jsonHelper,
            networkHelper,
            webServiceUrlHelper,
            dateTimeHelper,
            profileRepository
        )
    }

    @Provides
    @Singleton
    fun provideZincJsonParserNwc(
        jsonHelper: IJsonHelper,
        analyticsHelper: IAnalyticsHelper,
    ): IZincJsonParserNwc {
        // The three Zinc JSON parsers are built the same way from the same two singletons.
        // FormsRepository and TasksRepository each take all three, told apart only by their
        // distinct interface types.
        return ZincJsonParserNwc(
            jsonHelper,
            analyticsHelper
        )
    }

    @Provides
    @Singleton
    fun provideZincJsonParserO365(
        jsonHelper: IJsonHelper,
        analyticsHelper: IAnalyticsHelper,
    ): IZincJsonParserO365 {
        return ZincJsonParserO365(
            jsonHelper,
            analyticsHelper
        )
    }

    @Provides
    @Singleton
    fun provideZincJsonParserOnPrem(
        jsonHelper: IJsonHelper,
        analyticsHelper: IAnalyticsHelper,
    ): IZincJsonParserOnPrem {
        return ZincJsonParserOnPrem(
            jsonHelper,
            analyticsHelper
        )
    }

    @Provides
    @Singleton
    fun provideUniversalWebDataQueueService(
        accountSettingRepository: IAccountSettingRepository,
        profileRepository: IProfileRepository,
        resourceResolver: IResourceResolver,
    ): IUniversalWebDataQueueService {
        // Needs only account settings, profile and resources. QueueRepository is its consumer in
        // this module, and that singleton holds this same instance.
        return UniversalWebDataQueueService(
            accountSettingRepository,
            profileRepository,
            resourceResolver
        )
    }

    @Provides
    @Singleton
    fun providePushNotificationRegistrationService(
        httpServiceHelper: IHttpServiceHelper,
        pushNotificationHelper: IPushNotificationHelper,
        accountSettingRepository: IAccountSettingRepository,
        jsonHelper: IJsonHelper,
        configService: IConfigService,
        databaseStorageHelper: IDatabaseStorageHelper,
        networkHelper: INetworkHelper,
        resourceResolver: IResourceResolver,
    ): IPushNotificationRegistrationService {
        // PushNotificationHelper is unscoped, so a new one is built for this singleton. That
        // helper in turn needs an unscoped TasksRepository, so creating this service also builds a
        // complete TasksRepository with its thirty-two inputs.
        return PushNotificationRegistrationService(
            httpServiceHelper,
            pushNotificationHelper,
            accountSettingRepository,
            jsonHelper,
            configService,
            databaseStorageHelper,
            networkHelper,
            resourceResolver,
        )
    }

    @Provides
    @Singleton
    fun provideZincListLookupService(
        accountRepository: IAccountSettingRepository,
        httpServiceHelper: IHttpServiceHelper,
        jsonHelper: IJsonHelper,
        profileRepository: IProfileRepository,
        queueHelper: IQueueHelper,
        webDataService: IWebDataService,
        webServiceUrlHelper: IWebServiceUrlHelper,
        databaseStorageHelper: IDatabaseStorageHelper,
    ): IZincListLookupService {
        // Takes IHttpServiceHelper in the second position, where ZincUserProfileLookupService and
        // ZincDataSourcesService take INetworkHelper. The constructors differ, so these argument
        // lists are not interchangeable. The remaining six inputs match in type and order.
        return ZincListLookupService(
            accountRepository,
            httpServiceHelper,
            jsonHelper,
            profileRepository,
            queueHelper,
            webDataService,
            webServiceUrlHelper,
            databaseStorageHelper
        )
    }

    @Provides
    @Singleton
    fun provideZincUserProfileLookupService(
        accountRepository: IAccountSettingRepository,
        networkHelper: INetworkHelper,
        jsonHelper: IJsonHelper,
        profileRepository: IProfileRepository,
        queueHelper: IQueueHelper,
        webDataService: IWebDataService,
        webServiceUrlHelper: IWebServiceUrlHelper,
        databaseStorageHelper: IDatabaseStorageHelper,
    ): IZincUserProfileLookupService {
        // Uses the same eight types in the same order as ZincDataSourcesService. Both services
        // share the one WebDataService, QueueHelper and DatabaseStorageHelper.
        return ZincUserProfileLookupService(
            accountRepository,
            networkHelper,
            jsonHelper,
            profileRepository,
            queueHelper,
            webDataService,
            webServiceUrlHelper,
            databaseStorageHelper
        )
    }

    @Provides
    @Singleton
    fun provideZincWebRequestService(
        jsonHelper: IJsonHelper,
        profileRepository: IProfileRepository,
        webDataService: IWebDataService,
        webServiceUrlHelper: IWebServiceUrlHelper,
    ): IZincWebRequestService {
        // ZincWebRequestService and ZincSqlRequestService take the same four singletons in the
        // same order, and QueueRepository holds one of each.
        return ZincWebRequestService(
            jsonHelper,
            profileRepository,
            webDataService,
            webServiceUrlHelper,
        )
    }


    @Provides
    @Singleton
    fun provideZincDataSourcesService(
        accountSettingRepository: IAccountSettingRepository, 
        networkHelper: INetworkHelper, 
        jsonHelper: IJsonHelper,
        profileRepository: IProfileRepository, 
        queueHelper: IQueueHelper, 
        webDataService: IWebDataService, 
        webServiceUrlHelper: IWebServiceUrlHelper, 
        databaseStorageHelper: IDatabaseStorageHelper
    ): IZincDataSourcesService {
        // QueueRepository is the consumer in this module. Because both are singletons,
        // QueueRepository's data-sources service is the one instance the whole app uses.
        return ZincDataSourcesService(
            accountSettingRepository, 
            networkHelper, 
            jsonHelper,
            profileRepository, 
            queueHelper, 
            webDataService, 
            webServiceUrlHelper, 
            databaseStorageHelper
        )
    }

    @Provides
    @Singleton
    fun provideZincSqlRequestService(
        jsonHelper: IJsonHelper,
        profileRepository: IProfileRepository,
        webDataService: IWebDataService,
        webServiceUrlHelper: IWebServiceUrlHelper,
        ): IZincSqlRequestService {
        return ZincSqlRequestService(
            jsonHelper,
            profileRepository,
            webDataService,
            webServiceUrlHelper,
        )
    }

    //endregion

    // region Network Helper -------------------------------------------------------------------------------------

    @Provides
    @Singleton
    fun provideNetworkHelper(
        @ApplicationContext context: Context,
        profileRepository: IProfileRepository
    ): INetworkHelper {
        // NetworkHelper depends on ProfileRepository. ProfileRepository and its own inputs,
        // LocalStorageHelper, DatabaseStorageHelper, SecurityHelper and AccountSettingRepository,
        // must therefore never require INetworkHelper, or the graph would loop.
        return NetworkHelper(context, profileRepository)
    }

    // endregion ------------------------------------------------------------------------------------- //

    // region Database Storage Helpers -------------------------------------------------------------------------------------

    @Provides
    @Singleton
    fun provideDatabaseStorageHelper(
        @ApplicationContext context: Context,
        localStorageHelper: ILocalStorageHelper
    ): IDatabaseStorageHelper {
        // Built on LocalStorageHelper. This single instance is the database layer behind
        // QueueHelper, SchemaHelper, ProfileRepository and every repository and service that takes
        // IDatabaseStorageHelper.
        return DatabaseStorageHelper(context, localStorageHelper)
    }

    // endregion ------------------------------------------------------------------------------------ //

    // region Formula and Function Helper -------------------------------------------------------------------------------------------------------
    @Provides
    @Singleton
    fun provideJavaScriptRuntimeFunctionExecuter(resourceResolver: IResourceResolver): IRuntimeFunctionExecuter {
        // A singleton, while FormRuntimeFunctionHelper is unscoped. Every
        // FormRuntimeFunctionHelper built therefore reuses this same
        // JavaScriptRuntimeFunctionExecuter.
        return JavaScriptRuntimeFunctionExecuter(resourceResolver)
    }
    //endregion ------------------------------------------------------------------------------------- //

    // region Form helpers -------------------------------------------------------------------------------------

    @Provides
    @Singleton
    fun provideUIHelper(
        @ApplicationContext context: Context,
        uiThemeHelper: IUIThemeHelper
    ): IUIHelper {
        // Depends on the theme helper, which needs only Context. QueueRepository, the validators,
        // the Zinc managers and many others share this one UIHelper.
        return UIHelper(context, uiThemeHelper)
    }

    @Provides
    @Singleton
    fun provideAttachmentHelper(
        @ApplicationContext context: Context,
        localStorageHelper: ILocalStorageHelper,
        resourceResolver: IResourceResolver,
        datetimeHelper: IDateTimeHelper,
        uiHelper: IUIHelper,
        profileRepository: IProfileRepository
    ): IAttachmentHelper {
        // Passes the shared UIHelper and ProfileRepository. ZincViewModelHelper,
        // CachedGalleryRepository, the schema services and both form repositories all receive this
        // same AttachmentHelper.
        return AttachmentHelper(
            context,
            localStorageHelper,
            resourceResolver,
            datetimeHelper,
            uiHelper,
            profileRepository
        )
    }

    //region IAnalyticsHelper
    @Provides
    @Singleton
    fun provideNMAnalyticsHelper(
        @ApplicationContext context: Context,
        localStorageHelper: ILocalStorageHelper
    ): IAnalyticsHelper {
        // The one IAnalyticsHelper in the graph, built from Context and local storage. Because
        // HttpServiceHelper needs it, NMAnalyticsHelper must not depend on any HTTP-based binding.
        return NMAnalyticsHelper(context, localStorageHelper)
    }
    //endregion

    //region Theme Helper
    @Provides
    @Singleton
    fun provideUIThemeHelper(
        @ApplicationContext context: Context
    ): IUIThemeHelper {
        // Needs only Context. UIHelper and NfDomDeserializationHelper both receive this single
        // theme helper.
        return UIThemeHelper(context)
    }
    //endregion

    @Provides
    @Singleton
    fun provideApplicationMaster(
        tasksRepository: ITasksRepository,
        queueHelper: IQueueHelper,
        profileRepository: IProfileRepository,
        navigationService: INavigationService,
        @ApplicationContext context: Context,
    ): IApplicationMaster {
        // A singleton holding an unscoped ITasksRepository, so it owns a TasksRepository built for
        // it at first use. SignoutHelper, SettingsService and SubmitService all share this
        // ApplicationMaster.
        return ApplicationMaster(
            tasksRepository,
            queueHelper,
            profileRepository,
            navigationService,
            context,
        )
    }

    //endregion ------------------------------------------------------------------------------------- //

    // region Zinc Package Provider -------------------------------------------------------------------------------------

    @Provides
    @Singleton
    fun provideZincManagerNWC(
        _localStorageHelper: ILocalStorageHelper,
        _customContentService: ICustomContentService,
        _httpServiceHelper: IHttpServiceHelper,
        _queueHelper: IQueueHelper,
        _accountSettingRepository: IAccountSettingRepository,
        _uiHelper: IUIHelper,
        _constantHelper: IConstantHelper,
        _webServiceUrlHelper: IWebServiceUrlHelper,
        jsonHelper: IJsonHelper,
        configService: IConfigService,
        notificationService: INotificationService,
        profileRepository: IProfileRepository,
        analyticsHelper: IAnalyticsHelper
    ): IZincManagerNWC {
        // The NWC, O365 and SPFx managers take the same thirteen types in the same order. The
        // leading underscores on some parameter names change nothing, because Dagger resolves each
        // parameter by its type. UIHelper, ConstantHelper and HttpServiceHelper are shared or
        // built per manager according to their own scope: ConstantHelper and HttpServiceHelper are
        // rebuilt for each manager.
        return ZincManagerNWC(
            _localStorageHelper,
            _customContentService,
            _httpServiceHelper,
            _queueHelper,
            _accountSettingRepository,
            _uiHelper,
            _constantHelper,
            _webServiceUrlHelper,
            jsonHelper,
            configService,
            notificationService,
            profileRepository,
            analyticsHelper
        )
    }


    @Provides
    @Singleton
    fun provideZincManagerO365(
        _localStorageHelper: ILocalStorageHelper,
        _customContentService: ICustomContentService,
        _httpServiceHelper: IHttpServiceHelper,
        _queueHelper: IQueueHelper,
        _accountSettingRepository: IAccountSettingRepository,
        _uiHelper: IUIHelper,
        _constantHelper: IConstantHelper,
        _webServiceUrlHelper: IWebServiceUrlHelper,
        jsonHelper: IJsonHelper,
        configService: IConfigService,
        notificationService: INotificationService,
        profileRepository: IProfileRepository,
        analyticsHelper: IAnalyticsHelper
    ): IZincManagerO365 {
        // Built with the same argument list as the NWC manager. It is bound under IZincManagerO365
        // so consumers can request a particular manager by type.
        return ZincManagerO365(
            _localStorageHelper,
            _customContentService,
            _httpServiceHelper,
            _queueHelper,
            _accountSettingRepository,
            _uiHelper,
            _constantHelper,
            _webServiceUrlHelper,
            jsonHelper,
            configService,
            notificationService,
            profileRepository,
            analyticsHelper
        )
    }

    @Provides
    @Singleton
    fun provideZincManagerSPFx(
        _localStorageHelper: ILocalStorageHelper,
        _customContentService: ICustomContentService,
        _httpServiceHelper: IHttpServiceHelper,
        _queueHelper: IQueueHelper,
        _accountSettingRepository: IAccountSettingRepository,
        _uiHelper: IUIHelper,
        _constantHelper: IConstantHelper,
        _webServiceUrlHelper: IWebServiceUrlHelper,
        jsonHelper: IJsonHelper,
        configService: IConfigService,
        notificationService: INotificationService,
        profileRepository: IProfileRepository,
        analyticsHelper: IAnalyticsHelper
    ): IZincManagerSPFx {
        // Same arguments as the other two managers above. It is a distinct singleton under
        // IZincManagerSPFx.
        return ZincManagerSPFx(
            _localStorageHelper,
            _customContentService,
            _httpServiceHelper,
            _queueHelper,
            _accountSettingRepository,
            _uiHelper,
            _constantHelper,
            _webServiceUrlHelper,
            jsonHelper,
            configService,
            notificationService,
            profileRepository,
            analyticsHelper
        )
    }

    @Provides
    @Singleton
    fun provideZincManagerOnPrem(
        localStorageHelper: ILocalStorageHelper,
        customContentService: ICustomContentService,
        httpServiceHelper: IHttpServiceHelper,
        queueHelper: IQueueHelper,
        accountSettingRepository: IAccountSettingRepository,
        uiHelper: IUIHelper,
        constantHelper: IConstantHelper,
        webServiceUrlHelper: IWebServiceUrlHelper,
        jsonHelper: IJsonHelper,
        configService: IConfigService,
        notificationService: INotificationService,
        profileRepository: IProfileRepository,
        analyticsHelper: IAnalyticsHelper
    ): IZincManagerOnPrem {
        // Unlike the other three managers, ZincManagerOnPrem receives a literal false as a
        // fourteenth constructor argument after analyticsHelper.
        return ZincManagerOnPrem(
            localStorageHelper,
            customContentService,
            httpServiceHelper,
            queueHelper,
            accountSettingRepository,
            uiHelper,
            constantHelper,
            webServiceUrlHelper,
            jsonHelper,
            configService,
            notificationService,
            profileRepository,
            analyticsHelper,
            false
        )
    }


    // endregion ------------------------------------------------------------------------------------------ //

    //region App configuration models

    @Provides
    @Singleton
    fun provideLoggerHelper(
        localStorageHelper: ILocalStorageHelper,
        appConfigService: IAppConfigService,
        configService: IConfigService
    ): ILoggerHelper {
        // Needs AppConfigService and ConfigService, both singletons. DiagnosticsHelper and the
        // diagnostics view model receive this one LoggerHelper.
        return LoggerHelper(localStorageHelper, appConfigService, configService)
    }

    //endregion

    //region App Operation Helper
    @Provides
    @Singleton
    fun provideAppOperationHelper(
        @ApplicationContext context: Context
    ): IAppOperationHelper {
        // Needs only Context. DiagnosticsHelper and PushNotificationHelper share this
        // AppOperationHelper.
        return AppOperationHelper(context)
    }
    //endregion

    //region FormHelper
    @Provides
    fun provideFormHelper(
        controlHelper: IControlDeserializationHelper,
        domParser: IXmlFormDomParser,
        jsonHelper: IJsonHelper
    ): IFormHelper {
        // Unscoped. Each request builds a new FormHelper along with its own
        // NfDomDeserializationHelper and XmlFormDomParser. ListLookupRepository, UpgradeHelper,
        // SchemaClassicService and both form repositories therefore each hold a distinct
        // FormHelper.
        return FormHelper(
            controlHelper,
            domParser,
            jsonHelper
        )
    }
    //endregion

    //region Repositories

    @Provides
    fun provideSourcesRepository(
        httpServiceHelper: IHttpServiceHelper,
        webServiceUrlHelper: IWebServiceUrlHelper,
        networkHelper: INetworkHelper,
        jsonHelper: IJsonHelper
    ): ISourcesRepository {
        // Unscoped and built from HTTP, URL, network and JSON helpers. The HttpServiceHelper
        // passed in is a new object for each SourcesRepository.
        return SourcesRepository(
            httpServiceHelper,
            webServiceUrlHelper,
            networkHelper,
            jsonHelper
        )}

    @Provides

    fun provideFormsRepository(
        accountSettingRepository: IAccountSettingRepository,
        networkHelper: INetworkHelper,
        webServiceUrlHelper: IWebServiceUrlHelper,
        deserializationHelper: IControlDeserializationHelper,
        serializeHelper: IControlsSerializeHelper,
        databaseStorageHelper: IDatabaseStorageHelper,
        localStorageHelper: ILocalStorageHelper,
        httpServiceHelper: IHttpServiceHelper,
        jsonHelper: IJsonHelper,
        peoplePickerHelper: IPeoplePickerHelper,
        domParser: IXmlFormDomParser,
        resourceRepository: IResourcesRepository,
        resourceResolver: IResourceResolver,
        analyticsHelper: IAnalyticsHelper,
        resourcesRepository: IResourcesRepository,
        listLookupRepository: IListLookupRepository,
        formHelper: IFormHelper,
        attachmentHelper: IAttachmentHelper,
        configService: IConfigService,
        profileRepository: IProfileRepository,
        responseValidator: IRepositoryResponseValidator,
        @ApplicationContext context: Context,
        queueHelper: IQueueHelper,
        schemaHelper: ISchemaHelper,
        notificationService: INotificationService,
        zincJsonParserNwc: IZincJsonParserNwc,
        zincJsonParserO365: IZincJsonParserO365,
        zincJsonParserOnPrem: IZincJsonParserOnPrem,
        zincListLookupService: IZincListLookupService,
        zincUserProfileLookupService: IZincUserProfileLookupService,
        formMigrationHelper: IFormMigrationHelper
    ): IFormsRepository {
        // Thirty-one arguments in constructor order. resourceRepository (twelfth) and
        // resourcesRepository (fifteenth) are both IResourcesRepository from the unscoped provider
        // below, so they arrive as two separate ResourcesRepository objects. Each of those builds
        // its own inline-function chain, so one FormsRepository yields four InlineFunctionHelper
        // objects from that chain alone.
        return FormsRepository(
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
            analyticsHelper,
            resourcesRepository,
            listLookupRepository,
            formHelper,
            attachmentHelper,
            configService,
            profileRepository,
            responseValidator,
            context,
            queueHelper,
            schemaHelper,
            notificationService,
            zincJsonParserNwc,
            zincJsonParserO365,
            zincJsonParserOnPrem,
            zincListLookupService,
            zincUserProfileLookupService,
            formMigrationHelper
        )
    }

    @Provides
    @Singleton
    fun provideProfileRepository(
        localStorageHelper: ILocalStorageHelper,
        storageHelper: IDatabaseStorageHelper,
        securityHelper: ISecurityHelper,
        accountSettingRepository: IAccountSettingRepository
    ): IProfileRepository {
        // A singleton whose ISecurityHelper comes from an unscoped provider. This repository keeps
        // the SecurityHelper created for it, and UpgradeHelper receives a different one.
        return ProfileRepository(
            localStorageHelper,
            storageHelper,
            securityHelper,
            accountSettingRepository
        )
    }

    @Provides

    fun provideInstanceRepository(
        storageHelper: IDatabaseStorageHelper,
        serializeHelper: IControlsSerializeHelper,
        webServiceUrlHelper: IWebServiceUrlHelper,
        localStorageHelper: ILocalStorageHelper,
        resourceResolver: IResourceResolver,
        domParser: IXmlFormDomParser,
        listLookupRepository: IListLookupRepository,
        attachmentHelper: IAttachmentHelper,
        profileRepository: IProfileRepository,
        configService: IConfigService,
        notificationService: INotificationService
    ): IInstanceRepository {
        // Unscoped. SentItemsService takes it, so each SentItemsService built gets its own
        // InstanceRepository sharing the singleton storage and list-lookup objects.
        return InstanceRepository(
            storageHelper,
            serializeHelper,
            webServiceUrlHelper,
            localStorageHelper,
            resourceResolver,
            domParser,
            listLookupRepository,
            attachmentHelper,
            profileRepository,
            configService,
         notificationService
        )
    }

    /**
     * Unscoped. QueueRepository, ApplicationMaster, PushNotificationHelper and TaskService each
     * hold a separate TasksRepository, so state kept inside one instance is not seen by the
     * others.
     */
    @Provides

    fun provideTasksRepository(
        accountSettingRepository: IAccountSettingRepository,
        networkHelper: INetworkHelper,
        webServiceUrlHelper: IWebServiceUrlHelper,
        deserializationHelper: IControlDeserializationHelper,
        serializeHelper: IControlsSerializeHelper,
        databaseStorageHelper: IDatabaseStorageHelper,
        localStorageHelper: ILocalStorageHelper,
        httpServiceHelper: IHttpServiceHelper,
        jsonHelper: IJsonHelper,
        peoplePickerHelper: IPeoplePickerHelper,
        domParser: IXmlFormDomParser,
        resourceRepository: IResourcesRepository,
        resourceResolver: IResourceResolver,
        attachmentRepository: IAttachmentRepository,
        analyticsHelper: IAnalyticsHelper,
        resourcesRepository: IResourcesRepository,
        listLookupRepository: IListLookupRepository,
        formHelper: IFormHelper,
        queueHelper: IQueueHelper,
        attachmentHelper: IAttachmentHelper,
        configService: IConfigService,
        profileRepository: IProfileRepository,
        responseValidator: IRepositoryResponseValidator,
        notificationService: INotificationService,
        @ApplicationContext context: Context,
        schemaHelper: ISchemaHelper,
        zincJsonParserNwc : IZincJsonParserNwc,
        zincJsonParserO365: IZincJsonParserO365,
        zincJsonParserOnPrem: IZincJsonParserOnPrem,
        zincListLookupService: IZincListLookupService,
        zincUserProfileLookupService: IZincUserProfileLookupService,
        formMigrationHelper: IFormMigrationHelper
    ): ITasksRepository {
        // Thirty-two arguments. Compared with FormsRepository it adds attachmentRepository after
        // resourceResolver and orders later items differently: queueHelper comes before
        // attachmentHelper, and notificationService and context come before schemaHelper. The two
        // argument lists cannot simply be copied. resourceRepository and resourcesRepository again
        // become two distinct ResourcesRepository objects.
        return TasksRepository(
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
            formMigrationHelper
        )
    }

    @Provides

    fun providePeoplePickerRepository(
        httpServiceHelper: IHttpServiceHelper,
        webServiceUrlHelper: IWebServiceUrlHelper,
        jsonHelper: IJsonHelper,
        databaseStorageHelper: IDatabaseStorageHelper,
        @ApplicationContext context: Context,
    ): IPeoplePickerRepository {
        // Unscoped with Context last. Each PeoplePickerHelper built receives its own
        // PeoplePickerRepository.
        return PeoplePickerRepository(
            httpServiceHelper,
            webServiceUrlHelper,
            jsonHelper,
            databaseStorageHelper,
            context
        )
    }


    @Provides

    fun provideResourcesRepository(
        localStorageHelper: ILocalStorageHelper,
        webServiceUrlHelper: IWebServiceUrlHelper,
        httpServiceHelper: IHttpServiceHelper,
        storageHelper: IDatabaseStorageHelper,
        cachedImageHelperClassic: ICachedImageHelperClassic,
        insertedReferenceHelper: IInsertedReferenceHelper,
        inlineFunctionHelper: IInlineFunctionHelper,
        profileRepository: IProfileRepository
    ): IResourcesRepository {
        // Each build creates a new CachedImageHelperClassic, a new InsertedReferenceHelper with
        // its own InlineFunctionHelper and InlineFunction, and a second InlineFunctionHelper with
        // another InlineFunction. One ResourcesRepository therefore owns two InlineFunctionHelper
        // and two InlineFunction objects, while DateTimeHelper stays the shared singleton.
        return ResourcesRepository(
            localStorageHelper,
            webServiceUrlHelper,
            httpServiceHelper,
            storageHelper,
            cachedImageHelperClassic,
            insertedReferenceHelper,
            inlineFunctionHelper,
            profileRepository
        )
    }

    @Provides

    fun provideAttachmentRepository(
        accountSettingRepository: IAccountSettingRepository,
        httpServiceHelper: IHttpServiceHelper,
        localStorageHelper: ILocalStorageHelper,
        queueHelper: IQueueHelper,
        networkHelper: INetworkHelper,
        analyticsHelper: IAnalyticsHelper,
        resourceResolver: IResourceResolver,
        profileRepository: IProfileRepository,
    ): IAttachmentRepository {
        // Unscoped. QueueRepository and TasksRepository each hold their own AttachmentRepository,
        // while the account, queue, network and profile objects inside are shared singletons.
        return AttachmentRepository(
            accountSettingRepository,
            httpServiceHelper,
            localStorageHelper,
            queueHelper,
            networkHelper,
            analyticsHelper,
            resourceResolver,
            profileRepository
        )
    }


    @Provides

    fun provideFormLayoutHelper(

    ): IFormLayoutHelper {
        // Takes no dependencies. RepeatingSectionHelper is its consumer here and receives a fresh
        // FormLayoutHelper each time.
        return FormLayoutHelper()
    }



    @Provides

    fun provideCachedImageHelperClassic(
    ): ICachedImageHelperClassic {
        // Takes no dependencies, and every ResourcesRepository gets its own instance.
        return CachedImageHelperClassic()
    }

    @Provides
    fun provideInlineFunction(
        dateTimeHelper: IDateTimeHelper
    ): IInlineFunction {
        // Wraps the shared DateTimeHelper. Because this provider is unscoped, each
        // InlineFunctionHelper built below receives its own InlineFunction.
        return InlineFunction(
            dateTimeHelper
        )
    }

    @Provides
    fun provideLaunchArgsParser(
    ): ILaunchArgsParser {
        // Takes no dependencies. LaunchArgsHelper receives a new parser on each build.
        return LaunchArgsParser()
    }

    @Provides
    fun provideAuthenticationProviderHelper(
        office365Provider: IAuthenticationProviderOffice365,
        onPremProvider: IAuthenticationProviderOnPrem,
        nwcProvider: IAuthenticationProviderNWC,
        spfxProvider: IAuthenticationProviderSPFx
    ): IAuthenticationProviderHelper {
        // Arguments go in the constructor's order: Office365, OnPrem, NWC, SPFx. That differs from
        // the order in which the four providers are declared above. Each build creates four new
        // provider objects, because all four provider methods are unscoped.
        return AuthenticationProviderHelper(
            office365Provider,
            onPremProvider,
            nwcProvider,
            spfxProvider
        )
    }

    @Provides
    fun provideSecurityHelper(): ISecurityHelper {
        // Unscoped and dependency-free. ProfileRepository and UpgradeHelper each get a separate
        // SecurityHelper.
        return SecurityHelper()
    }

    @Provides
    fun provideHttpServiceHelper(
        localStorageHelper: ILocalStorageHelper,
        webServiceUrlHelper: IWebServiceUrlHelper,
        configService: IConfigService,
        httpHeaderNWCHelper: IHttpHeaderNWCHelper,
        httpHeaderO365Helper: IHttpHeaderO365Helper,
        httpHeaderSPFxHelper: IHttpHeaderSPFxHelper,
        httpHeaderCorporateHelper: IHttpHeaderCorporateHelper,
        analyticsHelper: IAnalyticsHelper
    ): IHttpServiceHelper {
        // Unscoped, and each of the four header helpers it takes is unscoped and builds its own
        // ConstantHelper. One HttpServiceHelper therefore comes with four header helpers and four
        // ConstantHelper objects, while LocalStorageHelper, WebServiceUrlHelper, ConfigService and
        // the analytics helper are shared.
        return HttpServiceHelper(
            localStorageHelper,
            webServiceUrlHelper,
            configService,
            httpHeaderNWCHelper,
            httpHeaderO365Helper,
            httpHeaderSPFxHelper,
            httpHeaderCorporateHelper,
            analyticsHelper
        )
    }

    @Provides
    fun provideErrorMessageHelper(resourceResolver: IResourceResolver, jsonHelper: IJsonHelper,): IErrorMessageHelper {
        // Built from the shared resource resolver and JSON helper. SubmitService, the three
        // submit-schema services and RepositoryResponseValidator each receive their own
        // ErrorMessageHelper.
        return ErrorMessageHelper(
            resourceResolver,
            jsonHelper
        )
    }


    @Provides
    fun provideControlCompatibilityHelperOnPrem(
        // No dependencies needed here currently
    ): IControlCompatibilityHelperOnPrem {
        // The three control-compatibility helpers take no dependencies and are unscoped.
        // NfDomDeserializationHelper requests all three, so each deserialization helper gets one
        // of each.
        return ControlCompatibilityHelperOnPrem()
    }

    @Provides
    fun provideControlCompatibilityHelperO365(
        // No dependencies needed here currently
    ): IControlCompatibilityHelperO365 {
        return ControlCompatibilityHelperO365()
    }

    @Provides
    fun provideControlCompatibilityHelperNWC(
        // No dependencies needed here currently
    ): IControlCompatibilityHelperNWC {
        return ControlCompatibilityHelperNWC()
    }

    @Provides

    fun provideInsertedReferenceHelper(
        dateTimeHelper: IDateTimeHelper,
        inlineFunctionHelper: IInlineFunctionHelper
    ): IInsertedReferenceHelper {
        // Receives an unscoped IInlineFunctionHelper, so every InsertedReferenceHelper carries its
        // own InlineFunctionHelper and InlineFunction rather than sharing one.
        return InsertedReferenceHelper(
            dateTimeHelper,
            inlineFunctionHelper
        )
    }


    @Provides
    fun provideInlineFunctionHelper(
        inlineFunction: IInlineFunction
    ): IInlineFunctionHelper {
        // Each InlineFunctionHelper wraps a newly built InlineFunction, which in turn holds the
        // shared DateTimeHelper.
        return InlineFunctionHelper(
            inlineFunction
        )
    }


    @Provides

    fun provideFormulaParserHelper(
        controlValueReader: IControlValueReaderHelper
    ): IFormulaParserHelper {
        // IControlValueReaderHelper is unscoped, so each FormulaParserHelper carries its own
        // NfControlValueReaderHelper and that reader's own GeoLocationHelper.
        return FormulaParserHelper(
            controlValueReader
        )
    }

    @Provides

    fun provideXmlFormDomParser(
        // No dependencies needed here currently
    ): IXmlFormDomParser {
        // Stateless to build. FormHelper, ListLookupRepository, both form repositories,
        // InstanceRepository and the schema services each get separate XmlFormDomParser objects.
        return XmlFormDomParser()
    }


    @Provides
    fun provideNfDomDeserializationHelper(
        @ApplicationContext context: Context,
        jsonHelper: IJsonHelper,
        inlineFunctionHelper: IInlineFunctionHelper,
        insertedReferenceHelper: IInsertedReferenceHelper,
        formulaParserHelper: IFormulaParserHelper,
        geoLocationHelper: IGeoLocationHelper,
        resourceResolver: IResourceResolver,
        constantHelper: IConstantHelper,
        networkHelper: INetworkHelper,
        localStorageHelper: ILocalStorageHelper,
        dateTimeHelper: IDateTimeHelper,
        themeHelper: IUIThemeHelper,
        controlCompatibilityHelperOnPrem: IControlCompatibilityHelperOnPrem,
        controlCompatibilityHelperO365: IControlCompatibilityHelperO365,
        controlCompatibilityHelperNWC: IControlCompatibilityHelperNWC,
        peoplePickerHelper: IPeoplePickerHelper
    ): IControlDeserializationHelper {
        // Sixteen arguments in constructor order. One build creates two InlineFunctionHelper
        // objects (one direct, one inside InsertedReferenceHelper) and two GeoLocationHelper
        // objects (one direct, one inside FormulaParserHelper's value reader). It also creates a
        // ConstantHelper, three compatibility helpers and a PeoplePickerHelper with its
        // repository. The JSON, resource, network, storage, date and theme helpers are shared
        // singletons.
        return NfDomDeserializationHelper(
            context,
            jsonHelper,
            inlineFunctionHelper,
            insertedReferenceHelper,
            formulaParserHelper,
            geoLocationHelper,
            resourceResolver,
            constantHelper,
            networkHelper,
            localStorageHelper,
            dateTimeHelper,
            themeHelper,
            controlCompatibilityHelperOnPrem,
            controlCompatibilityHelperO365,
            controlCompatibilityHelperNWC,
            peoplePickerHelper
        )
    }

    @Provides

    fun provideNfControlsSerializeHelper(
        controlValueRead: IControlValueReaderHelper,
        jsonHelper: IJsonHelper,
        dateTimeHelper: IDateTimeHelper,
        geoLocationHelper: IGeoLocationHelper
    ): IControlsSerializeHelper {
        // The value reader and geolocation helper passed here are separate new objects. The reader
        // also builds its own GeoLocationHelper, so one serialize helper yields two
        // GeoLocationHelper instances.
        return NfControlsSerializeHelper(
            controlValueRead,
            jsonHelper,
            dateTimeHelper,
            geoLocationHelper
        )
    }

    @Provides
    fun provideNfControlValueReaderHelper(
        geoLocationHelper: IGeoLocationHelper,
    ): IControlValueReaderHelper {
        // Unscoped, so each FormulaParserHelper and each NfControlsSerializeHelper gets its own
        // reader.
        return NfControlValueReaderHelper(
            geoLocationHelper
        )
    }

    @Provides

    fun provideGeoLocationHelper(
        @ApplicationContext context: Context
    ): IGeoLocationHelper {
        // Needs only the application Context. As it is unscoped, deserialization helpers,
        // serialize helpers, value readers and ZincViewModelHelper each hold separate
        // GeoLocationHelper objects.
        return GeoLocationHelper(context)
    }

    //region Other

    @Provides
    fun provideRepeatingSectionHelper(
        deserializationHelper: IControlDeserializationHelper,
        serializationHelper: IControlsSerializeHelper,
        formLayoutHelper: IFormLayoutHelper,
        formModelValidator: IFormModelValidator,
        formRuntimeFunctionHelper: IFormRuntimeFunctionHelper,
        accountSettingRepository: IAccountSettingRepository
    ): IRepeatingSectionHelper {
        // Unscoped, and all five form-related inputs are unscoped too. Every
        // RepeatingSectionHelper builds a complete deserialization helper, serialize helper,
        // layout helper, validator and runtime-function helper of its own. Only
        // accountSettingRepository is shared.
        return RepeatingSectionHelper(
            deserializationHelper,
            serializationHelper,
            formLayoutHelper,
            formModelValidator,
            formRuntimeFunctionHelper, 
            accountSettingRepository
        )
    }


    @Provides

    fun provideFormRuntimeFunctionHelper(
        runtimeFunctionExecuter: IRuntimeFunctionExecuter,
        formulaParserHelper: IFormulaParserHelper,
        resourceResolver: IResourceResolver,
        accountSettingRepository: IAccountSettingRepository,
        listLookupRepository: IListLookupRepository
    ): IFormRuntimeFunctionHelper {
        // The executer, resource resolver, account settings and list lookup are singletons. The
        // formula parser is built fresh for each FormRuntimeFunctionHelper.
        return FormRuntimeFunctionHelper(
            runtimeFunctionExecuter,
            formulaParserHelper,
            resourceResolver,
            accountSettingRepository,
            listLookupRepository
        )}

    @Provides
    fun providePeoplePickerHelper(
        peoplePickerRepository: IPeoplePickerRepository
    ): IPeoplePickerHelper {
        // Each PeoplePickerHelper wraps a new PeoplePickerRepository. The deserialization helper,
        // both form repositories and the schema and submit services therefore hold separate
        // repository objects.
        return PeoplePickerHelper(
            peoplePickerRepository
        )
    }


    @Provides
    fun provideViewModelHelper(
        networkHelper: INetworkHelper,
        uiHelper: IUIHelper,
        resourceResolver: IResourceResolver,
        accountSettingRepository: IAccountSettingRepository,
        schemaHelper: ISchemaHelper,
        navigationService: INavigationService
    ): IViewModelHelper {
        // The network, UI, resource, account-settings, schema and navigation objects passed here
        // are all singletons, so every ViewModelHelper shares them.
        return ViewModelHelper(
            networkHelper,
            uiHelper,
            resourceResolver,
            accountSettingRepository, 
            schemaHelper,
            navigationService
        )
    }


    @Provides

    fun provideFormsGroupingHelper(resourceResolver: IResourceResolver): IFormsGroupingHelper {
        // A new FormsGroupingHelper per request, holding only the shared ResourceResolver.
        return FormsGroupingHelper(
            resourceResolver
        )
    }

    @Provides

    fun provideTasksGroupingHelper(
        resourceResolver: IResourceResolver,
        dateTimeHelper: DateTimeHelper
    ): ITasksGroupingHelper {
        // Its dateTimeHelper parameter is declared as the class DateTimeHelper, not
        // IDateTimeHelper, so Dagger looks for a binding of that class. provideDateTimeHelper
        // binds only the interface type.
        return TasksGroupingHelper(
            resourceResolver,
            dateTimeHelper
        )
    }


    @Provides

    fun provideChoiceControlHelper(
        // No dependencies needed here currently
    ): IChoiceControlHelper {
        // Takes no dependencies. ChoiceControlUiHelper is its consumer here, and each
        // ChoiceControlUiHelper receives a new ChoiceControlHelper.
        return ChoiceControlHelper()
    }

    @Provides
    fun provideChoiceControlUiHelper(
        choiceControlHelper: IChoiceControlHelper,
        listLookupRepository: IListLookupRepository,
        accountSettingRepository: IAccountSettingRepository
    ): IChoiceControlUiHelper {
        // Combines a fresh ChoiceControlHelper with the shared list-lookup and account-settings
        // singletons.
        return ChoiceControlUiHelper(
            choiceControlHelper,
            listLookupRepository, 
            accountSettingRepository
        )
    }




    @Provides
    fun provideColorHelper(
        resourceResolver: IResourceResolver
    ): IColorHelper {
        // Each ColorHelper holds only the shared ResourceResolver.
        return ColorHelper(
            resourceResolver
        )
    }



    @Provides
    fun provideLaunchArgsHelper(
        parser: ILaunchArgsParser,
        navigationHelper: INavigationHelper
    ): ILaunchArgsHelper {
        // Each LaunchArgsHelper gets a new LaunchArgsParser and a new NavigationHelper, since both
        // providers are unscoped.
        return LaunchArgsHelper(
            parser,
            navigationHelper
        )
    }

    @Provides
    @Singleton
    fun provideImageHelper(): IImageHelper {
        // A dependency-free singleton, so every consumer of IImageHelper shares one ImageHelper.
        return ImageHelper()
    }


    @Provides

    fun provideSignoutHelper(
        accountSettingRepository: IAccountSettingRepository,
        applicationMaster: IApplicationMaster,
        analyticsHelper: IAnalyticsHelper,
        profileRepository: IProfileRepository,
        pushNotificationHelper: IPushNotificationHelper,
        diagnosticsHelper: IDiagnosticsHelper
    ): ISignoutHelper {
        // ApplicationMaster, the analytics helper, ProfileRepository and AccountSettingRepository
        // are shared singletons. PushNotificationHelper and DiagnosticsHelper are built anew for
        // each SignoutHelper.
        return SignoutHelper(
            accountSettingRepository,
            applicationMaster,
            analyticsHelper,
            profileRepository,
            pushNotificationHelper,
            diagnosticsHelper
        )
    }


    @Provides

    fun provideAppiumHelper(
        @ApplicationContext context: Context,
        localStorageHelper: ILocalStorageHelper
    ): IAppiumHelper {
        // Unscoped. WhatsNewService holds one AppiumHelper, and other consumers each get their
        // own.
        return AppiumHelper(
            context, 
            localStorageHelper
        )
    }

    //endregion

    //region Services

    @Provides

    fun provideSentItemsService(
        instanceRepository: IInstanceRepository,
        formService: IFormService,
        taskService: ITaskService,
        profileRepository: IProfileRepository,
        storageHelper: IDatabaseStorageHelper
    ): ISentItemsService {
        // FormService and TaskService are unscoped. Each SentItemsService therefore builds its own
        // FormService and TaskService, and with them a FormsRepository and a TasksRepository.
        return SentItemsService(
            instanceRepository,
            formService,
            taskService,
            profileRepository,
            storageHelper
        )
    }

    @Provides

    fun provideSettingsService(
        navigationService: INavigationService, 
        profileRepository: IProfileRepository, 
        backgroundTaskOsHelper: IBackgroundTaskOsHelper, 
        applicationMaster: IApplicationMaster, 
        analyticsHelper: IAnalyticsHelper, 
        configService: IConfigService, 
        submitService: ISubmitService, 
        accountSettingRepository: IAccountSettingRepository, 
        queueHelper: IQueueHelper
    ): ISettingsService {
        // ISubmitService is unscoped, so each SettingsService builds a full SubmitService subtree,
        // including its FormService, TaskService and SentItemsService. ApplicationMaster,
        // NavigationService and QueueHelper are the shared singletons.
        return SettingsService(
            navigationService, 
            profileRepository, 
            backgroundTaskOsHelper, 
            applicationMaster, 
            analyticsHelper, 
            configService, 
            submitService, 
            accountSettingRepository, 
            queueHelper
        )
    }


    @Provides
    fun provideFormService(
        configService: IConfigService,
        formsRepository: IFormsRepository,
        localStorageHelper: ILocalStorageHelper,
        schemaClassicService: ISchemaClassicService,
        schemaZincService: ISchemaZincService,
        storageHelper: IDatabaseStorageHelper,
        schemaHelper: ISchemaHelper,
        navigationService: INavigationService

    ): IFormService {
        // The two schema services are unscoped, so each FormService carries its own
        // SchemaClassicService and SchemaZincService, along with a new FormsRepository.
        return FormService(
            configService,
            formsRepository,
            localStorageHelper,
            schemaClassicService,
            schemaZincService,
            storageHelper,
            schemaHelper, 
            navigationService
        )
    }

    @Provides

    fun provideTaskService(
        configService: IConfigService,
        tasksRepository: ITasksRepository,
        localStorageHelper: ILocalStorageHelper,
        schemaClassicService: ISchemaClassicService,
        schemaZincService: ISchemaZincService,
        storageHelper: IDatabaseStorageHelper,
        schemaHelper: ISchemaHelper


    ): ITaskService {
        // Same as FormService's arguments minus navigationService, with tasksRepository in place
        // of formsRepository. Each TaskService gets its own TasksRepository.
        return TaskService(
            configService, 
            tasksRepository, 
            localStorageHelper, 
            schemaClassicService, 
            schemaZincService, 
            storageHelper,
            schemaHelper
        )
    }

    @Provides

    fun provideSchemaClassicService(
        attachmentHelper: IAttachmentHelper,
        controlHelper: IControlDeserializationHelper,
        controlsSerializeHelper: IControlsSerializeHelper,
        storageHelper: IDatabaseStorageHelper,
        formHelper: IFormHelper,
        jsonHelper: IJsonHelper,
        localStorageHelper: ILocalStorageHelper,
        peoplePickerHelper: IPeoplePickerHelper,
        profileRepository: IProfileRepository,
        domParser: IXmlFormDomParser
    ): ISchemaClassicService {
        // Ten arguments. The deserialization helper, serialize helper, form helper, people picker
        // helper and DOM parser are new objects for each SchemaClassicService.
        return SchemaClassicService(
            attachmentHelper,
            controlHelper,
            controlsSerializeHelper,
            storageHelper,
            formHelper,
            jsonHelper,
            localStorageHelper,
            peoplePickerHelper,
            profileRepository,
            domParser
        )
    }



    @Provides
    fun provideSchemaZincService(
        controlHelper: IControlDeserializationHelper,
        storageHelper: IDatabaseStorageHelper,
        jsonHelper: IJsonHelper,
        localStorageHelper: ILocalStorageHelper,
        peoplePickerHelper: IPeoplePickerHelper,
        profileRepository: IProfileRepository,
        domParser: IXmlFormDomParser,
        databaseStorageHelper: IDatabaseStorageHelper
    ): ISchemaZincService {
        // storageHelper and databaseStorageHelper are both IDatabaseStorageHelper from a singleton
        // provider, so the same DatabaseStorageHelper object arrives in the second and last
        // positions.
        return SchemaZincService(
            controlHelper, 
            storageHelper, 
            jsonHelper, 
            localStorageHelper, 
            peoplePickerHelper, 
            profileRepository, 
            domParser,
            databaseStorageHelper
        )
    }

    @Provides
    fun provideSubmitService(
        accountService: IAccountService,
        accountSettingRepository: IAccountSettingRepository,
        analyticsHelper: IAnalyticsHelper,
        applicationMaster: IApplicationMaster,
        configService: IConfigService,
        errorMessageHelper: IErrorMessageHelper,
        formService: IFormService,
        httpHelper: IHttpServiceHelper,
        networkHelper: INetworkHelper,
        profileRepository: IProfileRepository,
        resourceResolver: IResourceResolver,
        sentItemsService: ISentItemsService,
        storageHelper: IDatabaseStorageHelper,
        submitClassicService: ISubmitSchemaClassicService,
        submitNwcService: ISubmitSchemaNwcService,
        submitCobaltService: ISubmitSchemaCobaltService,
        taskService: ITaskService,
        notificationService: INotificationService,
        uiHelper: IUIHelper
    ): ISubmitService {
        // Nineteen arguments. FormService is requested here and again inside SentItemsService and
        // SubmitSchemaClassicService, so one SubmitService brings three separate FormService
        // objects, each with its own FormsRepository. TaskService is built twice: once here and
        // once inside SentItemsService.
        return SubmitService(
            accountService,
            accountSettingRepository,
            analyticsHelper,
            applicationMaster,
            configService,
            errorMessageHelper,
            formService,
            httpHelper,
            networkHelper,
            profileRepository,
            resourceResolver,
            sentItemsService,
            storageHelper,
            submitClassicService,
            submitNwcService,
            submitCobaltService,
            taskService,
            notificationService,
            uiHelper
        )
    }

    @Provides
    fun provideSubmitSchemaClassicService(
        errorMessageHelper: IErrorMessageHelper,
        httpHelper: IHttpServiceHelper,
        formService: IFormService,
        localStorageHelper: ILocalStorageHelper,
        peoplePickerHelper: IPeoplePickerHelper,
        resourceResolver: IResourceResolver,
        webServiceUrlHelper: IWebServiceUrlHelper,
        analyticsHelper: IAnalyticsHelper,
        notificationService: INotificationService,
        databaseStorageHelper: IDatabaseStorageHelper
    ): ISubmitSchemaClassicService {
        // Takes an unscoped IFormService, so each SubmitSchemaClassicService owns a FormService
        // and FormsRepository of its own.
        return SubmitSchemaClassicService(
            errorMessageHelper,
            httpHelper,
            formService,
            localStorageHelper,
            peoplePickerHelper,
            resourceResolver,
            webServiceUrlHelper,
            analyticsHelper,
            notificationService,
            databaseStorageHelper
        )
    }


    @Provides
    fun provideSubmitSchemaNwcService(
        httpServiceHelper: IHttpServiceHelper,
        errorMessageHelper: IErrorMessageHelper,
        webServiceUrlHelper: IWebServiceUrlHelper,
        localStorageHelper: ILocalStorageHelper,
        analyticsHelper: IAnalyticsHelper,
        resourceResolver: IResourceResolver,
        notificationService: INotificationService,
        databaseStorageHelper: IDatabaseStorageHelper,
        accountSettingRepository: IAccountSettingRepository
    ): ISubmitSchemaNwcService {
        // The only submit-schema service given accountSettingRepository. Its last three arguments
        // follow the constructor order: notificationService, then databaseStorageHelper, then
        // accountSettingRepository.
        return SubmitSchemaNwcService(
            httpServiceHelper,
            errorMessageHelper,
            webServiceUrlHelper,
            localStorageHelper,
            analyticsHelper,
            resourceResolver,
            notificationService, 
            databaseStorageHelper, 
            accountSettingRepository
        )
    }

    @Provides
    fun provideSubmitSchemaCobaltService(
        httpServiceHelper: IHttpServiceHelper,
        errorMessageHelper: IErrorMessageHelper,
        webServiceUrlHelper: IWebServiceUrlHelper,
        localStorageHelper: ILocalStorageHelper,
        analyticsHelper: IAnalyticsHelper,
        jsonHelper: IJsonHelper,
        resourceResolver: IResourceResolver,
        notificationService: INotificationService,
        databaseStorageHelper: IDatabaseStorageHelper
    ): ISubmitSchemaCobaltService {
        // Unlike SubmitSchemaNwcService, it takes jsonHelper, placed between analyticsHelper and
        // resourceResolver, and no account-settings repository.
        return SubmitSchemaCobaltService(
            httpServiceHelper,
            errorMessageHelper,
            webServiceUrlHelper,
            localStorageHelper,
            analyticsHelper, 
            jsonHelper,
            resourceResolver, 
            notificationService, 
            databaseStorageHelper
        )
    }

    @Provides
    fun provideThemeService(localStorageHelper: ILocalStorageHelper, configService: IConfigService): IThemeService {
        // Built from the shared local storage and config singletons. Each request gets a new
        // ThemeService.
        return ThemeService(
            localStorageHelper, 
            configService
        )
    }

    //endregion

    //region Validators

    @Provides
    fun provideRepositoryResponseValidator(networkHelper: INetworkHelper, navigationHelper: INavigationHelper, uiHelper: IUIHelper, resourceResolver: IResourceResolver, errorMessageHelper: IErrorMessageHelper): IRepositoryResponseValidator {
        // Each validator carries its own NavigationHelper and ErrorMessageHelper. FormsRepository
        // and TasksRepository each receive a separate RepositoryResponseValidator.
        return RepositoryResponseValidator(
            networkHelper, 
            navigationHelper, 
            uiHelper, 
            resourceResolver, 
            errorMessageHelper
        )
    }

    @Provides
    fun provideFormModelValidator(uiHelper: IUIHelper): IFormModelValidator {
        // RepeatingSectionHelper takes this validator, so each of those helpers holds its own
        // FormModelValidator around the shared UIHelper.
        return FormModelValidator(
            uiHelper
        )
    }

    @Provides
    fun provideConstantHelper(
        @ApplicationContext context: Context,
    ): IConstantHelper {
        // Unscoped with only Context. DiagnosticsHelper, each Zinc manager,
        // NfDomDeserializationHelper, ZincPackageHelper and each of the four header helpers all
        // get separate ConstantHelper objects.
        return ConstantHelper(
            context,
        )
    }


    @Provides
    fun provideCachedGalleryRepository(
        @ApplicationContext context: Context,
        attachmentHelper: IAttachmentHelper,
        localStorageHelper: ILocalStorageHelper
    ): IGalleryRepository {
        // Unscoped. ZincViewModelHelper is the consumer in this module and keeps the one
        // CachedGalleryRepository it received.
        return CachedGalleryRepository(
            context,
            attachmentHelper,
            localStorageHelper
        )
    }


    @Provides
    fun provideNavigationHelper(@ApplicationContext context: Context): INavigationHelper {
        // Built from the application Context on every request. NavigationService keeps one, while
        // LaunchArgsHelper and RepositoryResponseValidator each get another.
        return NavigationHelper(
            context
        )
    }

    @Provides
    fun providePackagingHelper(): IPackagingHelper {
        // Dependency-free. DiagnosticsHelper receives a new PackagingHelper each time a
        // DiagnosticsHelper is built.
        return PackagingHelper()
    }

    @Provides
    fun provideBackgroundTaskOsHelper(workManagerHelper: IWorkManagerHelper): IBackgroundTaskOsHelper {
        // Wraps a newly built WorkManagerHelper. SettingsService is its consumer here.
        return BackgroundTaskOsHelper(workManagerHelper)
    }

    @Provides
    fun provideUpgradeHelper(
        @ApplicationContext context: Context, 
        localStorageHelper: ILocalStorageHelper, 
        databaseStorageHelper: IDatabaseStorageHelper, 
        configService: IConfigService, 
        formHelper: IFormHelper, 
        jsonHelper: IJsonHelper, 
        securityHelper: ISecurityHelper,
        accountSettingRepository: IAccountSettingRepository
    ): IUpgradeHelper {
        // Eight arguments. SecurityHelper and FormHelper are new instances for each UpgradeHelper,
        // distinct from those held by ProfileRepository and the repositories.
        return UpgradeHelper(
            context, 
            localStorageHelper, 
            databaseStorageHelper, 
            configService, 
            formHelper, 
            jsonHelper, 
            securityHelper, 
            accountSettingRepository
        )
    }

    @Provides
    fun provideCookieStoreHelper(@ApplicationContext context: Context): ICookieStoreHelper {
        // Only Context is needed. Each request yields a separate CookieStoreHelper.
        return CookieStoreHelper(
            context
        )
    }


    @Provides
    fun providePushNotificationHelper(
        localStorageHelper: ILocalStorageHelper,
        queueHelper: IQueueHelper,
        configService: IConfigService,
        navigationService: INavigationService,
        resourceResolver: IResourceResolver,
        uiHelper: IUIHelper,
        profileService: IProfileService,
        tasksRepository: ITasksRepository,
        appOperationHelper: IAppOperationHelper
    ): IPushNotificationHelper {
        // Unscoped with an unscoped ITasksRepository. Each PushNotificationHelper, for example the
        // one inside PushNotificationRegistrationService or the one inside SignoutHelper, carries
        // a TasksRepository of its own.
        return PushNotificationHelper(
            localStorageHelper,
            queueHelper,
            configService,
            navigationService,
            resourceResolver,
            uiHelper,
            profileService, 
            tasksRepository,
            appOperationHelper
        )
    }



    @Provides
    fun provideHttpHeaderO365Helper(constantHelper: IConstantHelper): IHttpHeaderO365Helper {
        // The four HTTP header helpers follow one pattern: a single ConstantHelper argument, newly
        // built for each helper. HttpServiceHelper requests all four, told apart only by their
        // interface types.
        return HttpHeaderO365Helper(
            constantHelper
        )
    }

    @Provides
    fun provideHttpHeaderSPFxHelper(constantHelper: IConstantHelper): IHttpHeaderSPFxHelper {
        return HttpHeaderSPFxHelper(
            constantHelper
        )
    }
    @Provides
    fun provideHttpHeaderNWCHelper(constantHelper: IConstantHelper): IHttpHeaderNWCHelper {
        // Same construction as the O365 and SPFx header helpers. It is bound under
        // IHttpHeaderNWCHelper so HttpServiceHelper can receive it by type.
        return HttpHeaderNWCHelper(
            constantHelper
        )
    }
    @Provides
    fun provideHttpHeaderCorporateHelper(constantHelper: IConstantHelper): IHttpHeaderCorporateHelper {
        // The fourth header helper. Like the others it gets its own ConstantHelper rather than a
        // shared one.
        return HttpHeaderCorporateHelper(
            constantHelper
        )
    }



    @Provides
    fun provideWorkManagerHelper(@ApplicationContext context: Context): IWorkManagerHelper {
        // Built from the application Context. BackgroundTaskOsHelper is its consumer in this
        // module.
        return WorkManagerHelper(context)
    }

    //endregion

    //region Zinc Logic

    @Provides
    fun provideZincPackageHelper(
        networkHelper: INetworkHelper,
        webServiceUrlHelper: IWebServiceUrlHelper,
        constantHelper:IConstantHelper,
        httpServiceHelper:IHttpServiceHelper,
        jsonHelper:IJsonHelper,
        zincManagerNWC:IZincManagerNWC,
        zincManagerO365:IZincManagerO365,
        zincManagerSPFx:IZincManagerSPFx,
        notificationService: INotificationService,
        accountSettingRepository: IAccountSettingRepository
    ): IZincPackageHelper {
        // Receives the NWC, O365 and SPFx Zinc managers, which are the shared singletons.
        // ConstantHelper and HttpServiceHelper are built fresh for each ZincPackageHelper.
        return ZincPackageHelper(
            networkHelper, 
            webServiceUrlHelper, 
            constantHelper,
            httpServiceHelper, 
            jsonHelper, 
            zincManagerNWC, 
            zincManagerO365, 
            zincManagerSPFx, 
            notificationService,
            accountSettingRepository
        )
    }


    @Provides
    fun provideBiometricHelper(
        @ApplicationContext context: Context,
        resourceResolver: IResourceResolver,
        profileRepository: IProfileRepository
    ): IBiometricHelper {
        // Needs Context, the resource resolver and ProfileRepository. Each request yields a new
        // BiometricHelper backed by the shared profile store.
        return BiometricHelper(
            context, 
            resourceResolver,
            profileRepository
            )
    }

    @Provides
    @Singleton
    fun provideJWTTokenHelper(jsonHelper: IJsonHelper): IJWTTokenHelper {
        // A singleton over the shared JsonHelper, so all consumers of IJWTTokenHelper share one
        // instance.
        return JWTTokenHelper(jsonHelper)
    }

    @Provides
    @Singleton
    fun provideIBelderoImageAnnotationViewControllerDelegate(

    ): IBelderoImageAnnotationViewControllerDelegate {
        // Binds the image-annotation delegate interface from the com.beldero.ninteximageannotation
        // package to BelderoImageAnnotationViewControllerDelegate. It is a dependency-free
        // singleton.
        return BelderoImageAnnotationViewControllerDelegate()
    }

    @Provides

    fun provideSettingsDiagnosticsPageViewModel(
        navigationService:INavigationService,
        @ApplicationContext context:Context,
        accountSettingRepository:IAccountSettingRepository,
        zincManagerNWC:IZincManagerNWC,
        zincManagerO365:IZincManagerO365,
        zincManagerSPFx:IZincManagerSPFx,
        zincManagerOnPrem:IZincManagerOnPrem,
        appConfigService: IAppConfigService,
        diagnosticsHelper: IDiagnosticsHelper,
        loggerHelper: ILoggerHelper,
        customContentService: ICustomContentService,
        analyticsHelper:IAnalyticsHelper,
        iuiHelper:IUIHelper,
        configService: IConfigService
    ): SettingsDiagnosticsPageViewModel {
        // Provided under its concrete class, not an interface, and without a scope, so each
        // injection builds a new view model. Its fourteen arguments include all four Zinc managers
        // and a DiagnosticsHelper that is new for each view model.
        return SettingsDiagnosticsPageViewModel(
            navigationService,
            context,
            accountSettingRepository,
            zincManagerNWC,
            zincManagerO365,
            zincManagerSPFx,
            zincManagerOnPrem,
            appConfigService, 
            diagnosticsHelper, 
            loggerHelper, 
            customContentService, 
            analyticsHelper, 
            iuiHelper, 
            configService
        )

    }

    @Provides
    fun provideSettingsAppDebugConfigurePageViewModel(
        navigationService: INavigationService,
        @ApplicationContext context:Context,
        appConfigService:IAppConfigService,
        networkHelper: INetworkHelper,
        diagnosticsHelper: IDiagnosticsHelper,
        accountSettingRepository: IAccountSettingRepository,
        profileRepository: IProfileRepository,
        localStorageHelper: ILocalStorageHelper,
        uiHelper:IUIHelper

    ): SettingsAppDebugConfigurePageViewModel {
        // Also bound directly as its class and unscoped. Apart from DiagnosticsHelper, which is
        // built afresh, the objects it receives are the shared singletons.
        return SettingsAppDebugConfigurePageViewModel(
            navigationService, 
            context, 
            appConfigService, 
            networkHelper, 
            diagnosticsHelper, 
            accountSettingRepository, 
            profileRepository, 
            localStorageHelper, 
            uiHelper
        )
    }


    @Provides
    fun provideFormMigrationHelper(
        resourceResolver: IResourceResolver, 
        localStorageHelper: ILocalStorageHelper,
        databaseStorageHelper: IDatabaseStorageHelper,
        accountSettingRepository: IAccountSettingRepository
    ): IFormMigrationHelper {
        // Unscoped. FormsRepository and TasksRepository each hold their own FormMigrationHelper
        // over the shared resource, storage and account-settings singletons.
        return FormMigrationHelper(
           resourceResolver,
           localStorageHelper, 
           databaseStorageHelper,
            accountSettingRepository
        )
    }


    //endregion

}
