/*
 * Builds a TaskViewPageViewModelZinc for a Dagger graph. It takes one instance from each of 33
 * dependency providers and hands them, with the AppModuleActivityScoped module, to the module's
 * provideTaskViewPageViewModelZinc method. The constructor and the static create method only store
 * the providers, so nothing is resolved until get() runs. Each get() call asks the providers in a
 * fixed order, sends the results through the static provideTaskViewPageViewModelZinc helper and
 * rejects a null result. The factory keeps no view model of its own, so whether callers see a
 * fresh instance each time depends on the module method and on any caching around this factory.
 */
package com.beldero.android.appmodule;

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
import com.beldero.android.viewmodel.TaskViewPageViewModelZinc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory, which extends Provider, lets the graph use this class wherever a
 * Provider<TaskViewPageViewModelZinc> is needed. All fields are final and set only in the
 * constructor, so the factory's own state never changes after construction. Any change to what the
 * view model needs means changing the field list, both parameter lists, get() and the module
 * method together, because each repeats the same 33 dependencies.
 */
public final class AppModuleActivityScoped_ProvideTaskViewPageViewModelZincFactory implements Factory<TaskViewPageViewModelZinc> {
  /**
   * The module instance whose provideTaskViewPageViewModelZinc method actually constructs the view
   * model, while this class only gathers its arguments. The method is called on this stored
   * instance rather than statically, so whatever state the module was created with is used on
   * every get().
   */
  private final AppModuleActivityScoped module;

  /**
   * Each Provider field from here down is a lazy source for one argument of the module method.
   * Storing providers instead of instances defers resolution to get(). It also leaves each
   * provider free to return a new or a shared object on every call, as its own binding decides.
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

  private final Provider<IZincViewModelHelper> zincViewModelHelperProvider;

  private final Provider<ILaunchArgsHelper> launchArgsHelperProvider;

  private final Provider<IZincListLookupService> zincListLookupServiceProvider;

  private final Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider;

  private final Provider<IZincWebRequestService> zincWebRequestServiceProvider;

  private final Provider<IZincDataSourcesService> zincDataSourcesServiceProvider;

  private final Provider<INACPeoplePickerService> nacPeoplePickerServiceProvider;

  private final Provider<IZincSqlRequestService> zincSqlRequestServiceProvider;

  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  private final Provider<IJWTTokenHelper> jwtTokenHelperProvider;

  private final Provider<IAppiumHelper> appiumHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  /**
   * Copies the module and the 33 providers into fields without calling any of them and without
   * null checks. A null provider therefore only shows up as a NullPointerException when get()
   * reaches it, and a null module only when the static helper calls into it.
   */
  public AppModuleActivityScoped_ProvideTaskViewPageViewModelZincFactory(
      AppModuleActivityScoped module, Provider<ITasksRepository> tasksRepositoryProvider,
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
    // Plain assignments with no dependencies between them, so their order has no effect. What
    // matters is that each value lands in the field of the same type, which the compiler enforces.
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
    this.jsonHelperProvider = jsonHelperProvider;
  }

  /**
   * Produces one view model per call by asking every provider once and then calling the module
   * method. Two get() calls therefore make 66 provider calls and two module calls. If any provider
   * throws, the build stops before the module method runs and the exception reaches the caller.
   */
  @Override
  public TaskViewPageViewModelZinc get() {
    // Java evaluates these arguments left to right, so tasksRepositoryProvider is resolved first
    // and jsonHelperProvider last, and any side effects of the providers happen in that order. The
    // arguments must line up with the parameters of the static helper below, which in turn lines
    // up with the module method.
    return provideTaskViewPageViewModelZinc(module, tasksRepositoryProvider.get(), taskServiceProvider.get(), responseValidatorProvider.get(), formModelValidatorProvider.get(), formLayoutHelperProvider.get(), runtimeFunctionHelperProvider.get(), navigationServiceProvider.get(), uiHelperProvider.get(), accountSettingRepositoryProvider.get(), localStorageHelperProvider.get(), applicationMasterProvider.get(), viewModelHelperProvider.get(), analyticsHelperProvider.get(), resourcesRepositoryProvider.get(), submitServiceProvider.get(), listLookupRepositoryProvider.get(), instanceRepositoryProvider.get(), resourceResolverProvider.get(), networkHelperProvider.get(), configServiceProvider.get(), profileRepositoryProvider.get(), zincViewModelHelperProvider.get(), launchArgsHelperProvider.get(), zincListLookupServiceProvider.get(), zincUserProfileLookupServiceProvider.get(), zincWebRequestServiceProvider.get(), zincDataSourcesServiceProvider.get(), nacPeoplePickerServiceProvider.get(), zincSqlRequestServiceProvider.get(), attachmentHelperProvider.get(), jwtTokenHelperProvider.get(), appiumHelperProvider.get(), jsonHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same module and providers in the same order.
   * It adds no checks and no extra state, so it behaves exactly like calling the constructor
   * directly.
   */
  public static AppModuleActivityScoped_ProvideTaskViewPageViewModelZincFactory create(
      AppModuleActivityScoped module, Provider<ITasksRepository> tasksRepositoryProvider,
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
    // Forwards every argument unchanged, so a factory from create and one from new behave
    // identically.
    return new AppModuleActivityScoped_ProvideTaskViewPageViewModelZincFactory(module, tasksRepositoryProvider, taskServiceProvider, responseValidatorProvider, formModelValidatorProvider, formLayoutHelperProvider, runtimeFunctionHelperProvider, navigationServiceProvider, uiHelperProvider, accountSettingRepositoryProvider, localStorageHelperProvider, applicationMasterProvider, viewModelHelperProvider, analyticsHelperProvider, resourcesRepositoryProvider, submitServiceProvider, listLookupRepositoryProvider, instanceRepositoryProvider, resourceResolverProvider, networkHelperProvider, configServiceProvider, profileRepositoryProvider, zincViewModelHelperProvider, launchArgsHelperProvider, zincListLookupServiceProvider, zincUserProfileLookupServiceProvider, zincWebRequestServiceProvider, zincDataSourcesServiceProvider, nacPeoplePickerServiceProvider, zincSqlRequestServiceProvider, attachmentHelperProvider, jwtTokenHelperProvider, appiumHelperProvider, jsonHelperProvider);
  }

  /**
   * Builds the view model from instances that are already resolved, so code that holds the
   * dependencies directly can skip the providers. get() goes through this method too, so both
   * paths share the same null check on the module's result.
   */
  public static TaskViewPageViewModelZinc provideTaskViewPageViewModelZinc(
      AppModuleActivityScoped module, ITasksRepository tasksRepository, ITaskService taskService,
      IRepositoryResponseValidator responseValidator, IFormModelValidator formModelValidator,
      IFormLayoutHelper formLayoutHelper, IFormRuntimeFunctionHelper runtimeFunctionHelper,
      INavigationService navigationService, IUIHelper uiHelper,
      IAccountSettingRepository accountSettingRepository, ILocalStorageHelper localStorageHelper,
      IApplicationMaster applicationMaster, IViewModelHelper viewModelHelper,
      IAnalyticsHelper analyticsHelper, IResourcesRepository resourcesRepository,
      ISubmitService submitService, IListLookupRepository listLookupRepository,
      IInstanceRepository instanceRepository, IResourceResolver resourceResolver,
      INetworkHelper networkHelper, IConfigService configService,
      IProfileRepository profileRepository, IZincViewModelHelper zincViewModelHelper,
      ILaunchArgsHelper launchArgsHelper, IZincListLookupService zincListLookupService,
      IZincUserProfileLookupService zincUserProfileLookupService,
      IZincWebRequestService zincWebRequestService,
      IZincDataSourcesService zincDataSourcesService,
      INACPeoplePickerService nacPeoplePickerService,
      IZincSqlRequestService zincSqlRequestService, IAttachmentHelper attachmentHelper,
      IJWTTokenHelper jwtTokenHelper, IAppiumHelper appiumHelper, IJsonHelper jsonHelper) {
    // checkNotNullFromProvides returns the module's result unchanged when it is non-null and
    // throws a NullPointerException when the module method returns null. As a result, get() never
    // hands out a null TaskViewPageViewModelZinc. Exceptions thrown inside the module method pass
    // through to the caller of get().
    return Preconditions.checkNotNullFromProvides(module.provideTaskViewPageViewModelZinc(tasksRepository, taskService, responseValidator, formModelValidator, formLayoutHelper, runtimeFunctionHelper, navigationService, uiHelper, accountSettingRepository, localStorageHelper, applicationMaster, viewModelHelper, analyticsHelper, resourcesRepository, submitService, listLookupRepository, instanceRepository, resourceResolver, networkHelper, configService, profileRepository, zincViewModelHelper, launchArgsHelper, zincListLookupService, zincUserProfileLookupService, zincWebRequestService, zincDataSourcesService, nacPeoplePickerService, zincSqlRequestService, attachmentHelper, jwtTokenHelper, appiumHelper, jsonHelper));
  }
}
