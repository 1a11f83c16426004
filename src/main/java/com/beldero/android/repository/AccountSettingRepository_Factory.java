/*
 * Builds AccountSettingRepository instances for Dagger from providers of its four constructor
 * arguments. create stores the providers in a factory, get resolves each provider once per call
 * and passes the results to newInstance, and newInstance calls the constructor directly for
 * callers that already hold the dependencies.
 */
package com.beldero.android.repository;

import android.content.Context;

import com.beldero.android.core.contract.IAPIMBaseUrlHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingRepository_Factory implements Factory<AccountSettingRepository> {
  /**
   * Provider fields are final and set once; get reads every one of them on each call.
   */
  private final Provider<ILocalStorageHelper> _localStorageHelperProvider;

  private final Provider<IDatabaseStorageHelper> _storageHelperProvider;

  private final Provider<IAPIMBaseUrlHelper> _apimBaseUrlHelperProvider;

  private final Provider<Context> contextProvider;

  public AccountSettingRepository_Factory(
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
  public AccountSettingRepository get() {
    // A new repository results from each call; it starts with the installation and schema settings
    // unloaded and fills them lazily on the first getK or getI call.
    return newInstance(_localStorageHelperProvider.get(), _storageHelperProvider.get(), _apimBaseUrlHelperProvider.get(), contextProvider.get());
  }

  public static AccountSettingRepository_Factory create(
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<IAPIMBaseUrlHelper> apimBaseUrlHelperProvider,
      Provider<Context> contextProvider) {
    return new AccountSettingRepository_Factory(localStorageHelperProvider, storageHelperProvider, apimBaseUrlHelperProvider, contextProvider);
  }

  public static AccountSettingRepository newInstance(ILocalStorageHelper localStorageHelper,
      IDatabaseStorageHelper databaseHelper, IAPIMBaseUrlHelper apimBaseUrlHelper, Context context) {
    return new AccountSettingRepository(localStorageHelper, databaseHelper, apimBaseUrlHelper, context);
  }
}
