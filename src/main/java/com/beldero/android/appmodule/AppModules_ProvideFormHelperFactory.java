/*
 * Supplies the form helper, which the module builds from a control deserialization helper, an XML
 * form DOM parser and a JSON helper. Each get() pulls one value from each provider, in that order,
 * and routes them through the static provideFormHelper. That method calls the module and rejects a
 * null result.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IXmlFormDomParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideFormHelperFactory implements Factory<IFormHelper> {
  private final AppModules module;

  /**
   * Yields the control deserialization helper, which reaches the module as its controlHelper
   * argument.
   */
  private final Provider<IControlDeserializationHelper> controlHelperProvider;

  private final Provider<IXmlFormDomParser> domParserProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  public AppModules_ProvideFormHelperFactory(AppModules module,
      Provider<IControlDeserializationHelper> controlHelperProvider,
      Provider<IXmlFormDomParser> domParserProvider, Provider<IJsonHelper> jsonHelperProvider) {
    this.module = module;
    this.controlHelperProvider = controlHelperProvider;
    this.domParserProvider = domParserProvider;
    this.jsonHelperProvider = jsonHelperProvider;
  }

  @Override
  public IFormHelper get() {
    // Providers are resolved only here, so a dependency that fails to build surfaces when the form
    // helper is requested, not when the factory is created.
    return provideFormHelper(module, controlHelperProvider.get(), domParserProvider.get(), jsonHelperProvider.get());
  }

  public static AppModules_ProvideFormHelperFactory create(AppModules module,
      Provider<IControlDeserializationHelper> controlHelperProvider,
      Provider<IXmlFormDomParser> domParserProvider, Provider<IJsonHelper> jsonHelperProvider) {
    return new AppModules_ProvideFormHelperFactory(module, controlHelperProvider, domParserProvider, jsonHelperProvider);
  }

  public static IFormHelper provideFormHelper(AppModules instance,
      IControlDeserializationHelper controlHelper, IXmlFormDomParser domParser,
      IJsonHelper jsonHelper) {
    // A null from the module's provideFormHelper becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFormHelper(controlHelper, domParser, jsonHelper));
  }
}
