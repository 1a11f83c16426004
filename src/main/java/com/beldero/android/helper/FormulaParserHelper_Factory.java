/*
 * Builds FormulaParserHelper instances for Dagger from a single control value reader provider.
 * create() wraps the provider, and newInstance() constructs a helper from an already resolved
 * reader.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IControlValueReaderHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormulaParserHelper_Factory implements Factory<FormulaParserHelper> {
  private final Provider<IControlValueReaderHelper> controlValueReaderProvider;

  public FormulaParserHelper_Factory(
      Provider<IControlValueReaderHelper> controlValueReaderProvider) {
    this.controlValueReaderProvider = controlValueReaderProvider;
  }

  @Override
  public FormulaParserHelper get() {
    // The reader is fetched from the provider on every call, and a new parser helper results each
    // time.
    return newInstance(controlValueReaderProvider.get());
  }

  public static FormulaParserHelper_Factory create(
      Provider<IControlValueReaderHelper> controlValueReaderProvider) {
    return new FormulaParserHelper_Factory(controlValueReaderProvider);
  }

  public static FormulaParserHelper newInstance(IControlValueReaderHelper controlValueReader) {
    return new FormulaParserHelper(controlValueReader);
  }
}
