/*
 * Supplies FormViewPageViewModelZinc objects to a Dagger object graph. It keeps one Provider per
 * dependency and resolves them only when a view model is requested. Its shape matches the classic
 * form view factory in the same package, but its dependency set is different. This one omits the
 * form model validator, the layout helper and the runtime function helper. It adds the Zinc
 * lookup, web request, data source and SQL services, the people picker service, a JWT token helper
 * and an Appium helper. Construction only stores the providers. get() resolves them in order and
 * passes them with the module to the static provideFormViewPageViewModelZinc, which calls the
 * module method and rejects a null result.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAppiumHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.IInstanceRepository;
import com.beldero.android.core.contract.IJWTTokenHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILaunchArgsHelper;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IRepositoryResponseValidator;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IResourcesRepository;
import com.beldero.android.core.contract.ISentItemsService;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IZincDataSourcesService;
import com.beldero.android.core.contract.IZincListLookupService;
import com.beldero.android.core.contract.IZincSqlRequestService;
import com.beldero.android.core.contract.IZincUserProfileLookupService;
import com.beldero.android.core.contract.IZincViewModelHelper;
import com.beldero.android.core.contract.IZincWebRequestService;
import com.beldero.android.core.model.NACPeoplePicker.INACPeoplePickerService;
import com.beldero.android.viewmodel.FormViewPageViewModelZinc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Final, and its only state is the set of fields assigned in the constructor. Nothing is cached
 * between calls, so each get() runs the module's provide method again. That makes the factory
 * usable from any number of injection sites without shared mutable state of its own.
 */
public final class AppModuleActivityScoped_ProvideFormViewPageViewModelZincFactory implements Factory<FormViewPageViewModelZinc> {
    /**
     * Module object that owns provideFormViewPageViewModelZinc. It is stored directly instead of
     * through a Provider, so every get() call uses this one instance as the receiver of the build
     * call.
     */
    private final AppModuleActivityScoped module;
    /**
     * Dependency providers listed alphabetically. That order matters only for reading. Every call
     * site in this class uses the module method's parameter order instead, which runs from
     * navigation service first to JSON helper last.
     */
    private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;
    private final Provider<IAnalyticsHelper> analyticsHelperProvider;
    private final Provider<IAppiumHelper> appiumHelperProvider;
    private final Provider<IApplicationMaster> applicationMasterProvider;
    private final Provider<IConfigService> configServiceProvider;
    private final Provider<IErrorMessageHelper> errorMessageHelperProvider;
    private final Provider<IFormHelper> formHelperProvider;
    private final Provider<IFormService> formServiceProvider;
    private final Provider<IFormsRepository> formsRepositoryProvider;
    private final Provider<IInstanceRepository> instanceRepositoryProvider;
    private final Provider<IJWTTokenHelper> jwtTokenHelperProvider;
    private final Provider<IJsonHelper> jsonHelperProvider;
    private final Provider<ILaunchArgsHelper> launchArgsHelperProvider;
    private final Provider<IListLookupRepository> listLookupRepositoryProvider;
    private final Provider<ILocalStorageHelper> localStorageHelperProvider;
    /**
     * The only dependency imported from the NACPeoplePicker model package rather than from the
     * core contract package. It is wired in the same way as all the others.
     */
    private final Provider<INACPeoplePickerService> nacPeoplePickerServiceProvider;
    private final Provider<INavigationService> navigationServiceProvider;
    private final Provider<INetworkHelper> networkHelperProvider;
    private final Provider<IProfileRepository> profileRepositoryProvider;
    private final Provider<IRepositoryResponseValidator> responseValidatorProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;
    private final Provider<IResourcesRepository> resourcesRepositoryProvider;
    private final Provider<ISentItemsService> sentItemsServiceProvider;
    private final Provider<ISubmitService> submitServiceProvider;
    private final Provider<IUIHelper> uiHelperProvider;
    private final Provider<IZincDataSourcesService> zincDataSourcesServiceProvider;
    private final Provider<IZincListLookupService> zincListLookupServiceProvider;
    private final Provider<IZincSqlRequestService> zincSqlRequestServiceProvider;
    private final Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider;
    private final Provider<IZincViewModelHelper> zincViewModelHelperProvider;
    private final Provider<IZincWebRequestService> zincWebRequestServiceProvider;

    /**
     * Stores all the providers without invoking any of them, so no dependency is created while the
     * graph is being assembled. Null arguments are accepted silently. A null provider fails with a
     * NullPointerException only when get() reaches it.
     */
    public AppModuleActivityScoped_ProvideFormViewPageViewModelZincFactory(AppModuleActivityScoped module, Provider<INavigationService> navigationServiceProvider, Provider<IUIHelper> uiHelperProvider, Provider<IFormsRepository> formsRepositoryProvider, Provider<IFormService> formServiceProvider, Provider<IErrorMessageHelper> errorMessageHelperProvider, Provider<IRepositoryResponseValidator> responseValidatorProvider, Provider<ILocalStorageHelper> localStorageHelperProvider, Provider<IResourceResolver> resourceResolverProvider, Provider<IAccountSettingRepository> accountSettingRepositoryProvider, Provider<IApplicationMaster> applicationMasterProvider, Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IResourcesRepository> resourcesRepositoryProvider, Provider<ISubmitService> submitServiceProvider, Provider<IListLookupRepository> listLookupRepositoryProvider, Provider<IInstanceRepository> instanceRepositoryProvider, Provider<INetworkHelper> networkHelperProvider, Provider<IConfigService> configServiceProvider, Provider<IProfileRepository> profileRepositoryProvider, Provider<ISentItemsService> sentItemsServiceProvider, Provider<ILaunchArgsHelper> launchArgsHelperProvider, Provider<IFormHelper> formHelperProvider, Provider<IZincViewModelHelper> zincViewModelHelperProvider, Provider<IZincListLookupService> zincListLookupServiceProvider, Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider, Provider<IZincWebRequestService> zincWebRequestServiceProvider, Provider<IZincDataSourcesService> zincDataSourcesServiceProvider, Provider<INACPeoplePickerService> nacPeoplePickerServiceProvider, Provider<IZincSqlRequestService> zincSqlRequestServiceProvider, Provider<IJWTTokenHelper> jwtTokenHelperProvider, Provider<IAppiumHelper> appiumHelperProvider, Provider<IJsonHelper> jsonHelperProvider) {
        this.module = module;
        this.navigationServiceProvider = navigationServiceProvider;
        this.uiHelperProvider = uiHelperProvider;
        this.formsRepositoryProvider = formsRepositoryProvider;
        this.formServiceProvider = formServiceProvider;
        this.errorMessageHelperProvider = errorMessageHelperProvider;
        this.responseValidatorProvider = responseValidatorProvider;
        this.localStorageHelperProvider = localStorageHelperProvider;
        this.resourceResolverProvider = resourceResolverProvider;
        this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
        this.applicationMasterProvider = applicationMasterProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.resourcesRepositoryProvider = resourcesRepositoryProvider;
        this.submitServiceProvider = submitServiceProvider;
        this.listLookupRepositoryProvider = listLookupRepositoryProvider;
        this.instanceRepositoryProvider = instanceRepositoryProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.configServiceProvider = configServiceProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.sentItemsServiceProvider = sentItemsServiceProvider;
        this.launchArgsHelperProvider = launchArgsHelperProvider;
        this.formHelperProvider = formHelperProvider;
        this.zincViewModelHelperProvider = zincViewModelHelperProvider;
        this.zincListLookupServiceProvider = zincListLookupServiceProvider;
        this.zincUserProfileLookupServiceProvider = zincUserProfileLookupServiceProvider;
        this.zincWebRequestServiceProvider = zincWebRequestServiceProvider;
        this.zincDataSourcesServiceProvider = zincDataSourcesServiceProvider;
        this.nacPeoplePickerServiceProvider = nacPeoplePickerServiceProvider;
        this.zincSqlRequestServiceProvider = zincSqlRequestServiceProvider;
        this.jwtTokenHelperProvider = jwtTokenHelperProvider;
        this.appiumHelperProvider = appiumHelperProvider;
        this.jsonHelperProvider = jsonHelperProvider;
    }

    /**
     * Produces a new view model on each call by resolving every dependency and then calling the
     * module. Exceptions from any provider or from the module method are not caught here and pass
     * straight to the caller. A provider that throws stops the call before the later providers are
     * asked.
     */
    @Override // javax.inject.Provider
    public FormViewPageViewModelZinc get() {
        // Arguments are evaluated left to right, so the Zinc-specific services are resolved only
        // after all the shared services earlier in the list. Whether any of these returns a new or
        // a shared object is decided by its own provider. Each of the parameter types is distinct,
        // so misplacing an argument is a compile error rather than a silent wiring mistake. Adding
        // a dependency means changing the fields, the constructor, create, this call and the
        // static method together.
        return provideFormViewPageViewModelZinc(this.module, this.navigationServiceProvider.get(), this.uiHelperProvider.get(), this.formsRepositoryProvider.get(), this.formServiceProvider.get(), this.errorMessageHelperProvider.get(), this.responseValidatorProvider.get(), this.localStorageHelperProvider.get(), this.resourceResolverProvider.get(), this.accountSettingRepositoryProvider.get(), this.applicationMasterProvider.get(), this.analyticsHelperProvider.get(), this.resourcesRepositoryProvider.get(), this.submitServiceProvider.get(), this.listLookupRepositoryProvider.get(), this.instanceRepositoryProvider.get(), this.networkHelperProvider.get(), this.configServiceProvider.get(), this.profileRepositoryProvider.get(), this.sentItemsServiceProvider.get(), this.launchArgsHelperProvider.get(), this.formHelperProvider.get(), this.zincViewModelHelperProvider.get(), this.zincListLookupServiceProvider.get(), this.zincUserProfileLookupServiceProvider.get(), this.zincWebRequestServiceProvider.get(), this.zincDataSourcesServiceProvider.get(), this.nacPeoplePickerServiceProvider.get(), this.zincSqlRequestServiceProvider.get(), this.jwtTokenHelperProvider.get(), this.appiumHelperProvider.get(), this.jsonHelperProvider.get());
    }

    /**
     * Static equivalent of the constructor with the identical parameter list and order. It adds no
     * validation or caching and returns a new factory each time.
     */
    public static AppModuleActivityScoped_ProvideFormViewPageViewModelZincFactory create(AppModuleActivityScoped module, Provider<INavigationService> navigationServiceProvider, Provider<IUIHelper> uiHelperProvider, Provider<IFormsRepository> formsRepositoryProvider, Provider<IFormService> formServiceProvider, Provider<IErrorMessageHelper> errorMessageHelperProvider, Provider<IRepositoryResponseValidator> responseValidatorProvider, Provider<ILocalStorageHelper> localStorageHelperProvider, Provider<IResourceResolver> resourceResolverProvider, Provider<IAccountSettingRepository> accountSettingRepositoryProvider, Provider<IApplicationMaster> applicationMasterProvider, Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IResourcesRepository> resourcesRepositoryProvider, Provider<ISubmitService> submitServiceProvider, Provider<IListLookupRepository> listLookupRepositoryProvider, Provider<IInstanceRepository> instanceRepositoryProvider, Provider<INetworkHelper> networkHelperProvider, Provider<IConfigService> configServiceProvider, Provider<IProfileRepository> profileRepositoryProvider, Provider<ISentItemsService> sentItemsServiceProvider, Provider<ILaunchArgsHelper> launchArgsHelperProvider, Provider<IFormHelper> formHelperProvider, Provider<IZincViewModelHelper> zincViewModelHelperProvider, Provider<IZincListLookupService> zincListLookupServiceProvider, Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider, Provider<IZincWebRequestService> zincWebRequestServiceProvider, Provider<IZincDataSourcesService> zincDataSourcesServiceProvider, Provider<INACPeoplePickerService> nacPeoplePickerServiceProvider, Provider<IZincSqlRequestService> zincSqlRequestServiceProvider, Provider<IJWTTokenHelper> jwtTokenHelperProvider, Provider<IAppiumHelper> appiumHelperProvider, Provider<IJsonHelper> jsonHelperProvider) {
        return new AppModuleActivityScoped_ProvideFormViewPageViewModelZincFactory(module, navigationServiceProvider, uiHelperProvider, formsRepositoryProvider, formServiceProvider, errorMessageHelperProvider, responseValidatorProvider, localStorageHelperProvider, resourceResolverProvider, accountSettingRepositoryProvider, applicationMasterProvider, analyticsHelperProvider, resourcesRepositoryProvider, submitServiceProvider, listLookupRepositoryProvider, instanceRepositoryProvider, networkHelperProvider, configServiceProvider, profileRepositoryProvider, sentItemsServiceProvider, launchArgsHelperProvider, formHelperProvider, zincViewModelHelperProvider, zincListLookupServiceProvider, zincUserProfileLookupServiceProvider, zincWebRequestServiceProvider, zincDataSourcesServiceProvider, nacPeoplePickerServiceProvider, zincSqlRequestServiceProvider, jwtTokenHelperProvider, appiumHelperProvider, jsonHelperProvider);
    }

    /**
     * Builds the view model directly from dependencies that are already resolved, bypassing the
     * providers. The module arrives as the instance parameter and is the receiver of the call, so
     * a null instance throws a NullPointerException before the module method is reached.
     */
    public static FormViewPageViewModelZinc provideFormViewPageViewModelZinc(AppModuleActivityScoped instance, INavigationService navigationService, IUIHelper uiHelper, IFormsRepository formsRepository, IFormService formService, IErrorMessageHelper errorMessageHelper, IRepositoryResponseValidator responseValidator, ILocalStorageHelper localStorageHelper, IResourceResolver resourceResolver, IAccountSettingRepository accountSettingRepository, IApplicationMaster applicationMaster, IAnalyticsHelper analyticsHelper, IResourcesRepository resourcesRepository, ISubmitService submitService, IListLookupRepository listLookupRepository, IInstanceRepository instanceRepository, INetworkHelper networkHelper, IConfigService configService, IProfileRepository profileRepository, ISentItemsService sentItemsService, ILaunchArgsHelper launchArgsHelper, IFormHelper formHelper, IZincViewModelHelper zincViewModelHelper, IZincListLookupService zincListLookupService, IZincUserProfileLookupService zincUserProfileLookupService, IZincWebRequestService zincWebRequestService, IZincDataSourcesService zincDataSourcesService, INACPeoplePickerService nacPeoplePickerService, IZincSqlRequestService zincSqlRequestService, IJWTTokenHelper jwtTokenHelper, IAppiumHelper appiumHelper, IJsonHelper jsonHelper) {
        // Whatever the module returns passes through checkNotNullFromProvides. A non-null view
        // model comes back unchanged, and a null return becomes a NullPointerException. Callers of
        // get() can therefore rely on never receiving null from this binding.
        return Preconditions.checkNotNullFromProvides(instance.provideFormViewPageViewModelZinc(navigationService, uiHelper, formsRepository, formService, errorMessageHelper, responseValidator, localStorageHelper, resourceResolver, accountSettingRepository, applicationMaster, analyticsHelper, resourcesRepository, submitService, listLookupRepository, instanceRepository, networkHelper, configService, profileRepository, sentItemsService, launchArgsHelper, formHelper, zincViewModelHelper, zincListLookupService, zincUserProfileLookupService, zincWebRequestService, zincDataSourcesService, nacPeoplePickerService, zincSqlRequestService, jwtTokenHelper, appiumHelper, jsonHelper));
    }
}
