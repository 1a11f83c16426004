/*
 * Supplies AttachmentRepository instances to Dagger from eight providers that mirror the
 * repository's constructor parameters. The providers are held until get() is called, which
 * resolves each one and hands the values, in constructor order, to newInstance. create and the
 * constructor only store providers. newInstance skips providers entirely and constructs the
 * repository from concrete dependencies the caller already has.
 */
package com.beldero.android.repository;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentRepository_Factory implements Factory<AttachmentRepository> {
  /**
   * Each field is final and set once in the constructor; the eight fields line up one-to-one with
   * AttachmentRepository's constructor parameters.
   */
  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IQueueHelper> queueHelperProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  /**
   * Nothing is resolved here, so a provider whose dependency cannot yet be built does not fail
   * until get() calls it.
   */
  public AttachmentRepository_Factory(
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IQueueHelper> queueHelperProvider, Provider<INetworkHelper> networkHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.queueHelperProvider = queueHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Every call resolves all eight providers in order and returns a fresh repository; whether a
   * dependency itself is shared depends on each provider, not on this factory.
   */
  @Override
  public AttachmentRepository get() {
    return newInstance(accountSettingRepositoryProvider.get(), httpServiceHelperProvider.get(), localStorageHelperProvider.get(), queueHelperProvider.get(), networkHelperProvider.get(), analyticsHelperProvider.get(), resourceResolverProvider.get(), profileRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static AttachmentRepository_Factory create(
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IQueueHelper> queueHelperProvider, Provider<INetworkHelper> networkHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new AttachmentRepository_Factory(accountSettingRepositoryProvider, httpServiceHelperProvider, localStorageHelperProvider, queueHelperProvider, networkHelperProvider, analyticsHelperProvider, resourceResolverProvider, profileRepositoryProvider);
  }

  /**
   * Each parameter has a distinct type, so a wrong order fails to compile rather than wiring the
   * wrong dependency.
   */
  public static AttachmentRepository newInstance(
      IAccountSettingRepository accountSettingRepository, IHttpServiceHelper httpServiceHelper,
      ILocalStorageHelper localStorageHelper, IQueueHelper queueHelper,
      INetworkHelper networkHelper, IAnalyticsHelper analyticsHelper,
      IResourceResolver resourceResolver, IProfileRepository profileRepository) {
    return new AttachmentRepository(accountSettingRepository, httpServiceHelper, localStorageHelper, queueHelper, networkHelper, analyticsHelper, resourceResolver, profileRepository);
  }
}
