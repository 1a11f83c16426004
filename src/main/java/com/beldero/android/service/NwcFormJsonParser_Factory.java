/*
 * Builds NwcFormJsonParser objects from a JSON helper provider and an analytics helper provider.
 * Both providers are read again on each get call and passed to the parser's constructor in that
 * order.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IJsonHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NwcFormJsonParser_Factory implements Factory<NwcFormJsonParser> {
  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public NwcFormJsonParser_Factory(
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    // Only the providers are stored. Values are resolved later, in get.
    this.jsonHelperProvider = jsonHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public NwcFormJsonParser get() {
    return newInstance(
        jsonHelperProvider.get(),
        analyticsHelperProvider.get());
  }

  public static NwcFormJsonParser_Factory create(
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new NwcFormJsonParser_Factory(jsonHelperProvider, analyticsHelperProvider);
  }

  /**
   * Takes dependencies that are already resolved and calls the constructor directly, skipping the
   * providers.
   */
  public static NwcFormJsonParser newInstance(
      IJsonHelper jsonHelper,
      IAnalyticsHelper analyticsHelper) {
    return new NwcFormJsonParser(jsonHelper, analyticsHelper);
  }
}
