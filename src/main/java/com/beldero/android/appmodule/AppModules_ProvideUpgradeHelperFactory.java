/*
 * Supplies an IUpgradeHelper from eight dependencies: an Android Context, local and database
 * storage helpers, a config service, a form helper, a JSON helper, a security helper and an
 * account setting repository. The constructor and create only store the providers. get() resolves
 * all eight in that order and hands them, with the stored AppModules instance, to the static
 * provideUpgradeHelper, which calls the module and throws NullPointerException if it returns null.
 * The factory holds no result, so each get() builds afresh from whatever the providers return.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ISecurityHelper;
import com.beldero.android.core.contract.IUpgradeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideUpgradeHelperFactory implements Factory<IUpgradeHelper> {
  /**
   * Held once and passed on every get(), so every upgrade helper comes from the same module
   * object.
   */
  private final AppModules module;

  private final Provider<Context> contextProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IFormHelper> formHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<ISecurityHelper> securityHelperProvider;

  /**
   * The account setting repository is last here but first in the task and web data queue
   * factories; the order is set per factory and must match this module method's signature.
   */
  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  /**
   * Stores references only and calls no provider, so none of the eight dependencies is created
   * until get().
   */
  public AppModules_ProvideUpgradeHelperFactory(
      AppModules module,
      Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IFormHelper> formHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ISecurityHelper> securityHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
    this.configServiceProvider = configServiceProvider;
    this.formHelperProvider = formHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.securityHelperProvider = securityHelperProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
  }

  @Override
  public IUpgradeHelper get() {
    // Java evaluates these arguments left to right, so the Context is obtained first and the
    // account setting repository last; an exception from any provider stops the call before the
    // module runs.
    return provideUpgradeHelper(
        module,
        contextProvider.get(),
        localStorageHelperProvider.get(),
        databaseStorageHelperProvider.get(),
        configServiceProvider.get(),
        formHelperProvider.get(),
        jsonHelperProvider.get(),
        securityHelperProvider.get(),
        accountSettingRepositoryProvider.get());
  }

  public static AppModules_ProvideUpgradeHelperFactory create(
      AppModules module,
      Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IFormHelper> formHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ISecurityHelper> securityHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    return new AppModules_ProvideUpgradeHelperFactory(
        module,
        contextProvider,
        localStorageHelperProvider,
        databaseStorageHelperProvider,
        configServiceProvider,
        formHelperProvider,
        jsonHelperProvider,
        securityHelperProvider,
        accountSettingRepositoryProvider);
  }

  /**
   * Usable without a factory instance when the eight dependencies are already at hand, and the
   * null check applies on this path too.
   */
  public static IUpgradeHelper provideUpgradeHelper(
      AppModules instance,
      Context context,
      ILocalStorageHelper localStorageHelper,
      IDatabaseStorageHelper databaseStorageHelper,
      IConfigService configService,
      IFormHelper formHelper,
      IJsonHelper jsonHelper,
      ISecurityHelper securityHelper,
      IAccountSettingRepository accountSettingRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideUpgradeHelper(
            context,
            localStorageHelper,
            databaseStorageHelper,
            configService,
            formHelper,
            jsonHelper,
            securityHelper,
            accountSettingRepository));
  }
}
