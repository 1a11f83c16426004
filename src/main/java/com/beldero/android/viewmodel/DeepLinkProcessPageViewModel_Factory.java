/*
 * Dagger factory that builds DeepLinkProcessPageViewModel from eighteen providers, covering
 * account settings, analytics, configuration, forms and form validation, tasks, list lookups,
 * navigation, profiles, submission, schemas and view-model helpers. create wraps the providers
 * into a factory, get resolves every one of them and passes the results to newInstance, and
 * newInstance calls the view model's constructor with them in a fixed order. No view model is
 * cached, so each get returns a fresh one; whether the dependencies inside are shared depends on
 * each provider's binding.
 */
package com.beldero.android.viewmodel;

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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkProcessPageViewModel_Factory implements Factory<DeepLinkProcessPageViewModel> {
  /**
   * Providers are kept unresolved and final; none is asked for a value until get runs.
   */
  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IFormModelValidator> formModelValidatorProvider;

  private final Provider<IFormRuntimeFunctionHelper> formRuntimeFunctionHelperProvider;

  private final Provider<IFormsRepository> formsRepositoryProvider;

  private final Provider<ITasksRepository> tasksRepositoryProvider;

  /**
   * IFormsRepository and IFormService are distinct types with separate providers, so each needs
   * its own binding for this factory to be built.
   */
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
   * Stores the eighteen providers as given, without null checks; create is the static route here.
   */
  public DeepLinkProcessPageViewModel_Factory(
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
    // Each assignment copies a parameter into the field of the same name; the order of these lines
    // has no effect, unlike the argument order in get and newInstance.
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
    // After this the factory's state never changes, so one instance can serve any number of get
    // calls.
    this.schemaHelperProvider = schemaHelperProvider;
  }

  @Override
  public DeepLinkProcessPageViewModel get() {
    // Arguments are evaluated left to right, so the providers resolve in constructor order,
    // account settings first and schema helper last; if one throws, the providers before it have
    // already run and no view model is built.
    return newInstance(accountSettingRepositoryProvider.get(), analyticsHelperProvider.get(), configServiceProvider.get(), formModelValidatorProvider.get(), formRuntimeFunctionHelperProvider.get(), formsRepositoryProvider.get(), tasksRepositoryProvider.get(), formServiceProvider.get(), launchArgsHelperProvider.get(), listLookupRepositoryProvider.get(), navigationServiceProvider.get(), repositoryResponseValidatorProvider.get(), resourceResolverProvider.get(), profileRepositoryProvider.get(), profileServiceProvider.get(), submitServiceProvider.get(), viewModelHelperProvider.get(), schemaHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same eighteen providers in the same order.
   */
  public static DeepLinkProcessPageViewModel_Factory create(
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
    // Wrapping resolves nothing, so create can run before any dependency is built.
    return new DeepLinkProcessPageViewModel_Factory(accountSettingRepositoryProvider, analyticsHelperProvider, configServiceProvider, formModelValidatorProvider, formRuntimeFunctionHelperProvider, formsRepositoryProvider, tasksRepositoryProvider, formServiceProvider, launchArgsHelperProvider, listLookupRepositoryProvider, navigationServiceProvider, repositoryResponseValidatorProvider, resourceResolverProvider, profileRepositoryProvider, profileServiceProvider, submitServiceProvider, viewModelHelperProvider, schemaHelperProvider);
  }

  /**
   * Builds the view model from ready dependencies with no providers involved; get funnels through
   * here, so the parameter order needs matching to the constructor only in this method.
   */
  public static DeepLinkProcessPageViewModel newInstance(
      IAccountSettingRepository accountSettingRepository, IAnalyticsHelper analyticsHelper,
      IConfigService configService, IFormModelValidator formModelValidator,
      IFormRuntimeFunctionHelper formRuntimeFunctionHelper, IFormsRepository formsRepository,
      ITasksRepository tasksRepository, IFormService formService,
      ILaunchArgsHelper launchArgsHelper, IListLookupRepository listLookupRepository,
      INavigationService navigationService,
      IRepositoryResponseValidator repositoryResponseValidator,
      IResourceResolver resourceResolver, IProfileRepository profileRepository,
      IProfileService profileService, ISubmitService submitService,
      IViewModelHelper viewModelHelper, ISchemaHelper schemaHelper) {
    // A new instance on every call, with each argument passed straight to the view model's
    // constructor in the parameter order above.
    return new DeepLinkProcessPageViewModel(accountSettingRepository, analyticsHelper, configService, formModelValidator, formRuntimeFunctionHelper, formsRepository, tasksRepository, formService, launchArgsHelper, listLookupRepository, navigationService, repositoryResponseValidator, resourceResolver, profileRepository, profileService, submitService, viewModelHelper, schemaHelper);
  }
}
