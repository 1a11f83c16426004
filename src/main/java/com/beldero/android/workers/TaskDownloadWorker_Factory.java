/*
 * Builds TaskDownloadWorker instances by combining a Context and WorkerParameters with seven
 * services taken from injected providers, one of them a tasks repository. The constructor only
 * stores the providers, so services are fetched when a worker is created, not when the factory is
 * built. get resolves every provider and passes the results to newInstance, the single place that
 * calls the worker constructor; create is a static wrapper over the constructor with the same
 * parameter order.
 */
package com.beldero.android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IUIHelper;

import javax.inject.Provider;

/**
 * This class keeps dependency injection logic for Task worker.
 */
public final class TaskDownloadWorker_Factory {
  /**
   * Holds an INetworkHelper provider despite its name; its value becomes the networkHelper
   * argument of newInstance.
   */
  private final Provider<INetworkHelper> networkRepositoryProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IProfileService> profileServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITasksRepository> tasksRepositoryProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  /**
   * Adding or removing a worker dependency means changing the fields, this constructor, create,
   * get and newInstance together, keeping the same parameter order in each.
   */
  public TaskDownloadWorker_Factory(Provider<INetworkHelper> networkRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITasksRepository> tasksRepositoryProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<INotificationService> notificationServiceProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  /**
   * Calls each provider's get once per worker, in constructor order; sharing of the returned
   * objects depends on their bindings, and if any provider throws, no worker is built.
   */
  public TaskDownloadWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, networkRepositoryProvider.get(), profileRepositoryProvider.get(), profileServiceProvider.get(), navigationServiceProvider.get(), tasksRepositoryProvider.get(), uiHelperProvider.get(), notificationServiceProvider.get());
  }

  public static TaskDownloadWorker_Factory create(
      Provider<INetworkHelper> networkRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITasksRepository> tasksRepositoryProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<INotificationService> notificationServiceProvider) {
    return new TaskDownloadWorker_Factory(networkRepositoryProvider, profileRepositoryProvider, profileServiceProvider, navigationServiceProvider, tasksRepositoryProvider, uiHelperProvider, notificationServiceProvider);
  }

  /**
   * Static, so code that already holds resolved services can build a worker without providers; it
   * only forwards its arguments to the worker constructor in the same order.
   */
  public static TaskDownloadWorker newInstance(Context context, WorkerParameters workerParams,
      INetworkHelper networkHelper, IProfileRepository profileRepository,
      IProfileService profileService, INavigationService navigationService,
      ITasksRepository tasksRepository, IUIHelper uiHelper,
      INotificationService notificationService) {
    return new TaskDownloadWorker(context, workerParams, networkHelper, profileRepository, profileService, navigationService, tasksRepository, uiHelper, notificationService);
  }
}
