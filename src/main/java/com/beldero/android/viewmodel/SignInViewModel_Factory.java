/*
 * Builds SignInViewModel instances for Dagger from twenty-three providers, one for each argument
 * the view model constructor receives. The providers are captured once, either by the public
 * constructor or the static create method, and kept in final fields for the factory's lifetime.
 * When get is called, each provider is asked for its value in field order, and the resolved
 * objects are handed to newInstance, which invokes the SignInViewModel constructor with them.
 * newInstance can also be called directly with already resolved objects, so it works without a
 * component. The factory holds no reference to the view models it returns.
 */
package com.beldero.android.viewmodel;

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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Final class implementing Dagger's Factory, which extends Provider, so the component can hand it
 * out wherever a Provider of SignInViewModel is needed.
 */
public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  /**
   * All twenty-three provider fields are final and assigned once in the constructor. Keeping
   * providers rather than resolved values defers every dependency lookup until get runs, so
   * constructing the factory itself calls no provider.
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
   * The four zinc manager providers are separate dependencies, each with its own interface type.
   * Their relative order here is mirrored in every parameter list and argument list below.
   */
  private final Provider<IZincManagerNWC> zincManagerNWCProvider;

  private final Provider<IZincManagerO365> zincManagerO365Provider;

  private final Provider<IZincManagerSPFx> zincManagerSPFxProvider;

  private final Provider<IZincManagerOnPrem> zincManagerOnPremProvider;

  private final Provider<IWhatsNewService> whatsNewServiceProvider;

  private final Provider<IPushNotificationHelper> pushNotificationHelperProvider;

  private final Provider<IFormService> formServiceProvider;

  private final Provider<IRemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<IZincPackageHelper> zincPackageHelperProvider;

  /**
   * Parameters arrive in the same order as the fields and are stored without null checks. A null
   * provider only surfaces as a NullPointerException when get calls get on it, not when the
   * factory is built.
   */
  public SignInViewModel_Factory(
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
      Provider<IZincManagerSPFx> zincManagerSPFxProvider,
      Provider<IZincManagerOnPrem> zincManagerOnPremProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider,
      Provider<IPushNotificationHelper> pushNotificationHelperProvider,
      Provider<IFormService> formServiceProvider,
      Provider<IRemoteConfigHelper> remoteConfigHelperProvider,
      Provider<IZincPackageHelper> zincPackageHelperProvider) {
    // Plain assignments with no provider calls, so building the factory has no effect on any
    // dependency and cannot fail for a provider that would throw later.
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
    this.zincManagerSPFxProvider = zincManagerSPFxProvider;
    this.zincManagerOnPremProvider = zincManagerOnPremProvider;
    this.whatsNewServiceProvider = whatsNewServiceProvider;
    this.pushNotificationHelperProvider = pushNotificationHelperProvider;
    this.formServiceProvider = formServiceProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.zincPackageHelperProvider = zincPackageHelperProvider;
  }

  /**
   * Each call resolves all twenty-three providers and constructs a new SignInViewModel with the
   * new keyword, so repeated calls never return the same view model. Whether the injected services
   * are shared between those view models depends on how each provider is bound in the component,
   * not on this class.
   */
  @Override
  public SignInViewModel get() {
    // Java evaluates arguments left to right, so providers are queried in field order, from the
    // account setting repository to the zinc package helper. If one throws, the providers after it
    // are not called and no view model is built.
    return newInstance(
        accountSettingRepositoryProvider.get(),
        analyticsHelperProvider.get(),
        applicationMasterProvider.get(),
        navigationServiceProvider.get(),
        securityHelperProvider.get(),
        resourceResolverProvider.get(),
        configServiceProvider.get(),
        httpServiceHelperProvider.get(),
        profileRepositoryProvider.get(),
        sourcesRepositoryProvider.get(),
        colorHelperProvider.get(),
        localStorageHelperProvider.get(),
        jsonHelperProvider.get(),
        onboardingServiceProvider.get(),
        zincManagerNWCProvider.get(),
        zincManagerO365Provider.get(),
        zincManagerSPFxProvider.get(),
        zincManagerOnPremProvider.get(),
        whatsNewServiceProvider.get(),
        pushNotificationHelperProvider.get(),
        formServiceProvider.get(),
        remoteConfigHelperProvider.get(),
        zincPackageHelperProvider.get());
  }

  /**
   * Static shortcut equivalent to calling the public constructor with the same arguments. It
   * performs no caching, so each call returns a distinct factory, and it does not call any of the
   * providers it receives.
   */
  public static SignInViewModel_Factory create(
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
      Provider<IZincManagerSPFx> zincManagerSPFxProvider,
      Provider<IZincManagerOnPrem> zincManagerOnPremProvider,
      Provider<IWhatsNewService> whatsNewServiceProvider,
      Provider<IPushNotificationHelper> pushNotificationHelperProvider,
      Provider<IFormService> formServiceProvider,
      Provider<IRemoteConfigHelper> remoteConfigHelperProvider,
      Provider<IZincPackageHelper> zincPackageHelperProvider) {
    // Arguments are forwarded positionally, so the parameter order of create, the constructor and
    // the field list must stay aligned. Providers of unrelated types placed in the wrong slot
    // would not compile.
    return new SignInViewModel_Factory(
        accountSettingRepositoryProvider,
        analyticsHelperProvider,
        applicationMasterProvider,
        navigationServiceProvider,
        securityHelperProvider,
        resourceResolverProvider,
        configServiceProvider,
        httpServiceHelperProvider,
        profileRepositoryProvider,
        sourcesRepositoryProvider,
        colorHelperProvider,
        localStorageHelperProvider,
        jsonHelperProvider,
        onboardingServiceProvider,
        zincManagerNWCProvider,
        zincManagerO365Provider,
        zincManagerSPFxProvider,
        zincManagerOnPremProvider,
        whatsNewServiceProvider,
        pushNotificationHelperProvider,
        formServiceProvider,
        remoteConfigHelperProvider,
        zincPackageHelperProvider);
  }

  /**
   * Constructs the view model straight from resolved dependencies without touching any provider.
   * get relies on this method, so both paths build the view model the same way.
   */
  public static SignInViewModel newInstance(
      IAccountSettingRepository accountSettingRepository,
      IAnalyticsHelper analyticsHelper,
      IApplicationMaster applicationMaster,
      INavigationService navigationService,
      ISecurityHelper securityHelper,
      IResourceResolver resourceResolver,
      IConfigService configService,
      IHttpServiceHelper httpServiceHelper,
      IProfileRepository profileRepository,
      ISourcesRepository sourcesRepository,
      IColorHelper colorHelper,
      ILocalStorageHelper localStorageHelper,
      IJsonHelper jsonHelper,
      IOnboardingService onboardingService,
      IZincManagerNWC zincManagerNWC,
      IZincManagerO365 zincManagerO365,
      IZincManagerSPFx zincManagerSPFx,
      IZincManagerOnPrem zincManagerOnPrem,
      IWhatsNewService whatsNewService,
      IPushNotificationHelper pushNotificationHelper,
      IFormService formService,
      IRemoteConfigHelper remoteConfigHelper,
      IZincPackageHelper zincPackageHelper) {
    // Arguments are passed positionally to the SignInViewModel constructor. Adding, removing or
    // reordering one of its parameters therefore requires the same change here, in get, in create,
    // in the factory constructor and in the fields.
    return new SignInViewModel(
        accountSettingRepository,
        analyticsHelper,
        applicationMaster,
        navigationService,
        securityHelper,
        resourceResolver,
        configService,
        httpServiceHelper,
        profileRepository,
        sourcesRepository,
        colorHelper,
        localStorageHelper,
        jsonHelper,
        onboardingService,
        zincManagerNWC,
        zincManagerO365,
        zincManagerSPFx,
        zincManagerOnPrem,
        whatsNewService,
        pushNotificationHelper,
        formService,
        remoteConfigHelper,
        zincPackageHelper);
  }
}
