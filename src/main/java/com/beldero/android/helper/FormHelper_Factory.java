/*
 * Dagger factory for FormHelper that keeps providers for the control deserialization helper, the
 * XML DOM parser and the JSON helper. It resolves all three on each get and builds a new
 * FormHelper through newInstance.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IXmlFormDomParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormHelper_Factory implements Factory<FormHelper> {
  private final Provider<IControlDeserializationHelper> controlHelperProvider;

  private final Provider<IXmlFormDomParser> domParserProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  public FormHelper_Factory(Provider<IControlDeserializationHelper> controlHelperProvider,
      Provider<IXmlFormDomParser> domParserProvider,
      Provider<IJsonHelper> jsonHelperProvider) {
    this.controlHelperProvider = controlHelperProvider;
    this.domParserProvider = domParserProvider;
    this.jsonHelperProvider = jsonHelperProvider;
  }

  @Override
  public FormHelper get() {
    // Calls the providers in constructor-argument order, control helper first. create only wraps
    // the providers and resolves nothing.
    return newInstance(controlHelperProvider.get(), domParserProvider.get(), jsonHelperProvider.get());
  }

  public static FormHelper_Factory create(
      Provider<IControlDeserializationHelper> controlHelperProvider,
      Provider<IXmlFormDomParser> domParserProvider,
      Provider<IJsonHelper> jsonHelperProvider) {
    return new FormHelper_Factory(controlHelperProvider, domParserProvider, jsonHelperProvider);
  }

  public static FormHelper newInstance(IControlDeserializationHelper controlHelper,
      IXmlFormDomParser domParser, IJsonHelper jsonHelper) {
    // Direct construction path for callers that already hold the three dependencies. The argument
    // order matches the FormHelper constructor.
    return new FormHelper(controlHelper, domParser, jsonHelper);
  }
}
