/*
 * Builds InlineFunctionHelper instances for Dagger from one inline function provider, resolved on
 * each get(). newInstance() constructs a helper from an inline function the caller already holds.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IInlineFunction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InlineFunctionHelper_Factory implements Factory<InlineFunctionHelper> {
  private final Provider<IInlineFunction> inlineFunctionProvider;

  public InlineFunctionHelper_Factory(Provider<IInlineFunction> inlineFunctionProvider) {
    this.inlineFunctionProvider = inlineFunctionProvider;
  }

  @Override
  public InlineFunctionHelper get() {
    return newInstance(inlineFunctionProvider.get());
  }

  public static InlineFunctionHelper_Factory create(
      Provider<IInlineFunction> inlineFunctionProvider) {
    return new InlineFunctionHelper_Factory(inlineFunctionProvider);
  }

  public static InlineFunctionHelper newInstance(IInlineFunction inlineFunction) {
    return new InlineFunctionHelper(inlineFunction);
  }
}
