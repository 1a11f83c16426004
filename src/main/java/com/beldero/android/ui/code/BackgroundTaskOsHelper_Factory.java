/*
 * Dagger factory that creates a BackgroundTaskOsHelper, asking its provider for an
 * IWorkManagerHelper on each get().
 */
package com.beldero.android.ui.code;

import com.beldero.android.core.contract.IWorkManagerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundTaskOsHelper_Factory implements Factory<BackgroundTaskOsHelper> {
  private final Provider<IWorkManagerHelper> workManagerHelperProvider;

  public BackgroundTaskOsHelper_Factory(Provider<IWorkManagerHelper> workManagerHelperProvider) {
    this.workManagerHelperProvider = workManagerHelperProvider;
  }

  @Override
  public BackgroundTaskOsHelper get() {
    // Nothing is cached here: every get() builds a new helper, so any sharing depends on how the
    // component scopes this binding.
    return newInstance(workManagerHelperProvider.get());
  }

  public static BackgroundTaskOsHelper_Factory create(
      Provider<IWorkManagerHelper> workManagerHelperProvider) {
    return new BackgroundTaskOsHelper_Factory(workManagerHelperProvider);
  }

  /**
   * Builds the helper directly from an already resolved dependency, bypassing the provider.
   */
  public static BackgroundTaskOsHelper newInstance(IWorkManagerHelper workManagerHelper) {
    return new BackgroundTaskOsHelper(workManagerHelper);
  }
}
