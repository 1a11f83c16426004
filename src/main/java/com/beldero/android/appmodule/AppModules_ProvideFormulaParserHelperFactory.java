/*
 * Supplies the formula parser helper to a Dagger graph by calling
 * AppModules.provideFormulaParserHelper with a control value reader taken from its provider. get
 * resolves the reader on each call and passes it to the static provide method, which throws if the
 * module returns null.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IControlValueReaderHelper;
import com.beldero.android.core.contract.IFormulaParserHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideFormulaParserHelperFactory implements Factory<IFormulaParserHelper> {
  /**
   * Module whose provideFormulaParserHelper builds the parser; used on every get.
   */
  private final AppModules module;

  private final Provider<IControlValueReaderHelper> controlValueReaderProvider;

  public AppModules_ProvideFormulaParserHelperFactory(AppModules module,
      Provider<IControlValueReaderHelper> controlValueReaderProvider) {
    this.module = module;
    this.controlValueReaderProvider = controlValueReaderProvider;
  }

  @Override
  public IFormulaParserHelper get() {
    // The reader provider is asked again on each call, so sharing of the reader follows that
    // provider's binding.
    return provideFormulaParserHelper(module, controlValueReaderProvider.get());
  }

  public static AppModules_ProvideFormulaParserHelperFactory create(AppModules module,
      Provider<IControlValueReaderHelper> controlValueReaderProvider) {
    return new AppModules_ProvideFormulaParserHelperFactory(module, controlValueReaderProvider);
  }

  public static IFormulaParserHelper provideFormulaParserHelper(AppModules instance,
      IControlValueReaderHelper controlValueReader) {
    // A null from the module method becomes a NullPointerException here instead of reaching code
    // that parses formulas.
    return Preconditions.checkNotNullFromProvides(instance.provideFormulaParserHelper(controlValueReader));
  }
}
