/*
 * Supplies the background task OS helper by resolving a work manager helper and passing it to the
 * AppModules instance. get() fetches that dependency and delegates to the static
 * provideBackgroundTaskOsHelper, which callers holding their own helper can use directly.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IBackgroundTaskOsHelper;
import com.beldero.android.core.contract.IWorkManagerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideBackgroundTaskOsHelperFactory implements Factory<IBackgroundTaskOsHelper> {
  private final AppModules module;

  private final Provider<IWorkManagerHelper> workManagerHelperProvider;

  public AppModules_ProvideBackgroundTaskOsHelperFactory(AppModules module,
      Provider<IWorkManagerHelper> workManagerHelperProvider) {
    this.module = module;
    this.workManagerHelperProvider = workManagerHelperProvider;
  }

  @Override
  public IBackgroundTaskOsHelper get() {
    // No result is cached, so each call resolves the work manager helper and runs the module
    // method again.
    return provideBackgroundTaskOsHelper(module, workManagerHelperProvider.get());
  }

  public static AppModules_ProvideBackgroundTaskOsHelperFactory create(AppModules module,
      Provider<IWorkManagerHelper> workManagerHelperProvider) {
    return new AppModules_ProvideBackgroundTaskOsHelperFactory(module, workManagerHelperProvider);
  }

  public static IBackgroundTaskOsHelper provideBackgroundTaskOsHelper(AppModules instance,
      IWorkManagerHelper workManagerHelper) {
    // A null result from the module method becomes a NullPointerException here rather than a null
    // dependency.
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundTaskOsHelper(workManagerHelper));
  }
}
