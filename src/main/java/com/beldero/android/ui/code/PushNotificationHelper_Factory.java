/*
 * A Dagger Factory that builds PushNotificationHelper. It holds one Provider for each constructor
 * dependency. get() pulls a value from every provider in constructor order and passes them to
 * newInstance, which calls the injected constructor directly. create only wraps the providers, and
 * no dependency is resolved until get() runs.
 */
package com.beldero.android.ui.code;

import com.beldero.android.core.contract.IAppOperationHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IUIHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger calls get() whenever the binding needs a helper; whether the result is shared depends on
 * how that binding is scoped.
 */
public final class PushNotificationHelper_Factory implements Factory<PushNotificationHelper> {
  /**
   * Each provider stays unresolved until get(), so building the factory never triggers
   * construction of the dependencies.
   */
  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IQueueHelper> queueHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IProfileService> profileServiceProvider;

  private final Provider<ITasksRepository> tasksRepositoryProvider;

  private final Provider<IAppOperationHelper> appOperationHelperProvider;

  /**
   * The parameters follow the helper constructor's parameter order, and each one is stored
   * unchanged.
   */
  public PushNotificationHelper_Factory(Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IQueueHelper> queueHelperProvider, Provider<IConfigService> configServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<IAppOperationHelper> appOperationHelperProvider) {
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.queueHelperProvider = queueHelperProvider;
    this.configServiceProvider = configServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.appOperationHelperProvider = appOperationHelperProvider;
  }

  /**
   * Each call resolves all nine providers again and returns a new helper. Whether the dependencies
   * inside are shared instances depends on the providers' own scoping.
   */
  @Override
  public PushNotificationHelper get() {
    return newInstance(localStorageHelperProvider.get(), queueHelperProvider.get(), configServiceProvider.get(), navigationServiceProvider.get(), resourceResolverProvider.get(), uiHelperProvider.get(), profileServiceProvider.get(), tasksRepositoryProvider.get(), appOperationHelperProvider.get());
  }

  /**
   * Static entry point that only wraps the providers. It performs no lookups, so it can be built
   * before any dependency exists.
   */
  public static PushNotificationHelper_Factory create(
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IQueueHelper> queueHelperProvider, Provider<IConfigService> configServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<IAppOperationHelper> appOperationHelperProvider) {
    return new PushNotificationHelper_Factory(localStorageHelperProvider, queueHelperProvider, configServiceProvider, navigationServiceProvider, resourceResolverProvider, uiHelperProvider, profileServiceProvider, tasksRepositoryProvider, appOperationHelperProvider);
  }

  /**
   * Lets callers with concrete instances build the helper without providers. Every argument has a
   * distinct interface type, so a reordered argument fails to compile.
   */
  public static PushNotificationHelper newInstance(ILocalStorageHelper localStorageHelper,
      IQueueHelper queueHelper, IConfigService configService,
      INavigationService navigationService, IResourceResolver resourceResolver,
      IUIHelper uiHelper, IProfileService profileService, ITasksRepository tasksRepository,
      IAppOperationHelper appOperationHelper) {
    return new PushNotificationHelper(localStorageHelper, queueHelper, configService, navigationService, resourceResolver, uiHelper, profileService, tasksRepository, appOperationHelper);
  }
}
