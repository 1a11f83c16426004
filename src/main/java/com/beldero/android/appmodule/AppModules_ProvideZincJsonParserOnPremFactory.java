/*
 * Supplies an IZincJsonParserOnPrem by handing a JSON helper and an analytics helper to
 * AppModules.provideZincJsonParserOnPrem. create and the constructor store the module and both
 * providers untouched; get queries the providers in that order each time and runs the result
 * through the shared non-null check.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserOnPrem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideZincJsonParserOnPremFactory implements Factory<IZincJsonParserOnPrem> {
  /**
   * Every parser this factory returns comes from this module's method.
   */
  private final AppModules module;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public AppModules_ProvideZincJsonParserOnPremFactory(AppModules module,
      Provider<IJsonHelper> jsonHelperProvider, Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.module = module;
    this.jsonHelperProvider = jsonHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public IZincJsonParserOnPrem get() {
    return provideZincJsonParserOnPrem(module, jsonHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static AppModules_ProvideZincJsonParserOnPremFactory create(AppModules module,
      Provider<IJsonHelper> jsonHelperProvider, Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new AppModules_ProvideZincJsonParserOnPremFactory(module, jsonHelperProvider, analyticsHelperProvider);
  }

  /**
   * Shared by get and by direct callers; a null from the module turns into a NullPointerException
   * here instead of a missing parser later on.
   */
  public static IZincJsonParserOnPrem provideZincJsonParserOnPrem(AppModules instance,
      IJsonHelper jsonHelper, IAnalyticsHelper analyticsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideZincJsonParserOnPrem(jsonHelper, analyticsHelper));
  }
}
