/*
 * Supplies an IWebServiceUrlHelper built by AppModules.provideWebServiceUrlHelper from a single
 * IConfigService, which get fetches from its provider on every call before delegating; the result
 * is checked for null and nothing is cached.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideWebServiceUrlHelperFactory implements Factory<IWebServiceUrlHelper> {
  private final AppModules module;

  private final Provider<IConfigService> configServiceProvider;

  public AppModules_ProvideWebServiceUrlHelperFactory(AppModules module,
      Provider<IConfigService> configServiceProvider) {
    this.module = module;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public IWebServiceUrlHelper get() {
    // Each call asks the config provider again, so whether the helper sees a new or a shared
    // config object depends entirely on how that provider is bound.
    return provideWebServiceUrlHelper(module, configServiceProvider.get());
  }

  public static AppModules_ProvideWebServiceUrlHelperFactory create(AppModules module,
      Provider<IConfigService> configServiceProvider) {
    return new AppModules_ProvideWebServiceUrlHelperFactory(module, configServiceProvider);
  }

  public static IWebServiceUrlHelper provideWebServiceUrlHelper(AppModules instance,
      IConfigService configService) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebServiceUrlHelper(configService));
  }
}
