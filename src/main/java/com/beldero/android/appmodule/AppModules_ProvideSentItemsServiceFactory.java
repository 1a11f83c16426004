/*
 * Supplies ISentItemsService to Dagger from the AppModules instance and five providers. On each
 * get() it pulls one value from each provider and hands them, in parameter order, to
 * AppModules.provideSentItemsService. create builds the factory from the same arguments as the
 * constructor. The static provideSentItemsService lets a caller skip the providers and pass values
 * directly. No result is kept, so every get() reaches the module again.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IInstanceRepository;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.ISentItemsService;
import com.beldero.android.core.contract.ITaskService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideSentItemsServiceFactory implements Factory<ISentItemsService> {
  /**
   * Module instance whose method performs the construction; the providers only supply its
   * arguments.
   */
  private final AppModules module;

  private final Provider<IInstanceRepository> instanceRepositoryProvider;

  private final Provider<IFormService> formServiceProvider;

  private final Provider<ITaskService> taskServiceProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IDatabaseStorageHelper> storageHelperProvider;

  /**
   * Only stores the references; no provider is called until get() runs, so creating the
   * dependencies is put off until a service is actually requested.
   */
  public AppModules_ProvideSentItemsServiceFactory(AppModules module,
      Provider<IInstanceRepository> instanceRepositoryProvider,
      Provider<IFormService> formServiceProvider,
      Provider<ITaskService> taskServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider) {
    this.module = module;
    this.instanceRepositoryProvider = instanceRepositoryProvider;
    this.formServiceProvider = formServiceProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.storageHelperProvider = storageHelperProvider;
  }

  @Override
  public ISentItemsService get() {
    // Providers are asked left to right in field order; an exception from one stops the ones after
    // it from being asked, and the module method is then never called.
    return provideSentItemsService(
        module,
        instanceRepositoryProvider.get(),
        formServiceProvider.get(),
        taskServiceProvider.get(),
        profileRepositoryProvider.get(),
        storageHelperProvider.get());
  }

  public static AppModules_ProvideSentItemsServiceFactory create(AppModules module,
      Provider<IInstanceRepository> instanceRepositoryProvider,
      Provider<IFormService> formServiceProvider,
      Provider<ITaskService> taskServiceProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider) {
    return new AppModules_ProvideSentItemsServiceFactory(
        module,
        instanceRepositoryProvider,
        formServiceProvider,
        taskServiceProvider,
        profileRepositoryProvider,
        storageHelperProvider);
  }

  /**
   * Proxies {@link AppModules#provideSentItemsService(IInstanceRepository, IFormService, ITaskService, IProfileRepository, IDatabaseStorageHelper)}.
   */
  public static ISentItemsService provideSentItemsService(AppModules instance,
      IInstanceRepository instanceRepository,
      IFormService formService,
      ITaskService taskService,
      IProfileRepository profileRepository,
      IDatabaseStorageHelper storageHelper) {
    // A null from the module method is turned into a NullPointerException here rather than passed
    // back to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSentItemsService(
        instanceRepository, formService, taskService, profileRepository, storageHelper));
  }
}
