/*
 * Builds QueueRepository instances for Dagger by holding one javax.inject Provider for each of the
 * repository's twenty constructor dependencies. The container calls create with the providers, or
 * calls the constructor directly, and then calls get whenever a QueueRepository is needed. get
 * pulls one value from every provider and hands them to newInstance, which calls the
 * QueueRepository constructor. The object keeps no state beyond the providers, and every get
 * builds a new QueueRepository, so any reuse of one repository must be arranged by whoever holds
 * this factory. The only required order is that the providers are supplied before get is called.
 */
package com.beldero.android.repository;

import com.beldero.android.core.contract.IAttachmentRepository;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IPushNotificationRegistrationService;
import com.beldero.android.core.contract.IQueueHelper;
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

import javax.inject.Provider;

/**
 * Dagger's Factory extends Provider, so this object is itself a Provider of QueueRepository and
 * can be passed wherever one is expected.
 */
public final class QueueRepository_Factory implements Factory<QueueRepository> {
  /**
   * The fields keep providers, not dependencies, so nothing is resolved when the factory is built;
   * each dependency is fetched only inside get, once per call.
   */
  private final Provider<IQueueHelper> queueHelperProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IAttachmentRepository> attachmentRepositoryProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IListLookupRepository> listLookupRepositoryProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  /**
   * The four manager providers below are all stored and all passed on; this factory does not
   * choose between them.
   */
  private final Provider<IZincManagerNWC> zincManagerNWCProvider;

  private final Provider<IZincManagerO365> zincManagerO365Provider;

  private final Provider<IZincManagerSPFx> zincManagerSPFxProvider;

  private final Provider<IZincManagerOnPrem> zincManagerOnPremProvider;

  private final Provider<ITasksRepository> tasksRepositoryProvider;

  private final Provider<IFormsRepository> formsRepositoryProvider;

  private final Provider<IPushNotificationRegistrationService> pushNotificationRegistrationServiceProvider;

  private final Provider<IUniversalWebDataQueueService> universalWebDataQueueServiceProvider;

  private final Provider<IZincListLookupService> zincListLookupServiceProvider;

  private final Provider<IZincUserProfileLookupService> zincUserProfileLookupServiceProvider;

  private final Provider<IZincWebRequestService> zincWebRequestServiceProvider;

  private final Provider<IZincDataSourcesService> zincDataSourcesServiceProvider;

  private final Provider<IZincSqlRequestService> zincSqlRequestServiceProvider;

  /**
   * Stores the twenty providers exactly as given, with no null checks, so a null provider is not
   * noticed here and only fails with a NullPointerException when get calls it.
   */
  public QueueRepository_Factory(Provider<IQueueHelper> queueHelperProvider,
      Provider<IUIHelper> uiHelperProvider,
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
    // The constructor only assigns and calls no provider, so creating the factory cannot trigger
    // building any helper or service; a provider that would fail only fails later, inside get.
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
   * Dagger invokes this each time a QueueRepository is requested through this factory, and it may
   * run many times over the factory's life.
   */
  @Override
  public QueueRepository get() {
    // Java evaluates the arguments left to right in constructor order, so if one provider throws,
    // the providers after it are not called and no repository is built. Whether two calls receive
    // the same dependency objects depends only on how each provider is bound.
    return newInstance(queueHelperProvider.get(), uiHelperProvider.get(), attachmentRepositoryProvider.get(), networkHelperProvider.get(), resourceResolverProvider.get(), listLookupRepositoryProvider.get(), profileRepositoryProvider.get(), zincManagerNWCProvider.get(), zincManagerO365Provider.get(), zincManagerSPFxProvider.get(), zincManagerOnPremProvider.get(), tasksRepositoryProvider.get(), formsRepositoryProvider.get(), pushNotificationRegistrationServiceProvider.get(), universalWebDataQueueServiceProvider.get(), zincListLookupServiceProvider.get(), zincUserProfileLookupServiceProvider.get(), zincWebRequestServiceProvider.get(), zincDataSourcesServiceProvider.get(), zincSqlRequestServiceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it adds no caching or checks, so two calls
   * give two independent factories over the same providers.
   */
  public static QueueRepository_Factory create(Provider<IQueueHelper> queueHelperProvider,
      Provider<IUIHelper> uiHelperProvider,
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
    // Parameters go straight to the constructor in the same order, so reordering fields or
    // parameters here means changing both lists together.
    return new QueueRepository_Factory(queueHelperProvider, uiHelperProvider, attachmentRepositoryProvider, networkHelperProvider, resourceResolverProvider, listLookupRepositoryProvider, profileRepositoryProvider, zincManagerNWCProvider, zincManagerO365Provider, zincManagerSPFxProvider, zincManagerOnPremProvider, tasksRepositoryProvider, formsRepositoryProvider, pushNotificationRegistrationServiceProvider, universalWebDataQueueServiceProvider, zincListLookupServiceProvider, zincUserProfileLookupServiceProvider, zincWebRequestServiceProvider, zincDataSourcesServiceProvider, zincSqlRequestServiceProvider);
  }

  /**
   * Builds the repository from values already in hand, without going through providers. Arguments
   * are passed by position, so the parameter order here must match the QueueRepository
   * constructor's.
   */
  public static QueueRepository newInstance(IQueueHelper queueHelper, IUIHelper uiHelper,
      IAttachmentRepository attachmentRepository, INetworkHelper networkHelper,
      IResourceResolver resourceResolver, IListLookupRepository listLookupRepository,
      IProfileRepository profileRepository, IZincManagerNWC zincManagerNWC,
      IZincManagerO365 zincManagerO365, IZincManagerSPFx zincManagerSPFx,
      IZincManagerOnPrem zincManagerOnPrem, ITasksRepository tasksRepository,
      IFormsRepository formsRepository,
      IPushNotificationRegistrationService pushNotificationRegistrationService,
      IUniversalWebDataQueueService universalWebDataQueueService,
      IZincListLookupService zincListLookupService,
      IZincUserProfileLookupService zincUserProfileLookupService,
      IZincWebRequestService zincWebRequestService,
      IZincDataSourcesService zincDataSourcesService,
      IZincSqlRequestService zincSqlRequestService) {
    // A new QueueRepository is created on every call; nothing is cached here.
    return new QueueRepository(queueHelper, uiHelper, attachmentRepository, networkHelper, resourceResolver, listLookupRepository, profileRepository, zincManagerNWC, zincManagerO365, zincManagerSPFx, zincManagerOnPrem, tasksRepository, formsRepository, pushNotificationRegistrationService, universalWebDataQueueService, zincListLookupService, zincUserProfileLookupService, zincWebRequestService, zincDataSourcesService, zincSqlRequestService);
  }
}
