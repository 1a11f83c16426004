/*
 * Supplies Hilt with factory methods that build each screen's view model from interface-typed
 * collaborators, so no caller constructs a view model by hand. Hilt treats each @Provides method's
 * return type as the binding key and its parameter types as dependencies to resolve from bindings
 * elsewhere in the graph. A parameter that cannot be resolved fails the build, not the app at
 * runtime. Control flows one way: an injection site requests a view model type, Hilt resolves that
 * method's parameters, and the method passes them positionally to the constructor. The module
 * holds no state, and no provider calls another.
 */
package com.beldero.android.appmodule

import com.beldero.android.core.contract.IAccountSettingRepository
import com.beldero.android.core.contract.IAnalyticsHelper
import com.beldero.android.core.contract.IAppConfigService
import com.beldero.android.core.contract.IAppOperationHelper
import com.beldero.android.core.contract.IAppiumHelper
import com.beldero.android.core.contract.IApplicationMaster
import com.beldero.android.core.contract.IAttachmentHelper
import com.beldero.android.core.contract.IAttachmentRepository
import com.beldero.android.core.contract.IAuthenticationProviderHelper
import com.beldero.android.core.contract.IAuthenticationRepository
import com.beldero.android.core.contract.IColorHelper
import com.beldero.android.core.contract.IConfigService
import com.beldero.android.core.contract.IControlDeserializationHelper
import com.beldero.android.core.contract.ICustomContentService
import com.beldero.android.core.contract.IDiagnosticsHelper
import com.beldero.android.core.contract.IErrorMessageHelper
import com.beldero.android.core.contract.IFormHelper
import com.beldero.android.core.contract.IFormLayoutHelper
import com.beldero.android.core.contract.IFormModelValidator
import com.beldero.android.core.contract.IFormRuntimeFunctionHelper
import com.beldero.android.core.contract.IFormService
import com.beldero.android.core.contract.IFormsGroupingHelper
import com.beldero.android.core.contract.IFormsRepository
import com.beldero.android.core.contract.IGalleryRepository
import com.beldero.android.core.contract.IGeoLocationHelper
import com.beldero.android.core.contract.IHttpServiceHelper
import com.beldero.android.core.contract.IInstanceRepository
import com.beldero.android.core.contract.IJWTTokenHelper
import com.beldero.android.core.contract.IJsonHelper
import com.beldero.android.core.contract.ILaunchArgsHelper
import com.beldero.android.core.contract.IListLookupRepository
import com.beldero.android.core.contract.ILocalStorageHelper
import com.beldero.android.core.contract.ILocalizationHelper
import com.beldero.android.core.contract.ILoggerHelper
import com.beldero.android.core.contract.INavigationService
import com.beldero.android.core.contract.INetworkHelper
import com.beldero.android.core.contract.INotificationService
import com.beldero.android.core.contract.IOnboardingService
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
import com.beldero.android.core.contract.ISchemaHelper
import com.beldero.android.core.contract.ISecurityHelper
import com.beldero.android.core.contract.ISentItemsService
import com.beldero.android.core.contract.ISettingsService
import com.beldero.android.core.contract.ISignoutHelper
import com.beldero.android.core.contract.ISourcesRepository
import com.beldero.android.core.contract.ISubmitService
import com.beldero.android.core.contract.ITaskService
import com.beldero.android.core.contract.ITasksGroupingHelper
import com.beldero.android.core.contract.ITasksRepository
import com.beldero.android.core.contract.IUIHelper
import com.beldero.android.core.contract.IViewModelHelper
import com.beldero.android.core.contract.IWhatsNewService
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
import com.beldero.android.core.model.NACPeoplePicker.INACPeoplePickerService
import com.beldero.android.viewmodel.AccountSettingsPageViewModel
import com.beldero.android.viewmodel.AuthenticateViewModel
import com.beldero.android.viewmodel.BarcodeActionScanViewModel
import com.beldero.android.viewmodel.CameraAttachmentBrowserViewModel
import com.beldero.android.viewmodel.CameraViewPageViewModel
import com.beldero.android.viewmodel.CustomContentDocumentViewPageViewModel
import com.beldero.android.viewmodel.CustomContentListingPageViewModel
import com.beldero.android.viewmodel.CustomContentMediaGalleryPageViewModel
import com.beldero.android.viewmodel.CustomContentWebPageViewModel
import com.beldero.android.viewmodel.DeepLinkProcessPageViewModel
import com.beldero.android.viewmodel.DraftAttachmentBrowserViewModel
import com.beldero.android.viewmodel.DraftAttachmentBrowserViewModelZinc
import com.beldero.android.viewmodel.DraftsPageViewModel
import com.beldero.android.viewmodel.FormViewPageViewModelClassic
import com.beldero.android.viewmodel.FormViewPageViewModelZinc
import com.beldero.android.viewmodel.FormsPageViewModel
import com.beldero.android.viewmodel.GalleryAttachmentBrowserViewModel
import com.beldero.android.viewmodel.GalleryViewPageViewModel
import com.beldero.android.viewmodel.LogoutPageViewModel
import com.beldero.android.viewmodel.MainPageViewModel
import com.beldero.android.viewmodel.OutboxPageViewModel
import com.beldero.android.viewmodel.PinProfileViewModel
import com.beldero.android.viewmodel.ReadOnlyAttachmentBrowserViewModel
import com.beldero.android.viewmodel.ReadOnlyAttachmentBrowserViewModelZinc
import com.beldero.android.viewmodel.RepeatingSectionItemViewPageViewModel
import com.beldero.android.viewmodel.SentPageViewModel
import com.beldero.android.viewmodel.SettingsPageViewModel
import com.beldero.android.viewmodel.SignInViewModel
import com.beldero.android.viewmodel.SlideShowViewModel
import com.beldero.android.viewmodel.TaskViewPageViewModelClassic
import com.beldero.android.viewmodel.TaskViewPageViewModelZinc
import com.beldero.android.viewmodel.TasksPageViewModel

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

/**
 * Installing into ActivityRetainedComponent makes these bindings visible there and in its
 * descendant components, such as the activity, fragment, view and ViewModel components. Their
 * parameters may only come from bindings in this component or in SingletonComponent, so a type
 * bound solely in ActivityComponent or lower would not resolve here. None of the methods carries a
 * scope annotation, so nothing is cached for the retained lifetime: each injection request runs
 * the method again and yields a new instance. Dagger instantiates this class itself because its
 * provider methods are non-static, which relies on its no-argument constructor.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
class AppModuleActivityScoped {
    /**
     * Builds the forms listing view model from fourteen collaborators, including the forms,
     * profile and queue repositories, the grouping helper and the network helper. Hilt matches
     * parameters by type, so their order here is free. The constructor call is positional, though,
     * and must follow FormsPageViewModel's declared order. A misplaced argument whose type is not
     * assignable fails to compile rather than miswiring. Each injection gets a fresh object, so
     * two injection sites never share list state through this binding.
     */
    @Provides
    fun provideFormsPageViewModel(formsRepository: IFormsRepository,
                                  accountSettingRepository: IAccountSettingRepository,
                                  navigationService: INavigationService,
                                  formsGroupingHelper: IFormsGroupingHelper,
                                  configService: IConfigService,
                                  uiHelper: IUIHelper,
                                  resourceResolver: IResourceResolver,
                                  profileRepository: IProfileRepository,
                                  viewModelHelper: IViewModelHelper,
                                  whatsNewService: IWhatsNewService,
                                  notificationService: INotificationService,
                                  queueRepository: IQueueRepository,
                                  analyticsHelper: IAnalyticsHelper,
                                  networkHelper: INetworkHelper): FormsPageViewModel = FormsPageViewModel(
            formsRepository,
            accountSettingRepository,
            navigationService,
            formsGroupingHelper,
            configService,
            uiHelper,
            resourceResolver,
            profileRepository,
            viewModelHelper,
            whatsNewService,
            notificationService,
            queueRepository,
            analyticsHelper,
            networkHelper)

    /**
     * Wires the logout screen with four dependencies: account settings, navigation, the signout
     * helper and the profile repository. Because the binding is unscoped, a screen that injects
     * LogoutPageViewModel in two places holds two separate instances. Anything that must be shared
     * between them has to live in one of the injected services instead.
     */
    @Provides
    fun provideLogoutPageViewModel(accountSettingRepository: IAccountSettingRepository,
                                   navigationService: INavigationService,
                                   signoutHelper: ISignoutHelper,
                                   profileRepository: IProfileRepository): LogoutPageViewModel = LogoutPageViewModel(
            accountSettingRepository,
            navigationService,
            signoutHelper,
            profileRepository)

    /**
     * Supplies the authentication view model with the provider helper, the authentication
     * repository, navigation and the resource resolver. The two authentication types are separate
     * interfaces, so each needs its own binding elsewhere in the graph. Dagger reports a missing
     * one at build time against this method, naming the unresolved type.
     */
    @Provides
    fun provideAuthenticateViewModel(authenticationProviderHelper: IAuthenticationProviderHelper,
                                     authenticationRepository: IAuthenticationRepository,
                                     navigationService: INavigationService,
                                     resourceResolver: IResourceResolver): AuthenticateViewModel = AuthenticateViewModel(
            authenticationProviderHelper,
            authenticationRepository,
            navigationService,
            resourceResolver)

    /**
     * Builds the barcode scan view model from navigation, the resource resolver, the profile
     * repository and the config service, passed in the order they are declared. The provider only
     * forwards its arguments. A change to the view model's constructor signature therefore needs
     * the matching change here, or the build breaks at this call.
     */
    @Provides
    fun provideBarcodeActionScanViewModel(navigationService: INavigationService,
                                          resourceResolver: IResourceResolver,
                                          profileRepository: IProfileRepository,
                                          configService: IConfigService): BarcodeActionScanViewModel = BarcodeActionScanViewModel(
            navigationService,
            resourceResolver,
            profileRepository,
            configService)

    /**
     * Creates the custom content document viewer with seven dependencies. No return type is
     * written, so Kotlin infers CustomContentDocumentViewPageViewModel from the constructor call,
     * and Dagger uses that inferred type as the binding key. Changing the expression to return
     * something else would change which type this method binds. The argument order differs from
     * the listing provider below, because each follows its own constructor.
     */
    @Provides
    fun provideCustomContentDocumentViewPageViewModel(navigationService: INavigationService,
                                                      jsonHelper: IJsonHelper,
                                                      localStorageHelper: ILocalStorageHelper,
                                                      customContentService: ICustomContentService,
                                                      profileRepository: IProfileRepository,
                                                      resourceResolver: IResourceResolver,
                                                      whatsNewService: IWhatsNewService) =
            CustomContentDocumentViewPageViewModel(navigationService, jsonHelper, localStorageHelper, customContentService, profileRepository,
                    resourceResolver, whatsNewService)

    /**
     * Creates the custom content listing view model. As with the document provider, its binding
     * key comes from the inferred type of the expression body. Its seven collaborators cover JSON
     * handling, the custom content service, resources, profile, what's-new and local storage.
     * Local storage comes last here to match this constructor's order, not the document viewer's.
     */
    @Provides
    fun provideCustomContentListingPageViewModel(navigationService: INavigationService,
                                                 jsonHelper: IJsonHelper,
                                                 customContentService: ICustomContentService,
                                                 resourceResolver: IResourceResolver,
                                                 profileRepository: IProfileRepository,
                                                 whatsNewService: IWhatsNewService,
                                                 localStorageHelper: ILocalStorageHelper) =
            CustomContentListingPageViewModel(navigationService, jsonHelper, customContentService, resourceResolver, profileRepository, whatsNewService,
                    localStorageHelper)

    /**
     * Creates the custom content media gallery page with nine dependencies, adding the attachment
     * helper and UI helper to the set the listing uses. Its binding key is also the inferred
     * concrete class. An injection site must therefore ask for
     * CustomContentMediaGalleryPageViewModel itself, because Dagger matches keys exactly and binds
     * no supertype through this method.
     */
    @Provides
    fun provideCustomContentMediaGalleryPageViewModel(navigationService: INavigationService,
                                                      jsonHelper: IJsonHelper,
                                                      customContentService: ICustomContentService,
                                                      resourceResolver: IResourceResolver,
                                                      profileRepository: IProfileRepository,
                                                      localStorageHelper: ILocalStorageHelper,
                                                      attachmentHelper: IAttachmentHelper,
                                                      uiHelper: IUIHelper,
                                                      whatsNewService: IWhatsNewService) =
            CustomContentMediaGalleryPageViewModel(navigationService, jsonHelper, customContentService, resourceResolver, profileRepository,
                    localStorageHelper, attachmentHelper, uiHelper, whatsNewService)

    /**
     * Wires the drafts list with ten dependencies, including both the forms repository and the
     * form service, plus the analytics and network helpers. Dagger allows one binding per type in
     * a component graph, so the IFormsRepository resolved here comes from the same binding that
     * FormsPageViewModel receives. Whether both get the same object depends on how that interface
     * is scoped where it is bound.
     */
    @Provides
    fun provideDraftsPageViewModel(navigationService: INavigationService,
                                   formsRepository: IFormsRepository,
                                   accountSettingRepository: IAccountSettingRepository,
                                   profileRepository: IProfileRepository,
                                   viewModelHelper: IViewModelHelper,
                                   whatsNewService: IWhatsNewService,
                                   formService: IFormService,
                                   resourceResolver: IResourceResolver,
                                   analyticsHelper: IAnalyticsHelper,
                                   networkHelper: INetworkHelper): DraftsPageViewModel = DraftsPageViewModel(
            navigationService,
            formsRepository,
            accountSettingRepository,
            profileRepository,
            viewModelHelper,
            whatsNewService,
            formService,
            resourceResolver,
            analyticsHelper,
            networkHelper)

    /**
     * Builds the outbox view model from nine dependencies, taking both the tasks and forms
     * repositories along with the form service and the application master. A second provider
     * returning OutboxPageViewModel in any component visible here would be a duplicate binding and
     * fail the build. A variant therefore needs a distinct type or a qualifier.
     */
    @Provides
    fun provideOutboxPageViewModel(navigationService: INavigationService,
                                   tasksRepository: ITasksRepository,
                                   formsRepository: IFormsRepository,
                                   formService: IFormService,
                                   accountSettingRepository: IAccountSettingRepository,
                                   applicationMaster: IApplicationMaster,
                                   profileRepository: IProfileRepository,
                                   viewModelHelper: IViewModelHelper,
                                   whatsNewService: IWhatsNewService): OutboxPageViewModel = OutboxPageViewModel(
            navigationService,
            tasksRepository,
            formsRepository,
            formService,
            accountSettingRepository,
            applicationMaster,
            profileRepository,
            viewModelHelper,
            whatsNewService)

    /**
     * Builds the sent items view model with nine dependencies. The parameter named sentItemsHelper
     * is typed ISentItemsService, and Dagger resolves it by that type alone. The name plays no
     * part in choosing the binding, so renaming it changes nothing about injection.
     */
    @Provides
    fun provideSentPageViewModel(navigationService: INavigationService,
                                 tasksRepository: ITasksRepository,
                                 formsRepository: IFormsRepository,
                                 accountSettingRepository: IAccountSettingRepository,
                                 applicationMaster: IApplicationMaster,
                                 sentItemsHelper: ISentItemsService,
                                 profileRepository: IProfileRepository,
                                 viewModelHelper: IViewModelHelper,
                                 whatsNewService: IWhatsNewService): SentPageViewModel = SentPageViewModel(
            navigationService,
            tasksRepository,
            formsRepository,
            accountSettingRepository,
            applicationMaster,
            sentItemsHelper,
            profileRepository,
            viewModelHelper,
            whatsNewService)

    /**
     * Supplies the settings page view model with seven dependencies, among them the queue helper,
     * the settings service and the form service. Because this method runs on every request, any
     * work the view model's constructor does repeats for each injection rather than once per
     * retained component.
     */
    @Provides
    fun provideSettingsPageViewModel(accountSettingRepository: IAccountSettingRepository,
                                     navigationService: INavigationService,
                                     queueHelper: IQueueHelper,
                                     profileRepository: IProfileRepository,
                                     configService: IConfigService,
                                     settingsService: ISettingsService,
                                     formService: IFormService): SettingsPageViewModel = SettingsPageViewModel(
            accountSettingRepository,
            navigationService,
            queueHelper,
            profileRepository,
            configService,
            settingsService,
            formService)

    /**
     * Builds the tasks list view model with twenty-three dependencies. These span repositories for
     * tasks, queue and list lookups, the response and form model validators, the runtime function
     * and control deserialization helpers, and the submit, task and notification services. The
     * parameter named controlHelper is typed IControlDeserializationHelper and groupingHelper is
     * ITasksGroupingHelper; resolution uses only those types. With this many positional arguments,
     * check each against the constructor's order when editing, since the compiler catches a
     * misplaced argument only when its type is not assignable.
     */
    @Provides
    fun provideTasksPageViewModel(tasksRepository: ITasksRepository,
                                  accountSettingRepository: IAccountSettingRepository,
                                  responseValidator: IRepositoryResponseValidator,
                                  navigationService: INavigationService,
                                  applicationMaster: IApplicationMaster,
                                  groupingHelper: ITasksGroupingHelper,
                                  configService: IConfigService,
                                  uiHelper: IUIHelper,
                                  resourceResolver: IResourceResolver,
                                  profileRepository: IProfileRepository,
                                  whatsNewService: IWhatsNewService,
                                  taskService: ITaskService,
                                  submitService: ISubmitService,
                                  controlHelper: IControlDeserializationHelper,
                                  listLookupRepository: IListLookupRepository,
                                  notificationService: INotificationService,
                                  viewModelHelper: IViewModelHelper,
                                  queueRepository: IQueueRepository,
                                  jsonHelper: IJsonHelper,
                                  formModelValidator: IFormModelValidator,
                                  formRuntimeFunctionHelper: IFormRuntimeFunctionHelper,
                                  analyticsHelper: IAnalyticsHelper,
                                  networkHelper: INetworkHelper): TasksPageViewModel = TasksPageViewModel(
            tasksRepository,
            accountSettingRepository,
            responseValidator,
            navigationService,
            applicationMaster,
            groupingHelper,
            configService,
            uiHelper,
            resourceResolver,
            profileRepository,
            whatsNewService,
            taskService,
            submitService,
            controlHelper,
            listLookupRepository,
            notificationService,
            viewModelHelper,
            queueRepository,
            jsonHelper,
            formModelValidator,
            formRuntimeFunctionHelper,
            analyticsHelper,
            networkHelper)

    /**
     * Builds the custom content web page view model from fourteen dependencies. Of the custom
     * content providers here, it alone also takes launch arguments, the instance and forms
     * repositories, the submit service and the signout helper. Its return type is declared
     * explicitly. Unlike the document, listing and media gallery providers, changing the
     * constructor expression therefore cannot alter the binding key without a compile error.
     */
    @Provides
    fun provideCustomContentWebPageViewModel(navigationService: INavigationService,
                                             jsonHelper: IJsonHelper,
                                             customContentService: ICustomContentService,
                                             networkHelper: INetworkHelper,
                                             resourceResolver: IResourceResolver,
                                             profileRepository: IProfileRepository,
                                             launchArgsHelper: ILaunchArgsHelper,
                                             instanceRepository: IInstanceRepository,
                                             submitService: ISubmitService,
                                             configService: IConfigService,
                                             formsRepository: IFormsRepository,
                                             signoutHelper: ISignoutHelper,
                                             whatsNewService: IWhatsNewService,
                                             localStorageHelper: ILocalStorageHelper): CustomContentWebPageViewModel =
            CustomContentWebPageViewModel(navigationService,
                    jsonHelper,
                    customContentService,
                    networkHelper,
                    resourceResolver,
                    profileRepository,
                    launchArgsHelper,
                    instanceRepository,
                    submitService,
                    configService,
                    formsRepository,
                    signoutHelper,
                    whatsNewService,
                    localStorageHelper)

    /**
     * Wires the account settings page with thirteen dependencies. These span push notification
     * registration and the push helper, app configuration, diagnostics, local storage, the queue
     * helper and app operations. Navigation and the resource resolver share the first argument
     * line but are still the first two positional arguments; line layout inside the call has no
     * effect.
     */
    @Provides
    fun provideAccountSettingsPageViewModel(navigationService: INavigationService,
                                            resourceResolver: IResourceResolver,
                                            accountSettingRepository: IAccountSettingRepository,
                                            applicationMaster: IApplicationMaster,
                                            pushNotificationRegistrationService: IPushNotificationRegistrationService,
                                            appConfigService: IAppConfigService,
                                            pushNotificationHelper: IPushNotificationHelper,
                                            networkHelper: INetworkHelper,
                                            diagnosticsHelper: IDiagnosticsHelper,
                                            localStorageHelper: ILocalStorageHelper,
                                            queueHelper: IQueueHelper,
                                            appOperationHelper: IAppOperationHelper,
                                            analyticsHelper: IAnalyticsHelper): AccountSettingsPageViewModel = AccountSettingsPageViewModel(
            navigationService, resourceResolver,
            accountSettingRepository,
            applicationMaster,
            pushNotificationRegistrationService,
            appConfigService,
            pushNotificationHelper,
            networkHelper,
            diagnosticsHelper,
            localStorageHelper,
            queueHelper,
            appOperationHelper,
            analyticsHelper)

    /**
     * Creates the camera attachment browser with seven dependencies. Its first five arguments
     * match the gallery attachment browser's in type and order. It also receives the profile
     * repository, so the two view models have different constructor shapes.
     */
    @Provides
    fun provideCameraAttachmentBrowserViewModel(attachmentHelper: IAttachmentHelper,
                                                localStorageHelper: ILocalStorageHelper,
                                                navigationService: INavigationService,
                                                resourceResolver: IResourceResolver,
                                                uiHelper: IUIHelper,
                                                profileRepository: IProfileRepository,
                                                analyticsHelper: IAnalyticsHelper): CameraAttachmentBrowserViewModel = CameraAttachmentBrowserViewModel(
            attachmentHelper,
            localStorageHelper,
            navigationService,
            resourceResolver,
            uiHelper,
            profileRepository,
            analyticsHelper)

    /**
     * Creates the gallery attachment browser from six dependencies, passed on one line in
     * declaration order: attachment helper, local storage, navigation, resources, UI helper and
     * analytics. Among the attachment browser providers in this module, it is the only one that
     * takes neither a profile nor an account settings repository.
     */
    @Provides
    fun provideGalleryAttachmentBrowserViewModel(attachmentHelper: IAttachmentHelper,
                                                 localStorageHelper: ILocalStorageHelper,
                                                 navigationService: INavigationService,
                                                 resourceResolver: IResourceResolver,
                                                 uiHelper: IUIHelper,
                                                 analyticsHelper: IAnalyticsHelper): GalleryAttachmentBrowserViewModel =
            GalleryAttachmentBrowserViewModel(attachmentHelper, localStorageHelper, navigationService, resourceResolver, uiHelper, analyticsHelper)

    /**
     * Builds the Zinc read-only attachment browser with ten dependencies, including the attachment
     * and queue repositories. It takes the same parameter types in the same order as the non-Zinc
     * read-only provider that follows. The two bind different concrete classes, so both coexist in
     * the graph, and each injection site picks a variant by the type it requests. The parameter
     * accountRepository resolves the IAccountSettingRepository binding.
     */
    @Provides
    fun provideReadOnlyAttachmentBrowserViewModelZinc(attachmentHelper: IAttachmentHelper,
                                                      localStorageHelper: ILocalStorageHelper,
                                                      navigationService: INavigationService,
                                                      resourceResolver: IResourceResolver,
                                                      uiHelper: IUIHelper,
                                                      viewModelHelper: IViewModelHelper,
                                                      attachmentRepository: IAttachmentRepository,
                                                      queueRepository: IQueueRepository,
                                                      analyticsHelper: IAnalyticsHelper,
                                                      accountRepository: IAccountSettingRepository): ReadOnlyAttachmentBrowserViewModelZinc
            = ReadOnlyAttachmentBrowserViewModelZinc(
            attachmentHelper,
            localStorageHelper,
            navigationService,
            resourceResolver,
            uiHelper,
            viewModelHelper,
            attachmentRepository,
            queueRepository,
            analyticsHelper,
            accountRepository)

    /**
     * Builds the non-Zinc read-only attachment browser. It mirrors the Zinc provider above
     * argument for argument, but a dependency added to one variant's constructor must still be
     * added to that variant's own provider here. The other provider does not follow automatically.
     */
    @Provides
    fun provideReadOnlyAttachmentBrowserViewModel(attachmentHelper: IAttachmentHelper,
                                                  localStorageHelper: ILocalStorageHelper,
                                                  navigationService: INavigationService,
                                                  resourceResolver: IResourceResolver,
                                                  uiHelper: IUIHelper,
                                                  viewModelHelper: IViewModelHelper,
                                                  attachmentRepository: IAttachmentRepository,
                                                  queueRepository: IQueueRepository,
                                                  analyticsHelper: IAnalyticsHelper,
                                                  accountRepository: IAccountSettingRepository): ReadOnlyAttachmentBrowserViewModel =
            ReadOnlyAttachmentBrowserViewModel(
                    attachmentHelper,
                    localStorageHelper,
                    navigationService,
                    resourceResolver,
                    uiHelper,
                    viewModelHelper,
                    attachmentRepository,
                    queueRepository,
                    analyticsHelper,
                    accountRepository)

    /**
     * Builds the Zinc draft attachment browser with eight dependencies. This provider and the
     * non-Zinc draft provider below are the only ones in the module that take the geolocation
     * helper. Their parameter lists match type for type, and keeping them aligned is manual, as
     * with the read-only pair.
     */
    @Provides
    fun provideDraftAttachmentBrowserViewModelZinc(attachmentHelper: IAttachmentHelper,
                                                   localStorageHelper: ILocalStorageHelper,
                                                   navigationService: INavigationService,
                                                   resourceResolver: IResourceResolver,
                                                   uiHelper: IUIHelper,
                                                   profileRepository: IProfileRepository,
                                                   analyticsHelper: IAnalyticsHelper,
                                                   geoLocationHelper: IGeoLocationHelper): DraftAttachmentBrowserViewModelZinc = DraftAttachmentBrowserViewModelZinc(
            attachmentHelper,
            localStorageHelper,
            navigationService,
            resourceResolver,
            uiHelper,
            profileRepository,
            analyticsHelper,
            geoLocationHelper)

    /**
     * Builds the non-Zinc draft attachment browser from the same eight collaborators as the Zinc
     * variant. The declared return type names the concrete class. A request for
     * DraftAttachmentBrowserViewModel therefore gets only this object, because Dagger matches
     * binding keys exactly rather than by subtype.
     */
    @Provides
    fun provideDraftAttachmentBrowserViewModel(attachmentHelper: IAttachmentHelper,
                                               localStorageHelper: ILocalStorageHelper,
                                               navigationService: INavigationService,
                                               resourceResolver: IResourceResolver,
                                               uiHelper: IUIHelper,
                                               profileRepository: IProfileRepository,
                                               analyticsHelper: IAnalyticsHelper,
                                               geoLocationHelper: IGeoLocationHelper): DraftAttachmentBrowserViewModel = DraftAttachmentBrowserViewModel(
            attachmentHelper,
            localStorageHelper,
            navigationService,
            resourceResolver,
            uiHelper,
            profileRepository,
            analyticsHelper,
            geoLocationHelper)

    /**
     * Supplies the camera page view model with six dependencies. Its argument order starts with
     * navigation, while the camera attachment browser starts with the attachment helper. Each
     * provider follows its own constructor's order, so copying an argument list between providers
     * needs care.
     */
    @Provides
    fun provideCameraViewPageViewModel(navigationService: INavigationService,
                                       attachmentHelper: IAttachmentHelper,
                                       localStorageHelper: ILocalStorageHelper,
                                       resourceResolver: IResourceResolver,
                                       profileRepository: IProfileRepository,
                                       analyticsHelper: IAnalyticsHelper): CameraViewPageViewModel = CameraViewPageViewModel(
            navigationService,
            attachmentHelper,
            localStorageHelper,
            resourceResolver,
            profileRepository,
            analyticsHelper)

    /**
     * Wires the PIN profile screen with navigation, account settings, resources, the signout
     * helper, the security helper and the profile repository. The last two arguments share one
     * line but remain the fifth and sixth positional arguments of the constructor call.
     */
    @Provides
    fun providePinProfileViewModel(navigationService: INavigationService,
                                   accountSettingRepository: IAccountSettingRepository,
                                   resourceResolver: IResourceResolver,
                                   signoutHelper: ISignoutHelper,
                                   securityHelper: ISecurityHelper,
                                   profileRepository: IProfileRepository): PinProfileViewModel = PinProfileViewModel(
            navigationService,
            accountSettingRepository,
            resourceResolver,
            signoutHelper,
            securityHelper, profileRepository)

    /**
     * Builds the deep link processing view model with eighteen dependencies. It reaches both the
     * forms and tasks repositories, the form service, the submit service, the schema helper, the
     * profile service and both validators. Its parameters are declared in a mostly alphabetical
     * order, and the constructor call repeats that same sequence. A new dependency must go into
     * the call at the position the constructor declares, which need not be its alphabetical place.
     */
    @Provides
    fun provideDeepLinkProcessPageViewModel(accountSettingRepository: IAccountSettingRepository,
                                            analyticsHelper: IAnalyticsHelper,
                                            configService: IConfigService,
                                            formModelValidator: IFormModelValidator,
                                            formRuntimeFunctionHelper: IFormRuntimeFunctionHelper,
                                            formsRepository: IFormsRepository,
                                            tasksRepository: ITasksRepository,
                                            formService: IFormService,
                                            launchArgsHelper: ILaunchArgsHelper,
                                            listLookupRepository: IListLookupRepository,
                                            navigationService: INavigationService,
                                            repositoryResponseValidator: IRepositoryResponseValidator,
                                            resourceResolver: IResourceResolver,
                                            profileRepository: IProfileRepository,
                                            profileService: IProfileService,
                                            submitService: ISubmitService,
                                            viewModelHelper: IViewModelHelper,
                                            schemaHelper: ISchemaHelper): DeepLinkProcessPageViewModel = DeepLinkProcessPageViewModel(
            accountSettingRepository,
            analyticsHelper,
            configService,
            formModelValidator,
            formRuntimeFunctionHelper,
            formsRepository,
            tasksRepository,
            formService,
            launchArgsHelper,
            listLookupRepository,
            navigationService,
            repositoryResponseValidator,
            resourceResolver,
            profileRepository,
            profileService,
            submitService,
            viewModelHelper,
            schemaHelper)

    /**
     * Builds the classic form view model from twenty-five dependencies, passed positionally in the
     * order declared. Besides the types it shares with the Zinc form provider, it takes the form
     * model validator, the form layout helper and the form runtime function helper, none of which
     * the Zinc form provider receives. Both form view models are bound side by side under their
     * own concrete types.
     */
    @Provides
    fun provideFormViewPageViewModelClassic(navigationService: INavigationService,
                                            uiHelper: IUIHelper,
                                            formsRepository: IFormsRepository,
                                            formService: IFormService,
                                            errorMessageHelper: IErrorMessageHelper,
                                            responseValidator: IRepositoryResponseValidator,
                                            localStorageHelper: ILocalStorageHelper,
                                            formModelValidator: IFormModelValidator,
                                            resourceResolver: IResourceResolver,
                                            accountSettingRepository: IAccountSettingRepository,
                                            formLayoutHelper: IFormLayoutHelper,
                                            formRuntimeFunctionHelper: IFormRuntimeFunctionHelper,
                                            applicationMaster: IApplicationMaster,
                                            analyticsHelper: IAnalyticsHelper,
                                            resourcesRepository: IResourcesRepository,
                                            submitService: ISubmitService,
                                            listLookupRepository: IListLookupRepository,
                                            instanceRepository: IInstanceRepository,
                                            networkHelper: INetworkHelper,
                                            configService: IConfigService,
                                            profileRepository: IProfileRepository,
                                            sentItemsService: ISentItemsService,
                                            launchArgsHelper: ILaunchArgsHelper,
                                            formHelper: IFormHelper,
                                            jsonHelper: IJsonHelper): FormViewPageViewModelClassic = FormViewPageViewModelClassic(
            navigationService,
            uiHelper,
            formsRepository,
            formService,
            errorMessageHelper,
            responseValidator,
            localStorageHelper,
            formModelValidator,
            resourceResolver,
            accountSettingRepository,
            formLayoutHelper,
            formRuntimeFunctionHelper,
            applicationMaster,
            analyticsHelper,
            resourcesRepository,
            submitService,
            listLookupRepository,
            instanceRepository,
            networkHelper,
            configService,
            profileRepository,
            sentItemsService,
            launchArgsHelper,
            formHelper,
            jsonHelper)

    /**
     * Builds the Zinc form view model from thirty-one dependencies. The first twenty-one are types
     * the classic form provider also takes. Next come the Zinc view model helper, the list lookup,
     * user profile lookup, web request, data sources and SQL request services, the people picker
     * service, the JWT token helper and the Appium helper, and finally the JSON helper. The last
     * three arguments share a line but keep their positions at the end of the call.
     */
    @Provides
    fun provideFormViewPageViewModelZinc(navigationService: INavigationService,
                                         uiHelper: IUIHelper,
                                         formsRepository: IFormsRepository,
                                         formService: IFormService,
                                         errorMessageHelper: IErrorMessageHelper,
                                         responseValidator: IRepositoryResponseValidator,
                                         localStorageHelper: ILocalStorageHelper,
                                         resourceResolver: IResourceResolver,
                                         accountSettingRepository: IAccountSettingRepository,
                                         applicationMaster: IApplicationMaster,
                                         analyticsHelper: IAnalyticsHelper,
                                         resourcesRepository: IResourcesRepository,
                                         submitService: ISubmitService,
                                         listLookupRepository: IListLookupRepository,
                                         instanceRepository: IInstanceRepository,
                                         networkHelper: INetworkHelper,
                                         configService: IConfigService,
                                         profileRepository: IProfileRepository,
                                         sentItemsService: ISentItemsService,
                                         launchArgsHelper: ILaunchArgsHelper,
                                         formHelper: IFormHelper,
                                         zincViewModelHelper: IZincViewModelHelper,
                                         zincListLookupService: IZincListLookupService,
                                         zincUserProfileLookupService: IZincUserProfileLookupService,
                                         zincWebRequestService: IZincWebRequestService,
                                         zincDataSourcesService: IZincDataSourcesService,
                                         nacPeoplePickerService: INACPeoplePickerService,
                                         zincSqlRequestService: IZincSqlRequestService,
                                         jwtTokenHelper: IJWTTokenHelper,
                                         appiumHelper: IAppiumHelper,
                                         jsonHelper: IJsonHelper): FormViewPageViewModelZinc = FormViewPageViewModelZinc(
            navigationService,
            uiHelper,
            formsRepository,
            formService,
            errorMessageHelper,
            responseValidator,
            localStorageHelper,
            resourceResolver,
            accountSettingRepository,
            applicationMaster,
            analyticsHelper,
            resourcesRepository,
            submitService,
            listLookupRepository,
            instanceRepository,
            networkHelper,
            configService,
            profileRepository,
            sentItemsService,
            launchArgsHelper,
            formHelper,
            zincViewModelHelper,
            zincListLookupService,
            zincUserProfileLookupService,
            zincWebRequestService,
            zincDataSourcesService,
            nacPeoplePickerService,
            zincSqlRequestService,
            jwtTokenHelper, appiumHelper, jsonHelper)

    /**
     * Supplies the gallery view page with six dependencies. It is the only provider in this module
     * that takes the gallery repository. It shares the attachment helper and UI helper with the
     * attachment browsers but does not receive local storage.
     */
    @Provides
    fun provideGalleryViewPageViewModel(attachmentHelper: IAttachmentHelper,
                                        galleryRepository: IGalleryRepository,
                                        navigationService: INavigationService,
                                        resourceResolver: IResourceResolver,
                                        uiHelper: IUIHelper,
                                        analyticsHelper: IAnalyticsHelper): GalleryViewPageViewModel = GalleryViewPageViewModel(
            attachmentHelper,
            galleryRepository,
            navigationService,
            resourceResolver,
            uiHelper,
            analyticsHelper)

    /**
     * Builds the Zinc task view model with thirty-three dependencies, the largest provider in this
     * module. Its first twenty-one parameters match the classic task provider's list. It adds the
     * same Zinc services the Zinc form provider uses, plus the attachment helper, which neither
     * classic provider receives. All thirty-three are forwarded in declaration order. When
     * editing, verify positions against the constructor, since a mismatch surfaces only as a type
     * error at this call.
     */
    @Provides
    fun provideTaskViewPageViewModelZinc(tasksRepository: ITasksRepository,
                                         taskService: ITaskService,
                                         responseValidator: IRepositoryResponseValidator,
                                         formModelValidator: IFormModelValidator,
                                         formLayoutHelper: IFormLayoutHelper,
                                         runtimeFunctionHelper: IFormRuntimeFunctionHelper,
                                         navigationService: INavigationService,
                                         uiHelper: IUIHelper,
                                         accountSettingRepository: IAccountSettingRepository,
                                         localStorageHelper: ILocalStorageHelper,
                                         applicationMaster: IApplicationMaster,
                                         viewModelHelper: IViewModelHelper,
                                         analyticsHelper: IAnalyticsHelper,
                                         resourcesRepository: IResourcesRepository,
                                         submitService: ISubmitService,
                                         listLookupRepository: IListLookupRepository,
                                         instanceRepository: IInstanceRepository,
                                         resourceResolver: IResourceResolver,
                                         networkHelper: INetworkHelper,
                                         configService: IConfigService,
                                         profileRepository: IProfileRepository,
                                         zincViewModelHelper: IZincViewModelHelper,
                                         launchArgsHelper: ILaunchArgsHelper,
                                         zincListLookupService: IZincListLookupService,
                                         zincUserProfileLookupService: IZincUserProfileLookupService,
                                         zincWebRequestService: IZincWebRequestService,
                                         zincDataSourcesService: IZincDataSourcesService,
                                         nacPeoplePickerService: INACPeoplePickerService,
                                         zincSqlRequestService: IZincSqlRequestService,
                                         attachmentHelper: IAttachmentHelper,
                                         jwtTokenHelper: IJWTTokenHelper,
                                         appiumHelper: IAppiumHelper,
                                         jsonHelper: IJsonHelper): TaskViewPageViewModelZinc = TaskViewPageViewModelZinc(
            tasksRepository,
            taskService,
            responseValidator,
            formModelValidator,
            formLayoutHelper,
            runtimeFunctionHelper,
            navigationService,
            uiHelper,
            accountSettingRepository,
            localStorageHelper,
            applicationMaster,
            viewModelHelper,
            analyticsHelper,
            resourcesRepository,
            submitService,
            listLookupRepository,
            instanceRepository,
            resourceResolver,
            networkHelper,
            configService,
            profileRepository,
            zincViewModelHelper,
            launchArgsHelper,
            zincListLookupService,
            zincUserProfileLookupService,
            zincWebRequestService,
            zincDataSourcesService,
            nacPeoplePickerService,
            zincSqlRequestService,
            attachmentHelper,
            jwtTokenHelper, appiumHelper, jsonHelper)

    /**
     * Builds the classic task view model for the non-Zinc path. Its parameter list matches the
     * Zinc task provider's through the profile repository. It then skips the Zinc services and
     * attachment helper, taking only the launch arguments helper and the JSON helper.
     */
    @Provides
    fun provideTaskViewPageViewModelClassic(tasksRepository: ITasksRepository,
                                            taskService: ITaskService,
                                            responseValidator: IRepositoryResponseValidator,
                                            formModelValidator: IFormModelValidator,
                                            formLayoutHelper: IFormLayoutHelper,
                                            runtimeFunctionHelper: IFormRuntimeFunctionHelper,
                                            navigationService: INavigationService,
                                            uiHelper: IUIHelper,
                                            accountSettingRepository: IAccountSettingRepository,
                                            localStorageHelper: ILocalStorageHelper,
                                            applicationMaster: IApplicationMaster,
                                            viewModelHelper: IViewModelHelper,
                                            analyticsHelper: IAnalyticsHelper,
                                            resourcesRepository: IResourcesRepository,
                                            submitService: ISubmitService,
                                            listLookupRepository: IListLookupRepository,
                                            instanceRepository: IInstanceRepository,
                                            resourceResolver: IResourceResolver,
                                            networkHelper: INetworkHelper,
                                            configService: IConfigService,
                                            profileRepository: IProfileRepository,
                                            launchArgsHelper: ILaunchArgsHelper,
                                            jsonHelper: IJsonHelper): TaskViewPageViewModelClassic = TaskViewPageViewModelClassic(
            tasksRepository,
            taskService,
            responseValidator,
            formModelValidator,
            formLayoutHelper,
            runtimeFunctionHelper,
            navigationService,
            uiHelper,
            accountSettingRepository,
            localStorageHelper,
            applicationMaster,
            analyticsHelper,
            resourcesRepository,
            submitService,
            listLookupRepository,
            instanceRepository,
            resourceResolver,
            networkHelper,
            configService,
            profileRepository,
            launchArgsHelper,
            jsonHelper)

    /**
     * Builds the slideshow view model from navigation, the JSON, network and localization helpers,
     * and the resource resolver. It is the only provider in this module that takes the
     * localization helper.
     */
    @Provides
    fun provideSlideShowViewModel(navigationService: INavigationService,
                                  jsonHelper: IJsonHelper,
                                  networkHelper: INetworkHelper,
                                  localizationHelper: ILocalizationHelper,
                                  resourceResolver: IResourceResolver): SlideShowViewModel = SlideShowViewModel(
            navigationService,
            jsonHelper,
            networkHelper,
            localizationHelper,
            resourceResolver)

    /**
     * Builds the sign-in view model with twenty-three dependencies, including the HTTP service
     * helper, the sources repository, and the color, onboarding, remote config and Zinc package
     * helpers. It alone takes the four Zinc manager interfaces, NWC, O365, SPFx and OnPrem, each a
     * distinct type. Hilt needs a separate binding for each, and a missing one fails the build
     * here regardless of whether sign-in uses it at runtime. The parameter zincManagerSPFX is
     * typed IZincManagerSPFx.
     */
    @Provides
    fun provideSignInViewModel(accountSettingRepository: IAccountSettingRepository,
                               analyticsHelper: IAnalyticsHelper,
                               applicationMaster: IApplicationMaster,
                               navigationService: INavigationService,
                               securityHelper: ISecurityHelper,
                               resourceResolver: IResourceResolver,
                               configService: IConfigService,
                               httpServiceHelper: IHttpServiceHelper,
                               profileRepository: IProfileRepository,
                               sourcesRepository: ISourcesRepository,
                               colorHelper: IColorHelper,
                               localStorageHelper: ILocalStorageHelper,
                               jsonHelper: IJsonHelper,
                               onboardingService: IOnboardingService,
                               zincManagerNWC: IZincManagerNWC,
                               zincManagerO365: IZincManagerO365,
                               zincManagerSPFX: IZincManagerSPFx,
                               zincManagerOnPrem: IZincManagerOnPrem,
                               whatsNewService: IWhatsNewService,
                               pushNotificationHelper: IPushNotificationHelper,
                               formService: IFormService,
                               remoteConfigHelper: IRemoteConfigHelper,
                               zincPackageHelper: IZincPackageHelper): SignInViewModel = SignInViewModel(
            accountSettingRepository,
            analyticsHelper,
            applicationMaster,
            navigationService,
            securityHelper,
            resourceResolver,
            configService,
            httpServiceHelper,
            profileRepository,
            sourcesRepository,
            colorHelper,
            localStorageHelper,
            jsonHelper,
            onboardingService,
            zincManagerNWC,
            zincManagerO365,
            zincManagerSPFX,
            zincManagerOnPrem,
            whatsNewService,
            pushNotificationHelper,
            formService,
            remoteConfigHelper,
            zincPackageHelper)

    /**
     * Supplies the view model for a single repeating section item with six dependencies. It is the
     * only provider here that uses the repeating section helper. It shares the resources, list
     * lookup, account settings and profile repositories with the form and task providers.
     */
    @Provides
    fun provideRepeatingSectionItemViewPageViewModel(navigationService: INavigationService,
                                                     repeatingSectionHelper: IRepeatingSectionHelper,
                                                     resourcesRepository: IResourcesRepository,
                                                     listLookupRepository: IListLookupRepository,
                                                     accountSettingRepository: IAccountSettingRepository,
                                                     profileRepository: IProfileRepository): RepeatingSectionItemViewPageViewModel =
            RepeatingSectionItemViewPageViewModel(
                    navigationService,
                    repeatingSectionHelper,
                    resourcesRepository,
                    listLookupRepository,
                    accountSettingRepository,
                    profileRepository)

    /**
     * Builds the main page view model from eight dependencies, including the profile service and
     * profile repository. It is the only provider here that takes the logger helper. The return
     * type is inferred from the expression body, so the binding key is whatever type the
     * constructor call yields. Declaring the type explicitly would tie the key to the signature
     * instead of the expression.
     */
    @Provides
    fun provideMainPageViewModel(resourceResolver: IResourceResolver,
                                 applicationMaster: IApplicationMaster,
                                 profileRepository: IProfileRepository,
                                 profileService: IProfileService,
                                 navigationService: INavigationService,
                                 loggerHelper: ILoggerHelper,
                                 localStorageHelper: ILocalStorageHelper,
                                 analyticsHelper: IAnalyticsHelper) = MainPageViewModel(
            resourceResolver,
            applicationMaster,
            profileRepository,
            profileService,
            navigationService,
            loggerHelper,
            localStorageHelper,
            analyticsHelper)
}
