/*
 * Supplies the corporate HTTP header helper to a Dagger graph by calling
 * AppModules.provideHttpHeaderCorporateHelper with a constant helper from its provider. get
 * resolves the constant helper on each call and passes it to the static method, which throws a
 * NullPointerException if the module returns null.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderCorporateHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideHttpHeaderCorporateHelperFactory implements Factory<IHttpHeaderCorporateHelper> {
  private final AppModules module;

  /**
   * Same IConstantHelper type the other header helper factories take; whether they receive one
   * shared instance depends on its binding.
   */
  private final Provider<IConstantHelper> constantHelperProvider;

  public AppModules_ProvideHttpHeaderCorporateHelperFactory(AppModules module,
      Provider<IConstantHelper> constantHelperProvider) {
    this.module = module;
    this.constantHelperProvider = constantHelperProvider;
  }

  @Override
  public IHttpHeaderCorporateHelper get() {
    // Resolves the constant helper first, so a failure in that provider stops creation before the
    // module method runs.
    return provideHttpHeaderCorporateHelper(module, constantHelperProvider.get());
  }

  public static AppModules_ProvideHttpHeaderCorporateHelperFactory create(AppModules module,
      Provider<IConstantHelper> constantHelperProvider) {
    return new AppModules_ProvideHttpHeaderCorporateHelperFactory(module, constantHelperProvider);
  }

  public static IHttpHeaderCorporateHelper provideHttpHeaderCorporateHelper(AppModules instance,
      IConstantHelper constantHelper) {
    // Rejects a null header helper at creation time.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpHeaderCorporateHelper(constantHelper));
  }
}
