/*
 * Supplies an IWorkManagerHelper by fetching an Android Context from its provider on each get and
 * passing it to AppModules.provideWorkManagerHelper, whose result is rejected if null.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IWorkManagerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideWorkManagerHelperFactory implements Factory<IWorkManagerHelper> {
  private final AppModules module;

  private final Provider<Context> contextProvider;

  public AppModules_ProvideWorkManagerHelperFactory(AppModules module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IWorkManagerHelper get() {
    // Which Context arrives here, and how long it lives, is decided by the binding behind
    // contextProvider, not by this factory.
    return provideWorkManagerHelper(module, contextProvider.get());
  }

  public static AppModules_ProvideWorkManagerHelperFactory create(AppModules module,
      Provider<Context> contextProvider) {
    return new AppModules_ProvideWorkManagerHelperFactory(module, contextProvider);
  }

  public static IWorkManagerHelper provideWorkManagerHelper(AppModules instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManagerHelper(context));
  }
}
