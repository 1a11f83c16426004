/*
 * Supplies the O365 HTTP header helper to a Dagger graph by calling
 * AppModules.provideHttpHeaderO365Helper with a constant helper from its provider. get fetches the
 * constant helper each time, and the static method rejects a null result with a
 * NullPointerException.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderO365Helper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideHttpHeaderO365HelperFactory implements Factory<IHttpHeaderO365Helper> {
  private final AppModules module;

  /**
   * Constant helper provider; nothing is resolved until get is called.
   */
  private final Provider<IConstantHelper> constantHelperProvider;

  public AppModules_ProvideHttpHeaderO365HelperFactory(AppModules module,
      Provider<IConstantHelper> constantHelperProvider) {
    this.module = module;
    this.constantHelperProvider = constantHelperProvider;
  }

  @Override
  public IHttpHeaderO365Helper get() {
    // Each call goes back to the provider, so instance sharing follows its binding.
    return provideHttpHeaderO365Helper(module, constantHelperProvider.get());
  }

  public static AppModules_ProvideHttpHeaderO365HelperFactory create(AppModules module,
      Provider<IConstantHelper> constantHelperProvider) {
    return new AppModules_ProvideHttpHeaderO365HelperFactory(module, constantHelperProvider);
  }

  public static IHttpHeaderO365Helper provideHttpHeaderO365Helper(AppModules instance,
      IConstantHelper constantHelper) {
    // A null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpHeaderO365Helper(constantHelper));
  }
}
