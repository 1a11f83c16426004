/*
 * Supplies IApplicationMaster values by resolving a tasks repository, a queue helper, a profile
 * repository, a navigation service and an Android Context from providers and combining them in a
 * call to AppModules.provideApplicationMaster. The factory's state is set once, by the constructor
 * or the equivalent create method, and never changes. get() performs all five lookups on each call
 * and routes the module call through the static helper, which rejects null. Because no instance is
 * kept, repeated get() calls each reach the module.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.ITasksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideApplicationMasterFactory
    implements Factory<IApplicationMaster> {
  private final AppModules module;

  private final Provider<ITasksRepository> tasksRepositoryProvider;

  private final Provider<IQueueHelper> queueHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<Context> contextProvider;

  public AppModules_ProvideApplicationMasterFactory(
      AppModules module,
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.queueHelperProvider = queueHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IApplicationMaster get() {
    // Lookup order follows the argument list: tasks repository, queue helper, profile repository,
    // navigation service, then Context. A failure in an earlier provider leaves the later ones
    // unasked.
    return provideApplicationMaster(
        module,
        tasksRepositoryProvider.get(),
        queueHelperProvider.get(),
        profileRepositoryProvider.get(),
        navigationServiceProvider.get(),
        contextProvider.get());
  }

  public static AppModules_ProvideApplicationMasterFactory create(
      AppModules module,
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<Context> contextProvider) {
    return new AppModules_ProvideApplicationMasterFactory(
        module,
        tasksRepositoryProvider,
        queueHelperProvider,
        profileRepositoryProvider,
        navigationServiceProvider,
        contextProvider);
  }

  /**
   * Context comes last here, unlike the attachment helper, Appium helper, app operation helper and
   * cached repository factories, where it is first. Callers of this static method must pass
   * arguments in this order.
   */
  public static IApplicationMaster provideApplicationMaster(
      AppModules instance,
      ITasksRepository tasksRepository,
      IQueueHelper queueHelper,
      IProfileRepository profileRepository,
      INavigationService navigationService,
      Context context) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideApplicationMaster(
            tasksRepository, queueHelper, profileRepository, navigationService, context));
  }
}
