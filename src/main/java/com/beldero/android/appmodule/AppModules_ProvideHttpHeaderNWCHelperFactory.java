/*
 * Supplies the NWC HTTP header helper to a Dagger graph by calling
 * AppModules.provideHttpHeaderNWCHelper with a constant helper from its provider. get fetches the
 * constant helper on each call and the static method throws a NullPointerException if the module
 * returns null.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderNWCHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideHttpHeaderNWCHelperFactory implements Factory<IHttpHeaderNWCHelper> {
  private final AppModules module;

  /**
   * Constant helper provider, consulted only when get runs, not at construction.
   */
  private final Provider<IConstantHelper> constantHelperProvider;

  public AppModules_ProvideHttpHeaderNWCHelperFactory(AppModules module,
      Provider<IConstantHelper> constantHelperProvider) {
    this.module = module;
    this.constantHelperProvider = constantHelperProvider;
  }

  @Override
  public IHttpHeaderNWCHelper get() {
    // A fresh request goes to the provider on every call; this factory keeps no instance of its
    // own.
    return provideHttpHeaderNWCHelper(module, constantHelperProvider.get());
  }

  public static AppModules_ProvideHttpHeaderNWCHelperFactory create(AppModules module,
      Provider<IConstantHelper> constantHelperProvider) {
    return new AppModules_ProvideHttpHeaderNWCHelperFactory(module, constantHelperProvider);
  }

  public static IHttpHeaderNWCHelper provideHttpHeaderNWCHelper(AppModules instance,
      IConstantHelper constantHelper) {
    // Fails with a NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpHeaderNWCHelper(constantHelper));
  }
}
