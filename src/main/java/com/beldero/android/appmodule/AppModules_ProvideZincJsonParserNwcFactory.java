/*
 * Supplies an IZincJsonParserNwc by resolving a JSON helper and an analytics helper and passing
 * them to AppModules.provideZincJsonParserNwc. It has the same shape as the O365 and OnPrem parser
 * factories, differing only in which module method it calls and which interface it yields. Each
 * get resolves both providers anew, and the null check rejects a missing parser.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserNwc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideZincJsonParserNwcFactory implements Factory<IZincJsonParserNwc> {
  private final AppModules module;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public AppModules_ProvideZincJsonParserNwcFactory(AppModules module,
      Provider<IJsonHelper> jsonHelperProvider, Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.module = module;
    this.jsonHelperProvider = jsonHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public IZincJsonParserNwc get() {
    // The JSON helper is resolved before the analytics helper; if the first provider throws, the
    // second is never consulted.
    return provideZincJsonParserNwc(module, jsonHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static AppModules_ProvideZincJsonParserNwcFactory create(AppModules module,
      Provider<IJsonHelper> jsonHelperProvider, Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new AppModules_ProvideZincJsonParserNwcFactory(module, jsonHelperProvider, analyticsHelperProvider);
  }

  public static IZincJsonParserNwc provideZincJsonParserNwc(AppModules instance,
      IJsonHelper jsonHelper, IAnalyticsHelper analyticsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideZincJsonParserNwc(jsonHelper, analyticsHelper));
  }
}
