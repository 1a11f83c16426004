/*
 * Builds AccountSettingCachedRepository instances for Dagger from four providers, one per
 * constructor argument. create wraps the providers in a factory whose get resolves each provider
 * and calls newInstance, and newInstance builds the repository directly from ready objects.
 */
package com.beldero.android.repository;

import android.content.Context;

import com.beldero.android.core.contract.IAPIMBaseUrlHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingCachedRepository_Factory implements Factory<AccountSettingCachedRepository> {
  /**
   * All four providers are read anew on every get call, so instances share dependencies only as
   * far as those providers are scoped.
   */
  private final Provider<ILocalStorageHelper> _localStorageHelperProvider;

  private final Provider<IDatabaseStorageHelper> _storageHelperProvider;

  private final Provider<IAPIMBaseUrlHelper> _apimBaseUrlHelperProvider;

  private final Provider<Context> contextProvider;

  public AccountSettingCachedRepository_Factory(
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<IAPIMBaseUrlHelper> apimBaseUrlHelperProvider,
      Provider<Context> contextProvider) {
    this._localStorageHelperProvider = localStorageHelperProvider;
    this._storageHelperProvider = storageHelperProvider;
    this._apimBaseUrlHelperProvider = apimBaseUrlHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountSettingCachedRepository get() {
    // Each call builds a new repository, and with it a new empty cache and its own lock, so cached
    // lists are shared only by callers holding the same instance.
    return newInstance(_localStorageHelperProvider.get(), _storageHelperProvider.get(), _apimBaseUrlHelperProvider.get(), contextProvider.get());
  }

  public static AccountSettingCachedRepository_Factory create(
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<IAPIMBaseUrlHelper> apimBaseUrlHelperProvider,
      Provider<Context> contextProvider) {
    return new AccountSettingCachedRepository_Factory(localStorageHelperProvider, storageHelperProvider, apimBaseUrlHelperProvider, contextProvider);
  }

  public static AccountSettingCachedRepository newInstance(ILocalStorageHelper localStorageHelper,
      IDatabaseStorageHelper databaseHelper, IAPIMBaseUrlHelper apimBaseUrlHelper, Context context) {
    return new AccountSettingCachedRepository(localStorageHelper, databaseHelper, apimBaseUrlHelper, context);
  }
}
