/*
 * Dagger factory that builds a SentItemsService from five providers. It resolves each of them on
 * every get, so each call returns a new service. create builds the factory and newInstance calls
 * the constructor directly.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IInstanceRepository;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.ITaskService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory, whose get the component calls for each SentItemsService it needs.
 */
public final class SentItemsService_Factory implements Factory<SentItemsService> {
  private final Provider<IInstanceRepository> instanceRepositoryProvider;

  private final Provider<IFormService> formServiceProvider;

  private final Provider<ITaskService> taskServiceProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IDatabaseStorageHelper> storageHelperProvider;

  /**
   * Keeps the providers without resolving them; resolution happens only in get.
   */
  public SentItemsService_Factory(Provider<IInstanceRepository> instanceRepositoryProvider,
      Provider<IFormService> formServiceProvider, Provider<ITaskService> taskServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider) {
    this.instanceRepositoryProvider = instanceRepositoryProvider;
    this.formServiceProvider = formServiceProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.storageHelperProvider = storageHelperProvider;
  }

  @Override
  public SentItemsService get() {
    // Providers are resolved in constructor parameter order: instance repository, form service,
    // task service, profile repository, storage helper.
    return
        newInstance(instanceRepositoryProvider.get(), formServiceProvider.get(), taskServiceProvider.get(), profileRepositoryProvider.get(), storageHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static SentItemsService_Factory create(
      Provider<IInstanceRepository> instanceRepositoryProvider,
      Provider<IFormService> formServiceProvider, Provider<ITaskService> taskServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider) {
    return new SentItemsService_Factory(instanceRepositoryProvider, formServiceProvider, taskServiceProvider, profileRepositoryProvider, storageHelperProvider);
  }

  /**
   * The task service argument goes to the parameter that the service constructor names
   * taskClassicService, and the argument order must match that constructor.
   */
  public static SentItemsService newInstance(IInstanceRepository instanceRepository,
      IFormService formService, ITaskService taskClassicService,
      IProfileRepository profileRepository, IDatabaseStorageHelper storageHelper) {
    return new SentItemsService(instanceRepository, formService, taskClassicService, profileRepository, storageHelper);
  }
}
