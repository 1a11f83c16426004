/*
 * Builds IAccountSettingRepository values by reading an Android Context, a local storage helper, a
 * database storage helper and an IAPIMBaseUrlHelper from their providers and handing them to
 * AppModules.provideAccountSettingCachedRepository. The constructor and create only record the
 * module and providers; the work happens in get(). get() goes through the static helper, so a null
 * from the module becomes a NullPointerException. The result is whatever the module builds on that
 * call, and no reference to it is kept here.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IAPIMBaseUrlHelper;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideAccountSettingCachedRepositoryFactory
    implements Factory<IAccountSettingRepository> {
  private final AppModules module;

  private final Provider<Context> contextProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  private final Provider<IAPIMBaseUrlHelper> apimBaseUrlHelperProvider;

  public AppModules_ProvideAccountSettingCachedRepositoryFactory(
      AppModules module,
      Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IAPIMBaseUrlHelper> apimBaseUrlHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
    this.apimBaseUrlHelperProvider = apimBaseUrlHelperProvider;
  }

  @Override
  public IAccountSettingRepository get() {
    // The Context is fetched first and the IAPIMBaseUrlHelper last, following argument order.
    // Every get() repeats all four provider lookups.
    return provideAccountSettingCachedRepository(
        module,
        contextProvider.get(),
        localStorageHelperProvider.get(),
        databaseStorageHelperProvider.get(),
        apimBaseUrlHelperProvider.get());
  }

  public static AppModules_ProvideAccountSettingCachedRepositoryFactory create(
      AppModules module,
      Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IAPIMBaseUrlHelper> apimBaseUrlHelperProvider) {
    return new AppModules_ProvideAccountSettingCachedRepositoryFactory(
        module,
        contextProvider,
        localStorageHelperProvider,
        databaseStorageHelperProvider,
        apimBaseUrlHelperProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds the four dependencies. A null
   * from the module raises NullPointerException rather than reaching the caller.
   */
  public static IAccountSettingRepository provideAccountSettingCachedRepository(
      AppModules instance,
      Context context,
      ILocalStorageHelper localStorageHelper,
      IDatabaseStorageHelper databaseStorageHelper,
      IAPIMBaseUrlHelper apimBaseUrlHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideAccountSettingCachedRepository(
            context, localStorageHelper, databaseStorageHelper, apimBaseUrlHelper));
  }
}
