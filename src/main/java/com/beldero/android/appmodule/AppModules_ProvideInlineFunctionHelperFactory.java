/*
 * Supplies IInlineFunctionHelper. Each get resolves the IInlineFunction provider, passes the value
 * to AppModules.provideInlineFunctionHelper and returns the result once it is checked for null.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IInlineFunction;
import com.beldero.android.core.contract.IInlineFunctionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideInlineFunctionHelperFactory implements Factory<IInlineFunctionHelper> {
  private final AppModules module;

  private final Provider<IInlineFunction> inlineFunctionProvider;

  public AppModules_ProvideInlineFunctionHelperFactory(AppModules module,
      Provider<IInlineFunction> inlineFunctionProvider) {
    this.module = module;
    this.inlineFunctionProvider = inlineFunctionProvider;
  }

  @Override
  public IInlineFunctionHelper get() {
    // The provider is resolved before the module method runs, so a failure while obtaining the
    // inline function stops the helper from being built.
    return provideInlineFunctionHelper(module, inlineFunctionProvider.get());
  }

  public static AppModules_ProvideInlineFunctionHelperFactory create(AppModules module,
      Provider<IInlineFunction> inlineFunctionProvider) {
    return new AppModules_ProvideInlineFunctionHelperFactory(module, inlineFunctionProvider);
  }

  public static IInlineFunctionHelper provideInlineFunctionHelper(AppModules instance,
      IInlineFunction inlineFunction) {
    // Fails with a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInlineFunctionHelper(inlineFunction));
  }
}
