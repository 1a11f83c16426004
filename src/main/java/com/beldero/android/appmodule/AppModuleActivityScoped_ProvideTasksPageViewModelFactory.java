/*
 * Builds a TasksPageViewModel for a Dagger graph. It takes one instance from each of 23 dependency
 * providers and passes them, with the AppModuleActivityScoped module, to the module's
 * provideTasksPageViewModel method. The constructor and create only store the providers, and
 * nothing is resolved until get(). Each get() asks every provider once in a fixed order, sends the
 * results through the static provideTasksPageViewModel helper and rejects a null result. No view
 * model is kept here, so repeated calls build repeatedly unless the module or caching around this
 * factory decides otherwise.
 */
package com.beldero.android.appmodule;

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
import com.beldero.android.viewmodel.TasksPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * As a Dagger Factory, and so also a Provider, this class is what the graph calls when a
 * TasksPageViewModel is requested. Its fields are final and set once in the constructor.
 */
public final class AppModuleActivityScoped_ProvideTasksPageViewModelFactory implements Factory<TasksPageViewModel> {
  /**
   * Module whose provideTasksPageViewModel method constructs the view model. The factory only
   * collects the arguments and calls that method on this stored instance.
   */
  private final AppModuleActivityScoped module;

  /**
   * Each Provider from here down defers one dependency until get(). Some field names differ from
   * their types: for example, controlHelperProvider supplies IControlDeserializationHelper and
   * groupingHelperProvider supplies ITasksGroupingHelper, so the declared type, not the name,
   * tells what each one provides.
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
   * Stores the module and the 23 providers without calling or null-checking them. A null provider
   * fails with a NullPointerException only when get() reaches it. The parameter order is specific
   * to this factory; for example, accountSettingRepositoryProvider comes second, so arguments
   * cannot be copied by position from other factories in this module.
   */
  public AppModuleActivityScoped_ProvideTasksPageViewModelFactory(AppModuleActivityScoped module,
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IRepositoryResponseValidator> responseValidatorProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<ITasksGroupingHelper> groupingHelperProvider,
      Provider<IConfigService> configServiceProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider,
      Provider<ITaskService> taskServiceProvider,
      Provider<ISubmitService> submitServiceProvider,
      Provider<IControlDeserializationHelper> controlHelperProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IViewModelHelper> viewModelHelperProvider,
      Provider<IQueueRepository> queueRepositoryProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IFormModelValidator> formModelValidatorProvider,
      Provider<IFormRuntimeFunctionHelper> formRuntimeFunctionHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    this.module = module;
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
   * Resolves every provider once per call and then calls the module method, so three get() calls
   * make 69 provider calls and three module calls. If any provider throws, the module method is
   * never reached.
   */
  @Override
  public TasksPageViewModel get() {
    // Arguments are evaluated left to right, so tasksRepositoryProvider is resolved first and
    // networkHelperProvider last. The order must match the static helper's parameters, which in
    // turn match the module method.
    return provideTasksPageViewModel(module, tasksRepositoryProvider.get(), accountSettingRepositoryProvider.get(), responseValidatorProvider.get(), navigationServiceProvider.get(), applicationMasterProvider.get(), groupingHelperProvider.get(), configServiceProvider.get(), uiHelperProvider.get(), resourceResolverProvider.get(), profileRepositoryProvider.get(), whatsNewServiceProvider.get(), taskServiceProvider.get(), submitServiceProvider.get(), controlHelperProvider.get(), listLookupRepositoryProvider.get(), notificationServiceProvider.get(), viewModelHelperProvider.get(), queueRepositoryProvider.get(), jsonHelperProvider.get(), formModelValidatorProvider.get(), formRuntimeFunctionHelperProvider.get(), analyticsHelperProvider.get(), networkHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameters in the same order. It performs
   * no checks of its own.
   */
  public static AppModuleActivityScoped_ProvideTasksPageViewModelFactory create(
      AppModuleActivityScoped module, Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IRepositoryResponseValidator> responseValidatorProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<ITasksGroupingHelper> groupingHelperProvider,
      Provider<IConfigService> configServiceProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider,
      Provider<ITaskService> taskServiceProvider,
      Provider<ISubmitService> submitServiceProvider,
      Provider<IControlDeserializationHelper> controlHelperProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IViewModelHelper> viewModelHelperProvider,
      Provider<IQueueRepository> queueRepositoryProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IFormModelValidator> formModelValidatorProvider,
      Provider<IFormRuntimeFunctionHelper> formRuntimeFunctionHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    // Forwards every argument unchanged, so this and the constructor produce equivalent factories.
    return new AppModuleActivityScoped_ProvideTasksPageViewModelFactory(module, tasksRepositoryProvider, accountSettingRepositoryProvider, responseValidatorProvider, navigationServiceProvider, applicationMasterProvider, groupingHelperProvider, configServiceProvider, uiHelperProvider, resourceResolverProvider, profileRepositoryProvider, whatsNewServiceProvider, taskServiceProvider, submitServiceProvider, controlHelperProvider, listLookupRepositoryProvider, notificationServiceProvider, viewModelHelperProvider, queueRepositoryProvider, jsonHelperProvider, formModelValidatorProvider, formRuntimeFunctionHelperProvider, analyticsHelperProvider, networkHelperProvider);
  }

  /**
   * Builds the view model from already resolved instances, so callers holding the dependencies can
   * bypass the providers. get() also goes through here, so both paths share the same null check.
   */
  public static TasksPageViewModel provideTasksPageViewModel(AppModuleActivityScoped module,
      ITasksRepository tasksRepository, IAccountSettingRepository accountSettingRepository,
      IRepositoryResponseValidator responseValidator, INavigationService navigationService,
      IApplicationMaster applicationMaster, ITasksGroupingHelper groupingHelper,
      IConfigService configService, IUIHelper uiHelper, IResourceResolver resourceResolver,
      IProfileRepository profileRepository, IWhatsNewService whatsNewService,
      ITaskService taskService, ISubmitService submitService,
      IControlDeserializationHelper controlHelper, IListLookupRepository listLookupRepository,
      INotificationService notificationService, IViewModelHelper viewModelHelper,
      IQueueRepository queueRepository, IJsonHelper jsonHelper,
      IFormModelValidator formModelValidator,
      IFormRuntimeFunctionHelper formRuntimeFunctionHelper, IAnalyticsHelper analyticsHelper,
      INetworkHelper networkHelper) {
    // checkNotNullFromProvides returns the module's result when it is non-null and throws a
    // NullPointerException when provideTasksPageViewModel returns null. That way get() never hands
    // out a null TasksPageViewModel, and exceptions from the module method reach the caller
    // unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideTasksPageViewModel(tasksRepository, accountSettingRepository, responseValidator, navigationService, applicationMaster, groupingHelper, configService, uiHelper, resourceResolver, profileRepository, whatsNewService, taskService, submitService, controlHelper, listLookupRepository, notificationService, viewModelHelper, queueRepository, jsonHelper, formModelValidator, formRuntimeFunctionHelper, analyticsHelper, networkHelper));
  }
}
