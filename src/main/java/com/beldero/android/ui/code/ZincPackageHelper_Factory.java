/*
 * Builds ZincPackageHelper objects from ten dependencies. The factory stores one Provider for each
 * dependency. get pulls one value from every provider and passes them, in constructor order, to
 * newInstance, which calls the ZincPackageHelper constructor. create is a static way to build the
 * factory from providers. newInstance lets code that already holds the ten dependencies build a
 * helper without providers. The only state kept between calls is the set of providers, fixed at
 * construction.
 */
package com.beldero.android.ui.code;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IZincManagerNWC;
import com.beldero.android.core.contract.IZincManagerO365;
import com.beldero.android.core.contract.IZincManagerSPFx;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZincPackageHelper_Factory implements Factory<ZincPackageHelper> {
  /**
   * The providers are stored instead of their values, so each get call asks them again. Whether
   * two helpers share a dependency therefore depends on each provider.
   */
  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IConstantHelper> constantHelperProvider;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IZincManagerNWC> zincManagerNWCProvider;

  private final Provider<IZincManagerO365> zincManagerO365Provider;

  private final Provider<IZincManagerSPFx> zincManagerSPFxProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get runs. No null
   * checks are made here.
   */
  public ZincPackageHelper_Factory(Provider<INetworkHelper> networkHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IConstantHelper> constantHelperProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IZincManagerNWC> zincManagerNWCProvider,
      Provider<IZincManagerO365> zincManagerO365Provider,
      Provider<IZincManagerSPFx> zincManagerSPFxProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    this.networkHelperProvider = networkHelperProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.constantHelperProvider = constantHelperProvider;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.zincManagerNWCProvider = zincManagerNWCProvider;
    this.zincManagerO365Provider = zincManagerO365Provider;
    this.zincManagerSPFxProvider = zincManagerSPFxProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
  }

  @Override
  public ZincPackageHelper get() {
    // The ten values are fetched in constructor parameter order. All ten parameter types are
    // distinct interfaces, so passing them out of order would not compile.
    return newInstance(networkHelperProvider.get(), webServiceUrlHelperProvider.get(), constantHelperProvider.get(), httpServiceHelperProvider.get(), jsonHelperProvider.get(), zincManagerNWCProvider.get(), zincManagerO365Provider.get(), zincManagerSPFxProvider.get(), notificationServiceProvider.get(), accountSettingRepositoryProvider.get());
  }

  public static ZincPackageHelper_Factory create(
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IConstantHelper> constantHelperProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IZincManagerNWC> zincManagerNWCProvider,
      Provider<IZincManagerO365> zincManagerO365Provider,
      Provider<IZincManagerSPFx> zincManagerSPFxProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    // Adds nothing over the constructor; it wraps the same ten providers in the same order.
    return new ZincPackageHelper_Factory(networkHelperProvider, webServiceUrlHelperProvider, constantHelperProvider, httpServiceHelperProvider, jsonHelperProvider, zincManagerNWCProvider, zincManagerO365Provider, zincManagerSPFxProvider, notificationServiceProvider, accountSettingRepositoryProvider);
  }

  public static ZincPackageHelper newInstance(INetworkHelper networkHelper,
      IWebServiceUrlHelper webServiceUrlHelper, IConstantHelper constantHelper,
      IHttpServiceHelper httpServiceHelper, IJsonHelper jsonHelper,
      IZincManagerNWC zincManagerNWC, IZincManagerO365 zincManagerO365,
      IZincManagerSPFx zincManagerSPFx, INotificationService notificationService,
      IAccountSettingRepository accountSettingRepository) {
    // Every call builds a fresh ZincPackageHelper, so any reuse of one helper has to come from
    // outside this factory.
    return new ZincPackageHelper(networkHelper, webServiceUrlHelper, constantHelper, httpServiceHelper, jsonHelper, zincManagerNWC, zincManagerO365, zincManagerSPFx, notificationService, accountSettingRepository);
  }
}
