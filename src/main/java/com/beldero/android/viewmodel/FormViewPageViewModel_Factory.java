/*
 * Builds FormViewPageViewModel objects for a Dagger component from twenty-two javax.inject
 * Providers, one for each constructor dependency. create wraps the providers in a factory, get
 * resolves every provider at request time and hands the values to newInstance, and newInstance
 * calls the view-model constructor. The provider set is the Zinc factory's without its nine Zinc,
 * people-picker, JWT and Appium entries, and the JSON helper again comes last. The only state is
 * the final provider references, so one factory can serve any number of get calls.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IFormHelper;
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory makes this usable anywhere a Provider of FormViewPageViewModel is
 * expected; the class is final and its fields never change after construction.
 */
public final class FormViewPageViewModel_Factory implements Factory<FormViewPageViewModel> {
  /**
   * Field order matches the view-model constructor's parameter order, and get relies on that order
   * when it builds its argument list, so a new dependency needs a field, a constructor parameter,
   * a create parameter and a slot in each of the three argument lists.
   */
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IFormsRepository> formsRepositoryProvider;

  private final Provider<IFormService> formServiceProvider;

  private final Provider<IErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<IRepositoryResponseValidator> responseValidatorProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IApplicationMaster> applicationMasterProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IResourcesRepository> resourcesRepositoryProvider;

  private final Provider<ISubmitService> submitServiceProvider;

  private final Provider<IListLookupRepository> listLookupRepositoryProvider;

  private final Provider<IInstanceRepository> instanceRepositoryProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<ISentItemsService> sentItemsServiceProvider;

  private final Provider<ILaunchArgsHelper> launchArgsHelperProvider;

  private final Provider<IFormHelper> formHelperProvider;

  /**
   * The JSON helper is the last dependency here and directly follows the form helper, whereas the
   * Zinc factory places nine extra providers between them.
   */
  private final Provider<IJsonHelper> jsonHelperProvider;

  /**
   * Stores the providers without resolving any of them, so a missing or failing binding shows up
   * on the first get and not when the factory is built; null arguments are not rejected at this
   * point.
   */
  public FormViewPageViewModel_Factory(Provider<INavigationService> navigationServiceProvider,
      Provider<IUIHelper> uiHelperProvider, Provider<IFormsRepository> formsRepositoryProvider,
      Provider<IFormService> formServiceProvider,
      Provider<IErrorMessageHelper> errorMessageHelperProvider,
      Provider<IRepositoryResponseValidator> responseValidatorProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider,
      Provider<ISubmitService> submitServiceProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IInstanceRepository> instanceRepositoryProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ISentItemsService> sentItemsServiceProvider,
      Provider<ILaunchArgsHelper> launchArgsHelperProvider,
      Provider<IFormHelper> formHelperProvider, Provider<IJsonHelper> jsonHelperProvider) {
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
    this.jsonHelperProvider = jsonHelperProvider;
  }

  /**
   * Each call resolves all twenty-two providers afresh and returns a new view model, so two calls
   * yield two distinct view models whose dependencies are shared only if the providers hand back
   * the same object.
   */
  @Override
  public FormViewPageViewModel get() {
    // Arguments are evaluated left to right, so the navigation provider is resolved first and the
    // JSON helper provider last; an exception from any provider stops the remaining ones from
    // being asked and prevents the view model from being built.
    return newInstance(navigationServiceProvider.get(), uiHelperProvider.get(), formsRepositoryProvider.get(), formServiceProvider.get(), errorMessageHelperProvider.get(), responseValidatorProvider.get(), localStorageHelperProvider.get(), resourceResolverProvider.get(), accountSettingRepositoryProvider.get(), applicationMasterProvider.get(), analyticsHelperProvider.get(), resourcesRepositoryProvider.get(), submitServiceProvider.get(), listLookupRepositoryProvider.get(), instanceRepositoryProvider.get(), networkHelperProvider.get(), configServiceProvider.get(), profileRepositoryProvider.get(), sentItemsServiceProvider.get(), launchArgsHelperProvider.get(), formHelperProvider.get(), jsonHelperProvider.get());
  }

  /**
   * Returns a new factory on each call without caching or checks; it is the static equivalent of
   * the public constructor and takes the same parameters in the same order.
   */
  public static FormViewPageViewModel_Factory create(
      Provider<INavigationService> navigationServiceProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<IFormService> formServiceProvider,
      Provider<IErrorMessageHelper> errorMessageHelperProvider,
      Provider<IRepositoryResponseValidator> responseValidatorProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider,
      Provider<ISubmitService> submitServiceProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IInstanceRepository> instanceRepositoryProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ISentItemsService> sentItemsServiceProvider,
      Provider<ILaunchArgsHelper> launchArgsHelperProvider,
      Provider<IFormHelper> formHelperProvider, Provider<IJsonHelper> jsonHelperProvider) {
    return new FormViewPageViewModel_Factory(navigationServiceProvider, uiHelperProvider, formsRepositoryProvider, formServiceProvider, errorMessageHelperProvider, responseValidatorProvider, localStorageHelperProvider, resourceResolverProvider, accountSettingRepositoryProvider, applicationMasterProvider, analyticsHelperProvider, resourcesRepositoryProvider, submitServiceProvider, listLookupRepositoryProvider, instanceRepositoryProvider, networkHelperProvider, configServiceProvider, profileRepositoryProvider, sentItemsServiceProvider, launchArgsHelperProvider, formHelperProvider, jsonHelperProvider);
  }

  /**
   * Lets a caller build the view model from dependency values it already has, with no Providers
   * involved; get delegates here, so both routes share the one constructor call below.
   */
  public static FormViewPageViewModel newInstance(INavigationService navigationService,
      IUIHelper uiHelper, IFormsRepository formsRepository, IFormService formService,
      IErrorMessageHelper errorMessageHelper, IRepositoryResponseValidator responseValidator,
      ILocalStorageHelper localStorageHelper, IResourceResolver resourceResolver,
      IAccountSettingRepository accountSettingRepository, IApplicationMaster applicationMaster,
      IAnalyticsHelper analyticsHelper, IResourcesRepository resourcesRepository,
      ISubmitService submitService, IListLookupRepository listLookupRepository,
      IInstanceRepository instanceRepository, INetworkHelper networkHelper,
      IConfigService configService, IProfileRepository profileRepository,
      ISentItemsService sentItemsService, ILaunchArgsHelper launchArgsHelper,
      IFormHelper formHelper, IJsonHelper jsonHelper) {
    // The arguments are passed straight through in constructor order, nulls included, and each
    // call allocates a separate view model.
    return new FormViewPageViewModel(navigationService, uiHelper, formsRepository, formService, errorMessageHelper, responseValidator, localStorageHelper, resourceResolver, accountSettingRepository, applicationMaster, analyticsHelper, resourcesRepository, submitService, listLookupRepository, instanceRepository, networkHelper, configService, profileRepository, sentItemsService, launchArgsHelper, formHelper, jsonHelper);
  }
}
