/*
 * Supplies an IXmlFormDomParser straight from AppModules.provideXmlFormDomParser with no injected
 * dependencies; each get calls the module method again and throws instead of returning null.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IXmlFormDomParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideXmlFormDomParserFactory implements Factory<IXmlFormDomParser> {
  /**
   * The only state; with no providers, this module is everything get needs.
   */
  private final AppModules module;

  public AppModules_ProvideXmlFormDomParserFactory(AppModules module) {
    this.module = module;
  }

  @Override
  public IXmlFormDomParser get() {
    return provideXmlFormDomParser(module);
  }

  public static AppModules_ProvideXmlFormDomParserFactory create(AppModules module) {
    return new AppModules_ProvideXmlFormDomParserFactory(module);
  }

  public static IXmlFormDomParser provideXmlFormDomParser(AppModules instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideXmlFormDomParser());
  }
}
