/*
 * Supplies FormViewPageViewModelClassic objects to a Dagger object graph. It holds one Provider
 * for each dependency of the module's provide method and resolves them only when a view model is
 * requested. Building the factory, directly or through create, only stores the module and the
 * providers and resolves nothing. get() asks every provider for its value in a fixed order, then
 * passes the results and the module to the static provideFormViewPageViewModelClassic. That method
 * calls the module's own provide method and rejects a null result. The static method can also be
 * called directly with dependencies that are already resolved, which skips the providers entirely.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IFormLayoutHelper;
import com.beldero.android.core.contract.IFormModelValidator;
import com.beldero.android.core.contract.IFormRuntimeFunctionHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.IInstanceRepository;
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
import com.beldero.android.viewmodel.FormViewPageViewModelClassic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Apart from the fields set in the constructor the class holds no state and caches no result, so
 * every get() call runs the module method again and builds a new view model. Any reuse of one view
 * model across requests has to come from whatever wraps or calls this factory.
 */
public final class AppModuleActivityScoped_ProvideFormViewPageViewModelClassicFactory implements Factory<FormViewPageViewModelClassic> {
    /**
     * The module whose provideFormViewPageViewModelClassic method actually builds the view model.
     * It is held directly instead of through a Provider, so the same module object is the receiver
     * on every get() call.
     */
    private final AppModuleActivityScoped module;
    /**
     * Fields are declared in alphabetical order, while the constructor, create and get() follow
     * the parameter order of the module method. The field order has no effect. The argument order
     * in get() and in the static provide method must match the module method's signature.
     */
    private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;
    private final Provider<IAnalyticsHelper> analyticsHelperProvider;
    private final Provider<IApplicationMaster> applicationMasterProvider;
    private final Provider<IConfigService> configServiceProvider;
    private final Provider<IErrorMessageHelper> errorMessageHelperProvider;
    private final Provider<IFormHelper> formHelperProvider;
    private final Provider<IFormLayoutHelper> formLayoutHelperProvider;
    private final Provider<IFormModelValidator> formModelValidatorProvider;
    private final Provider<IFormRuntimeFunctionHelper> formRuntimeFunctionHelperProvider;
    private final Provider<IFormService> formServiceProvider;
    private final Provider<IFormsRepository> formsRepositoryProvider;
    private final Provider<IInstanceRepository> instanceRepositoryProvider;
    private final Provider<IJsonHelper> jsonHelperProvider;
    private final Provider<ILaunchArgsHelper> launchArgsHelperProvider;
    private final Provider<IListLookupRepository> listLookupRepositoryProvider;
    private final Provider<ILocalStorageHelper> localStorageHelperProvider;
    private final Provider<INavigationService> navigationServiceProvider;
    private final Provider<INetworkHelper> networkHelperProvider;
    private final Provider<IProfileRepository> profileRepositoryProvider;
    private final Provider<IRepositoryResponseValidator> responseValidatorProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;
    private final Provider<IResourcesRepository> resourcesRepositoryProvider;
    private final Provider<ISentItemsService> sentItemsServiceProvider;
    private final Provider<ISubmitService> submitServiceProvider;
    private final Provider<IUIHelper> uiHelperProvider;

    /**
     * Stores each provider without calling it, so constructing the factory never creates any
     * dependency. A null provider is not rejected here. It only shows up as a NullPointerException
     * once get() dereferences it.
     */
    public AppModuleActivityScoped_ProvideFormViewPageViewModelClassicFactory(AppModuleActivityScoped module, Provider<INavigationService> navigationServiceProvider, Provider<IUIHelper> uiHelperProvider, Provider<IFormsRepository> formsRepositoryProvider, Provider<IFormService> formServiceProvider, Provider<IErrorMessageHelper> errorMessageHelperProvider, Provider<IRepositoryResponseValidator> responseValidatorProvider, Provider<ILocalStorageHelper> localStorageHelperProvider, Provider<IFormModelValidator> formModelValidatorProvider, Provider<IResourceResolver> resourceResolverProvider, Provider<IAccountSettingRepository> accountSettingRepositoryProvider, Provider<IFormLayoutHelper> formLayoutHelperProvider, Provider<IFormRuntimeFunctionHelper> formRuntimeFunctionHelperProvider, Provider<IApplicationMaster> applicationMasterProvider, Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IResourcesRepository> resourcesRepositoryProvider, Provider<ISubmitService> submitServiceProvider, Provider<IListLookupRepository> listLookupRepositoryProvider, Provider<IInstanceRepository> instanceRepositoryProvider, Provider<INetworkHelper> networkHelperProvider, Provider<IConfigService> configServiceProvider, Provider<IProfileRepository> profileRepositoryProvider, Provider<ISentItemsService> sentItemsServiceProvider, Provider<ILaunchArgsHelper> launchArgsHelperProvider, Provider<IFormHelper> formHelperProvider, Provider<IJsonHelper> jsonHelperProvider) {
        this.module = module;
        this.navigationServiceProvider = navigationServiceProvider;
        this.uiHelperProvider = uiHelperProvider;
        this.formsRepositoryProvider = formsRepositoryProvider;
        this.formServiceProvider = formServiceProvider;
        this.errorMessageHelperProvider = errorMessageHelperProvider;
        this.responseValidatorProvider = responseValidatorProvider;
        this.localStorageHelperProvider = localStorageHelperProvider;
        this.formModelValidatorProvider = formModelValidatorProvider;
        this.resourceResolverProvider = resourceResolverProvider;
        this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
        this.formLayoutHelperProvider = formLayoutHelperProvider;
        this.formRuntimeFunctionHelperProvider = formRuntimeFunctionHelperProvider;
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
        this.jsonHelperProvider = jsonHelperProvider;
    }

    /**
     * Resolves all dependencies and builds one view model per call. The method has no catch block,
     * so any exception thrown by a provider or by the module method reaches the caller unchanged.
     */
    @Override // javax.inject.Provider
    public FormViewPageViewModelClassic get() {
        // Java evaluates arguments left to right, so the providers' get() calls run in exactly
        // this order. Whether a call returns a fresh object or a shared one depends on that
        // provider, not on this factory. Every parameter has its own distinct interface type, so
        // putting two arguments in the wrong slots fails to compile instead of silently wiring the
        // wrong dependency.
        return provideFormViewPageViewModelClassic(this.module, this.navigationServiceProvider.get(), this.uiHelperProvider.get(), this.formsRepositoryProvider.get(), this.formServiceProvider.get(), this.errorMessageHelperProvider.get(), this.responseValidatorProvider.get(), this.localStorageHelperProvider.get(), this.formModelValidatorProvider.get(), this.resourceResolverProvider.get(), this.accountSettingRepositoryProvider.get(), this.formLayoutHelperProvider.get(), this.formRuntimeFunctionHelperProvider.get(), this.applicationMasterProvider.get(), this.analyticsHelperProvider.get(), this.resourcesRepositoryProvider.get(), this.submitServiceProvider.get(), this.listLookupRepositoryProvider.get(), this.instanceRepositoryProvider.get(), this.networkHelperProvider.get(), this.configServiceProvider.get(), this.profileRepositoryProvider.get(), this.sentItemsServiceProvider.get(), this.launchArgsHelperProvider.get(), this.formHelperProvider.get(), this.jsonHelperProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor, taking the same arguments in the
     * same order. It adds no checks and no caching, and each call returns a new factory instance.
     */
    public static AppModuleActivityScoped_ProvideFormViewPageViewModelClassicFactory create(AppModuleActivityScoped module, Provider<INavigationService> navigationServiceProvider, Provider<IUIHelper> uiHelperProvider, Provider<IFormsRepository> formsRepositoryProvider, Provider<IFormService> formServiceProvider, Provider<IErrorMessageHelper> errorMessageHelperProvider, Provider<IRepositoryResponseValidator> responseValidatorProvider, Provider<ILocalStorageHelper> localStorageHelperProvider, Provider<IFormModelValidator> formModelValidatorProvider, Provider<IResourceResolver> resourceResolverProvider, Provider<IAccountSettingRepository> accountSettingRepositoryProvider, Provider<IFormLayoutHelper> formLayoutHelperProvider, Provider<IFormRuntimeFunctionHelper> formRuntimeFunctionHelperProvider, Provider<IApplicationMaster> applicationMasterProvider, Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IResourcesRepository> resourcesRepositoryProvider, Provider<ISubmitService> submitServiceProvider, Provider<IListLookupRepository> listLookupRepositoryProvider, Provider<IInstanceRepository> instanceRepositoryProvider, Provider<INetworkHelper> networkHelperProvider, Provider<IConfigService> configServiceProvider, Provider<IProfileRepository> profileRepositoryProvider, Provider<ISentItemsService> sentItemsServiceProvider, Provider<ILaunchArgsHelper> launchArgsHelperProvider, Provider<IFormHelper> formHelperProvider, Provider<IJsonHelper> jsonHelperProvider) {
        return new AppModuleActivityScoped_ProvideFormViewPageViewModelClassicFactory(module, navigationServiceProvider, uiHelperProvider, formsRepositoryProvider, formServiceProvider, errorMessageHelperProvider, responseValidatorProvider, localStorageHelperProvider, formModelValidatorProvider, resourceResolverProvider, accountSettingRepositoryProvider, formLayoutHelperProvider, formRuntimeFunctionHelperProvider, applicationMasterProvider, analyticsHelperProvider, resourcesRepositoryProvider, submitServiceProvider, listLookupRepositoryProvider, instanceRepositoryProvider, networkHelperProvider, configServiceProvider, profileRepositoryProvider, sentItemsServiceProvider, launchArgsHelperProvider, formHelperProvider, jsonHelperProvider);
    }

    /**
     * Builds the view model from dependencies the caller already holds, without going through any
     * Provider. The module arrives here as the instance parameter and serves as the receiver of
     * the call, so a null instance fails with a NullPointerException before any view model code
     * runs.
     */
    public static FormViewPageViewModelClassic provideFormViewPageViewModelClassic(AppModuleActivityScoped instance, INavigationService navigationService, IUIHelper uiHelper, IFormsRepository formsRepository, IFormService formService, IErrorMessageHelper errorMessageHelper, IRepositoryResponseValidator responseValidator, ILocalStorageHelper localStorageHelper, IFormModelValidator formModelValidator, IResourceResolver resourceResolver, IAccountSettingRepository accountSettingRepository, IFormLayoutHelper formLayoutHelper, IFormRuntimeFunctionHelper formRuntimeFunctionHelper, IApplicationMaster applicationMaster, IAnalyticsHelper analyticsHelper, IResourcesRepository resourcesRepository, ISubmitService submitService, IListLookupRepository listLookupRepository, IInstanceRepository instanceRepository, INetworkHelper networkHelper, IConfigService configService, IProfileRepository profileRepository, ISentItemsService sentItemsService, ILaunchArgsHelper launchArgsHelper, IFormHelper formHelper, IJsonHelper jsonHelper) {
        // checkNotNullFromProvides returns the value unchanged when it is non-null and throws a
        // NullPointerException when the module method returns null. As a result this binding never
        // hands null to get() or to anything it injects into.
        return Preconditions.checkNotNullFromProvides(instance.provideFormViewPageViewModelClassic(navigationService, uiHelper, formsRepository, formService, errorMessageHelper, responseValidator, localStorageHelper, formModelValidator, resourceResolver, accountSettingRepository, formLayoutHelper, formRuntimeFunctionHelper, applicationMaster, analyticsHelper, resourcesRepository, submitService, listLookupRepository, instanceRepository, networkHelper, configService, profileRepository, sentItemsService, launchArgsHelper, formHelper, jsonHelper));
    }
}
