/*
 * Supplies the form model validator, which the module builds from a UI helper fetched from its
 * provider on each get(). The static method is the common path and rejects a null result.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IFormModelValidator;
import com.beldero.android.core.contract.IUIHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideFormModelValidatorFactory implements Factory<IFormModelValidator> {
  private final AppModules module;

  private final Provider<IUIHelper> uiHelperProvider;

  public AppModules_ProvideFormModelValidatorFactory(AppModules module,
      Provider<IUIHelper> uiHelperProvider) {
    this.module = module;
    this.uiHelperProvider = uiHelperProvider;
  }

  @Override
  public IFormModelValidator get() {
    // The UI helper is resolved before the module is called, so a failure while building it stops
    // get() before any validator is made.
    return provideFormModelValidator(module, uiHelperProvider.get());
  }

  public static AppModules_ProvideFormModelValidatorFactory create(AppModules module,
      Provider<IUIHelper> uiHelperProvider) {
    return new AppModules_ProvideFormModelValidatorFactory(module, uiHelperProvider);
  }

  public static IFormModelValidator provideFormModelValidator(AppModules instance,
      IUIHelper uiHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideFormModelValidator(uiHelper));
  }
}
