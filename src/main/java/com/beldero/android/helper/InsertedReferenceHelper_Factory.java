/*
 * Supplies InsertedReferenceHelper instances through Dagger's Factory interface. get asks each
 * provider for its current dependency and builds a new helper, so every call returns a separate
 * instance with its own init state. The static create wraps a pair of providers, while newInstance
 * builds a helper from dependencies that are already resolved.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.contract.IInlineFunctionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsertedReferenceHelper_Factory implements Factory<InsertedReferenceHelper> {
  private final Provider<IDateTimeHelper> dateTimeHelperProvider;

  private final Provider<IInlineFunctionHelper> inlineFunctionHelperProvider;

  public InsertedReferenceHelper_Factory(Provider<IDateTimeHelper> dateTimeHelperProvider,
      Provider<IInlineFunctionHelper> inlineFunctionHelperProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.inlineFunctionHelperProvider = inlineFunctionHelperProvider;
  }

  @Override
  public InsertedReferenceHelper get() {
    // Resolves both providers at call time, date-time helper first, matching the constructor's
    // parameter order.
    return newInstance(dateTimeHelperProvider.get(), inlineFunctionHelperProvider.get());
  }

  public static InsertedReferenceHelper_Factory create(
      Provider<IDateTimeHelper> dateTimeHelperProvider,
      Provider<IInlineFunctionHelper> inlineFunctionHelperProvider) {
    return new InsertedReferenceHelper_Factory(dateTimeHelperProvider, inlineFunctionHelperProvider);
  }

  public static InsertedReferenceHelper newInstance(IDateTimeHelper dateTimeHelper,
      IInlineFunctionHelper inlineFunctionHelper) {
    return new InsertedReferenceHelper(dateTimeHelper, inlineFunctionHelper);
  }
}
