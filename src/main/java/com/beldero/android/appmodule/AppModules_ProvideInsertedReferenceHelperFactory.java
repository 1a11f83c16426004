/*
 * Supplies IInsertedReferenceHelper from an IDateTimeHelper and an IInlineFunctionHelper. Each get
 * resolves both providers, date-time first, then calls AppModules.provideInsertedReferenceHelper
 * and rejects a null result. Because the factory holds only the module and the two providers, it
 * can be created before either dependency has been built.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.contract.IInlineFunctionHelper;
import com.beldero.android.core.contract.IInsertedReferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideInsertedReferenceHelperFactory implements Factory<IInsertedReferenceHelper> {
  private final AppModules module;

  private final Provider<IDateTimeHelper> dateTimeHelperProvider;

  private final Provider<IInlineFunctionHelper> inlineFunctionHelperProvider;

  public AppModules_ProvideInsertedReferenceHelperFactory(AppModules module,
      Provider<IDateTimeHelper> dateTimeHelperProvider,
      Provider<IInlineFunctionHelper> inlineFunctionHelperProvider) {
    this.module = module;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.inlineFunctionHelperProvider = inlineFunctionHelperProvider;
  }

  @Override
  public IInsertedReferenceHelper get() {
    // Left-to-right argument evaluation fixes the order: date-time helper first, then inline
    // function helper. If the first provider throws, the second is never requested.
    return provideInsertedReferenceHelper(module, dateTimeHelperProvider.get(), inlineFunctionHelperProvider.get());
  }

  public static AppModules_ProvideInsertedReferenceHelperFactory create(AppModules module,
      Provider<IDateTimeHelper> dateTimeHelperProvider,
      Provider<IInlineFunctionHelper> inlineFunctionHelperProvider) {
    return new AppModules_ProvideInsertedReferenceHelperFactory(module, dateTimeHelperProvider, inlineFunctionHelperProvider);
  }

  public static IInsertedReferenceHelper provideInsertedReferenceHelper(AppModules instance,
      IDateTimeHelper dateTimeHelper, IInlineFunctionHelper inlineFunctionHelper) {
    // Returns the module's value as is, or throws a NullPointerException when it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideInsertedReferenceHelper(dateTimeHelper, inlineFunctionHelper));
  }
}
