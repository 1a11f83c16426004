/*
 * Builds IAttachmentRepository values from eight dependencies: an account setting repository, an
 * HTTP service helper, a local storage helper, a queue helper, a network helper, an analytics
 * helper, a resource resolver and a profile repository. The factory stores the module and the
 * eight providers at construction. Each get() call resolves all eight and passes them to
 * AppModules.provideAttachmentRepository through the static helper, which turns a null result into
 * a NullPointerException. No instance is retained, so every get() means eight provider lookups and
 * one module call. Its account setting repository input has the type that the cached repository
 * factory in this package produces.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentRepository;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideAttachmentRepositoryFactory
    implements Factory<IAttachmentRepository> {
  private final AppModules module;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IQueueHelper> queueHelperProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  /**
   * Only assigns fields; no provider is called here, so building the factory creates none of the
   * eight dependencies.
   */
  public AppModules_ProvideAttachmentRepositoryFactory(
      AppModules module,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    this.module = module;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.queueHelperProvider = queueHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public IAttachmentRepository get() {
    // Lookups run in argument order, from the account setting repository to the profile
    // repository. If, for example, the network helper provider throws, the analytics helper,
    // resource resolver and profile repository providers are never asked and the module is not
    // called.
    return provideAttachmentRepository(
        module,
        accountSettingRepositoryProvider.get(),
        httpServiceHelperProvider.get(),
        localStorageHelperProvider.get(),
        queueHelperProvider.get(),
        networkHelperProvider.get(),
        analyticsHelperProvider.get(),
        resourceResolverProvider.get(),
        profileRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor: it gives a static entry point and performs no checks on the
   * providers it receives.
   */
  public static AppModules_ProvideAttachmentRepositoryFactory create(
      AppModules module,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IQueueHelper> queueHelperProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new AppModules_ProvideAttachmentRepositoryFactory(
        module,
        accountSettingRepositoryProvider,
        httpServiceHelperProvider,
        localStorageHelperProvider,
        queueHelperProvider,
        networkHelperProvider,
        analyticsHelperProvider,
        resourceResolverProvider,
        profileRepositoryProvider);
  }

  /**
   * The parameter list has the same order that get() uses. All eight parameters are distinct
   * interface types, so values typed as those interfaces cannot be passed in swapped positions
   * without a compile error. A null from the module raises NullPointerException.
   */
  public static IAttachmentRepository provideAttachmentRepository(
      AppModules instance,
      IAccountSettingRepository accountSettingRepository,
      IHttpServiceHelper httpServiceHelper,
      ILocalStorageHelper localStorageHelper,
      IQueueHelper queueHelper,
      INetworkHelper networkHelper,
      IAnalyticsHelper analyticsHelper,
      IResourceResolver resourceResolver,
      IProfileRepository profileRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideAttachmentRepository(
            accountSettingRepository,
            httpServiceHelper,
            localStorageHelper,
            queueHelper,
            networkHelper,
            analyticsHelper,
            resourceResolver,
            profileRepository));
  }
}
