/*
 * Supplies IInlineFunction. Each get resolves the IDateTimeHelper provider, passes that value to
 * AppModules.provideInlineFunction and checks that the result is not null.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.contract.IInlineFunction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideInlineFunctionFactory implements Factory<IInlineFunction> {
  private final AppModules module;

  /**
   * Resolved on each get, so the date-time helper is not requested until an inline function is.
   */
  private final Provider<IDateTimeHelper> dateTimeHelperProvider;

  public AppModules_ProvideInlineFunctionFactory(AppModules module,
      Provider<IDateTimeHelper> dateTimeHelperProvider) {
    this.module = module;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public IInlineFunction get() {
    return provideInlineFunction(module, dateTimeHelperProvider.get());
  }

  public static AppModules_ProvideInlineFunctionFactory create(AppModules module,
      Provider<IDateTimeHelper> dateTimeHelperProvider) {
    return new AppModules_ProvideInlineFunctionFactory(module, dateTimeHelperProvider);
  }

  public static IInlineFunction provideInlineFunction(AppModules instance,
      IDateTimeHelper dateTimeHelper) {
    // A null from the module method turns into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInlineFunction(dateTimeHelper));
  }
}
