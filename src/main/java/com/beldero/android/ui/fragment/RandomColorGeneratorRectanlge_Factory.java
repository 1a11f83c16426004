/*
 * Supplies RandomColorGeneratorRectanlge views to Dagger. get takes a Context from the held
 * provider and passes it to newInstance, which calls the one-argument constructor.
 */
package com.beldero.android.ui.fragment;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandomColorGeneratorRectanlge_Factory implements Factory<RandomColorGeneratorRectanlge> {
  private final Provider<Context> contextProvider;

  public RandomColorGeneratorRectanlge_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RandomColorGeneratorRectanlge get() {
    // Every call builds a new view, and nothing is cached.
    return newInstance(contextProvider.get());
  }

  public static RandomColorGeneratorRectanlge_Factory create(Provider<Context> contextProvider) {
    return new RandomColorGeneratorRectanlge_Factory(contextProvider);
  }

  public static RandomColorGeneratorRectanlge newInstance(Context context) {
    return new RandomColorGeneratorRectanlge(context);
  }
}
