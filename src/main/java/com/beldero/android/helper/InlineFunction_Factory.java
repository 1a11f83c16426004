/*
 * Builds InlineFunction instances for Dagger from a date-time helper provider, queried on every
 * get(). newInstance() constructs directly from a resolved helper.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IDateTimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InlineFunction_Factory implements Factory<InlineFunction> {
  private final Provider<IDateTimeHelper> dateTimeHelperProvider;

  public InlineFunction_Factory(Provider<IDateTimeHelper> dateTimeHelperProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public InlineFunction get() {
    return newInstance(dateTimeHelperProvider.get());
  }

  public static InlineFunction_Factory create(Provider<IDateTimeHelper> dateTimeHelperProvider) {
    return new InlineFunction_Factory(dateTimeHelperProvider);
  }

  public static InlineFunction newInstance(IDateTimeHelper dateTimeHelper) {
    return new InlineFunction(dateTimeHelper);
  }
}
