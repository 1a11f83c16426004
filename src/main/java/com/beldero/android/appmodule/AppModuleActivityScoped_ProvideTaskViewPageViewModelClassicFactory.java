/*
 * Builds a TaskViewPageViewModelClassic by gathering one instance of each of its collaborators
 * from Dagger providers and passing them all to
 * AppModuleActivityScoped.provideTaskViewPageViewModelClassic. The constructor or the static
 * create method stores the module and the providers without calling any of them. Each call to get
 * then asks every provider for an instance, in a fixed order, and hands the results to the static
 * provide method. That method delegates to the module and rejects a null result. The factory keeps
 * no built view model, so any reuse of instances comes from the module or the providers, not from
 * this class.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IFormLayoutHelper;
import com.beldero.android.core.contract.IFormModelValidator;
import com.beldero.android.core.contract.IFormRuntimeFunctionHelper;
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
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.ITaskService;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IViewModelHelper;
import com.beldero.android.viewmodel.TaskViewPageViewModelClassic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory whose get call turns the stored providers into one TaskViewPageViewModelClassic.
 * Instances are immutable after construction because every field is final and is set exactly once.
 */
public final class AppModuleActivityScoped_ProvideTaskViewPageViewModelClassicFactory implements Factory<TaskViewPageViewModelClassic> {
  /**
   * Module instance whose provide method builds the view model. It is held directly rather than
   * through a provider, so the same module object serves every get call.
   */
  private final AppModuleActivityScoped module;

  /**
   * Each provider field below is stored unchanged and read only inside get. That means a provider
   * is not consulted until a view model is actually requested.
   */
  private final Provider<ITasksRepository> tasksRepositoryProvider;

  private final Provider<ITaskService> taskServiceProvider;

  private final Provider<IRepositoryResponseValidator> responseValidatorProvider;

  private final Provider<IFormModelValidator> formModelValidatorProvider;

  private final Provider<IFormLayoutHelper> formLayoutHelperProvider;

  private final Provider<IFormRuntimeFunctionHelper> runtimeFunctionHelperProvider;

  /**
   * This fully qualified type is the same INavigationService that is imported above. The qualified
   * spelling does not change which type is bound.
   */
  private final Provider<com.beldero.android.core.contract.INavigationService> navigationServiceProvider;

  private final Provider<com.beldero.android.core.contract.IUIHelper> uiHelperProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IApplicationMaster> applicationMasterProvider;

  private final Provider<IViewModelHelper> viewModelHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IResourcesRepository> resourcesRepositoryProvider;

  private final Provider<ISubmitService> submitServiceProvider;

  private final Provider<IListLookupRepository> listLookupRepositoryProvider;

  private final Provider<IInstanceRepository> instanceRepositoryProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<ILaunchArgsHelper> launchArgsHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  /**
   * Plain field assignment with no null checks on the module or on any provider. A null argument
   * would only surface as a NullPointerException when get later calls into it.
   */
  public AppModuleActivityScoped_ProvideTaskViewPageViewModelClassicFactory(AppModuleActivityScoped module, Provider<ITasksRepository> tasksRepositoryProvider, Provider<ITaskService> taskServiceProvider, Provider<IRepositoryResponseValidator> responseValidatorProvider, Provider<IFormModelValidator> formModelValidatorProvider, Provider<IFormLayoutHelper> formLayoutHelperProvider, Provider<IFormRuntimeFunctionHelper> runtimeFunctionHelperProvider, Provider<com.beldero.android.core.contract.INavigationService> navigationServiceProvider, Provider<com.beldero.android.core.contract.IUIHelper> uiHelperProvider, Provider<IAccountSettingRepository> accountSettingRepositoryProvider, Provider<ILocalStorageHelper> localStorageHelperProvider, Provider<IApplicationMaster> applicationMasterProvider, Provider<IViewModelHelper> viewModelHelperProvider, Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IResourcesRepository> resourcesRepositoryProvider, Provider<ISubmitService> submitServiceProvider, Provider<IListLookupRepository> listLookupRepositoryProvider, Provider<IInstanceRepository> instanceRepositoryProvider, Provider<IResourceResolver> resourceResolverProvider, Provider<INetworkHelper> networkHelperProvider, Provider<IConfigService> configServiceProvider, Provider<IProfileRepository> profileRepositoryProvider, Provider<ILaunchArgsHelper> launchArgsHelperProvider, Provider<IJsonHelper> jsonHelperProvider) {
    this.module = module;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.responseValidatorProvider = responseValidatorProvider;
    this.formModelValidatorProvider = formModelValidatorProvider;
    this.formLayoutHelperProvider = formLayoutHelperProvider;
    this.runtimeFunctionHelperProvider = runtimeFunctionHelperProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.applicationMasterProvider = applicationMasterProvider;
    this.viewModelHelperProvider = viewModelHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.submitServiceProvider = submitServiceProvider;
    this.listLookupRepositoryProvider = listLookupRepositoryProvider;
    this.instanceRepositoryProvider = instanceRepositoryProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.configServiceProvider = configServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.launchArgsHelperProvider = launchArgsHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
  }

  /**
   * Provider calls happen during argument evaluation, which Java performs left to right. The
   * providers are therefore invoked in field order, starting with the tasks repository and ending
   * with the JSON helper. This order matters if any provider has side effects or depends on
   * another having run first.
   */
  @Override
  public TaskViewPageViewModelClassic get() {
    // All provider calls finish before the module method runs. If any provider throws, no view
    // model is built and the exception propagates out of get.
    return provideTaskViewPageViewModelClassic(module, tasksRepositoryProvider.get(), taskServiceProvider.get(), responseValidatorProvider.get(), formModelValidatorProvider.get(), formLayoutHelperProvider.get(), runtimeFunctionHelperProvider.get(), navigationServiceProvider.get(), uiHelperProvider.get(), accountSettingRepositoryProvider.get(), localStorageHelperProvider.get(), applicationMasterProvider.get(), viewModelHelperProvider.get(), analyticsHelperProvider.get(), resourcesRepositoryProvider.get(), submitServiceProvider.get(), listLookupRepositoryProvider.get(), instanceRepositoryProvider.get(), resourceResolverProvider.get(), networkHelperProvider.get(), configServiceProvider.get(), profileRepositoryProvider.get(), launchArgsHelperProvider.get(), jsonHelperProvider.get());
  }

  /**
   * Static entry point that forwards its arguments unchanged to the constructor, in the same
   * order. The parameter order must match the constructor exactly, because many parameters are
   * distinct interface types only by declaration and a mismatch would fail to compile.
   */
  public static AppModuleActivityScoped_ProvideTaskViewPageViewModelClassicFactory create(AppModuleActivityScoped module, Provider<ITasksRepository> tasksRepositoryProvider, Provider<ITaskService> taskServiceProvider, Provider<IRepositoryResponseValidator> responseValidatorProvider, Provider<IFormModelValidator> formModelValidatorProvider, Provider<IFormLayoutHelper> formLayoutHelperProvider, Provider<IFormRuntimeFunctionHelper> runtimeFunctionHelperProvider, Provider<com.beldero.android.core.contract.INavigationService> navigationServiceProvider, Provider<com.beldero.android.core.contract.IUIHelper> uiHelperProvider, Provider<IAccountSettingRepository> accountSettingRepositoryProvider, Provider<ILocalStorageHelper> localStorageHelperProvider, Provider<IApplicationMaster> applicationMasterProvider, Provider<IViewModelHelper> viewModelHelperProvider, Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IResourcesRepository> resourcesRepositoryProvider, Provider<ISubmitService> submitServiceProvider, Provider<IListLookupRepository> listLookupRepositoryProvider, Provider<IInstanceRepository> instanceRepositoryProvider, Provider<IResourceResolver> resourceResolverProvider, Provider<INetworkHelper> networkHelperProvider, Provider<IConfigService> configServiceProvider, Provider<IProfileRepository> profileRepositoryProvider, Provider<ILaunchArgsHelper> launchArgsHelperProvider, Provider<IJsonHelper> jsonHelperProvider) {
    return new AppModuleActivityScoped_ProvideTaskViewPageViewModelClassicFactory(module, tasksRepositoryProvider, taskServiceProvider, responseValidatorProvider, formModelValidatorProvider, formLayoutHelperProvider, runtimeFunctionHelperProvider, navigationServiceProvider, uiHelperProvider, accountSettingRepositoryProvider, localStorageHelperProvider, applicationMasterProvider, viewModelHelperProvider, analyticsHelperProvider, resourcesRepositoryProvider, submitServiceProvider, listLookupRepositoryProvider, instanceRepositoryProvider, resourceResolverProvider, networkHelperProvider, configServiceProvider, profileRepositoryProvider, launchArgsHelperProvider, jsonHelperProvider);
  }

  /**
   * Builds a view model from already resolved instances, without going through the providers.
   * Callers that hold the collaborators directly can use it with no Factory instance. The
   * listLookupRepositoryProvider result from get lands in the taskLookupRepository parameter by
   * position.
   */
  public static TaskViewPageViewModelClassic provideTaskViewPageViewModelClassic(AppModuleActivityScoped module, ITasksRepository tasksRepository, ITaskService taskService, IRepositoryResponseValidator responseValidator, IFormModelValidator formModelValidator, IFormLayoutHelper formLayoutHelper, IFormRuntimeFunctionHelper runtimeFunctionHelper, com.beldero.android.core.contract.INavigationService navigationService, com.beldero.android.core.contract.IUIHelper uiHelper, IAccountSettingRepository accountSettingRepository, ILocalStorageHelper localStorageHelper, IApplicationMaster applicationMaster, IViewModelHelper viewModelHelper, IAnalyticsHelper analyticsHelper, IResourcesRepository resourcesRepository, ISubmitService submitService, IListLookupRepository taskLookupRepository, IInstanceRepository instanceRepository, IResourceResolver resourceResolver, INetworkHelper networkHelper, IConfigService configService, IProfileRepository profileRepository, ILaunchArgsHelper launchArgsHelper, IJsonHelper jsonHelper) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
    // null, so get never hands a null view model to its caller. Any non-null object the module
    // returns passes through unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideTaskViewPageViewModelClassic(tasksRepository, taskService, responseValidator, formModelValidator, formLayoutHelper, runtimeFunctionHelper, navigationService, uiHelper, accountSettingRepository, localStorageHelper, applicationMaster, viewModelHelper, analyticsHelper, resourcesRepository, submitService, taskLookupRepository, instanceRepository, resourceResolver, networkHelper, configService, profileRepository, launchArgsHelper, jsonHelper));
  }
}
