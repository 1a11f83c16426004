/*
 * Dagger factory that builds ZincJsonParserSPFx from providers of its two helpers.
 */
package com.beldero.android.service.zincJsonParsers;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IJsonHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZincJsonParserSPFx_Factory implements Factory<ZincJsonParserSPFx> {
  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public ZincJsonParserSPFx_Factory(Provider<IJsonHelper> jsonHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.jsonHelperProvider = jsonHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ZincJsonParserSPFx get() {
    // Each call asks both providers again and constructs a new parser, so any sharing of instances
    // depends on how the providers are scoped.
    return newInstance(jsonHelperProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched from them until get() is called.
   */
  public static ZincJsonParserSPFx_Factory create(Provider<IJsonHelper> jsonHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new ZincJsonParserSPFx_Factory(jsonHelperProvider, analyticsHelperProvider);
  }

  /**
   * Builds a parser directly from ready helpers, bypassing the providers.
   */
  public static ZincJsonParserSPFx newInstance(IJsonHelper jsonHelper,
      IAnalyticsHelper analyticsHelper) {
    return new ZincJsonParserSPFx(jsonHelper, analyticsHelper);
  }
}
