/*
 * Builds an ISchemaHelper from the database storage helper by calling
 * AppModules.provideSchemaHelper. Each get() resolves the storage provider, invokes the module and
 * throws if the result is null. No instance is kept between calls.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.ISchemaHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideSchemaHelperFactory implements Factory<ISchemaHelper> {
  private final AppModules module;

  /**
   * Carries IDatabaseStorageHelper, the only dependency of the schema helper.
   */
  private final Provider<IDatabaseStorageHelper> storageHelperProvider;

  public AppModules_ProvideSchemaHelperFactory(AppModules module,
      Provider<IDatabaseStorageHelper> storageHelperProvider) {
    this.module = module;
    this.storageHelperProvider = storageHelperProvider;
  }

  @Override
  public ISchemaHelper get() {
    // Resolves the storage helper on each call before invoking the module, so a failing provider
    // prevents the module call.
    return provideSchemaHelper(module, storageHelperProvider.get());
  }

  public static AppModules_ProvideSchemaHelperFactory create(AppModules module,
      Provider<IDatabaseStorageHelper> storageHelperProvider) {
    return new AppModules_ProvideSchemaHelperFactory(module, storageHelperProvider);
  }

  public static ISchemaHelper provideSchemaHelper(AppModules instance,
      IDatabaseStorageHelper storageHelper) {
    // A null module result is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSchemaHelper(storageHelper));
  }
}
