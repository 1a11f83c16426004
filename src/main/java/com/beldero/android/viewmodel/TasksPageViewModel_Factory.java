/*
 * Builds TasksPageViewModel instances for Dagger from twenty-three dependency providers. The
 * constructor, or the static create shortcut, stores one Provider per view model dependency. Each
 * get() call then asks every provider for a value, in a fixed order, and passes the values to
 * newInstance, which calls the TasksPageViewModel constructor. The positional order of the
 * providers, the values and the constructor arguments must match at every step, because several
 * neighbouring parameters could be swapped without a type error only if their interfaces were the
 * same.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IFormModelValidator;
import com.beldero.android.core.contract.IFormRuntimeFunctionHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueRepository;
import com.beldero.android.core.contract.IRepositoryResponseValidator;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.ITaskService;
import com.beldero.android.core.contract.ITasksGroupingHelper;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IViewModelHelper;
import com.beldero.android.core.contract.IWhatsNewService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a dagger.internal.Factory this class is itself a Provider of TasksPageViewModel, so Dagger
 * can inject it wherever a Provider<TasksPageViewModel> is needed and call get() for each new view
 * model.
 */
public final class TasksPageViewModel_Factory implements Factory<TasksPageViewModel> {
  /**
   * Each field holds a provider, not a resolved dependency, so resolution is postponed until get()
   * runs; whether repeated get() calls receive the same repository instance or a fresh one depends
   * on how that provider is scoped, not on this class.
   */
  private final Provider<ITasksRepository> tasksRepositoryProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IRepositoryResponseValidator> responseValidatorProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IApplicationMaster> applicationMasterProvider;

  private final Provider<ITasksGroupingHelper> groupingHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IWhatsNewService> whatsNewServiceProvider;

  /**
   * The task and submit services are passed to the view model next to each other, so their
   * providers must keep this relative order when the constructor signature changes.
   */
  private final Provider<ITaskService> taskServiceProvider;

  private final Provider<ISubmitService> submitServiceProvider;

  private final Provider<IControlDeserializationHelper> controlHelperProvider;

  private final Provider<IListLookupRepository> listLookupRepositoryProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  private final Provider<IViewModelHelper> viewModelHelperProvider;

  private final Provider<IQueueRepository> queueRepositoryProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IFormModelValidator> formModelValidatorProvider;

  private final Provider<IFormRuntimeFunctionHelper> formRuntimeFunctionHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  /**
   * Stores the providers exactly as given, with no null checks; a null provider is only noticed
   * when get() dereferences it and throws a NullPointerException. The parameter order here is the
   * order used by create and must match the field assignments below.
   */
  public TasksPageViewModel_Factory(Provider<ITasksRepository> tasksRepositoryProvider, Provider<IAccountSettingRepository> accountSettingRepositoryProvider, Provider<IRepositoryResponseValidator> responseValidatorProvider, Provider<INavigationService> navigationServiceProvider, Provider<IApplicationMaster> applicationMasterProvider, Provider<ITasksGroupingHelper> groupingHelperProvider, Provider<IConfigService> configServiceProvider, Provider<IUIHelper> uiHelperProvider, Provider<IResourceResolver> resourceResolverProvider, Provider<IProfileRepository> profileRepositoryProvider, Provider<IWhatsNewService> whatsNewServiceProvider, Provider<ITaskService> taskServiceProvider, Provider<ISubmitService> submitServiceProvider, Provider<IControlDeserializationHelper> controlHelperProvider, Provider<IListLookupRepository> listLookupRepositoryProvider, Provider<INotificationService> notificationServiceProvider, Provider<IViewModelHelper> viewModelHelperProvider, Provider<IQueueRepository> queueRepositoryProvider, Provider<IJsonHelper> jsonHelperProvider, Provider<IFormModelValidator> formModelValidatorProvider, Provider<IFormRuntimeFunctionHelper> formRuntimeFunctionHelperProvider, Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<INetworkHelper> networkHelperProvider) {  
    this.tasksRepositoryProvider = tasksRepositoryProvider;  
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;  
    this.responseValidatorProvider = responseValidatorProvider;  
    this.navigationServiceProvider = navigationServiceProvider;  
    this.applicationMasterProvider = applicationMasterProvider;  
    this.groupingHelperProvider = groupingHelperProvider;  
    this.configServiceProvider = configServiceProvider;  
    this.uiHelperProvider = uiHelperProvider;  
    this.resourceResolverProvider = resourceResolverProvider;  
    this.profileRepositoryProvider = profileRepositoryProvider;  
    this.whatsNewServiceProvider = whatsNewServiceProvider;  
    this.taskServiceProvider = taskServiceProvider;  
    this.submitServiceProvider = submitServiceProvider;  
    this.controlHelperProvider = controlHelperProvider;  
    this.listLookupRepositoryProvider = listLookupRepositoryProvider;  
    this.notificationServiceProvider = notificationServiceProvider;  
    this.viewModelHelperProvider = viewModelHelperProvider;  
    this.queueRepositoryProvider = queueRepositoryProvider;  
    this.jsonHelperProvider = jsonHelperProvider;  
    this.formModelValidatorProvider = formModelValidatorProvider;  
    this.formRuntimeFunctionHelperProvider = formRuntimeFunctionHelperProvider;  
    this.analyticsHelperProvider = analyticsHelperProvider;  
    this.networkHelperProvider = networkHelperProvider;  
  }

  /**
   * Every call returns a new TasksPageViewModel, because newInstance always invokes the
   * constructor; nothing here caches the result.
   */
  @Override
  public TasksPageViewModel get() {  
    // Resolves the providers one after another from left to right, as Java evaluates arguments in
    // order, so a provider that fails stops the later ones from being asked; for example, if the
    // fifth provider throws, the sixth through twenty-third are never called and no view model is
    // built.
    return newInstance(tasksRepositoryProvider.get(), accountSettingRepositoryProvider.get(), responseValidatorProvider.get(), navigationServiceProvider.get(), applicationMasterProvider.get(), groupingHelperProvider.get(), configServiceProvider.get(), uiHelperProvider.get(), resourceResolverProvider.get(), profileRepositoryProvider.get(), whatsNewServiceProvider.get(), taskServiceProvider.get(), submitServiceProvider.get(), controlHelperProvider.get(), listLookupRepositoryProvider.get(), notificationServiceProvider.get(), viewModelHelperProvider.get(), queueRepositoryProvider.get(), jsonHelperProvider.get(), formModelValidatorProvider.get(), formRuntimeFunctionHelperProvider.get(), analyticsHelperProvider.get(), networkHelperProvider.get());
  }

  /**
   * Static entry point with the same parameter list as the constructor; callers use it instead of
   * new so that building the factory stays a single method call even when the constructor is
   * changed.
   */
  public static TasksPageViewModel_Factory create(Provider<ITasksRepository> tasksRepositoryProvider, Provider<IAccountSettingRepository> accountSettingRepositoryProvider, Provider<IRepositoryResponseValidator> responseValidatorProvider, Provider<INavigationService> navigationServiceProvider, Provider<IApplicationMaster> applicationMasterProvider, Provider<ITasksGroupingHelper> groupingHelperProvider, Provider<IConfigService> configServiceProvider, Provider<IUIHelper> uiHelperProvider, Provider<IResourceResolver> resourceResolverProvider, Provider<IProfileRepository> profileRepositoryProvider, Provider<IWhatsNewService> whatsNewServiceProvider, Provider<ITaskService> taskServiceProvider, Provider<ISubmitService> submitServiceProvider, Provider<IControlDeserializationHelper> controlHelperProvider, Provider<IListLookupRepository> listLookupRepositoryProvider, Provider<INotificationService> notificationServiceProvider, Provider<IViewModelHelper> viewModelHelperProvider, Provider<IQueueRepository> queueRepositoryProvider, Provider<IJsonHelper> jsonHelperProvider, Provider<IFormModelValidator> formModelValidatorProvider, Provider<IFormRuntimeFunctionHelper> formRuntimeFunctionHelperProvider, Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<INetworkHelper> networkHelperProvider) {  
    // Forwards all twenty-three providers unchanged and in the same order, so create and the
    // constructor always produce equivalent factories.
    return new TasksPageViewModel_Factory(tasksRepositoryProvider, accountSettingRepositoryProvider, responseValidatorProvider, navigationServiceProvider, applicationMasterProvider, groupingHelperProvider, configServiceProvider, uiHelperProvider, resourceResolverProvider, profileRepositoryProvider, whatsNewServiceProvider, taskServiceProvider, submitServiceProvider, controlHelperProvider, listLookupRepositoryProvider, notificationServiceProvider, viewModelHelperProvider, queueRepositoryProvider, jsonHelperProvider, formModelValidatorProvider, formRuntimeFunctionHelperProvider, analyticsHelperProvider, networkHelperProvider);
  }

  /**
   * Builds a view model from values that are already resolved, which lets code outside the
   * provider graph, such as a test, supply plain dependencies directly without wrapping each one
   * in a Provider.
   */
  public static TasksPageViewModel newInstance(ITasksRepository tasksRepository, IAccountSettingRepository accountSettingRepository, IRepositoryResponseValidator responseValidator, INavigationService navigationService, IApplicationMaster applicationMaster, ITasksGroupingHelper groupingHelper, IConfigService configService, IUIHelper uiHelper, IResourceResolver resourceResolver, IProfileRepository profileRepository, IWhatsNewService whatsNewService, ITaskService taskService, ISubmitService submitService, IControlDeserializationHelper controlHelper, IListLookupRepository listLookupRepository, INotificationService notificationService, IViewModelHelper viewModelHelper, IQueueRepository queueRepository, IJsonHelper jsonHelper, IFormModelValidator formModelValidator, IFormRuntimeFunctionHelper formRuntimeFunctionHelper, IAnalyticsHelper analyticsHelper, INetworkHelper networkHelper) {  
    // The argument order mirrors the TasksPageViewModel constructor; if that constructor gains,
    // loses or reorders a parameter, this call, get(), create and the constructor above must all
    // be updated together, or the build fails, or two arguments of the same type are passed to
    // each other's slots.
    return new TasksPageViewModel(tasksRepository, accountSettingRepository, responseValidator, navigationService, applicationMaster, groupingHelper, configService, uiHelper, resourceResolver, profileRepository, whatsNewService, taskService, submitService, controlHelper, listLookupRepository, notificationService, viewModelHelper, queueRepository, jsonHelper, formModelValidator, formRuntimeFunctionHelper, analyticsHelper, networkHelper);
  }
}
