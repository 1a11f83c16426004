/*
 * Supplies the constant helper from a Context. get() resolves the context and passes it to the
 * AppModules instance through the static provideConstantHelper, which rejects a null result.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IConstantHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideConstantHelperFactory implements Factory<IConstantHelper> {
  private final AppModules module;

  private final Provider<Context> contextProvider;

  public AppModules_ProvideConstantHelperFactory(AppModules module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IConstantHelper get() {
    // The context is resolved anew on each call, and each call runs the module method again.
    return provideConstantHelper(module, contextProvider.get());
  }

  public static AppModules_ProvideConstantHelperFactory create(AppModules module,
      Provider<Context> contextProvider) {
    return new AppModules_ProvideConstantHelperFactory(module, contextProvider);
  }

  public static IConstantHelper provideConstantHelper(AppModules instance, Context context) {
    // Throws NullPointerException if the module returns null instead of a constant helper.
    return Preconditions.checkNotNullFromProvides(instance.provideConstantHelper(context));
  }
}
