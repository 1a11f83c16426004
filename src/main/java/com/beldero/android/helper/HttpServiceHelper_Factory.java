/*
 * Supplies HttpServiceHelper objects through Dagger by keeping eight providers, one per
 * constructor dependency: local storage, web service URLs, configuration, four HTTP header helpers
 * and analytics. Nothing is resolved when the factory is built. get() asks each provider in turn
 * and hands the results to newInstance, which calls the constructor. create() builds the factory
 * from providers, and newInstance() serves callers that already hold resolved dependencies.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderCorporateHelper;
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderNWCHelper;
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderO365Helper;
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderSPFxHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpServiceHelper_Factory implements Factory<HttpServiceHelper> {
  /**
   * Providers are kept unresolved for the life of the factory, so each get() receives whatever the
   * binding's scope yields at that moment.
   */
  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  /**
   * The four header helpers are distinct interface types, so each one can only go into its own
   * constructor slot.
   */
  private final Provider<IHttpHeaderNWCHelper> httpHeaderNWCHelperProvider;

  private final Provider<IHttpHeaderO365Helper> httpHeaderO365HelperProvider;

  private final Provider<IHttpHeaderSPFxHelper> httpHeaderSPFxHelperProvider;

  private final Provider<IHttpHeaderCorporateHelper> httpHeaderCorporateHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public HttpServiceHelper_Factory(Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IHttpHeaderNWCHelper> httpHeaderNWCHelperProvider,
      Provider<IHttpHeaderO365Helper> httpHeaderO365HelperProvider,
      Provider<IHttpHeaderSPFxHelper> httpHeaderSPFxHelperProvider,
      Provider<IHttpHeaderCorporateHelper> httpHeaderCorporateHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.configServiceProvider = configServiceProvider;
    this.httpHeaderNWCHelperProvider = httpHeaderNWCHelperProvider;
    this.httpHeaderO365HelperProvider = httpHeaderO365HelperProvider;
    this.httpHeaderSPFxHelperProvider = httpHeaderSPFxHelperProvider;
    this.httpHeaderCorporateHelperProvider = httpHeaderCorporateHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public HttpServiceHelper get() {
    // Providers are queried left to right in constructor order, and a new helper is built on every
    // call. If any provider throws, no helper is created.
    return newInstance(localStorageHelperProvider.get(), webServiceUrlHelperProvider.get(), configServiceProvider.get(), httpHeaderNWCHelperProvider.get(), httpHeaderO365HelperProvider.get(), httpHeaderSPFxHelperProvider.get(), httpHeaderCorporateHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static HttpServiceHelper_Factory create(
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IHttpHeaderNWCHelper> httpHeaderNWCHelperProvider,
      Provider<IHttpHeaderO365Helper> httpHeaderO365HelperProvider,
      Provider<IHttpHeaderSPFxHelper> httpHeaderSPFxHelperProvider,
      Provider<IHttpHeaderCorporateHelper> httpHeaderCorporateHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    // Only stores the providers; no dependency is touched until get() runs.
    return new HttpServiceHelper_Factory(localStorageHelperProvider, webServiceUrlHelperProvider, configServiceProvider, httpHeaderNWCHelperProvider, httpHeaderO365HelperProvider, httpHeaderSPFxHelperProvider, httpHeaderCorporateHelperProvider, analyticsHelperProvider);
  }

  public static HttpServiceHelper newInstance(ILocalStorageHelper localStorageHelper,
      IWebServiceUrlHelper webServiceUrlHelper, IConfigService configService,
      IHttpHeaderNWCHelper httpHeaderNWCHelper, IHttpHeaderO365Helper httpHeaderO365Helper,
      IHttpHeaderSPFxHelper httpHeaderSPFxHelper,
      IHttpHeaderCorporateHelper httpHeaderCorporateHelper, IAnalyticsHelper analyticsHelper) {
    // Argument order follows the constructor. A new dependency needs a field, a parameter in the
    // constructor and in create(), and an argument in get().
    return new HttpServiceHelper(localStorageHelper, webServiceUrlHelper, configService, httpHeaderNWCHelper, httpHeaderO365Helper, httpHeaderSPFxHelper, httpHeaderCorporateHelper, analyticsHelper);
  }
}
