/*
 * Builds TaskViewPageViewModelZinc objects for a Dagger dependency graph by holding one
 * javax.inject.Provider for each of the view model's 33 constructor dependencies. The providers
 * are stored once, through the constructor or the static create, and are only read afterwards.
 * Each get() asks every provider for a value and passes the results to newInstance, which calls
 * the view model constructor with `new`. Nothing is cached, so each get() returns a new view
 * model; whether its dependencies are shared depends on how the supplied providers scope them.
 * Every handoff is positional, so the parameter order of create, the constructor, newInstance and
 * the view model constructor must stay the same.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAppiumHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IFormLayoutHelper;
import com.beldero.android.core.contract.IFormModelValidator;
import com.beldero.android.core.contract.IFormRuntimeFunctionHelper;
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
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.ITaskService;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IViewModelHelper;
import com.beldero.android.core.contract.IZincDataSourcesService;
import com.beldero.android.core.contract.IZincListLookupService;
import com.beldero.android.core.contract.IZincSqlRequestService;
import com.beldero.android.core.contract.IZincUserProfileLookupService;
import com.beldero.android.core.contract.IZincViewModelHelper;
import com.beldero.android.core.contract.IZincWebRequestService;
import com.beldero.android.core.model.NACPeoplePicker.INACPeoplePickerService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory for the view model; the override of get() below is the method the
 * graph uses to obtain an instance.
 */
public final class TaskViewPageViewModelZinc_Factory implements Factory<TaskViewPageViewModelZinc> {
  /**
   * Each provider field is final and assigned exactly once in the constructor. The fields are
   * declared in the same order as the constructor parameters and as the calls in get(), which
   * keeps the wiring easy to check by eye.
   */
  private final Provider<ITasksRepository> tasksRepositoryProvider;

  private final Provider<ITaskService> taskServiceProvider;

  private final Provider<IRepositoryResponseValidator> responseValidatorProvider;

  private final Provider<IFormModelValidator> formModelValidatorProvider;

  private final Provider<IFormLayoutHelper> formLayoutHelperProvider;

  /**
   * The field name drops the form prefix that the type IFormRuntimeFunctionHelper carries; the
   * constructor parameter uses the same shortened name, so the two still line up.
   */
  private final Provider<IFormRuntimeFunctionHelper> runtimeFunctionHelperProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IUIHelper> uiHelperProvider;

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

  /**
   * This is the first of the providers whose types carry the Zinc prefix; together with the others
   * they supply the Zinc-specific services that the view model takes after the general
   * repositories and helpers.
   */
  private final Provider<IZincViewModelHelper> zincViewModelHelperProvider;

  private final Provider<ILaunchArgsHelper> launchArgsHelperProvider;

  private final Provider<IZincListLookupService> zincListLookupServiceProvider;

  private final Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider;

  private final Provider<IZincWebRequestService> zincWebRequestServiceProvider;

  private final Provider<IZincDataSourcesService> zincDataSourcesServiceProvider;

  /**
   * This is the only dependency imported from the model.NACPeoplePicker package; all the others
   * come from core.contract.
   */
  private final Provider<INACPeoplePickerService> nacPeoplePickerServiceProvider;

  private final Provider<IZincSqlRequestService> zincSqlRequestServiceProvider;

  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  private final Provider<IJWTTokenHelper> jwtTokenHelperProvider;

  private final Provider<IAppiumHelper> appiumHelperProvider;

  /**
   * This is the last dependency, so it is the last provider get() resolves and the last argument
   * passed to newInstance.
   */
  private final Provider<IJsonHelper> jsonHelperProvider;

  /**
   * Stores the providers without checking them for null. A null provider is not detected here; it
   * only fails with a NullPointerException when get() calls it.
   */
  public TaskViewPageViewModelZinc_Factory(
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
      Provider<IViewModelHelper> viewModelHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider,
      Provider<ISubmitService> submitServiceProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IInstanceRepository> instanceRepositoryProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IZincViewModelHelper> zincViewModelHelperProvider,
      Provider<ILaunchArgsHelper> launchArgsHelperProvider,
      Provider<IZincListLookupService> zincListLookupServiceProvider,
      Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider,
      Provider<IZincWebRequestService> zincWebRequestServiceProvider,
      Provider<IZincDataSourcesService> zincDataSourcesServiceProvider,
      Provider<INACPeoplePickerService> nacPeoplePickerServiceProvider,
      Provider<IZincSqlRequestService> zincSqlRequestServiceProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IJWTTokenHelper> jwtTokenHelperProvider,
      Provider<IAppiumHelper> appiumHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider) {
    // Every provider has a distinct type argument. A mismatched assignment here, or a misplaced
    // argument further down, therefore fails to compile instead of silently wiring the wrong
    // dependency.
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
    this.zincViewModelHelperProvider = zincViewModelHelperProvider;
    this.launchArgsHelperProvider = launchArgsHelperProvider;
    this.zincListLookupServiceProvider = zincListLookupServiceProvider;
    this.zincUserProfileLookupServiceProvider = zincUserProfileLookupServiceProvider;
    this.zincWebRequestServiceProvider = zincWebRequestServiceProvider;
    this.zincDataSourcesServiceProvider = zincDataSourcesServiceProvider;
    this.nacPeoplePickerServiceProvider = nacPeoplePickerServiceProvider;
    this.zincSqlRequestServiceProvider = zincSqlRequestServiceProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.jwtTokenHelperProvider = jwtTokenHelperProvider;
    this.appiumHelperProvider = appiumHelperProvider;
    // After this last assignment the factory holds no other state, so one instance can serve any
    // number of get() calls.
    this.jsonHelperProvider = jsonHelperProvider;
  }

  /**
   * Each call runs the full resolution below; no result is kept between calls.
   */
  @Override
  public TaskViewPageViewModelZinc get() {
    // Java evaluates the arguments left to right, so the providers are asked in declaration order
    // before newInstance runs. If one throws, the later providers are never called and no view
    // model is built. For example, if configServiceProvider (the 20th) fails, the first 19
    // providers have already been asked and the remaining 13 have not. Any side effects of those
    // earlier get() calls are not undone.
    return newInstance(tasksRepositoryProvider.get(), taskServiceProvider.get(), responseValidatorProvider.get(), formModelValidatorProvider.get(), formLayoutHelperProvider.get(), runtimeFunctionHelperProvider.get(), navigationServiceProvider.get(), uiHelperProvider.get(), accountSettingRepositoryProvider.get(), localStorageHelperProvider.get(), applicationMasterProvider.get(), viewModelHelperProvider.get(), analyticsHelperProvider.get(), resourcesRepositoryProvider.get(), submitServiceProvider.get(), listLookupRepositoryProvider.get(), instanceRepositoryProvider.get(), resourceResolverProvider.get(), networkHelperProvider.get(), configServiceProvider.get(), profileRepositoryProvider.get(), zincViewModelHelperProvider.get(), launchArgsHelperProvider.get(), zincListLookupServiceProvider.get(), zincUserProfileLookupServiceProvider.get(), zincWebRequestServiceProvider.get(), zincDataSourcesServiceProvider.get(), nacPeoplePickerServiceProvider.get(), zincSqlRequestServiceProvider.get(), attachmentHelperProvider.get(), jwtTokenHelperProvider.get(), appiumHelperProvider.get(), jsonHelperProvider.get());
  }

  /**
   * Static entry point that takes the same 33 providers in the same order as the constructor. It
   * lets wiring code obtain a factory without calling the constructor, and it adds no checks or
   * defaults of its own.
   */
  public static TaskViewPageViewModelZinc_Factory create(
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
      Provider<IViewModelHelper> viewModelHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider,
      Provider<ISubmitService> submitServiceProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IInstanceRepository> instanceRepositoryProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IZincViewModelHelper> zincViewModelHelperProvider,
      Provider<ILaunchArgsHelper> launchArgsHelperProvider,
      Provider<IZincListLookupService> zincListLookupServiceProvider,
      Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider,
      Provider<IZincWebRequestService> zincWebRequestServiceProvider,
      Provider<IZincDataSourcesService> zincDataSourcesServiceProvider,
      Provider<INACPeoplePickerService> nacPeoplePickerServiceProvider,
      Provider<IZincSqlRequestService> zincSqlRequestServiceProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IJWTTokenHelper> jwtTokenHelperProvider,
      Provider<IAppiumHelper> appiumHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider) {
    // Forwards the arguments unchanged and in the same order, so a new dependency must be added at
    // the same position in create, the constructor and the fields.
    return new TaskViewPageViewModelZinc_Factory(tasksRepositoryProvider, taskServiceProvider, responseValidatorProvider, formModelValidatorProvider, formLayoutHelperProvider, runtimeFunctionHelperProvider, navigationServiceProvider, uiHelperProvider, accountSettingRepositoryProvider, localStorageHelperProvider, applicationMasterProvider, viewModelHelperProvider, analyticsHelperProvider, resourcesRepositoryProvider, submitServiceProvider, listLookupRepositoryProvider, instanceRepositoryProvider, resourceResolverProvider, networkHelperProvider, configServiceProvider, profileRepositoryProvider, zincViewModelHelperProvider, launchArgsHelperProvider, zincListLookupServiceProvider, zincUserProfileLookupServiceProvider, zincWebRequestServiceProvider, zincDataSourcesServiceProvider, nacPeoplePickerServiceProvider, zincSqlRequestServiceProvider, attachmentHelperProvider, jwtTokenHelperProvider, appiumHelperProvider, jsonHelperProvider);
  }

  /**
   * Builds the view model from dependency instances that are already resolved, without any
   * providers. get() uses it after resolving all 33 values, and code that already holds the
   * instances can call it directly. It does not validate its arguments, so a null passed here
   * reaches the view model constructor as is.
   */
  public static TaskViewPageViewModelZinc newInstance(ITasksRepository tasksRepository,
      ITaskService taskService, IRepositoryResponseValidator responseValidator,
      IFormModelValidator formModelValidator, IFormLayoutHelper formLayoutHelper,
      IFormRuntimeFunctionHelper runtimeFunctionHelper, INavigationService navigationService,
      IUIHelper uiHelper, IAccountSettingRepository accountSettingRepository,
      ILocalStorageHelper localStorageHelper, IApplicationMaster applicationMaster,
      IViewModelHelper viewModelHelper, IAnalyticsHelper analyticsHelper,
      IResourcesRepository resourcesRepository, ISubmitService submitService,
      IListLookupRepository listLookupRepository, IInstanceRepository instanceRepository,
      IResourceResolver resourceResolver, INetworkHelper networkHelper,
      IConfigService configService, IProfileRepository profileRepository,
      IZincViewModelHelper zincViewModelHelper, ILaunchArgsHelper launchArgsHelper,
      IZincListLookupService zincListLookupService,
      IZincUserProfileLookupService zincUserProfileLookupService,
      IZincWebRequestService zincWebRequestService,
      IZincDataSourcesService zincDataSourcesService,
      INACPeoplePickerService nacPeoplePickerService,
      IZincSqlRequestService zincSqlRequestService, IAttachmentHelper attachmentHelper,
      IJWTTokenHelper jwtTokenHelper, IAppiumHelper appiumHelper, IJsonHelper jsonHelper) {
    // Calls the view model constructor with the 33 values in the order received; that constructor
    // must declare its parameters in the same order.
    return new TaskViewPageViewModelZinc(tasksRepository, taskService, responseValidator, formModelValidator, formLayoutHelper, runtimeFunctionHelper, navigationService, uiHelper, accountSettingRepository, localStorageHelper, applicationMaster, viewModelHelper, analyticsHelper, resourcesRepository, submitService, listLookupRepository, instanceRepository, resourceResolver, networkHelper, configService, profileRepository, zincViewModelHelper, launchArgsHelper, zincListLookupService, zincUserProfileLookupService, zincWebRequestService, zincDataSourcesService, nacPeoplePickerService, zincSqlRequestService, attachmentHelper, jwtTokenHelper, appiumHelper, jsonHelper);
  }
}
