/*
 * Builds IQueueRepository instances from twenty collaborators, the helpers, repositories and
 * IZinc* managers and services imported above, by delegating to AppModules.provideQueueRepository.
 * The constructor and create store the module and twenty providers without calling them, so wiring
 * the graph builds nothing. Each get() calls every provider once, in parameter order, and hands
 * the twenty values to the module in one call, returning the result only when it is non-null.
 * Several inputs, such as IQueueHelper, IProfileRepository and
 * IPushNotificationRegistrationService, are themselves products of AppModules provide methods. One
 * queue repository request can therefore cascade through those providers as well. No repository is
 * cached by this class.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAttachmentRepository;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IPushNotificationRegistrationService;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IQueueRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IUniversalWebDataQueueService;
import com.beldero.android.core.contract.IZincDataSourcesService;
import com.beldero.android.core.contract.IZincListLookupService;
import com.beldero.android.core.contract.IZincManagerNWC;
import com.beldero.android.core.contract.IZincManagerO365;
import com.beldero.android.core.contract.IZincManagerOnPrem;
import com.beldero.android.core.contract.IZincManagerSPFx;
import com.beldero.android.core.contract.IZincSqlRequestService;
import com.beldero.android.core.contract.IZincUserProfileLookupService;
import com.beldero.android.core.contract.IZincWebRequestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideQueueRepositoryFactory implements Factory<IQueueRepository> {
  /**
   * Module that receives the twenty-argument provideQueueRepository call.
   */
  private final AppModules module;

  /**
   * First provider queried in get(); its value goes directly into the repository, separate from
   * any queue helper the push registration chain may need.
   */
  private final Provider<IQueueHelper> queueHelperProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IAttachmentRepository> attachmentRepositoryProvider;

  /**
   * Network helper, resource resolver and list lookup repository fill positions four to six; a
   * change to their order here must be matched in the constructor, create and both provide calls.
   */
  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IListLookupRepository> listLookupRepositoryProvider;

  /**
   * Yields a profile repository, whose module method in turn needs local storage, database
   * storage, security and account setting inputs; those are built when this provider is called, if
   * at all.
   */
  private final Provider<IProfileRepository> profileRepositoryProvider;

  /**
   * The four manager providers are resolved back to back, at positions eight to eleven, on every
   * get().
   */
  private final Provider<IZincManagerNWC> zincManagerNWCProvider;

  private final Provider<IZincManagerO365> zincManagerO365Provider;

  private final Provider<IZincManagerSPFx> zincManagerSPFxProvider;

  private final Provider<IZincManagerOnPrem> zincManagerOnPremProvider;

  /**
   * Tasks and forms repositories are resolved at positions twelve and thirteen, immediately before
   * the push registration service.
   */
  private final Provider<ITasksRepository> tasksRepositoryProvider;

  private final Provider<IFormsRepository> formsRepositoryProvider;

  /**
   * Resolving this provider can be costly. The registration service's module method needs an
   * IPushNotificationHelper, and that helper's module method needs an IQueueHelper and an
   * IProfileService, so one lookup here may build several objects unless the provider reuses them.
   */
  private final Provider<IPushNotificationRegistrationService> pushNotificationRegistrationServiceProvider;

  private final Provider<IUniversalWebDataQueueService> universalWebDataQueueServiceProvider;

  /**
   * The five IZinc* service providers occupy positions sixteen to twenty and, like the rest, are
   * queried only inside get().
   */
  private final Provider<IZincListLookupService> zincListLookupServiceProvider;

  private final Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider;

  private final Provider<IZincWebRequestService> zincWebRequestServiceProvider;

  private final Provider<IZincDataSourcesService> zincDataSourcesServiceProvider;

  private final Provider<IZincSqlRequestService> zincSqlRequestServiceProvider;

  /**
   * Assignment order mirrors the parameter list and changes no behaviour; no provider is invoked
   * or null-checked, so a provider that fails only shows up at the first get().
   */
  public AppModules_ProvideQueueRepositoryFactory(AppModules module,
      Provider<IQueueHelper> queueHelperProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IAttachmentRepository> attachmentRepositoryProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IZincManagerNWC> zincManagerNWCProvider,
      Provider<IZincManagerO365> zincManagerO365Provider,
      Provider<IZincManagerSPFx> zincManagerSPFxProvider,
      Provider<IZincManagerOnPrem> zincManagerOnPremProvider,
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<IPushNotificationRegistrationService> pushNotificationRegistrationServiceProvider,
      Provider<IUniversalWebDataQueueService> universalWebDataQueueServiceProvider,
      Provider<IZincListLookupService> zincListLookupServiceProvider,
      Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider,
      Provider<IZincWebRequestService> zincWebRequestServiceProvider,
      Provider<IZincDataSourcesService> zincDataSourcesServiceProvider,
      Provider<IZincSqlRequestService> zincSqlRequestServiceProvider) {
    this.module = module;
    this.queueHelperProvider = queueHelperProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.listLookupRepositoryProvider = listLookupRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.zincManagerNWCProvider = zincManagerNWCProvider;
    this.zincManagerO365Provider = zincManagerO365Provider;
    this.zincManagerSPFxProvider = zincManagerSPFxProvider;
    this.zincManagerOnPremProvider = zincManagerOnPremProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.formsRepositoryProvider = formsRepositoryProvider;
    this.pushNotificationRegistrationServiceProvider = pushNotificationRegistrationServiceProvider;
    this.universalWebDataQueueServiceProvider = universalWebDataQueueServiceProvider;
    this.zincListLookupServiceProvider = zincListLookupServiceProvider;
    this.zincUserProfileLookupServiceProvider = zincUserProfileLookupServiceProvider;
    this.zincWebRequestServiceProvider = zincWebRequestServiceProvider;
    this.zincDataSourcesServiceProvider = zincDataSourcesServiceProvider;
    this.zincSqlRequestServiceProvider = zincSqlRequestServiceProvider;
  }

  /**
   * Twenty provider calls, evaluated left to right, then one module call: a single request makes
   * 21 calls here before any nested construction, and two requests make 42, since no result is
   * stored. An exception from any provider stops the sequence, so later providers are never asked.
   */
  @Override
  public IQueueRepository get() {
    return provideQueueRepository(module, queueHelperProvider.get(), uiHelperProvider.get(), attachmentRepositoryProvider.get(), networkHelperProvider.get(), resourceResolverProvider.get(), listLookupRepositoryProvider.get(), profileRepositoryProvider.get(), zincManagerNWCProvider.get(), zincManagerO365Provider.get(), zincManagerSPFxProvider.get(), zincManagerOnPremProvider.get(), tasksRepositoryProvider.get(), formsRepositoryProvider.get(), pushNotificationRegistrationServiceProvider.get(), universalWebDataQueueServiceProvider.get(), zincListLookupServiceProvider.get(), zincUserProfileLookupServiceProvider.get(), zincWebRequestServiceProvider.get(), zincDataSourcesServiceProvider.get(), zincSqlRequestServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor; each call returns a separate factory holding the given
   * providers.
   */
  public static AppModules_ProvideQueueRepositoryFactory create(AppModules module,
      Provider<IQueueHelper> queueHelperProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IAttachmentRepository> attachmentRepositoryProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IZincManagerNWC> zincManagerNWCProvider,
      Provider<IZincManagerO365> zincManagerO365Provider,
      Provider<IZincManagerSPFx> zincManagerSPFxProvider,
      Provider<IZincManagerOnPrem> zincManagerOnPremProvider,
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<IPushNotificationRegistrationService> pushNotificationRegistrationServiceProvider,
      Provider<IUniversalWebDataQueueService> universalWebDataQueueServiceProvider,
      Provider<IZincListLookupService> zincListLookupServiceProvider,
      Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider,
      Provider<IZincWebRequestService> zincWebRequestServiceProvider,
      Provider<IZincDataSourcesService> zincDataSourcesServiceProvider,
      Provider<IZincSqlRequestService> zincSqlRequestServiceProvider) {
    return new AppModules_ProvideQueueRepositoryFactory(module, queueHelperProvider, uiHelperProvider, attachmentRepositoryProvider, networkHelperProvider, resourceResolverProvider, listLookupRepositoryProvider, profileRepositoryProvider, zincManagerNWCProvider, zincManagerO365Provider, zincManagerSPFxProvider, zincManagerOnPremProvider, tasksRepositoryProvider, formsRepositoryProvider, pushNotificationRegistrationServiceProvider, universalWebDataQueueServiceProvider, zincListLookupServiceProvider, zincUserProfileLookupServiceProvider, zincWebRequestServiceProvider, zincDataSourcesServiceProvider, zincSqlRequestServiceProvider);
  }

  /**
   * Entry point for callers that already have all twenty instances. Every parameter type is
   * distinct, so an argument list that drifts out of step with this signature fails to compile
   * rather than passing one dependency where another belongs.
   */
  public static IQueueRepository provideQueueRepository(AppModules instance,
      IQueueHelper queueHelper, IUIHelper uiHelper, IAttachmentRepository attachmentRepository,
      INetworkHelper networkHelper, IResourceResolver resourceResolver,
      IListLookupRepository listLookupRepository, IProfileRepository profileRepository,
      IZincManagerNWC zincManagerNWC, IZincManagerO365 zincManagerO365,
      IZincManagerSPFx zincManagerSPFx, IZincManagerOnPrem zincManagerOnPrem,
      ITasksRepository tasksRepository, IFormsRepository formsRepository,
      IPushNotificationRegistrationService pushNotificationRegistrationService,
      IUniversalWebDataQueueService universalWebDataQueueService,
      IZincListLookupService zincListLookupService,
      IZincUserProfileLookupService zincUserProfileLookupService,
      IZincWebRequestService zincWebRequestService,
      IZincDataSourcesService zincDataSourcesService,
      IZincSqlRequestService zincSqlRequestService) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers of get() never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideQueueRepository(queueHelper, uiHelper, attachmentRepository, networkHelper, resourceResolver, listLookupRepository, profileRepository, zincManagerNWC, zincManagerO365, zincManagerSPFx, zincManagerOnPrem, tasksRepository, formsRepository, pushNotificationRegistrationService, universalWebDataQueueService, zincListLookupService, zincUserProfileLookupService, zincWebRequestService, zincDataSourcesService, zincSqlRequestService));
  }
}
