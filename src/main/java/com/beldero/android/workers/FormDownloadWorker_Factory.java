/*
 * Builds FormDownloadWorker instances by combining the two runtime arguments, a Context and
 * WorkerParameters, with eight services taken from injected providers. The constructor only stores
 * the providers and resolves nothing, so services are fetched when a worker is created, not when
 * the factory is built. get resolves every provider and passes the results to newInstance, the
 * single place that calls the worker constructor. create is a static wrapper over the constructor
 * with the same parameter order.
 */
package com.beldero.android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IUIHelper;

import javax.inject.Provider;

/**
 * This class keeps dependency injection logic for Form worker.
 */
public final class FormDownloadWorker_Factory {
  /**
   * Holds an INetworkHelper provider despite its name; its value becomes the networkHelper
   * argument of newInstance.
   */
  private final Provider<INetworkHelper> networkRepositoryProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IProfileService> profileServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IFormsRepository> formsRepositoryProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  /**
   * Adding or removing a worker dependency means changing the fields, this constructor, create,
   * get and newInstance together, keeping the same parameter order in each.
   */
  public FormDownloadWorker_Factory(Provider<INetworkHelper> networkRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<INotificationService> notificationServiceProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.formsRepositoryProvider = formsRepositoryProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  /**
   * Calls each provider's get once per worker, in the order the worker constructor takes them;
   * whether a call returns a shared or a fresh object depends on how that service is bound, not on
   * this class. If any provider throws, no worker is built.
   */
  public FormDownloadWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, networkRepositoryProvider.get(), profileRepositoryProvider.get(), profileServiceProvider.get(), navigationServiceProvider.get(), formsRepositoryProvider.get(), databaseStorageHelperProvider.get(), uiHelperProvider.get(), notificationServiceProvider.get());
  }

  /**
   * Returns a new factory holding the given providers unchanged; nothing is resolved here.
   */
  public static FormDownloadWorker_Factory create(
      Provider<INetworkHelper> networkRepositoryProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<INotificationService> notificationServiceProvider) {
    return new FormDownloadWorker_Factory(networkRepositoryProvider, profileRepositoryProvider, profileServiceProvider, navigationServiceProvider, formsRepositoryProvider, databaseStorageHelperProvider, uiHelperProvider, notificationServiceProvider);
  }

  /**
   * Static, so code that already holds resolved services can build a worker without going through
   * providers; it adds nothing beyond calling the worker constructor with its arguments in the
   * same order.
   */
  public static FormDownloadWorker newInstance(Context context, WorkerParameters workerParams,
      INetworkHelper networkHelper, IProfileRepository profileRepository,
      IProfileService profileService, INavigationService navigationService,
      IFormsRepository formsRepository, IDatabaseStorageHelper databaseStorageHelper,
      IUIHelper uiHelper, INotificationService notificationService) {
    return new FormDownloadWorker(context, workerParams, networkHelper, profileRepository, profileService, navigationService, formsRepository, databaseStorageHelper, uiHelper, notificationService);
  }
}
