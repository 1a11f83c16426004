/*
 * Supplies IQueueHelper instances by passing one database storage helper to
 * AppModules.provideQueueHelper. The provider is stored at construction and queried only in get(),
 * and a null result from the module is rejected.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IQueueHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideQueueHelperFactory implements Factory<IQueueHelper> {
  private final AppModules module;

  private final Provider<IDatabaseStorageHelper> storageHelperProvider;

  public AppModules_ProvideQueueHelperFactory(AppModules module,
      Provider<IDatabaseStorageHelper> storageHelperProvider) {
    this.module = module;
    this.storageHelperProvider = storageHelperProvider;
  }

  /**
   * One provider lookup and one module call per request; no helper is kept between calls.
   */
  @Override
  public IQueueHelper get() {
    return provideQueueHelper(module, storageHelperProvider.get());
  }

  public static AppModules_ProvideQueueHelperFactory create(AppModules module,
      Provider<IDatabaseStorageHelper> storageHelperProvider) {
    return new AppModules_ProvideQueueHelperFactory(module, storageHelperProvider);
  }

  /**
   * Static form for a storage helper already in hand, with the same null check.
   */
  public static IQueueHelper provideQueueHelper(AppModules instance,
      IDatabaseStorageHelper storageHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideQueueHelper(storageHelper));
  }
}
