/*
 * Builds an IHttpServiceHelper for Dagger by resolving eight providers and handing their values,
 * together with the stored AppModules, to AppModules.provideHttpServiceHelper. The constructor and
 * create only record the module and the providers, so nothing is resolved until get is called.
 * Each get resolves all eight providers and runs the module method once. Whether callers share one
 * helper therefore depends on the providers and the module, not on this class. The static
 * provideHttpServiceHelper lets code that already holds the eight values skip the providers.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderCorporateHelper;
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderNWCHelper;
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderO365Helper;
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderSPFxHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideHttpServiceHelperFactory implements Factory<IHttpServiceHelper> {
  /**
   * Its provideHttpServiceHelper builds the result; the module is held for the factory's lifetime
   * and called on every get.
   */
  private final AppModules module;

  /**
   * The providers are kept unresolved, so each dependency is fetched only when get runs, never at
   * construction time.
   */
  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IHttpHeaderNWCHelper> httpHeaderNWCHelperProvider;

  private final Provider<IHttpHeaderO365Helper> httpHeaderO365HelperProvider;

  private final Provider<IHttpHeaderSPFxHelper> httpHeaderSPFxHelperProvider;

  private final Provider<IHttpHeaderCorporateHelper> httpHeaderCorporateHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  /**
   * Stores the arguments without checking them, so a null provider only shows up later as a
   * NullPointerException inside get.
   */
  public AppModules_ProvideHttpServiceHelperFactory(AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IHttpHeaderNWCHelper> httpHeaderNWCHelperProvider,
      Provider<IHttpHeaderO365Helper> httpHeaderO365HelperProvider,
      Provider<IHttpHeaderSPFxHelper> httpHeaderSPFxHelperProvider,
      Provider<IHttpHeaderCorporateHelper> httpHeaderCorporateHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.module = module;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.configServiceProvider = configServiceProvider;
    this.httpHeaderNWCHelperProvider = httpHeaderNWCHelperProvider;
    this.httpHeaderO365HelperProvider = httpHeaderO365HelperProvider;
    this.httpHeaderSPFxHelperProvider = httpHeaderSPFxHelperProvider;
    this.httpHeaderCorporateHelperProvider = httpHeaderCorporateHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * Java evaluates arguments left to right, so the local storage provider runs first and the
   * analytics provider last. If any provider throws, the later ones and the module method are not
   * called.
   */
  @Override
  public IHttpServiceHelper get() {
    return provideHttpServiceHelper(module, localStorageHelperProvider.get(), webServiceUrlHelperProvider.get(), configServiceProvider.get(), httpHeaderNWCHelperProvider.get(), httpHeaderO365HelperProvider.get(), httpHeaderSPFxHelperProvider.get(), httpHeaderCorporateHelperProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same nine arguments in the same order.
   */
  public static AppModules_ProvideHttpServiceHelperFactory create(AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IHttpHeaderNWCHelper> httpHeaderNWCHelperProvider,
      Provider<IHttpHeaderO365Helper> httpHeaderO365HelperProvider,
      Provider<IHttpHeaderSPFxHelper> httpHeaderSPFxHelperProvider,
      Provider<IHttpHeaderCorporateHelper> httpHeaderCorporateHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new AppModules_ProvideHttpServiceHelperFactory(module, localStorageHelperProvider, webServiceUrlHelperProvider, configServiceProvider, httpHeaderNWCHelperProvider, httpHeaderO365HelperProvider, httpHeaderSPFxHelperProvider, httpHeaderCorporateHelperProvider, analyticsHelperProvider);
  }

  /**
   * Passes each value straight through by position to the module method, so the parameter order
   * here matches AppModules.provideHttpServiceHelper.
   */
  public static IHttpServiceHelper provideHttpServiceHelper(AppModules instance,
      ILocalStorageHelper localStorageHelper, IWebServiceUrlHelper webServiceUrlHelper,
      IConfigService configService, IHttpHeaderNWCHelper headerNWCHelper,
      IHttpHeaderO365Helper headerO365Helper, IHttpHeaderSPFxHelper headerSPFxHelper,
      IHttpHeaderCorporateHelper headerCorporateHelper, IAnalyticsHelper analyticsHelper) {
    // checkNotNullFromProvides returns the module's result unchanged, or throws a
    // NullPointerException if the module method returned null, so get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpServiceHelper(localStorageHelper, webServiceUrlHelper, configService, headerNWCHelper, headerO365Helper, headerSPFxHelper, headerCorporateHelper, analyticsHelper));
  }
}
