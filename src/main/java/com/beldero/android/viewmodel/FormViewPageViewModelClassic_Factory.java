/*
 * Dagger-style factory that builds `FormViewPageViewModelClassic`. It holds one `Provider` for
 * each of the 25 constructor dependencies. `create` wraps a set of providers in a new factory.
 * `get` asks every provider for a value at the moment of the call and passes the results to
 * `newInstance`, which calls the view model constructor directly. Each `get` therefore returns a
 * new view model. Whether the dependencies inside it are shared between calls depends on how each
 * provider is bound, not on this class.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IFormLayoutHelper;
import com.beldero.android.core.contract.IFormModelValidator;
import com.beldero.android.core.contract.IFormRuntimeFunctionHelper;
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
 * Implements Dagger's `Factory` contract, so this class can be used wherever a `Provider` of the
 * view model is expected.
 */
public final class FormViewPageViewModelClassic_Factory implements Factory<FormViewPageViewModelClassic> {
  /**
   * One final provider per constructor parameter, in the same order as the constructor. None of
   * them is resolved until `get` runs, so creating the factory has no side effects.
   */
  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IFormsRepository> formsRepositoryProvider;

  private final Provider<IFormService> formServiceProvider;

  private final Provider<IErrorMessageHelper> errorMessageHelperProvider;

  /**
   * Supplies the constructor's `repositoryResponseValidator` parameter. The field name differs
   * from the parameter name, but the type identifies the match.
   */
  private final Provider<IRepositoryResponseValidator> responseValidatorProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  /**
   * Supplies the eighth constructor argument. The view model keeps this one itself instead of
   * passing it to its base class.
   */
  private final Provider<IFormModelValidator> formModelValidatorProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  /**
   * This provider and the runtime function helper provider below supply the other two dependencies
   * that the view model stores in its own fields.
   */
  private final Provider<IFormLayoutHelper> formLayoutHelperProvider;

  private final Provider<IFormRuntimeFunctionHelper> formRuntimeFunctionHelperProvider;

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

  private final Provider<IJsonHelper> jsonHelperProvider;

  /**
   * Stores the providers without calling them. Any provider that fails or is slow only shows its
   * effect later, when `get` is called.
   */
  public FormViewPageViewModelClassic_Factory(
      Provider<INavigationService> navigationServiceProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<IFormService> formServiceProvider,
      Provider<IErrorMessageHelper> errorMessageHelperProvider,
      Provider<IRepositoryResponseValidator> responseValidatorProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IFormModelValidator> formModelValidatorProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IFormLayoutHelper> formLayoutHelperProvider,
      Provider<IFormRuntimeFunctionHelper> formRuntimeFunctionHelperProvider,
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
      Provider<IJsonHelper> jsonHelperProvider) {
    // Plain field assignments. No null check is made here, so a missing provider only shows up as
    // an exception in `get`.
    this.navigationServiceProvider = navigationServiceProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.formsRepositoryProvider = formsRepositoryProvider;
    this.formServiceProvider = formServiceProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.responseValidatorProvider = responseValidatorProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.formModelValidatorProvider = formModelValidatorProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.formLayoutHelperProvider = formLayoutHelperProvider;
    this.formRuntimeFunctionHelperProvider = formRuntimeFunctionHelperProvider;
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

  @Override
  public FormViewPageViewModelClassic get() {
    // The argument order must follow the constructor. Every parameter has a distinct interface
    // type, so a swap between two positions would not compile rather than pass the wrong
    // dependency.
    return newInstance(
        navigationServiceProvider.get(),
        uiHelperProvider.get(),
        formsRepositoryProvider.get(),
        formServiceProvider.get(),
        errorMessageHelperProvider.get(),
        responseValidatorProvider.get(),
        localStorageHelperProvider.get(),
        formModelValidatorProvider.get(),
        resourceResolverProvider.get(),
        accountSettingRepositoryProvider.get(),
        formLayoutHelperProvider.get(),
        formRuntimeFunctionHelperProvider.get(),
        applicationMasterProvider.get(),
        analyticsHelperProvider.get(),
        resourcesRepositoryProvider.get(),
        submitServiceProvider.get(),
        listLookupRepositoryProvider.get(),
        instanceRepositoryProvider.get(),
        networkHelperProvider.get(),
        configServiceProvider.get(),
        profileRepositoryProvider.get(),
        sentItemsServiceProvider.get(),
        launchArgsHelperProvider.get(),
        formHelperProvider.get(),
        jsonHelperProvider.get());
  }

  /**
   * Static entry point that builds a factory from providers. It does nothing beyond forwarding
   * them to the constructor in the same order.
   */
  public static FormViewPageViewModelClassic_Factory create(
      Provider<INavigationService> navigationServiceProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<IFormService> formServiceProvider,
      Provider<IErrorMessageHelper> errorMessageHelperProvider,
      Provider<IRepositoryResponseValidator> responseValidatorProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IFormModelValidator> formModelValidatorProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IFormLayoutHelper> formLayoutHelperProvider,
      Provider<IFormRuntimeFunctionHelper> formRuntimeFunctionHelperProvider,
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
      Provider<IJsonHelper> jsonHelperProvider) {
    // Returns a new factory on each call. Two factories built from the same providers share those
    // providers, but each builds its own view models.
    return new FormViewPageViewModelClassic_Factory(
        navigationServiceProvider,
        uiHelperProvider,
        formsRepositoryProvider,
        formServiceProvider,
        errorMessageHelperProvider,
        responseValidatorProvider,
        localStorageHelperProvider,
        formModelValidatorProvider,
        resourceResolverProvider,
        accountSettingRepositoryProvider,
        formLayoutHelperProvider,
        formRuntimeFunctionHelperProvider,
        applicationMasterProvider,
        analyticsHelperProvider,
        resourcesRepositoryProvider,
        submitServiceProvider,
        listLookupRepositoryProvider,
        instanceRepositoryProvider,
        networkHelperProvider,
        configServiceProvider,
        profileRepositoryProvider,
        sentItemsServiceProvider,
        launchArgsHelperProvider,
        formHelperProvider,
        jsonHelperProvider);
  }

  /**
   * Builds the view model from values that are already resolved. This lets code that already holds
   * the dependencies skip the providers, and `get` itself goes through this method.
   */
  public static FormViewPageViewModelClassic newInstance(
      INavigationService navigationService, IUIHelper uiHelper, IFormsRepository formsRepository,
      IFormService formService, IErrorMessageHelper errorMessageHelper,
      IRepositoryResponseValidator repositoryResponseValidator,
      ILocalStorageHelper localStorageHelper, IFormModelValidator formModelValidator,
      IResourceResolver resourceResolver, IAccountSettingRepository accountSettingRepository,
      IFormLayoutHelper formLayoutHelper, IFormRuntimeFunctionHelper formRuntimeFunctionHelper,
      IApplicationMaster applicationMaster, IAnalyticsHelper analyticsHelper,
      IResourcesRepository resourcesRepository, ISubmitService submitService,
      IListLookupRepository listLookupRepository, IInstanceRepository instanceRepository,
      INetworkHelper networkHelper, IConfigService configService,
      IProfileRepository profileRepository, ISentItemsService sentItemsService,
      ILaunchArgsHelper launchArgsHelper, IFormHelper formHelper, IJsonHelper jsonHelper) {
    // Direct constructor call, so the view model's constructor decides which of these values go to
    // the base class and which stay on the subclass. Any change to that constructor's parameter
    // list has to be mirrored in this call, in `get`, in `create`, in the factory constructor and
    // in the fields.
    return new FormViewPageViewModelClassic(
        navigationService,
        uiHelper,
        formsRepository,
        formService,
        errorMessageHelper,
        repositoryResponseValidator,
        localStorageHelper,
        formModelValidator,
        resourceResolver,
        accountSettingRepository,
        formLayoutHelper,
        formRuntimeFunctionHelper,
        applicationMaster,
        analyticsHelper,
        resourcesRepository,
        submitService,
        listLookupRepository,
        instanceRepository,
        networkHelper,
        configService,
        profileRepository,
        sentItemsService,
        launchArgsHelper,
        formHelper,
        jsonHelper);
  }
}
