/*
 * Builds DiagnosticsHelper instances for Dagger by keeping one javax.inject Provider for each
 * constructor dependency, eighteen in all, and resolving them only when an instance is requested.
 * A caller first obtains the factory through create, which only stores the providers and resolves
 * nothing. Each later call to get asks every provider for its current value and passes the results
 * to newInstance, which calls the DiagnosticsHelper constructor directly. newInstance can also be
 * called on its own when the dependencies are already in hand, and then no provider is involved.
 */
package com.beldero.android.helper;

import android.content.Context;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAppConfigService;
import com.beldero.android.core.contract.IAppOperationHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ILoggerHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IPackagingHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IZincManagerNWC;
import com.beldero.android.core.contract.IZincManagerO365;
import com.beldero.android.core.contract.IZincManagerOnPrem;
import com.beldero.android.core.contract.IZincManagerSPFx;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond the eighteen final provider references, which are set once in the
 * constructor and never reassigned, so one factory can serve any number of get calls.
 */
public final class DiagnosticsHelper_Factory implements Factory<DiagnosticsHelper> {
  /**
   * Each provider field below stands for one DiagnosticsHelper constructor parameter and is read
   * only in get, in the same order as the constructor arguments. Adding a dependency therefore
   * means adding a field here, a parameter to both the constructor and create, and an argument at
   * the matching position in get and newInstance.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IConstantHelper> constantHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IProfileService> profileServiceProvider;

  private final Provider<IZincManagerNWC> zincManagerNWCProvider;

  private final Provider<IAppConfigService> appConfigServiceProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IAppOperationHelper> appOperationHelperProvider;

  private final Provider<IPackagingHelper> packagingHelperProvider;

  private final Provider<IZincManagerO365> zincManagerO365Provider;

  private final Provider<IZincManagerSPFx> zincManagerSPFxProvider;

  private final Provider<IZincManagerOnPrem> zincManagerOnPremProvider;

  private final Provider<ILoggerHelper> loggerHelperProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is built until get runs. A
   * null provider is not checked here and fails only when get dereferences it.
   */
  public DiagnosticsHelper_Factory(Provider<Context> contextProvider,
      Provider<IConfigService> configServiceProvider, Provider<IJsonHelper> jsonHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IConstantHelper> constantHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<IZincManagerNWC> zincManagerNWCProvider,
      Provider<IAppConfigService> appConfigServiceProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IAppOperationHelper> appOperationHelperProvider,
      Provider<IPackagingHelper> packagingHelperProvider,
      Provider<IZincManagerO365> zincManagerO365Provider,
      Provider<IZincManagerSPFx> zincManagerSPFxProvider,
      Provider<IZincManagerOnPrem> zincManagerOnPremProvider,
      Provider<ILoggerHelper> loggerHelperProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    this.contextProvider = contextProvider;
    this.configServiceProvider = configServiceProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.constantHelperProvider = constantHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.zincManagerNWCProvider = zincManagerNWCProvider;
    this.appConfigServiceProvider = appConfigServiceProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.appOperationHelperProvider = appOperationHelperProvider;
    this.packagingHelperProvider = packagingHelperProvider;
    this.zincManagerO365Provider = zincManagerO365Provider;
    this.zincManagerSPFxProvider = zincManagerSPFxProvider;
    this.zincManagerOnPremProvider = zincManagerOnPremProvider;
    this.loggerHelperProvider = loggerHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  /**
   * Resolves the providers left to right, because Java evaluates arguments in order. If, say, the
   * ninth provider throws, the first eight have already been called and the rest are never
   * reached. Whether repeated calls share dependency objects depends on what each provider
   * returns, but this method builds a new DiagnosticsHelper on every call.
   */
  @Override
  public DiagnosticsHelper get() {
    return newInstance(contextProvider.get(), configServiceProvider.get(), jsonHelperProvider.get(), resourceResolverProvider.get(), constantHelperProvider.get(), profileRepositoryProvider.get(), accountSettingRepositoryProvider.get(), profileServiceProvider.get(), zincManagerNWCProvider.get(), appConfigServiceProvider.get(), localStorageHelperProvider.get(), appOperationHelperProvider.get(), packagingHelperProvider.get(), zincManagerO365Provider.get(), zincManagerSPFxProvider.get(), zincManagerOnPremProvider.get(), loggerHelperProvider.get(), networkHelperProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor: it returns a new factory wrapping
   * the given providers without resolving any of them.
   */
  public static DiagnosticsHelper_Factory create(Provider<Context> contextProvider,
      Provider<IConfigService> configServiceProvider, Provider<IJsonHelper> jsonHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IConstantHelper> constantHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<IZincManagerNWC> zincManagerNWCProvider,
      Provider<IAppConfigService> appConfigServiceProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IAppOperationHelper> appOperationHelperProvider,
      Provider<IPackagingHelper> packagingHelperProvider,
      Provider<IZincManagerO365> zincManagerO365Provider,
      Provider<IZincManagerSPFx> zincManagerSPFxProvider,
      Provider<IZincManagerOnPrem> zincManagerOnPremProvider,
      Provider<ILoggerHelper> loggerHelperProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    return new DiagnosticsHelper_Factory(contextProvider, configServiceProvider, jsonHelperProvider, resourceResolverProvider, constantHelperProvider, profileRepositoryProvider, accountSettingRepositoryProvider, profileServiceProvider, zincManagerNWCProvider, appConfigServiceProvider, localStorageHelperProvider, appOperationHelperProvider, packagingHelperProvider, zincManagerO365Provider, zincManagerSPFxProvider, zincManagerOnPremProvider, loggerHelperProvider, networkHelperProvider);
  }

  /**
   * Calls the DiagnosticsHelper constructor with dependencies that are already resolved. The
   * argument order must match that constructor's parameter list position by position.
   */
  public static DiagnosticsHelper newInstance(Context context, IConfigService configService,
      IJsonHelper jsonHelper, IResourceResolver resourceResolver, IConstantHelper constantHelper,
      IProfileRepository profileRepository,
      IAccountSettingRepository accountSettingRepository, IProfileService profileService,
      IZincManagerNWC zincManagerNWC, IAppConfigService appConfigService,
      ILocalStorageHelper localStorageHelper, IAppOperationHelper appOperationHelper,
      IPackagingHelper packagingHelper, IZincManagerO365 zincManagerO365,
      IZincManagerSPFx zincManagerSPFx, IZincManagerOnPrem zincManagerOnPrem,
      ILoggerHelper loggerHelper, INetworkHelper networkHelper) {
    return new DiagnosticsHelper(context, configService, jsonHelper, resourceResolver, constantHelper, profileRepository, accountSettingRepository, profileService, zincManagerNWC, appConfigService, localStorageHelper, appOperationHelper, packagingHelper, zincManagerO365, zincManagerSPFx, zincManagerOnPrem, loggerHelper, networkHelper);
  }
}
