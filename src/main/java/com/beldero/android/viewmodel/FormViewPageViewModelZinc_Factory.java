/*
 * Builds FormViewPageViewModelZinc objects for a Dagger component by holding one javax.inject
 * Provider for each of the view model's thirty-one constructor dependencies and resolving them
 * only when an instance is asked for. The static create method wraps a set of providers in a
 * factory. get pulls one value from every provider and hands them to newInstance, which calls the
 * view-model constructor directly. The factory keeps no state beyond the providers fixed at
 * construction. Each get call asks every provider again, so whether two view models share a
 * dependency depends on how that provider is bound, not on anything in this class.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAppiumHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IFormsRepository;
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
import com.beldero.android.core.contract.ISentItemsService;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.IUIHelper;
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
 * As a Dagger Factory, which is itself a Provider, this class can be handed to other providers or
 * components wherever a Provider of the view model is expected; being final with only final
 * fields, one instance can be reused for any number of get calls.
 */
public final class FormViewPageViewModelZinc_Factory implements Factory<FormViewPageViewModelZinc> {
  /**
   * Each Provider field corresponds to one view-model constructor parameter, kept in the same
   * order that get passes values to newInstance; adding, removing or reordering a dependency means
   * editing the fields, both parameter lists of the constructor and create, and all three argument
   * lists together, or the wrong value ends up in the wrong slot.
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
   * This provider and the eight after it, through appiumHelperProvider, are the dependencies that
   * FormViewPageViewModel_Factory does not have; together with the twenty-two shared ones they
   * make up the thirty-one arguments.
   */
  private final Provider<IZincViewModelHelper> zincViewModelHelperProvider;

  private final Provider<IZincListLookupService> zincListLookupServiceProvider;

  private final Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider;

  private final Provider<IZincWebRequestService> zincWebRequestServiceProvider;

  private final Provider<IZincDataSourcesService> zincDataSourcesServiceProvider;

  /**
   * Unlike the other dependency types, which come from the core.contract package, this one is
   * imported from core.model.NACPeoplePicker, so a package move there has to be reflected in the
   * import as well.
   */
  private final Provider<INACPeoplePickerService> nacPeoplePickerServiceProvider;

  private final Provider<IZincSqlRequestService> zincSqlRequestServiceProvider;

  private final Provider<IJWTTokenHelper> jwtTokenHelperProvider;

  private final Provider<IAppiumHelper> appiumHelperProvider;

  /**
   * The JSON helper stays last in every parameter and argument list, matching its last position in
   * the non-Zinc factory, even though the Zinc-specific providers are inserted before it.
   */
  private final Provider<IJsonHelper> jsonHelperProvider;

  /**
   * Only stores the providers and never calls get on them, so building the factory resolves no
   * dependency and cannot fail because a binding is unavailable; a null provider is not rejected
   * here and would only fail with a NullPointerException on the first get.
   */
  public FormViewPageViewModelZinc_Factory(Provider<INavigationService> navigationServiceProvider,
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
      Provider<IFormHelper> formHelperProvider,
      Provider<IZincViewModelHelper> zincViewModelHelperProvider,
      Provider<IZincListLookupService> zincListLookupServiceProvider,
      Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider,
      Provider<IZincWebRequestService> zincWebRequestServiceProvider,
      Provider<IZincDataSourcesService> zincDataSourcesServiceProvider,
      Provider<INACPeoplePickerService> nacPeoplePickerServiceProvider,
      Provider<IZincSqlRequestService> zincSqlRequestServiceProvider,
      Provider<IJWTTokenHelper> jwtTokenHelperProvider,
      Provider<IAppiumHelper> appiumHelperProvider, Provider<IJsonHelper> jsonHelperProvider) {
    // The assignments follow the parameter order one for one; each is a plain reference copy of
    // the provider, not of any value it yields.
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
    this.zincViewModelHelperProvider = zincViewModelHelperProvider;
    this.zincListLookupServiceProvider = zincListLookupServiceProvider;
    this.zincUserProfileLookupServiceProvider = zincUserProfileLookupServiceProvider;
    this.zincWebRequestServiceProvider = zincWebRequestServiceProvider;
    this.zincDataSourcesServiceProvider = zincDataSourcesServiceProvider;
    this.nacPeoplePickerServiceProvider = nacPeoplePickerServiceProvider;
    this.zincSqlRequestServiceProvider = zincSqlRequestServiceProvider;
    this.jwtTokenHelperProvider = jwtTokenHelperProvider;
    this.appiumHelperProvider = appiumHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
  }

  /**
   * Produces one fully constructed view model per call by resolving all thirty-one providers right
   * then, so the cost of building dependencies is paid at request time rather than when the
   * factory is created.
   */
  @Override
  public FormViewPageViewModelZinc get() {
    // Java evaluates these arguments left to right, so providers are asked in declaration order,
    // navigation first and JSON helper last; if, say, the tenth provider throws, the first nine
    // values have already been built, the remaining twenty-one are never requested, and no view
    // model is created.
    return newInstance(navigationServiceProvider.get(), uiHelperProvider.get(), formsRepositoryProvider.get(), formServiceProvider.get(), errorMessageHelperProvider.get(), responseValidatorProvider.get(), localStorageHelperProvider.get(), resourceResolverProvider.get(), accountSettingRepositoryProvider.get(), applicationMasterProvider.get(), analyticsHelperProvider.get(), resourcesRepositoryProvider.get(), submitServiceProvider.get(), listLookupRepositoryProvider.get(), instanceRepositoryProvider.get(), networkHelperProvider.get(), configServiceProvider.get(), profileRepositoryProvider.get(), sentItemsServiceProvider.get(), launchArgsHelperProvider.get(), formHelperProvider.get(), zincViewModelHelperProvider.get(), zincListLookupServiceProvider.get(), zincUserProfileLookupServiceProvider.get(), zincWebRequestServiceProvider.get(), zincDataSourcesServiceProvider.get(), nacPeoplePickerServiceProvider.get(), zincSqlRequestServiceProvider.get(), jwtTokenHelperProvider.get(), appiumHelperProvider.get(), jsonHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory on every call with no
   * caching, so two calls with the same providers give two separate factories that still share
   * those provider objects.
   */
  public static FormViewPageViewModelZinc_Factory create(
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
      Provider<IFormHelper> formHelperProvider,
      Provider<IZincViewModelHelper> zincViewModelHelperProvider,
      Provider<IZincListLookupService> zincListLookupServiceProvider,
      Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider,
      Provider<IZincWebRequestService> zincWebRequestServiceProvider,
      Provider<IZincDataSourcesService> zincDataSourcesServiceProvider,
      Provider<INACPeoplePickerService> nacPeoplePickerServiceProvider,
      Provider<IZincSqlRequestService> zincSqlRequestServiceProvider,
      Provider<IJWTTokenHelper> jwtTokenHelperProvider,
      Provider<IAppiumHelper> appiumHelperProvider, Provider<IJsonHelper> jsonHelperProvider) {
    // Arguments are forwarded in exactly the order the constructor declares them; because many
    // parameters would accept a swapped provider only if the types matched, the compiler catches
    // most order mistakes here but not all.
    return new FormViewPageViewModelZinc_Factory(navigationServiceProvider, uiHelperProvider, formsRepositoryProvider, formServiceProvider, errorMessageHelperProvider, responseValidatorProvider, localStorageHelperProvider, resourceResolverProvider, accountSettingRepositoryProvider, applicationMasterProvider, analyticsHelperProvider, resourcesRepositoryProvider, submitServiceProvider, listLookupRepositoryProvider, instanceRepositoryProvider, networkHelperProvider, configServiceProvider, profileRepositoryProvider, sentItemsServiceProvider, launchArgsHelperProvider, formHelperProvider, zincViewModelHelperProvider, zincListLookupServiceProvider, zincUserProfileLookupServiceProvider, zincWebRequestServiceProvider, zincDataSourcesServiceProvider, nacPeoplePickerServiceProvider, zincSqlRequestServiceProvider, jwtTokenHelperProvider, appiumHelperProvider, jsonHelperProvider);
  }

  /**
   * Builds the view model from dependency values the caller already holds, skipping the providers
   * entirely; get relies on this method, so any change to how the view model is constructed
   * belongs here and is picked up by both paths.
   */
  public static FormViewPageViewModelZinc newInstance(INavigationService navigationService,
      IUIHelper uiHelper, IFormsRepository formsRepository, IFormService formService,
      IErrorMessageHelper errorMessageHelper, IRepositoryResponseValidator responseValidator,
      ILocalStorageHelper localStorageHelper, IResourceResolver resourceResolver,
      IAccountSettingRepository accountSettingRepository, IApplicationMaster applicationMaster,
      IAnalyticsHelper analyticsHelper, IResourcesRepository resourcesRepository,
      ISubmitService submitService, IListLookupRepository listLookupRepository,
      IInstanceRepository instanceRepository, INetworkHelper networkHelper,
      IConfigService configService, IProfileRepository profileRepository,
      ISentItemsService sentItemsService, ILaunchArgsHelper launchArgsHelper,
      IFormHelper formHelper, IZincViewModelHelper zincViewModelHelper,
      IZincListLookupService zincListLookupService,
      IZincUserProfileLookupService zincUserProfileLookupService,
      IZincWebRequestService zincWebRequestService,
      IZincDataSourcesService zincDataSourcesService,
      INACPeoplePickerService nacPeoplePickerService,
      IZincSqlRequestService zincSqlRequestService, IJWTTokenHelper jwtTokenHelper,
      IAppiumHelper appiumHelper, IJsonHelper jsonHelper) {
    // Creates a new view-model object on every call and passes each argument through unchanged,
    // including nulls, leaving any validation to the view-model constructor.
    return new FormViewPageViewModelZinc(navigationService, uiHelper, formsRepository, formService, errorMessageHelper, responseValidator, localStorageHelper, resourceResolver, accountSettingRepository, applicationMaster, analyticsHelper, resourcesRepository, submitService, listLookupRepository, instanceRepository, networkHelper, configService, profileRepository, sentItemsService, launchArgsHelper, formHelper, zincViewModelHelper, zincListLookupService, zincUserProfileLookupService, zincWebRequestService, zincDataSourcesService, nacPeoplePickerService, zincSqlRequestService, jwtTokenHelper, appiumHelper, jsonHelper);
  }
}
