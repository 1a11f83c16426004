/*
 * Supplies IPushNotificationRegistrationService instances by handing eight inputs to
 * AppModules.providePushNotificationRegistrationService: an HTTP service helper, a push
 * notification helper, an account setting repository, a JSON helper, a config service, a database
 * storage helper, a network helper and a resource resolver. Providers are stored at construction
 * and queried only in get(), each once per call in parameter order, and a null result from the
 * module is rejected. AppModules.providePushNotificationHelper itself needs nine collaborators.
 * Asking this factory for a service may therefore build a whole push helper subtree first,
 * depending on how that provider reuses instances.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IPushNotificationHelper;
import com.beldero.android.core.contract.IPushNotificationRegistrationService;
import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvidePushNotificationRegistrationServiceFactory implements Factory<IPushNotificationRegistrationService> {
  /**
   * Module whose providePushNotificationRegistrationService method builds the service; held
   * unchanged for the factory's lifetime.
   */
  private final AppModules module;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  /**
   * Queried second in get(), after the HTTP helper; any work to produce the push helper happens at
   * that point, not when this factory is created.
   */
  private final Provider<IPushNotificationHelper> pushNotificationHelperProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  /**
   * Stores the eight providers without calling or checking them, so a provider that fails is only
   * noticed when get() reaches it.
   */
  public AppModules_ProvidePushNotificationRegistrationServiceFactory(AppModules module,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IPushNotificationHelper> pushNotificationHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IJsonHelper> jsonHelperProvider, Provider<IConfigService> configServiceProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    this.module = module;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.pushNotificationHelperProvider = pushNotificationHelperProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.configServiceProvider = configServiceProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  /**
   * Eight provider lookups followed by one module call; because nothing is cached, two get() calls
   * make sixteen lookups and two module calls.
   */
  @Override
  public IPushNotificationRegistrationService get() {
    return providePushNotificationRegistrationService(module, httpServiceHelperProvider.get(), pushNotificationHelperProvider.get(), accountSettingRepositoryProvider.get(), jsonHelperProvider.get(), configServiceProvider.get(), databaseStorageHelperProvider.get(), networkHelperProvider.get(), resourceResolverProvider.get());
  }

  /**
   * Static equivalent of the constructor, creating a new factory each time.
   */
  public static AppModules_ProvidePushNotificationRegistrationServiceFactory create(
      AppModules module, Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IPushNotificationHelper> pushNotificationHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IJsonHelper> jsonHelperProvider, Provider<IConfigService> configServiceProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    return new AppModules_ProvidePushNotificationRegistrationServiceFactory(module, httpServiceHelperProvider, pushNotificationHelperProvider, accountSettingRepositoryProvider, jsonHelperProvider, configServiceProvider, databaseStorageHelperProvider, networkHelperProvider, resourceResolverProvider);
  }

  /**
   * Accepts resolved dependencies directly; the eight types are all distinct, so argument order is
   * enforced at compile time, and a null return becomes a NullPointerException.
   */
  public static IPushNotificationRegistrationService providePushNotificationRegistrationService(
      AppModules instance, IHttpServiceHelper httpServiceHelper,
      IPushNotificationHelper pushNotificationHelper,
      IAccountSettingRepository accountSettingRepository, IJsonHelper jsonHelper,
      IConfigService configService, IDatabaseStorageHelper databaseStorageHelper,
      INetworkHelper networkHelper, IResourceResolver resourceResolver) {
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationRegistrationService(httpServiceHelper, pushNotificationHelper, accountSettingRepository, jsonHelper, configService, databaseStorageHelper, networkHelper, resourceResolver));
  }
}
