/*
 * Builds SchemaHelper objects for Dagger, taking an IDatabaseStorageHelper from a Provider on each
 * get call and passing it to the constructor.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IDatabaseStorageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchemaHelper_Factory implements Factory<SchemaHelper> {
  private final Provider<IDatabaseStorageHelper> storageHelperProvider;

  public SchemaHelper_Factory(Provider<IDatabaseStorageHelper> storageHelperProvider) {
    this.storageHelperProvider = storageHelperProvider;
  }

  @Override
  public SchemaHelper get() {
    // The provider is queried again on every call, so the storage helper's binding decides whether
    // separate SchemaHelper instances share one helper.
    return newInstance(storageHelperProvider.get());
  }

  public static SchemaHelper_Factory create(Provider<IDatabaseStorageHelper> storageHelperProvider) {
    return new SchemaHelper_Factory(storageHelperProvider);
  }

  public static SchemaHelper newInstance(IDatabaseStorageHelper storageHelper) {
    return new SchemaHelper(storageHelper);
  }
}
