/*
 * Creates SignInViewModel instances for Dagger by gathering twenty-three dependencies from
 * providers and passing them to the module's provideSignInViewModel method. The module and
 * providers are stored at construction, and nothing is resolved until get. Each get asks every
 * provider afresh and forwards the results through the static provideSignInViewModel. That static
 * method performs the module call, rejects a null result, and can be used on its own when the
 * dependencies are already at hand. The same positional order runs through the constructor,
 * create, get and the static call, and it must match the module method's parameter list.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IColorHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IOnboardingService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IPushNotificationHelper;
import com.beldero.android.core.contract.IRemoteConfigHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISecurityHelper;
import com.beldero.android.core.contract.ISourcesRepository;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.core.contract.IZincManagerNWC;
import com.beldero.android.core.contract.IZincManagerO365;
import com.beldero.android.core.contract.IZincManagerOnPrem;
import com.beldero.android.core.contract.IZincManagerSPFx;
import com.beldero.android.core.contract.IZincPackageHelper;
import com.beldero.android.viewmodel.SignInViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory for SignInViewModel. Its only state is the module and the providers, so one
 * instance can serve repeated calls to get.
 */
public final class AppModuleActivityScoped_ProvideSignInViewModelFactory implements Factory<SignInViewModel> {
  /**
   * Owner of the provideSignInViewModel logic; every view model this factory returns comes from
   * that one method.
   */
  private final AppModuleActivityScoped module;

  /**
   * Providers are kept instead of instances, so each dependency is looked up when a view model is
   * requested, not when the factory is built.
   */
  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IApplicationMaster> applicationMasterProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ISecurityHelper> securityHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<ISourcesRepository> sourcesRepositoryProvider;

  private final Provider<IColorHelper> colorHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IOnboardingService> onboardingServiceProvider;

  /**
   * First of four zinc manager providers. All four are resolved on every get and passed as
   * consecutive arguments: NWC, O365, SPFx, then OnPrem.
   */
  private final Provider<IZincManagerNWC> zincManagerNWCProvider;

  private final Provider<IZincManagerO365> zincManagerO365Provider;

  /**
   * The field is spelled zincManagerSPFXProvider, while the static method's parameter is
   * zincManagerSPFx. Both carry the same IZincManagerSPFx dependency in the same position.
   */
  private final Provider<IZincManagerSPFx> zincManagerSPFXProvider;

  private final Provider<IZincManagerOnPrem> zincManagerOnPremProvider;

  private final Provider<IWhatsNewService> whatsNewServiceProvider;

  private final Provider<IPushNotificationHelper> pushNotificationHelperProvider;

  private final Provider<IFormService> formServiceProvider;

  private final Provider<IRemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<IZincPackageHelper> zincPackageHelperProvider;

  /**
   * Takes the module plus twenty-three providers, in the same order that get later resolves them.
   */
  public AppModuleActivityScoped_ProvideSignInViewModelFactory(AppModuleActivityScoped module,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ISecurityHelper> securityHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ISourcesRepository> sourcesRepositoryProvider,
      Provider<IColorHelper> colorHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IOnboardingService> onboardingServiceProvider,
      Provider<IZincManagerNWC> zincManagerNWCProvider,
      Provider<IZincManagerO365> zincManagerO365Provider,
      Provider<IZincManagerSPFx> zincManagerSPFXProvider,
      Provider<IZincManagerOnPrem> zincManagerOnPremProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider,
      Provider<IPushNotificationHelper> pushNotificationHelperProvider,
      Provider<IFormService> formServiceProvider,
      Provider<IRemoteConfigHelper> remoteConfigHelperProvider,
      Provider<IZincPackageHelper> zincPackageHelperProvider) {
    // Only stores references; no provider is invoked or null-checked here. Building the factory
    // therefore has no side effects, and a null provider fails only at the first get.
    this.module = module;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.applicationMasterProvider = applicationMasterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.securityHelperProvider = securityHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.configServiceProvider = configServiceProvider;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sourcesRepositoryProvider = sourcesRepositoryProvider;
    this.colorHelperProvider = colorHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.onboardingServiceProvider = onboardingServiceProvider;
    this.zincManagerNWCProvider = zincManagerNWCProvider;
    this.zincManagerO365Provider = zincManagerO365Provider;
    this.zincManagerSPFXProvider = zincManagerSPFXProvider;
    this.zincManagerOnPremProvider = zincManagerOnPremProvider;
    this.whatsNewServiceProvider = whatsNewServiceProvider;
    this.pushNotificationHelperProvider = pushNotificationHelperProvider;
    this.formServiceProvider = formServiceProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.zincPackageHelperProvider = zincPackageHelperProvider;
  }

  /**
   * This is the method a holder of this factory calls to obtain a view model. The factory does no
   * caching of its own, so each call goes through the module again.
   */
  @Override
  public SignInViewModel get() {
    // Calls get on all twenty-three providers, left to right, before the module method runs, so
    // every dependency is resolved on each request. An exception from any provider aborts the
    // request, and the later providers are not asked.
    return provideSignInViewModel(module, accountSettingRepositoryProvider.get(), analyticsHelperProvider.get(), applicationMasterProvider.get(), navigationServiceProvider.get(), securityHelperProvider.get(), resourceResolverProvider.get(), configServiceProvider.get(), httpServiceHelperProvider.get(), profileRepositoryProvider.get(), sourcesRepositoryProvider.get(), colorHelperProvider.get(), localStorageHelperProvider.get(), jsonHelperProvider.get(), onboardingServiceProvider.get(), zincManagerNWCProvider.get(), zincManagerO365Provider.get(), zincManagerSPFXProvider.get(), zincManagerOnPremProvider.get(), whatsNewServiceProvider.get(), pushNotificationHelperProvider.get(), formServiceProvider.get(), remoteConfigHelperProvider.get(), zincPackageHelperProvider.get());
  }

  /**
   * Static factory method that forwards to the constructor with the same arguments.
   */
  public static AppModuleActivityScoped_ProvideSignInViewModelFactory create(
      AppModuleActivityScoped module,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IApplicationMaster> applicationMasterProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ISecurityHelper> securityHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ISourcesRepository> sourcesRepositoryProvider,
      Provider<IColorHelper> colorHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IOnboardingService> onboardingServiceProvider,
      Provider<IZincManagerNWC> zincManagerNWCProvider,
      Provider<IZincManagerO365> zincManagerO365Provider,
      Provider<IZincManagerSPFx> zincManagerSPFXProvider,
      Provider<IZincManagerOnPrem> zincManagerOnPremProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider,
      Provider<IPushNotificationHelper> pushNotificationHelperProvider,
      Provider<IFormService> formServiceProvider,
      Provider<IRemoteConfigHelper> remoteConfigHelperProvider,
      Provider<IZincPackageHelper> zincPackageHelperProvider) {
    // Arguments are passed through in declaration order; nothing is resolved or validated at this
    // point.
    return new AppModuleActivityScoped_ProvideSignInViewModelFactory(module, accountSettingRepositoryProvider, analyticsHelperProvider, applicationMasterProvider, navigationServiceProvider, securityHelperProvider, resourceResolverProvider, configServiceProvider, httpServiceHelperProvider, profileRepositoryProvider, sourcesRepositoryProvider, colorHelperProvider, localStorageHelperProvider, jsonHelperProvider, onboardingServiceProvider, zincManagerNWCProvider, zincManagerO365Provider, zincManagerSPFXProvider, zincManagerOnPremProvider, whatsNewServiceProvider, pushNotificationHelperProvider, formServiceProvider, remoteConfigHelperProvider, zincPackageHelperProvider);
  }

  /**
   * Needs no providers, so a caller that already holds all twenty-three instances can call it
   * directly. The parameters follow the exact order of the module method.
   */
  public static SignInViewModel provideSignInViewModel(AppModuleActivityScoped module,
      IAccountSettingRepository accountSettingRepository, IAnalyticsHelper analyticsHelper,
      IApplicationMaster applicationMaster, INavigationService navigationService,
      ISecurityHelper securityHelper, IResourceResolver resourceResolver,
      IConfigService configService, IHttpServiceHelper httpServiceHelper,
      IProfileRepository profileRepository, ISourcesRepository sourcesRepository,
      IColorHelper colorHelper, ILocalStorageHelper localStorageHelper, IJsonHelper jsonHelper,
      IOnboardingService onboardingService, IZincManagerNWC zincManagerNWC,
      IZincManagerO365 zincManagerO365, IZincManagerSPFx zincManagerSPFx,
      IZincManagerOnPrem zincManagerOnPrem, IWhatsNewService whatsNewService,
      IPushNotificationHelper pushNotificationHelper, IFormService formService,
      IRemoteConfigHelper remoteConfigHelper, IZincPackageHelper zincPackageHelper) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, which
    // guarantees that callers of get receive a non-null SignInViewModel. Exceptions from the
    // module method pass through unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideSignInViewModel(accountSettingRepository, analyticsHelper, applicationMaster, navigationService, securityHelper, resourceResolver, configService, httpServiceHelper, profileRepository, sourcesRepository, colorHelper, localStorageHelper, jsonHelper, onboardingService, zincManagerNWC, zincManagerO365, zincManagerSPFx, zincManagerOnPrem, whatsNewService, pushNotificationHelper, formService, remoteConfigHelper, zincPackageHelper));
  }
}
