/*
 * Builds FormModelValidator instances for Dagger by pulling an IUIHelper from the held provider on
 * every get() call, so each call returns a new validator. The static create() wraps a provider,
 * and newInstance() builds the validator from an IUIHelper the caller supplies.
 */
package com.beldero.android.helper.validator;

import com.beldero.android.core.contract.IUIHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormModelValidator_Factory implements Factory<FormModelValidator> {
  private final Provider<IUIHelper> uiHelperProvider;

  public FormModelValidator_Factory(Provider<IUIHelper> uiHelperProvider) {
    this.uiHelperProvider = uiHelperProvider;
  }

  @Override
  public FormModelValidator get() {
    return newInstance(uiHelperProvider.get());
  }

  public static FormModelValidator_Factory create(Provider<IUIHelper> uiHelperProvider) {
    return new FormModelValidator_Factory(uiHelperProvider);
  }

  public static FormModelValidator newInstance(IUIHelper uiHelper) {
    return new FormModelValidator(uiHelper);
  }
}
