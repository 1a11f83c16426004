/*
 * Supplies an IControlValueReaderHelper by passing an IGeoLocationHelper from its provider to
 * AppModules.provideNfControlValueReaderHelper; the static method forwards the call and rejects a
 * null result.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IControlValueReaderHelper;
import com.beldero.android.core.contract.IGeoLocationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideNfControlValueReaderHelperFactory implements Factory<IControlValueReaderHelper> {
  private final AppModules module;

  private final Provider<IGeoLocationHelper> geoLocationHelperProvider;

  public AppModules_ProvideNfControlValueReaderHelperFactory(AppModules module,
      Provider<IGeoLocationHelper> geoLocationHelperProvider) {
    this.module = module;
    this.geoLocationHelperProvider = geoLocationHelperProvider;
  }

  @Override
  public IControlValueReaderHelper get() {
    // The geolocation helper is resolved on every call before the module runs; if its provider
    // throws, no reader helper is built.
    return provideNfControlValueReaderHelper(module, geoLocationHelperProvider.get());
  }

  public static AppModules_ProvideNfControlValueReaderHelperFactory create(AppModules module,
      Provider<IGeoLocationHelper> geoLocationHelperProvider) {
    return new AppModules_ProvideNfControlValueReaderHelperFactory(module, geoLocationHelperProvider);
  }

  public static IControlValueReaderHelper provideNfControlValueReaderHelper(AppModules instance,
      IGeoLocationHelper geoLocationHelper) {
    // Throws a NullPointerException if the module returns null; otherwise returns the module's
    // helper unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideNfControlValueReaderHelper(geoLocationHelper));
  }
}
