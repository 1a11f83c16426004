/*
 * Builds a DeepLinkProcessPageViewModel for Dagger by holding one Provider per dependency of
 * AppModuleActivityScoped.provideDeepLinkProcessPageViewModel and resolving them only when get()
 * is called. The constructor, or create(), records the module and the eighteen providers without
 * touching any of them. get() pulls one instance from each provider and hands them all to the
 * static provideDeepLinkProcessPageViewModel. That method calls the module and rejects a null
 * result. Nothing is cached here, so every get() asks each provider again and asks the module for
 * another view model.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IFormModelValidator;
import com.beldero.android.core.contract.IFormRuntimeFunctionHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.ILaunchArgsHelper;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IRepositoryResponseValidator;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISchemaHelper;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IViewModelHelper;
import com.beldero.android.viewmodel.DeepLinkProcessPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * As a Dagger Factory, which is itself a Provider, this object can stand in wherever a
 * DeepLinkProcessPageViewModel is injected; the class keeps no built instance of its own.
 */
public final class AppModuleActivityScoped_ProvideDeepLinkProcessPageViewModelFactory implements Factory<DeepLinkProcessPageViewModel> {
    /**
     * The module whose provideDeepLinkProcessPageViewModel method does the real construction; it
     * is stored without a null check, so a null module only shows up as a NullPointerException on
     * the first get().
     */
    private final AppModuleActivityScoped module;

    /**
     * Providers are kept instead of resolved objects so that each dependency is looked up at get()
     * time, and the eighteen provider fields match the module method's parameters one to one.
     */
    private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

    private final Provider<IAnalyticsHelper> analyticsHelperProvider;

    private final Provider<IConfigService> configServiceProvider;

    private final Provider<IFormModelValidator> formModelValidatorProvider;

    private final Provider<IFormRuntimeFunctionHelper> formRuntimeFunctionHelperProvider;

    private final Provider<IFormsRepository> formsRepositoryProvider;

    private final Provider<ITasksRepository> tasksRepositoryProvider;

    private final Provider<IFormService> formServiceProvider;

    private final Provider<ILaunchArgsHelper> launchArgsHelperProvider;

    private final Provider<IListLookupRepository> listLookupRepositoryProvider;

    private final Provider<INavigationService> navigationServiceProvider;

    private final Provider<IRepositoryResponseValidator> repositoryResponseValidatorProvider;

    private final Provider<IResourceResolver> resourceResolverProvider;

    private final Provider<IProfileRepository> profileRepositoryProvider;

    private final Provider<IProfileService> profileServiceProvider;

    private final Provider<ISubmitService> submitServiceProvider;

    private final Provider<IViewModelHelper> viewModelHelperProvider;

    private final Provider<ISchemaHelper> schemaHelperProvider;

    /**
     * Only stores references and calls no provider, so a dependency that would fail to build
     * cannot break construction; the failure appears on the later get() instead.
     */
    public AppModuleActivityScoped_ProvideDeepLinkProcessPageViewModelFactory(
            AppModuleActivityScoped module,
            Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
            Provider<IAnalyticsHelper> analyticsHelperProvider,
            Provider<IConfigService> configServiceProvider,
            Provider<IFormModelValidator> formModelValidatorProvider,
            Provider<IFormRuntimeFunctionHelper> formRuntimeFunctionHelperProvider,
            Provider<IFormsRepository> formsRepositoryProvider,
            Provider<ITasksRepository> tasksRepositoryProvider,
            Provider<IFormService> formServiceProvider,
            Provider<ILaunchArgsHelper> launchArgsHelperProvider,
            Provider<IListLookupRepository> listLookupRepositoryProvider,
            Provider<INavigationService> navigationServiceProvider,
            Provider<IRepositoryResponseValidator> repositoryResponseValidatorProvider,
            Provider<IResourceResolver> resourceResolverProvider,
            Provider<IProfileRepository> profileRepositoryProvider,
            Provider<IProfileService> profileServiceProvider,
            Provider<ISubmitService> submitServiceProvider,
            Provider<IViewModelHelper> viewModelHelperProvider,
            Provider<ISchemaHelper> schemaHelperProvider) {
        // All fields are final and none of these assignments depends on another, so their order
        // does not matter and the wiring is fixed once the constructor returns.
        this.module = module;
        this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.configServiceProvider = configServiceProvider;
        this.formModelValidatorProvider = formModelValidatorProvider;
        this.formRuntimeFunctionHelperProvider = formRuntimeFunctionHelperProvider;
        this.formsRepositoryProvider = formsRepositoryProvider;
        this.tasksRepositoryProvider = tasksRepositoryProvider;
        this.formServiceProvider = formServiceProvider;
        this.launchArgsHelperProvider = launchArgsHelperProvider;
        this.listLookupRepositoryProvider = listLookupRepositoryProvider;
        this.navigationServiceProvider = navigationServiceProvider;
        this.repositoryResponseValidatorProvider = repositoryResponseValidatorProvider;
        this.resourceResolverProvider = resourceResolverProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.submitServiceProvider = submitServiceProvider;
        this.viewModelHelperProvider = viewModelHelperProvider;
        this.schemaHelperProvider = schemaHelperProvider;
    }

    /**
     * get() is the only path by which the graph obtains the view model from this factory, and each
     * call produces a separate request to the module.
     */
    @Override
    public DeepLinkProcessPageViewModel get() {
        // Java evaluates the arguments left to right, so one get() makes eighteen provider
        // lookups, from accountSettingRepositoryProvider through schemaHelperProvider, before the
        // module runs; if any lookup throws, the exception propagates and no view model is built.
        // Every argument has a distinct interface type, so putting two providers in the wrong
        // positions fails to compile instead of silently swapping dependencies.
        return provideDeepLinkProcessPageViewModel(module, accountSettingRepositoryProvider.get(), analyticsHelperProvider.get(), configServiceProvider.get(), formModelValidatorProvider.get(), formRuntimeFunctionHelperProvider.get(), formsRepositoryProvider.get(), tasksRepositoryProvider.get(), formServiceProvider.get(), launchArgsHelperProvider.get(), listLookupRepositoryProvider.get(), navigationServiceProvider.get(), repositoryResponseValidatorProvider.get(), resourceResolverProvider.get(), profileRepositoryProvider.get(), profileServiceProvider.get(), submitServiceProvider.get(), viewModelHelperProvider.get(), schemaHelperProvider.get());
    }

    /**
     * Takes exactly the constructor's parameters in the same order and adds no checks, so
     * create(m, p1, …, p18) gives an object equivalent to calling the constructor with the same
     * arguments.
     */
    public static AppModuleActivityScoped_ProvideDeepLinkProcessPageViewModelFactory create(
            AppModuleActivityScoped module,
            Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
            Provider<IAnalyticsHelper> analyticsHelperProvider,
            Provider<IConfigService> configServiceProvider,
            Provider<IFormModelValidator> formModelValidatorProvider,
            Provider<IFormRuntimeFunctionHelper> formRuntimeFunctionHelperProvider,
            Provider<IFormsRepository> formsRepositoryProvider,
            Provider<ITasksRepository> tasksRepositoryProvider,
            Provider<IFormService> formServiceProvider,
            Provider<ILaunchArgsHelper> launchArgsHelperProvider,
            Provider<IListLookupRepository> listLookupRepositoryProvider,
            Provider<INavigationService> navigationServiceProvider,
            Provider<IRepositoryResponseValidator> repositoryResponseValidatorProvider,
            Provider<IResourceResolver> resourceResolverProvider,
            Provider<IProfileRepository> profileRepositoryProvider,
            Provider<IProfileService> profileServiceProvider,
            Provider<ISubmitService> submitServiceProvider,
            Provider<IViewModelHelper> viewModelHelperProvider,
            Provider<ISchemaHelper> schemaHelperProvider) {
        // Returns a new factory on each call; two factories built from the same providers share
        // those providers but not any view model.
        return new AppModuleActivityScoped_ProvideDeepLinkProcessPageViewModelFactory(module, accountSettingRepositoryProvider, analyticsHelperProvider, configServiceProvider, formModelValidatorProvider, formRuntimeFunctionHelperProvider, formsRepositoryProvider, tasksRepositoryProvider, formServiceProvider, launchArgsHelperProvider, listLookupRepositoryProvider, navigationServiceProvider, repositoryResponseValidatorProvider, resourceResolverProvider, profileRepositoryProvider, profileServiceProvider, submitServiceProvider, viewModelHelperProvider, schemaHelperProvider);
    }

    /**
     * Lets a caller that already holds resolved dependencies build the view model directly without
     * going through providers; get() also routes through here, so both paths share the same null
     * check.
     */
    public static DeepLinkProcessPageViewModel provideDeepLinkProcessPageViewModel(AppModuleActivityScoped instance, IAccountSettingRepository accountSettingRepository, IAnalyticsHelper analyticsHelper, IConfigService configService, IFormModelValidator formModelValidator, IFormRuntimeFunctionHelper formRuntimeFunctionHelper, IFormsRepository formsRepository, ITasksRepository tasksRepository, IFormService formService, ILaunchArgsHelper launchArgsHelper, IListLookupRepository listLookupRepository, INavigationService navigationService, IRepositoryResponseValidator repositoryResponseValidator, IResourceResolver resourceResolver, IProfileRepository profileRepository, IProfileService profileService, ISubmitService submitService, IViewModelHelper viewModelHelper, ISchemaHelper schemaHelper) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so get() never hands out null; a non-null result passes through unchanged.
        return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkProcessPageViewModel(accountSettingRepository, analyticsHelper, configService, formModelValidator, formRuntimeFunctionHelper, formsRepository, tasksRepository, formService, launchArgsHelper, listLookupRepository, navigationService, repositoryResponseValidator, resourceResolver, profileRepository, profileService, submitService, viewModelHelper, schemaHelper));
    }
}
