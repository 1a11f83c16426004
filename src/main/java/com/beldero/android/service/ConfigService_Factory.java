/*
 * Dagger factory that produces ConfigService from five providers: an Android Context plus
 * local-storage, JSON, localization and date-time helpers. The constructor and create only keep
 * the providers. Every get() call resolves all five and builds a new instance, which leaves any
 * single-instance behaviour to the holder of this factory.
 */
package com.beldero.android.service;

import android.content.Context;

import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ILocalizationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigService_Factory implements Factory<ConfigService> {
  /**
   * Supplies the Android Context passed as the first constructor argument. Which kind of Context
   * it is depends on whoever binds this provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<ILocalizationHelper> localizationHelperProvider;

  private final Provider<IDateTimeHelper> dateTimeHelperProvider;

  public ConfigService_Factory(Provider<Context> contextProvider, Provider<ILocalStorageHelper> localStorageHelperProvider, Provider<IJsonHelper> jsonHelperProvider, Provider<ILocalizationHelper> localizationHelperProvider, Provider<IDateTimeHelper> dateTimeHelperProvider) {
    this.contextProvider = contextProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.localizationHelperProvider = localizationHelperProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public ConfigService get() {
    // Providers are queried once per call, in the same order as the ConfigService constructor
    // parameters.
    return newInstance(contextProvider.get(), localStorageHelperProvider.get(), jsonHelperProvider.get(), localizationHelperProvider.get(), dateTimeHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, and no provider is queried here.
   */
  public static ConfigService_Factory create(Provider<Context> contextProvider, Provider<ILocalStorageHelper> localStorageHelperProvider, Provider<IJsonHelper> jsonHelperProvider, Provider<ILocalizationHelper> localizationHelperProvider, Provider<IDateTimeHelper> dateTimeHelperProvider) {
    return new ConfigService_Factory(contextProvider, localStorageHelperProvider, jsonHelperProvider, localizationHelperProvider, dateTimeHelperProvider);
  }

  /**
   * For callers that already hold the five dependencies, bypassing the providers; each call
   * constructs a distinct service.
   */
  public static ConfigService newInstance(Context context, ILocalStorageHelper localStorageHelper, IJsonHelper jsonHelper, ILocalizationHelper localizationHelper, IDateTimeHelper dateTimeHelper) {
    return new ConfigService(context, localStorageHelper, jsonHelper, localizationHelper, dateTimeHelper);
  }
}
