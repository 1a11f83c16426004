/*
 * Builds ApplicationMaster instances for Dagger from five providers, one per constructor
 * parameter. get() resolves every provider at call time and passes the values in constructor
 * order. create wraps providers into a factory, and newInstance builds an instance from
 * dependencies that are already resolved.
 */
package com.beldero.android.repository;

import android.content.Context;

import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.ITasksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationMaster_Factory implements Factory<ApplicationMaster> {
  /**
   * Providers are stored unresolved; none is called until get() runs.
   */
  private final Provider<ITasksRepository> tasksRepositoryProvider;

  private final Provider<IQueueHelper> queueHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<Context> contextProvider;

  public ApplicationMaster_Factory(Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<Context> contextProvider) {
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.queueHelperProvider = queueHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * No instance is cached: each call builds a new ApplicationMaster, and since that constructor
   * registers its broadcast receiver, each call adds another registered receiver.
   */
  @Override
  public ApplicationMaster get() {
    return newInstance(tasksRepositoryProvider.get(), queueHelperProvider.get(), profileRepositoryProvider.get(), navigationServiceProvider.get(), contextProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it only stores the providers.
   */
  public static ApplicationMaster_Factory create(
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<Context> contextProvider) {
    return new ApplicationMaster_Factory(tasksRepositoryProvider, queueHelperProvider, profileRepositoryProvider, navigationServiceProvider, contextProvider);
  }

  /**
   * Argument order must match the ApplicationMaster constructor, where the tasks repository also
   * becomes the instance repository.
   */
  public static ApplicationMaster newInstance(ITasksRepository tasksRepository,
      IQueueHelper queueHelper, IProfileRepository profileRepository,
      INavigationService navigationService, Context context) {
    return new ApplicationMaster(tasksRepository, queueHelper, profileRepository, navigationService, context);
  }
}
