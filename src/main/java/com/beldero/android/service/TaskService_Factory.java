/*
 * Supplies TaskService instances to Dagger. It stores one Provider for each of the seven
 * constructor dependencies, resolves them all in get, and hands them to newInstance. Because the
 * TaskService constructor registers the task repository on both schema services, each get call
 * performs that registration again on whatever schema service instances the providers return.
 * create and newInstance are static shortcuts that skip the stored state. All argument lists keep
 * the TaskService constructor order, from the config service to the schema helper.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ISchemaClassicService;
import com.beldero.android.core.contract.ISchemaHelper;
import com.beldero.android.core.contract.ISchemaZincService;
import com.beldero.android.core.contract.ITasksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskService_Factory implements Factory<TaskService>{
  /**
   * Final provider fields, one per constructor parameter, assigned only once, in the constructor.
   */
  private final Provider<IConfigService> configServiceProvider;
  /**
   * The repository from this provider goes both to the base class and to the two schema services.
   * It is the same object only if the provider returns it once per get, which holds because get
   * calls the provider a single time.
   */
  private final Provider<ITasksRepository> tasksRepositoryProvider;
  private final Provider<ILocalStorageHelper> localStorageHelperProvider;
  private final Provider<ISchemaClassicService> schemaClassicServiceProvider;
  private final Provider<ISchemaZincService> schemaZincServiceProvider;
  private final Provider<IDatabaseStorageHelper> storageHelperProvider;
  private final Provider<ISchemaHelper> schemaHelperProvider;

  /**
   * Only records the providers; nothing is resolved until get runs.
   */
  public TaskService_Factory(Provider<IConfigService> configServiceProvider,
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<ISchemaClassicService> schemaClassicServiceProvider,
      Provider<ISchemaZincService> schemaZincServiceProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<ISchemaHelper> schemaHelperProvider) {
    this.configServiceProvider = configServiceProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.schemaClassicServiceProvider = schemaClassicServiceProvider;
    this.schemaZincServiceProvider = schemaZincServiceProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.schemaHelperProvider = schemaHelperProvider;
  }

  /**
   * Calls each provider exactly once, in constructor order, and builds a new TaskService from the
   * results. Any exception from a provider stops construction before the TaskService constructor,
   * and so before the schema services are touched.
   */
  @Override
  public TaskService get() {
    return newInstance(configServiceProvider.get(), tasksRepositoryProvider.get(), localStorageHelperProvider.get(), schemaClassicServiceProvider.get(), schemaZincServiceProvider.get(), storageHelperProvider.get(), schemaHelperProvider.get());
  }

  /**
   * Static factory equivalent to the constructor, which keeps the same seven-provider order.
   */
  public static TaskService_Factory create(Provider<IConfigService> configServiceProvider,
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<ISchemaClassicService> schemaClassicServiceProvider,
      Provider<ISchemaZincService> schemaZincServiceProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<ISchemaHelper> schemaHelperProvider) {
    return new TaskService_Factory(configServiceProvider, tasksRepositoryProvider, localStorageHelperProvider, schemaClassicServiceProvider, schemaZincServiceProvider, storageHelperProvider, schemaHelperProvider);
  }

  /**
   * Constructs a TaskService from concrete dependencies. Callers that bypass providers still
   * trigger the schema service registration in the constructor.
   */
  public static TaskService newInstance(IConfigService configService,
      ITasksRepository tasksRepository, ILocalStorageHelper localStorageHelper,
      ISchemaClassicService schemaClassicService, ISchemaZincService schemaZincService,
      IDatabaseStorageHelper storageHelper, ISchemaHelper schemaHelper) {
    return new TaskService(configService, tasksRepository, localStorageHelper, schemaClassicService, schemaZincService, storageHelper, schemaHelper);
  }
}
