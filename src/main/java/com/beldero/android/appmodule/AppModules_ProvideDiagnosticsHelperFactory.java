/*
 * Builds the diagnostics helper for the Dagger graph from eighteen injected dependencies. The
 * constructor, or create, stores one Provider per dependency. Each get() asks every provider for a
 * value and hands the values, with the module, to the static provideDiagnosticsHelper. That method
 * calls the module's own provideDiagnosticsHelper and rejects a null result. The static method can
 * also be called directly with ready-made values, skipping the providers. All state is the final
 * module and provider fields, and no result is cached, so every get() repeats the whole
 * resolution.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAppConfigService;
import com.beldero.android.core.contract.IAppOperationHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.contract.IDiagnosticsHelper;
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
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing Factory lets this class be passed anywhere a Provider of IDiagnosticsHelper is
 * expected.
 */
public final class AppModules_ProvideDiagnosticsHelperFactory implements Factory<IDiagnosticsHelper> {
  /**
   * Module whose provideDiagnosticsHelper does the actual construction; the constructor does not
   * check it, so a null module would fail only once get() reaches the call on it.
   */
  private final AppModules module;

  /**
   * Providers are stored unresolved; nothing is fetched from them until get(), so creating this
   * factory builds none of the dependencies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IConstantHelper> constantHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IProfileService> profileServiceProvider;

  /**
   * One of four zinc manager providers (NWC, O365, SPFx, OnPrem); get() resolves all four on every
   * call and passes them as separate arguments, so each must be bound in the graph for this
   * factory to be satisfied.
   */
  private final Provider<IZincManagerNWC> zincManagerNWCProvider;

  private final Provider<IAppConfigService> appConfigServiceProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IAppOperationHelper> appOperationHelperProvider;

  private final Provider<IPackagingHelper> packagingHelperProvider;

  private final Provider<IZincManagerO365> zincManagerO365Provider;

  private final Provider<IZincManagerSPFx> zincManagerSPFXProvider;

  private final Provider<IZincManagerOnPrem> zincManagerOnPremProvider;

  private final Provider<ILoggerHelper> loggerHelperProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  /**
   * Takes the providers in the same order as the module method's parameters, which matters because
   * get() passes the resolved values positionally.
   */
  public AppModules_ProvideDiagnosticsHelperFactory(AppModules module,
      Provider<Context> contextProvider, Provider<IConfigService> configServiceProvider,
      Provider<IJsonHelper> jsonHelperProvider,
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
      Provider<IZincManagerSPFx> zincManagerSPFXProvider,
      Provider<IZincManagerOnPrem> zincManagerOnPremProvider,
      Provider<ILoggerHelper> loggerHelperProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    this.module = module;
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
    this.zincManagerSPFXProvider = zincManagerSPFXProvider;
    this.zincManagerOnPremProvider = zincManagerOnPremProvider;
    this.loggerHelperProvider = loggerHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public IDiagnosticsHelper get() {
    // Java evaluates these arguments left to right, so the context is resolved first and the
    // network helper last, and any side effects of building a dependency happen in that order. A
    // provider that throws stops get() before the module is called, and no diagnostics helper is
    // built.
    return provideDiagnosticsHelper(module, contextProvider.get(), configServiceProvider.get(), jsonHelperProvider.get(), resourceResolverProvider.get(), constantHelperProvider.get(), profileRepositoryProvider.get(), accountSettingRepositoryProvider.get(), profileServiceProvider.get(), zincManagerNWCProvider.get(), appConfigServiceProvider.get(), localStorageHelperProvider.get(), appOperationHelperProvider.get(), packagingHelperProvider.get(), zincManagerO365Provider.get(), zincManagerSPFXProvider.get(), zincManagerOnPremProvider.get(), loggerHelperProvider.get(), networkHelperProvider.get());
  }

  /**
   * Static entry point for building the factory; it only forwards every argument to the
   * constructor and performs no checks of its own.
   */
  public static AppModules_ProvideDiagnosticsHelperFactory create(AppModules module,
      Provider<Context> contextProvider, Provider<IConfigService> configServiceProvider,
      Provider<IJsonHelper> jsonHelperProvider,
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
      Provider<IZincManagerSPFx> zincManagerSPFXProvider,
      Provider<IZincManagerOnPrem> zincManagerOnPremProvider,
      Provider<ILoggerHelper> loggerHelperProvider,
      Provider<INetworkHelper> networkHelperProvider) {
    return new AppModules_ProvideDiagnosticsHelperFactory(module, contextProvider, configServiceProvider, jsonHelperProvider, resourceResolverProvider, constantHelperProvider, profileRepositoryProvider, accountSettingRepositoryProvider, profileServiceProvider, zincManagerNWCProvider, appConfigServiceProvider, localStorageHelperProvider, appOperationHelperProvider, packagingHelperProvider, zincManagerO365Provider, zincManagerSPFXProvider, zincManagerOnPremProvider, loggerHelperProvider, networkHelperProvider);
  }

  /**
   * Lets callers that already hold the eighteen values build the helper without Providers; for
   * example, a test can pass eighteen stub objects here and get the module's result. get() funnels
   * through this method too, so both paths share the same null check.
   */
  public static IDiagnosticsHelper provideDiagnosticsHelper(AppModules instance, Context context,
      IConfigService configService, IJsonHelper jsonHelper, IResourceResolver resourceResolver,
      IConstantHelper constantHelper, IProfileRepository profileRepository,
      IAccountSettingRepository accountSettingRepository, IProfileService profileService,
      IZincManagerNWC zincManagerNWC, IAppConfigService appConfigService,
      ILocalStorageHelper localStorageHelper, IAppOperationHelper appOperationHelper,
      IPackagingHelper packagingHelper, IZincManagerO365 zincManagerO365,
      IZincManagerSPFx zincManagerSPFx, IZincManagerOnPrem zincManagerOnPrem,
      ILoggerHelper loggerHelper, INetworkHelper networkHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() or of this method never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideDiagnosticsHelper(context, configService, jsonHelper, resourceResolver, constantHelper, profileRepository, accountSettingRepository, profileService, zincManagerNWC, appConfigService, localStorageHelper, appOperationHelper, packagingHelper, zincManagerO365, zincManagerSPFx, zincManagerOnPrem, loggerHelper, networkHelper));
  }
}
