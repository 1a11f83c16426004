/*
 * Builds SubmitService instances for Dagger by holding one Provider per constructor dependency and
 * resolving all of them whenever an instance is requested. create wraps the nineteen providers in
 * a factory, get pulls a value from each provider, and newInstance passes those values to the
 * SubmitService constructor. The only state is the set of providers fixed at construction. The
 * argument order in get, create and newInstance has to line up with the SubmitService constructor,
 * which takes the dependencies in the same sequence as the fields below.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAccountService;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISentItemsService;
import com.beldero.android.core.contract.ISubmitSchemaClassicService;
import com.beldero.android.core.contract.ISubmitSchemaCobaltService;
import com.beldero.android.core.contract.ISubmitSchemaNwcService;
import com.beldero.android.core.contract.ITaskService;
import com.beldero.android.core.contract.IUIHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so a caller receives a fully wired SubmitService from get
 * without knowing its dependencies. The class keeps no cache of its own, and each get call
 * produces a separate SubmitService object.
 */
public final class SubmitService_Factory implements Factory<SubmitService>{
  /**
   * One provider per dependency, kept final so the set of sources cannot change after
   * construction. Whether a provider hands back a shared or a fresh object is decided by whoever
   * built the provider, not by this class.
   */
  private final Provider<IAccountService> accountServiceProvider;
  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;
  private final Provider<IApplicationMaster> applicationMasterProvider;
  private final Provider<IConfigService> configServiceProvider;
  private final Provider<IErrorMessageHelper> errorMessageHelperProvider;
  private final Provider<IFormService> formServiceProvider;
  /**
   * Named httpHelperProvider here, while the matching newInstance parameter is httpServiceHelper.
   * Both carry the same IHttpServiceHelper value in the eighth position.
   */
  private final Provider<IHttpServiceHelper> httpHelperProvider;
  private final Provider<INetworkHelper> networkHelperProvider;
  private final Provider<IProfileRepository> profileRepositoryProvider;
  private final Provider<IResourceResolver> resourceResolverProvider;
  private final Provider<ISentItemsService> sentItemsServiceProvider;
  private final Provider<IDatabaseStorageHelper> storageHelperProvider;
  private final Provider<ISubmitSchemaClassicService> submitClassicServiceProvider;
  /**
   * The Nwc provider comes before the Cobalt provider in every argument list. That order matches
   * the SubmitService constructor, so any reordering has to change all three call sites together.
   */
  private final Provider<ISubmitSchemaNwcService> submitNwcServiceProvider;
  private final Provider<ISubmitSchemaCobaltService> submitCobaltServiceProvider;
  private final Provider<ITaskService> taskServiceProvider;
  private final Provider<INotificationService> notificationServiceProvider;
  private final Provider<IUIHelper> uiHelperProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory triggers no
   * dependency creation. Resolution waits until get is called.
   */
  public SubmitService_Factory(Provider<IAccountService> accountServiceProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IErrorMessageHelper> errorMessageHelperProvider,
      Provider<IFormService> formServiceProvider,
      Provider<IHttpServiceHelper> httpHelperProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<ISentItemsService> sentItemsServiceProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<ISubmitSchemaClassicService> submitClassicServiceProvider,
      Provider<ISubmitSchemaNwcService> submitNwcServiceProvider,
      Provider<ISubmitSchemaCobaltService> submitCobaltServiceProvider,
      Provider<ITaskService> taskServiceProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IUIHelper> uiHelperProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.applicationMasterProvider = applicationMasterProvider;
    this.configServiceProvider = configServiceProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.formServiceProvider = formServiceProvider;
    this.httpHelperProvider = httpHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.sentItemsServiceProvider = sentItemsServiceProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.submitClassicServiceProvider = submitClassicServiceProvider;
    this.submitNwcServiceProvider = submitNwcServiceProvider;
    this.submitCobaltServiceProvider = submitCobaltServiceProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.uiHelperProvider = uiHelperProvider;
  }

  /**
   * Resolves the providers left to right, from the account service to the UI helper. If a provider
   * throws, the providers after it are not consulted and no SubmitService is built. The result of
   * each call depends on each provider's scoping: a singleton-scoped provider returns the same
   * object every time, while an unscoped one returns a new object.
   */
  @Override
  public SubmitService get() {
    return newInstance(accountServiceProvider.get(), accountSettingRepositoryProvider.get(), analyticsHelperProvider.get(), applicationMasterProvider.get(), configServiceProvider.get(), errorMessageHelperProvider.get(), formServiceProvider.get(), httpHelperProvider.get(), networkHelperProvider.get(), profileRepositoryProvider.get(), resourceResolverProvider.get(), sentItemsServiceProvider.get(), storageHelperProvider.get(), submitClassicServiceProvider.get(), submitNwcServiceProvider.get(), submitCobaltServiceProvider.get(), taskServiceProvider.get(), notificationServiceProvider.get(), uiHelperProvider.get());
  }

  /**
   * Static entry point that a component can use instead of the constructor. It adds no behaviour
   * and simply forwards all nineteen providers in the same order.
   */
  public static SubmitService_Factory create(Provider<IAccountService> accountServiceProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IErrorMessageHelper> errorMessageHelperProvider,
      Provider<IFormService> formServiceProvider,
      Provider<IHttpServiceHelper> httpHelperProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<ISentItemsService> sentItemsServiceProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<ISubmitSchemaClassicService> submitClassicServiceProvider,
      Provider<ISubmitSchemaNwcService> submitNwcServiceProvider,
      Provider<ISubmitSchemaCobaltService> submitCobaltServiceProvider,
      Provider<ITaskService> taskServiceProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IUIHelper> uiHelperProvider) {
    return new SubmitService_Factory(accountServiceProvider, accountSettingRepositoryProvider, analyticsHelperProvider, applicationMasterProvider, configServiceProvider, errorMessageHelperProvider, formServiceProvider, httpHelperProvider, networkHelperProvider, profileRepositoryProvider, resourceResolverProvider, sentItemsServiceProvider, storageHelperProvider, submitClassicServiceProvider, submitNwcServiceProvider, submitCobaltServiceProvider, taskServiceProvider, notificationServiceProvider, uiHelperProvider);
  }

  /**
   * Builds a SubmitService directly from already resolved dependencies, with no provider lookup.
   * get uses it, and any code that already holds the instances can use it too. The parameter order
   * must keep matching the SubmitService constructor, because the values are passed through
   * positionally.
   */
  public static SubmitService newInstance(IAccountService accountService,
      IAccountSettingRepository accountSettingRepository, IAnalyticsHelper analyticsHelper,
      IApplicationMaster applicationMaster, IConfigService configService,
      IErrorMessageHelper errorMessageHelper, IFormService formService,
      IHttpServiceHelper httpServiceHelper, INetworkHelper networkHelper,
      IProfileRepository profileRepository, IResourceResolver resourceResolver,
      ISentItemsService sentItemsService, IDatabaseStorageHelper storageHelper,
      ISubmitSchemaClassicService submitClassicService, ISubmitSchemaNwcService submitNwcService,
      ISubmitSchemaCobaltService submitCobaltService, ITaskService taskService,
      INotificationService notificationService, IUIHelper uiHelper) {
    return new SubmitService(accountService, accountSettingRepository, analyticsHelper, applicationMaster, configService, errorMessageHelper, formService, httpServiceHelper, networkHelper, profileRepository, resourceResolver, sentItemsService, storageHelper, submitClassicService, submitNwcService, submitCobaltService, taskService, notificationService, uiHelper);
  }
}
