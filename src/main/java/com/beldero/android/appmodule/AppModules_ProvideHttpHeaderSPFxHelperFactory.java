/*
 * Supplies the SPFx HTTP header helper to a Dagger graph by calling
 * AppModules.provideHttpHeaderSPFxHelper with a constant helper from its provider. get resolves
 * the constant helper on every call, and the static method throws a NullPointerException when the
 * module returns null.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderSPFxHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideHttpHeaderSPFxHelperFactory implements Factory<IHttpHeaderSPFxHelper> {
  private final AppModules module;

  /**
   * Constant helper provider, left unresolved until get runs.
   */
  private final Provider<IConstantHelper> constantHelperProvider;

  public AppModules_ProvideHttpHeaderSPFxHelperFactory(AppModules module,
      Provider<IConstantHelper> constantHelperProvider) {
    this.module = module;
    this.constantHelperProvider = constantHelperProvider;
  }

  @Override
  public IHttpHeaderSPFxHelper get() {
    // Asks the provider again on each call; this factory caches nothing.
    return provideHttpHeaderSPFxHelper(module, constantHelperProvider.get());
  }

  public static AppModules_ProvideHttpHeaderSPFxHelperFactory create(AppModules module,
      Provider<IConstantHelper> constantHelperProvider) {
    return new AppModules_ProvideHttpHeaderSPFxHelperFactory(module, constantHelperProvider);
  }

  public static IHttpHeaderSPFxHelper provideHttpHeaderSPFxHelper(AppModules instance,
      IConstantHelper constantHelper) {
    // The null check makes a missing helper fail at creation rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpHeaderSPFxHelper(constantHelper));
  }
}
