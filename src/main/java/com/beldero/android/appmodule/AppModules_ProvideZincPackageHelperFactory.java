/*
 * Supplies an IZincPackageHelper by passing ten resolved dependencies, three of them zinc manager
 * interfaces, to AppModules.provideZincPackageHelper. Construction, or create(), records the
 * module and the ten providers without resolving them. Each get() resolves every provider in
 * parameter order, hands the values to the static provideZincPackageHelper, and that method calls
 * the module and rejects a null result. Because the manager providers are resolved inside get(),
 * asking for a package helper also builds or fetches each manager at that moment.
 */
package com.beldero.android.appmodule;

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
import com.beldero.android.core.contract.IZincPackageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideZincPackageHelperFactory
    implements Factory<IZincPackageHelper> {
  /**
   * Module whose provideZincPackageHelper is called on every get(); no instance is kept here
   * between calls.
   */
  private final AppModules module;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IConstantHelper> constantHelperProvider;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  /**
   * The three manager providers are resolved one after another inside get(). An exception from any
   * of them stops get() before the module method runs.
   */
  private final Provider<IZincManagerNWC> zincManagerNWCProvider;

  private final Provider<IZincManagerO365> zincManagerO365Provider;

  private final Provider<IZincManagerSPFx> zincManagerSPFxProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  public AppModules_ProvideZincPackageHelperFactory(
      AppModules module,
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
    // Stores references only, so creating this factory does not trigger creation of any manager or
    // helper.
    this.module = module;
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
  public IZincPackageHelper get() {
    // Providers run left to right, network helper first and account settings last; a failure
    // part-way leaves the later providers uncalled.
    return provideZincPackageHelper(
        module,
        networkHelperProvider.get(),
        webServiceUrlHelperProvider.get(),
        constantHelperProvider.get(),
        httpServiceHelperProvider.get(),
        jsonHelperProvider.get(),
        zincManagerNWCProvider.get(),
        zincManagerO365Provider.get(),
        zincManagerSPFxProvider.get(),
        notificationServiceProvider.get(),
        accountSettingRepositoryProvider.get());
  }

  /**
   * Same effect as the constructor. Each parameter type is distinct, so arguments in the wrong
   * order do not compile.
   */
  public static AppModules_ProvideZincPackageHelperFactory create(
      AppModules module,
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
    return new AppModules_ProvideZincPackageHelperFactory(
        module,
        networkHelperProvider,
        webServiceUrlHelperProvider,
        constantHelperProvider,
        httpServiceHelperProvider,
        jsonHelperProvider,
        zincManagerNWCProvider,
        zincManagerO365Provider,
        zincManagerSPFxProvider,
        notificationServiceProvider,
        accountSettingRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all ten instances build the helper directly, bypassing the
   * providers.
   */
  public static IZincPackageHelper provideZincPackageHelper(
      AppModules module,
      INetworkHelper networkHelper,
      IWebServiceUrlHelper webServiceUrlHelper,
      IConstantHelper constantHelper,
      IHttpServiceHelper httpServiceHelper,
      IJsonHelper jsonHelper,
      IZincManagerNWC zincManagerNWC,
      IZincManagerO365 zincManagerO365,
      IZincManagerSPFx zincManagerSPFx,
      INotificationService notificationService,
      IAccountSettingRepository accountSettingRepository) {
    // A null from the module becomes a NullPointerException here, so callers of get() can rely on
    // a non-null helper.
    return Preconditions.checkNotNullFromProvides(
        module.provideZincPackageHelper(
            networkHelper,
            webServiceUrlHelper,
            constantHelper,
            httpServiceHelper,
            jsonHelper,
            zincManagerNWC,
            zincManagerO365,
            zincManagerSPFx,
            notificationService,
            accountSettingRepository));
  }
}
