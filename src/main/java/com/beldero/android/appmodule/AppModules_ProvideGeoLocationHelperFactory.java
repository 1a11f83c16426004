/*
 * Supplies the geolocation helper to a Dagger graph by calling AppModules.provideGeoLocationHelper
 * with an Android Context from its provider. get fetches the Context on each call, and the static
 * method turns a null result into a NullPointerException.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IGeoLocationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideGeoLocationHelperFactory implements Factory<IGeoLocationHelper> {
  private final AppModules module;

  /**
   * Which Context arrives here is decided by the binding behind this provider.
   */
  private final Provider<Context> contextProvider;

  public AppModules_ProvideGeoLocationHelperFactory(AppModules module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IGeoLocationHelper get() {
    return provideGeoLocationHelper(module, contextProvider.get());
  }

  public static AppModules_ProvideGeoLocationHelperFactory create(AppModules module,
      Provider<Context> contextProvider) {
    return new AppModules_ProvideGeoLocationHelperFactory(module, contextProvider);
  }

  /**
   * Callable with a Context already in hand, without going through providers.
   */
  public static IGeoLocationHelper provideGeoLocationHelper(AppModules instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeoLocationHelper(context));
  }
}
