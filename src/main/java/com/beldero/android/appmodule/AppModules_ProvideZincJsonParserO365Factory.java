/*
 * Supplies an IZincJsonParserO365 from AppModules.provideZincJsonParserO365, fed with a JSON
 * helper and an analytics helper taken from providers. The factory holds only the module and those
 * two providers; get resolves both on every call, while the static method can be used with
 * instances already in hand.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserO365;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideZincJsonParserO365Factory implements Factory<IZincJsonParserO365> {
  private final AppModules module;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public AppModules_ProvideZincJsonParserO365Factory(AppModules module,
      Provider<IJsonHelper> jsonHelperProvider, Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.module = module;
    this.jsonHelperProvider = jsonHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public IZincJsonParserO365 get() {
    // No parser is kept between calls; whether repeated requests see one parser or many is up to
    // the module method and any scoping around this factory.
    return provideZincJsonParserO365(module, jsonHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static AppModules_ProvideZincJsonParserO365Factory create(AppModules module,
      Provider<IJsonHelper> jsonHelperProvider, Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new AppModules_ProvideZincJsonParserO365Factory(module, jsonHelperProvider, analyticsHelperProvider);
  }

  public static IZincJsonParserO365 provideZincJsonParserO365(AppModules instance,
      IJsonHelper jsonHelper, IAnalyticsHelper analyticsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideZincJsonParserO365(jsonHelper, analyticsHelper));
  }
}
