/*
 * Builds ZincJsonParserBase objects for the Dagger injection graph from two providers, one for the
 * JSON helper and one for the analytics helper.
 */
package com.beldero.android.service.zincJsonParsers;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IJsonHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZincJsonParserBase_Factory implements Factory<ZincJsonParserBase> {
  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public ZincJsonParserBase_Factory(
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.jsonHelperProvider = jsonHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ZincJsonParserBase get() {
    // Asks both providers afresh on each call and returns a new parser every time, so no parser
    // instance is cached by this factory.
    return newInstance(jsonHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static ZincJsonParserBase_Factory create(
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new ZincJsonParserBase_Factory(jsonHelperProvider, analyticsHelperProvider);
  }

  /**
   * Builds a parser straight from helpers that are already resolved, skipping the providers; get
   * relies on it.
   */
  public static ZincJsonParserBase newInstance(IJsonHelper jsonHelper,
      IAnalyticsHelper analyticsHelper) {
    return new ZincJsonParserBase(jsonHelper, analyticsHelper);
  }
}
