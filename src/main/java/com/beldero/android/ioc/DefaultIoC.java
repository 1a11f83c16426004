/*
 * Wires the app's dependency injection by linking each contract interface to one concrete class
 * from the helper, repository or service packages, so consumers ask the injector for an interface
 * and never name the class. Guice calls configure once while it builds an injector from this
 * module, and the bindings are fixed from then on. A binding marked asEagerSingleton is built
 * during injector creation and shared by every consumer. The other bindings get no scope here, so
 * each injection point gets a new instance unless the implementation class declares its own scope.
 * The order of the statements does not affect how dependencies resolve.
 */
package com.beldero.android.ioc;

import com.google.inject.Binder;
import com.beldero.android.core.contract.IAccountService;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAppConfigService;
import com.beldero.android.core.contract.IAppiumHelper;
import com.beldero.android.core.contract.IAttachmentRepository;
import com.beldero.android.core.contract.IAuthenticationProviderHelper;
import com.beldero.android.core.contract.IAuthenticationRepository;
import com.beldero.android.core.contract.ICachedImageHelperClassic;
import com.beldero.android.core.contract.IChoiceControlHelper;
import com.beldero.android.core.contract.IChoiceControlUiHelper;
import com.beldero.android.core.contract.IColorHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IControlCompatibilityHelperNWC;
import com.beldero.android.core.contract.IControlCompatibilityHelperO365;
import com.beldero.android.core.contract.IControlCompatibilityHelperOnPrem;
import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IControlValueReaderHelper;
import com.beldero.android.core.contract.IControlsSerializeHelper;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.contract.IDiagnosticsHelper;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IFormLayoutHelper;
import com.beldero.android.core.contract.IFormModelValidator;
import com.beldero.android.core.contract.IFormRuntimeFunctionHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IFormsGroupingHelper;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.IFormulaParserHelper;
import com.beldero.android.core.contract.IGeoLocationHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IImageHelper;
import com.beldero.android.core.contract.IInlineFunction;
import com.beldero.android.core.contract.IInlineFunctionHelper;
import com.beldero.android.core.contract.IInsertedReferenceHelper;
import com.beldero.android.core.contract.IInstanceRepository;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILaunchArgsHelper;
import com.beldero.android.core.contract.ILaunchArgsParser;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.ILocalizationHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IOnboardingService;
import com.beldero.android.core.contract.IPeoplePickerHelper;
import com.beldero.android.core.contract.IPeoplePickerRepository;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IPushNotificationRegistrationService;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IQueueRepository;
import com.beldero.android.core.contract.IRepeatingSectionHelper;
import com.beldero.android.core.contract.IRepositoryResponseValidator;
import com.beldero.android.core.contract.IResourcesRepository;
import com.beldero.android.core.contract.ISchemaClassicService;
import com.beldero.android.core.contract.ISchemaHelper;
import com.beldero.android.core.contract.ISchemaZincService;
import com.beldero.android.core.contract.ISecurityHelper;
import com.beldero.android.core.contract.ISentItemsService;
import com.beldero.android.core.contract.ISettingsService;
import com.beldero.android.core.contract.ISignoutHelper;
import com.beldero.android.core.contract.ISlideShowService;
import com.beldero.android.core.contract.ISourcesRepository;
import com.beldero.android.core.contract.ISubmitSchemaClassicService;
import com.beldero.android.core.contract.ISubmitSchemaCobaltService;
import com.beldero.android.core.contract.ISubmitSchemaNwcService;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.ITaskService;
import com.beldero.android.core.contract.ITasksGroupingHelper;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IThemeService;
import com.beldero.android.core.contract.IUniversalWebDataQueueService;
import com.beldero.android.core.contract.IViewModelHelper;
import com.beldero.android.core.contract.IWebDataService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.core.contract.IXmlFormDomParser;
import com.beldero.android.core.contract.IZincDataSourcesService;
import com.beldero.android.core.contract.IZincListLookupService;
import com.beldero.android.core.contract.IZincSqlRequestService;
import com.beldero.android.core.contract.IZincUserProfileLookupService;
import com.beldero.android.core.contract.IZincViewModelHelper;
import com.beldero.android.core.contract.IZincWebRequestService;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserNwc;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserO365;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserOnPrem;
import com.beldero.android.helper.AppiumHelper;
import com.beldero.android.helper.AuthenticationProviderHelper;
import com.beldero.android.helper.CachedImageHelperClassic;
import com.beldero.android.helper.ChoiceControlHelper;
import com.beldero.android.helper.ChoiceControlUiHelper;
import com.beldero.android.helper.ColorHelper;
import com.beldero.android.helper.ControlCompatibilityHelperNWC;
import com.beldero.android.helper.ControlCompatibilityHelperO365;
import com.beldero.android.helper.ControlCompatibilityHelperOnPrem;
import com.beldero.android.helper.DateTimeHelper;
import com.beldero.android.helper.DiagnosticsHelper;
import com.beldero.android.helper.ErrorMessageHelper;
import com.beldero.android.helper.FormHelper;
import com.beldero.android.helper.FormLayoutHelper;
import com.beldero.android.helper.FormRuntimeFunctionHelper;
import com.beldero.android.helper.FormsGroupingHelper;
import com.beldero.android.helper.FormulaParserHelper;
import com.beldero.android.helper.GeoLocationHelper;
import com.beldero.android.helper.HttpServiceHelper;
import com.beldero.android.helper.ImageHelper;
import com.beldero.android.helper.InlineFunction;
import com.beldero.android.helper.InlineFunctionHelper;
import com.beldero.android.helper.InsertedReferenceHelper;
import com.beldero.android.helper.JsonHelper;
import com.beldero.android.helper.LaunchArgsHelper;
import com.beldero.android.helper.LaunchArgsParser;
import com.beldero.android.helper.LocalizationHelper;
import com.beldero.android.helper.NfControlValueReaderHelper;
import com.beldero.android.helper.NfControlsSerializeHelper;
import com.beldero.android.helper.NfDomDeserializationHelper;
import com.beldero.android.helper.PeoplePickerHelper;
import com.beldero.android.helper.QueueHelper;
import com.beldero.android.helper.RepeatingSectionHelper;
import com.beldero.android.helper.SchemaHelper;
import com.beldero.android.helper.SecurityHelper;
import com.beldero.android.helper.SignoutHelper;
import com.beldero.android.helper.TasksGroupingHelper;
import com.beldero.android.helper.ViewModelHelper;
import com.beldero.android.helper.WebServiceUrlHelper;
import com.beldero.android.helper.ZincViewModelHelper;
import com.beldero.android.helper.deserialization.XmlFormDomParser;
import com.beldero.android.helper.validator.FormModelValidator;
import com.beldero.android.helper.validator.RepositoryResponseValidator;
import com.beldero.android.repository.AccountSettingCachedRepository;
import com.beldero.android.repository.AttachmentRepository;
import com.beldero.android.repository.AuthenticationRepository;
import com.beldero.android.repository.FormsRepository;
import com.beldero.android.repository.InstanceRepository;
import com.beldero.android.repository.ListLookupRepository;
import com.beldero.android.repository.PeoplePickerRepository;
import com.beldero.android.repository.ProfileRepository;
import com.beldero.android.repository.QueueRepository;
import com.beldero.android.repository.ResourcesRepository;
import com.beldero.android.repository.SourcesRepository;
import com.beldero.android.repository.TasksRepository;
import com.beldero.android.service.AccountService;
import com.beldero.android.service.AppConfigService;
import com.beldero.android.service.ConfigService;
import com.beldero.android.service.CustomContentService;
import com.beldero.android.service.FormService;
import com.beldero.android.service.NavigationService;
import com.beldero.android.service.NotificationService;
import com.beldero.android.service.OnboardingService;
import com.beldero.android.service.ProfileService;
import com.beldero.android.service.PushNotificationRegistrationService;
import com.beldero.android.service.SchemaClassicService;
import com.beldero.android.service.SchemaZincService;
import com.beldero.android.service.SentItemsService;
import com.beldero.android.service.SettingsService;
import com.beldero.android.service.SlideShowService;
import com.beldero.android.service.SubmitSchemaClassicService;
import com.beldero.android.service.SubmitSchemaCobaltService;
import com.beldero.android.service.SubmitSchemaNwcService;
import com.beldero.android.service.SubmitService;
import com.beldero.android.service.TaskService;
import com.beldero.android.service.ThemeService;
import com.beldero.android.service.UniversalWebDataQueueService;
import com.beldero.android.service.WebDataService;
import com.beldero.android.service.WhatsNewService;
import com.beldero.android.service.ZincDataSourcesService;
import com.beldero.android.service.ZincListLookupService;
import com.beldero.android.service.ZincSqlRequestService;
import com.beldero.android.service.ZincUserProfileLookupService;
import com.beldero.android.service.ZincWebRequestService;
import com.beldero.android.service.zincJsonParsers.ZincJsonParserNwc;
import com.beldero.android.service.zincJsonParsers.ZincJsonParserO365;
import com.beldero.android.service.zincJsonParsers.ZincJsonParserOnPrem;

/**
 * Implements the Guice Module contract so it can be passed to injector creation, possibly with
 * other modules. If another module in the same injector binds one of these interfaces to a
 * different class, injector creation fails.
 */
public class DefaultIoC implements com.google.inject.Module {

    /**
     * Only records bindings; no implementation is constructed while this runs, because Guice
     * builds the eager singletons after every module has been configured.
     */
    @Override
    public void configure(Binder binder) {
        // ONLY INTERFACE -> CLASSES

        binder.bind(IAccountSettingRepository.class).to(AccountSettingCachedRepository.class).asEagerSingleton();
        // The profile and account-setting repositories are eager singletons. Each is constructed
        // once when the injector is built, and every consumer shares that object and any state it
        // holds. A constructor failure in either stops injector creation instead of surfacing on
        // first use.
        binder.bind(IProfileRepository.class).to(ProfileRepository.class).asEagerSingleton();
        // From here the repositories have no scope. Each class that injects IInstanceRepository
        // gets its own InstanceRepository, and state in one instance is not seen by another. An
        // eager singleton that injects one of them keeps the instance it received for its whole
        // life.
        binder.bind(IInstanceRepository.class).to(InstanceRepository.class);
        binder.bind(ITasksRepository.class).to(TasksRepository.class);
        binder.bind(IAuthenticationRepository.class).to(AuthenticationRepository.class);
        binder.bind(ISourcesRepository.class).to(SourcesRepository.class);
        binder.bind(IFormsRepository.class).to(FormsRepository.class);
        binder.bind(IPeoplePickerRepository.class).to(PeoplePickerRepository.class);
        binder.bind(IResourcesRepository.class).to(ResourcesRepository.class);
        binder.bind(IAttachmentRepository.class).to(AttachmentRepository.class);
        // The queue and list-lookup repositories go back to eager singletons, so all of their
        // consumers share one instance each. Removing asEagerSingleton would give each consumer a
        // separate object.
        binder.bind(IQueueRepository.class).to(QueueRepository.class).asEagerSingleton();
        binder.bind(IListLookupRepository.class).to(ListLookupRepository.class).asEagerSingleton();


        // These helpers are unscoped, so Guice builds a new one on every request. To do so it uses
        // a constructor marked @Inject, or a non-private one without arguments; if it finds
        // neither, injector creation fails.
        binder.bind(IFormLayoutHelper.class).to(FormLayoutHelper.class);
        binder.bind(ICachedImageHelperClassic.class).to(CachedImageHelperClassic.class);
        // IInlineFunction and IInlineFunctionHelper, bound further down, are separate keys with
        // separate implementations, so injecting one never yields the other.
        binder.bind(IInlineFunction.class).to(InlineFunction.class);

        // ILaunchArgsParser and ILaunchArgsHelper, bound further down, are likewise separate keys,
        // and both are unscoped.
        binder.bind(ILaunchArgsParser.class).to(LaunchArgsParser.class);

        binder.bind(IAuthenticationProviderHelper.class).to(AuthenticationProviderHelper.class);
        binder.bind(ISecurityHelper.class).to(SecurityHelper.class);
        // WebServiceUrlHelper is an eager singleton, so every consumer shares one instance of it.
        // The security, HTTP and error-message helpers around it are rebuilt for each injection.
        binder.bind(IWebServiceUrlHelper.class).to(WebServiceUrlHelper.class).asEagerSingleton();
        binder.bind(IHttpServiceHelper.class).to(HttpServiceHelper.class);
        binder.bind(IErrorMessageHelper.class).to(ErrorMessageHelper.class);
        // JsonHelper is an eager singleton, so any configuration it sets up in its constructor
        // happens once, at injector creation.
        binder.bind(IJsonHelper.class).to(JsonHelper.class).asEagerSingleton();
        // The three control-compatibility helpers have distinct interfaces, so which variant a
        // consumer gets depends only on the interface it injects. Nothing in this module chooses
        // between them at run time.
        binder.bind(IControlCompatibilityHelperOnPrem.class).to(ControlCompatibilityHelperOnPrem.class);
        binder.bind(IControlCompatibilityHelperO365.class).to(ControlCompatibilityHelperO365.class);
        binder.bind(IControlCompatibilityHelperNWC.class).to(ControlCompatibilityHelperNWC.class);
        binder.bind(IInsertedReferenceHelper.class).to(InsertedReferenceHelper.class);
        binder.bind(IInlineFunctionHelper.class).to(InlineFunctionHelper.class);
        binder.bind(IFormulaParserHelper.class).to(FormulaParserHelper.class);
        binder.bind(IXmlFormDomParser.class).to(XmlFormDomParser.class);
        // The deserialization, serialization and value-reader contracts are bound to classes whose
        // names differ from their interface names. When tracing IControlDeserializationHelper,
        // IControlsSerializeHelper or IControlValueReaderHelper, look here for the implementing
        // class.
        binder.bind(IControlDeserializationHelper.class).to(NfDomDeserializationHelper.class);
        binder.bind(IControlsSerializeHelper.class).to(NfControlsSerializeHelper.class);
        binder.bind(IControlValueReaderHelper.class).to(NfControlValueReaderHelper.class);
        binder.bind(IGeoLocationHelper.class).to(GeoLocationHelper.class);
        binder.bind(IRepeatingSectionHelper.class).to(RepeatingSectionHelper.class);
        binder.bind(IFormRuntimeFunctionHelper.class).to(FormRuntimeFunctionHelper.class);
        binder.bind(IDateTimeHelper.class).to(DateTimeHelper.class);
        binder.bind(IPeoplePickerHelper.class).to(PeoplePickerHelper.class);
        // ViewModelHelper is unscoped, while ZincViewModelHelper below is an eager singleton.
        // State kept in the first is per consumer; state in the second is app-wide.
        binder.bind(IViewModelHelper.class).to(ViewModelHelper.class);
        binder.bind(IFormsGroupingHelper.class).to(FormsGroupingHelper.class);
        binder.bind(ITasksGroupingHelper.class).to(TasksGroupingHelper.class);
        // QueueHelper is an eager singleton, like the queue repository above, so state held by
        // either is app-wide. If QueueHelper injects an unscoped helper, it keeps the single
        // instance it received at construction.
        binder.bind(IQueueHelper.class).to(QueueHelper.class).asEagerSingleton();
        binder.bind(IFormHelper.class).to(FormHelper.class);
        binder.bind(IChoiceControlHelper.class).to(ChoiceControlHelper.class);
        binder.bind(IChoiceControlUiHelper.class).to(ChoiceControlUiHelper.class);
        binder.bind(IColorHelper.class).to(ColorHelper.class);
        binder.bind(IDiagnosticsHelper.class).to(DiagnosticsHelper.class);
        // The schema, image and localization helpers are eager singletons placed among unscoped
        // ones. Check the end of each line for asEagerSingleton before assuming a helper is
        // shared.
        binder.bind(ISchemaHelper.class).to(SchemaHelper.class).asEagerSingleton();
        binder.bind(ILaunchArgsHelper.class).to(LaunchArgsHelper.class);
        binder.bind(IImageHelper.class).to(ImageHelper.class).asEagerSingleton();
        binder.bind(ISignoutHelper.class).to(SignoutHelper.class);
        binder.bind(ILocalizationHelper.class).to(LocalizationHelper.class).asEagerSingleton();

        // The Zinc view-model helper is built at injector creation and shared by every consumer of
        // IZincViewModelHelper.
        binder.bind(IZincViewModelHelper.class).to(ZincViewModelHelper.class).asEagerSingleton();
        // AppiumHelper is bound unconditionally and unscoped, so one is created whenever a
        // consumer injects IAppiumHelper.
        binder.bind(IAppiumHelper.class).to(AppiumHelper.class);

        // Most services from here on are eager singletons. Their constructors, and those of
        // everything they inject, run while the injector is being built, so slow or failing work
        // in any of them delays or aborts injector creation.
        binder.bind(IConfigService.class).to(ConfigService.class).asEagerSingleton();
        binder.bind(IAccountService.class).to(AccountService.class).asEagerSingleton();
        binder.bind(IProfileService.class).to(ProfileService.class).asEagerSingleton();
        // The sent-items, settings, form, task, schema and submit services are unscoped, so each
        // consumer holds its own instance and no state passes between them through the injector.
        binder.bind(ISentItemsService.class).to(SentItemsService.class);
        binder.bind(INavigationService.class).to(NavigationService.class).asEagerSingleton();
        binder.bind(ICustomContentService.class).to(CustomContentService.class).asEagerSingleton();
        binder.bind(ISettingsService.class).to(SettingsService.class);
        binder.bind(IFormService.class).to(FormService.class);
        binder.bind(ITaskService.class).to(TaskService.class);
        binder.bind(ISchemaClassicService.class).to(SchemaClassicService.class);
        binder.bind(ISchemaZincService.class).to(SchemaZincService.class);
        // The general submit service and the three schema-specific submit services are separate
        // keys. A consumer picks a variant by the interface it injects, and this module does no
        // dispatch between them.
        binder.bind(ISubmitService.class).to(SubmitService.class);
        binder.bind(ISubmitSchemaClassicService.class).to(SubmitSchemaClassicService.class);
        binder.bind(ISubmitSchemaNwcService.class).to(SubmitSchemaNwcService.class);
        binder.bind(ISubmitSchemaCobaltService.class).to(SubmitSchemaCobaltService.class);
        // The slide-show, onboarding and what's-new services are eager singletons, so each exists
        // once per injector.
        binder.bind(ISlideShowService.class).to(SlideShowService.class).asEagerSingleton();
        binder.bind(IOnboardingService.class).to(OnboardingService.class).asEagerSingleton();
        binder.bind(IWhatsNewService.class).to(WhatsNewService.class).asEagerSingleton();
        // ThemeService is unscoped, unlike the singleton services around it, so two consumers get
        // two ThemeService objects.
        binder.bind(IThemeService.class).to(ThemeService.class);
        binder.bind(INotificationService.class).to(NotificationService.class).asEagerSingleton();
        binder.bind(IAppConfigService.class).to(AppConfigService.class).asEagerSingleton();
        binder.bind(IWebDataService.class).to(WebDataService.class).asEagerSingleton();
        // There is one eager-singleton JSON parser per variant, each under its own interface. A
        // consumer that needs a given variant injects that interface, and all consumers of it
        // share one parser.
        binder.bind(IZincJsonParserNwc.class).to(ZincJsonParserNwc.class).asEagerSingleton();
        binder.bind(IZincJsonParserO365.class).to(ZincJsonParserO365.class).asEagerSingleton();
        binder.bind(IZincJsonParserOnPrem.class).to(ZincJsonParserOnPrem.class).asEagerSingleton();
        // The universal web-data queue and push-notification registration services are eager
        // singletons. Both are constructed during injector creation, before any consumer asks for
        // them.
        binder.bind(IUniversalWebDataQueueService.class).to(UniversalWebDataQueueService.class).asEagerSingleton();
        binder.bind(IPushNotificationRegistrationService.class).to(PushNotificationRegistrationService.class).asEagerSingleton();
        // The Zinc list-lookup, user-profile, web-request, data-source and SQL-request services
        // are eager singletons, each under its own interface and each shared by every consumer of
        // that interface.
        binder.bind(IZincListLookupService.class).to(ZincListLookupService.class).asEagerSingleton();
        binder.bind(IZincUserProfileLookupService.class).to(ZincUserProfileLookupService.class).asEagerSingleton();
        binder.bind(IZincWebRequestService.class).to(ZincWebRequestService.class).asEagerSingleton();
        binder.bind(IZincDataSourcesService.class).to(ZincDataSourcesService.class).asEagerSingleton();
        binder.bind(IZincSqlRequestService.class).to(ZincSqlRequestService.class).asEagerSingleton();

        // The two validators close the module as unscoped bindings, so each consumer gets a new
        // validator. Binding a key already bound above to another class, here or in another
        // module, makes injector creation fail.
        binder.bind(IRepositoryResponseValidator.class).to(RepositoryResponseValidator.class);
        binder.bind(IFormModelValidator.class).to(FormModelValidator.class);
    }
}
