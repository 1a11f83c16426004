/*
 * Builds IPushNotificationHelper instances from nine collaborators: a local storage helper, queue
 * helper, config service, navigation service, resource resolver, UI helper, profile service, tasks
 * repository and app operation helper. The constructor and create only record the module and the
 * nine providers, so nothing is resolved while the graph is wired. Each get() resolves every
 * provider once, in parameter order, and passes the values to
 * AppModules.providePushNotificationHelper, returning its result only when it is non-null. The
 * helper's inputs include an IQueueHelper and an IProfileService, so one request can also cause
 * those to be built by their own providers.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAppOperationHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IPushNotificationHelper;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IUIHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvidePushNotificationHelperFactory implements Factory<IPushNotificationHelper> {
  /**
   * Module that performs the construction in providePushNotificationHelper; shared by every get()
   * call on this factory.
   */
  private final AppModules module;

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
   * Only assigns fields: no provider is called here, so a provider that fails does so at the first
   * get(), not when the factory is made.
   */
  public AppModules_ProvidePushNotificationHelperFactory(AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IQueueHelper> queueHelperProvider, Provider<IConfigService> configServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<IAppOperationHelper> appOperationHelperProvider) {
    this.module = module;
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
   * Nine provider calls, left to right, then one module call; each call yields whatever the module
   * returns for these inputs, as nothing is stored between calls.
   */
  @Override
  public IPushNotificationHelper get() {
    return providePushNotificationHelper(module, localStorageHelperProvider.get(), queueHelperProvider.get(), configServiceProvider.get(), navigationServiceProvider.get(), resourceResolverProvider.get(), uiHelperProvider.get(), profileServiceProvider.get(), tasksRepositoryProvider.get(), appOperationHelperProvider.get());
  }

  /**
   * Equivalent to the constructor; returns a new factory on every call.
   */
  public static AppModules_ProvidePushNotificationHelperFactory create(AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IQueueHelper> queueHelperProvider, Provider<IConfigService> configServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider, Provider<IUIHelper> uiHelperProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<ITasksRepository> tasksRepositoryProvider,
      Provider<IAppOperationHelper> appOperationHelperProvider) {
    return new AppModules_ProvidePushNotificationHelperFactory(module, localStorageHelperProvider, queueHelperProvider, configServiceProvider, navigationServiceProvider, resourceResolverProvider, uiHelperProvider, profileServiceProvider, tasksRepositoryProvider, appOperationHelperProvider);
  }

  /**
   * All nine parameter types differ, so putting arguments out of order fails to compile instead of
   * silently swapping dependencies; the null check is the same one that get() relies on.
   */
  public static IPushNotificationHelper providePushNotificationHelper(AppModules instance,
      ILocalStorageHelper localStorageHelper, IQueueHelper queueHelper,
      IConfigService configService, INavigationService navigationService,
      IResourceResolver resourceResolver, IUIHelper uiHelper, IProfileService profileService,
      ITasksRepository tasksRepository, IAppOperationHelper appOperationHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationHelper(localStorageHelper, queueHelper, configService, navigationService, resourceResolver, uiHelper, profileService, tasksRepository, appOperationHelper));
  }
}
