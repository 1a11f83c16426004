/*
 * Supplies the config service from five dependencies: a Context, a local storage helper, a JSON
 * helper, a localization helper and a date-time helper. The constructor only stores their
 * providers. get() resolves all five and routes them with the AppModules instance through the
 * static provideConfigService. That method is also callable directly with ready values, and it
 * rejects a null service.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ILocalizationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideConfigServiceFactory implements Factory<IConfigService> {
  /**
   * AppModules instance that performs the construction. It is shared by every get() on this
   * factory.
   */
  private final AppModules module;

  private final Provider<Context> contextProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<ILocalizationHelper> localizationHelperProvider;

  private final Provider<IDateTimeHelper> dateTimeHelperProvider;

  /**
   * Stores the providers without calling them, so building the factory triggers no dependency
   * resolution.
   */
  public AppModules_ProvideConfigServiceFactory(AppModules module,
      Provider<Context> contextProvider, Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ILocalizationHelper> localizationHelperProvider,
      Provider<IDateTimeHelper> dateTimeHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.localizationHelperProvider = localizationHelperProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public IConfigService get() {
    // Providers are queried in argument order: context, local storage, JSON, localization,
    // date-time. An exception from one leaves the later providers unqueried and the module method
    // uncalled. No service is kept, so each call builds through the module again.
    return provideConfigService(module, contextProvider.get(), localStorageHelperProvider.get(), jsonHelperProvider.get(), localizationHelperProvider.get(), dateTimeHelperProvider.get());
  }

  public static AppModules_ProvideConfigServiceFactory create(AppModules module,
      Provider<Context> contextProvider, Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ILocalizationHelper> localizationHelperProvider,
      Provider<IDateTimeHelper> dateTimeHelperProvider) {
    return new AppModules_ProvideConfigServiceFactory(module, contextProvider, localStorageHelperProvider, jsonHelperProvider, localizationHelperProvider, dateTimeHelperProvider);
  }

  public static IConfigService provideConfigService(AppModules instance, Context context,
      ILocalStorageHelper localStorageHelper, IJsonHelper jsonHelper,
      ILocalizationHelper localizationHelper, IDateTimeHelper dateTimeHelper) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // config service never reaches its consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigService(context, localStorageHelper, jsonHelper, localizationHelper, dateTimeHelper));
  }
}
