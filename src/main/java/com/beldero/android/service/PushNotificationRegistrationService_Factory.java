/*
 * Builds PushNotificationRegistrationService objects for Dagger from eight providers, one for each
 * service dependency. The constructor or create stores the providers; each get() call pulls one
 * value from every provider and hands all eight to newInstance, which calls the service
 * constructor directly. The factory keeps no state besides the providers, so whether two services
 * share a helper depends only on what each provider returns.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IPushNotificationHelper;
import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Immutable holder of providers; it never caches a service, so every get() yields a new
 * PushNotificationRegistrationService.
 */
public final class PushNotificationRegistrationService_Factory implements Factory<PushNotificationRegistrationService> {
  /**
   * Each provider field feeds exactly one constructor argument, and its position in the get() call
   * decides which parameter it fills.
   */
  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<IPushNotificationHelper> pushNotificationHelperProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  /**
   * Only stores the providers; no provider is called here, so dependencies are resolved lazily, at
   * get() time.
   */
  public PushNotificationRegistrationService_Factory(
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IPushNotificationHelper> pushNotificationHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.pushNotificationHelperProvider = pushNotificationHelperProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.configServiceProvider = configServiceProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public PushNotificationRegistrationService get() {
    // Providers are queried in constructor-parameter order, once each per call; reordering these
    // arguments would pass a helper into the wrong parameter, and only a type mismatch would make
    // the compiler catch it.
    return newInstance(httpServiceHelperProvider.get(), pushNotificationHelperProvider.get(), accountSettingRepositoryProvider.get(), jsonHelperProvider.get(), configServiceProvider.get(), databaseStorageHelperProvider.get(), networkHelperProvider.get(), resourceResolverProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static PushNotificationRegistrationService_Factory create(
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IPushNotificationHelper> pushNotificationHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    return new PushNotificationRegistrationService_Factory(httpServiceHelperProvider, pushNotificationHelperProvider, accountSettingRepositoryProvider, jsonHelperProvider, configServiceProvider, databaseStorageHelperProvider, networkHelperProvider, resourceResolverProvider);
  }

  /**
   * Builds a service from ready-made dependencies without any provider, for example in tests or
   * when the caller already holds the instances.
   */
  public static PushNotificationRegistrationService newInstance(
      IHttpServiceHelper httpServiceHelper, IPushNotificationHelper pushNotificationHelper,
      IAccountSettingRepository accountSettingRepository, IJsonHelper jsonHelper,
      IConfigService configService, IDatabaseStorageHelper databaseStorageHelper,
      INetworkHelper networkHelper, IResourceResolver resourceResolver) {
    return new PushNotificationRegistrationService(httpServiceHelper, pushNotificationHelper, accountSettingRepository, jsonHelper, configService, databaseStorageHelper, networkHelper, resourceResolver);
  }
}
