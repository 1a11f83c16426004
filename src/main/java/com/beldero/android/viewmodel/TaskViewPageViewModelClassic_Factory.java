/*
 * Builds TaskViewPageViewModelClassic instances for the Dagger dependency-injection runtime by
 * holding one javax.inject Provider for each dependency the view model needs. The constructor or
 * the static create method stores twenty-two providers. Each call to get asks every provider for a
 * value and passes the results, in a fixed order, to the static newInstance, which calls the view
 * model constructor. The factory keeps no other state, so one factory can serve any number of get
 * calls. newInstance can also be called directly when the dependencies are already in hand.
 */
package com.beldero.android.viewmodel;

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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so the injection graph can use it as a Provider of the view
 * model. It adds no caching: get always ends in a new view model, so two get calls on one factory
 * give two distinct view models.
 */
public final class TaskViewPageViewModelClassic_Factory implements Factory<TaskViewPageViewModelClassic> {
  /**
   * Each provider field is final and assigned once in the constructor. The providers decide
   * whether repeated get calls on them yield the same dependency or a fresh one, so this class
   * makes no promise about sharing dependencies between view models.
   */
  private final Provider<ITasksRepository> tasksRepositoryProvider;

  private final Provider<ITaskService> taskServiceProvider;

  private final Provider<IRepositoryResponseValidator> responseValidatorProvider;

  private final Provider<IFormModelValidator> formModelValidatorProvider;

  private final Provider<IFormLayoutHelper> formLayoutHelperProvider;

  private final Provider<IFormRuntimeFunctionHelper> runtimeFunctionHelperProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IApplicationMaster> applicationMasterProvider;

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
   * Stores the providers without checking them, so a null provider is only noticed when get
   * dereferences it and throws NullPointerException. The parameter order matches the order
   * newInstance passes values to the view model, so get can hand them straight through.
   */
  public TaskViewPageViewModelClassic_Factory(
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<ITaskService> taskServiceProvider,
      Provider<IRepositoryResponseValidator> responseValidatorProvider,
      Provider<IFormModelValidator> formModelValidatorProvider,
      Provider<IFormLayoutHelper> formLayoutHelperProvider,
      Provider<IFormRuntimeFunctionHelper> runtimeFunctionHelperProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider,
      Provider<ISubmitService> submitServiceProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IInstanceRepository> instanceRepositoryProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ILaunchArgsHelper> launchArgsHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider) {
    // Only the providers are kept, not resolved values, so building the factory creates none of
    // the dependencies; each one is created or looked up only when get runs.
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
   * Resolves all twenty-two dependencies afresh on every call and delegates construction to
   * newInstance. The view model is therefore built the same way whether it comes through the
   * injection graph or a direct newInstance call.
   */
  @Override
  public TaskViewPageViewModelClassic get() {
    // Java evaluates these arguments left to right, so the providers are asked in declared order,
    // the tasks repository first and the JSON helper last. If one provider throws, the later
    // providers are not asked and no view model is built, which matters only when providers have
    // side effects.
    return newInstance(
        tasksRepositoryProvider.get(),
        taskServiceProvider.get(),
        responseValidatorProvider.get(),
        formModelValidatorProvider.get(),
        formLayoutHelperProvider.get(),
        runtimeFunctionHelperProvider.get(),
        navigationServiceProvider.get(),
        uiHelperProvider.get(),
        accountSettingRepositoryProvider.get(),
        localStorageHelperProvider.get(),
        applicationMasterProvider.get(),
        analyticsHelperProvider.get(),
        resourcesRepositoryProvider.get(),
        submitServiceProvider.get(),
        listLookupRepositoryProvider.get(),
        instanceRepositoryProvider.get(),
        resourceResolverProvider.get(),
        networkHelperProvider.get(),
        configServiceProvider.get(),
        profileRepositoryProvider.get(),
        launchArgsHelperProvider.get(),
        jsonHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same twenty-two providers in the
   * same order. It adds no checks or caching, so callers holding providers can use either one.
   */
  public static TaskViewPageViewModelClassic_Factory create(
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<ITaskService> taskServiceProvider,
      Provider<IRepositoryResponseValidator> responseValidatorProvider,
      Provider<IFormModelValidator> formModelValidatorProvider,
      Provider<IFormLayoutHelper> formLayoutHelperProvider,
      Provider<IFormRuntimeFunctionHelper> runtimeFunctionHelperProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider,
      Provider<ISubmitService> submitServiceProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IInstanceRepository> instanceRepositoryProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ILaunchArgsHelper> launchArgsHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider) {
    // Returns a new factory on each call. Two factories made from the same providers share those
    // providers but nothing else, since the factory holds no further state.
    return new TaskViewPageViewModelClassic_Factory(
        tasksRepositoryProvider,
        taskServiceProvider,
        responseValidatorProvider,
        formModelValidatorProvider,
        formLayoutHelperProvider,
        runtimeFunctionHelperProvider,
        navigationServiceProvider,
        uiHelperProvider,
        accountSettingRepositoryProvider,
        localStorageHelperProvider,
        applicationMasterProvider,
        analyticsHelperProvider,
        resourcesRepositoryProvider,
        submitServiceProvider,
        listLookupRepositoryProvider,
        instanceRepositoryProvider,
        resourceResolverProvider,
        networkHelperProvider,
        configServiceProvider,
        profileRepositoryProvider,
        launchArgsHelperProvider,
        jsonHelperProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, skipping the providers
   * entirely. This lets callers that wire objects by hand, such as tests, get the same
   * construction path; get is this method applied to the providers' current values.
   */
  public static TaskViewPageViewModelClassic newInstance(
      ITasksRepository tasksRepository,
      ITaskService taskService,
      IRepositoryResponseValidator responseValidator,
      IFormModelValidator formModelValidator,
      IFormLayoutHelper formLayoutHelper,
      IFormRuntimeFunctionHelper runtimeFunctionHelper,
      INavigationService navigationService,
      IUIHelper uiHelper,
      IAccountSettingRepository accountSettingRepository,
      ILocalStorageHelper localStorageHelper,
      IApplicationMaster applicationMaster,
      IAnalyticsHelper analyticsHelper,
      IResourcesRepository resourcesRepository,
      ISubmitService submitService,
      IListLookupRepository listLookupRepository,
      IInstanceRepository instanceRepository,
      IResourceResolver resourceResolver,
      INetworkHelper networkHelper,
      IConfigService configService,
      IProfileRepository profileRepository,
      ILaunchArgsHelper launchArgsHelper,
      IJsonHelper jsonHelper) {
    // Arguments are positional: each one lands in the view model constructor slot of the same
    // rank. Adding, removing or reordering a dependency means changing the fields, the factory
    // constructor, create, get and this call together, keeping the same order in every list.
    return new TaskViewPageViewModelClassic(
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
        jsonHelper);
  }
}
