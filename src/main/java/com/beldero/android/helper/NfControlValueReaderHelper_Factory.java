/*
 * Supplies NfControlValueReaderHelper instances for dependency injection. Each get() pulls a
 * geolocation helper from the stored provider and builds a new reader, so no reader is shared
 * between calls. create and newInstance expose the same two steps as static calls.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IGeoLocationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfControlValueReaderHelper_Factory implements Factory<NfControlValueReaderHelper> {
  private final Provider<IGeoLocationHelper> geoLocationHelperProvider;

  public NfControlValueReaderHelper_Factory(Provider<IGeoLocationHelper> geoLocationHelperProvider) {
    this.geoLocationHelperProvider = geoLocationHelperProvider;
  }

  @Override
  public NfControlValueReaderHelper get() {
    return newInstance(geoLocationHelperProvider.get());
  }

  public static NfControlValueReaderHelper_Factory create(
      Provider<IGeoLocationHelper> geoLocationHelperProvider) {
    return new NfControlValueReaderHelper_Factory(geoLocationHelperProvider);
  }

  public static NfControlValueReaderHelper newInstance(IGeoLocationHelper geoLocationHelper) {
    return new NfControlValueReaderHelper(geoLocationHelper);
  }
}
