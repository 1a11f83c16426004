/*
 * Builds GeoLocationHelper instances for Dagger from a Context provider, queried on every get().
 * newInstance() constructs a helper from a Context the caller already holds.
 */
package com.beldero.android.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoLocationHelper_Factory implements Factory<GeoLocationHelper> {
  private final Provider<Context> contextProvider;

  public GeoLocationHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeoLocationHelper get() {
    return newInstance(contextProvider.get());
  }

  public static GeoLocationHelper_Factory create(Provider<Context> contextProvider) {
    return new GeoLocationHelper_Factory(contextProvider);
  }

  public static GeoLocationHelper newInstance(Context context) {
    return new GeoLocationHelper(context);
  }
}
