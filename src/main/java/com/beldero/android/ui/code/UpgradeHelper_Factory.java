/*
 * Supplies UpgradeHelper instances to Dagger by taking eight dependencies from their providers and
 * handing them to the UpgradeHelper constructor. The providers are stored when the factory is
 * built, and each get() resolves all eight and builds a fresh object without caching. create and
 * newInstance mirror the constructor and get(): the first keeps providers for later, while the
 * second builds at once from values already in hand.
 */
package com.beldero.android.ui.code;

import android.content.Context;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ISecurityHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradeHelper_Factory implements Factory<UpgradeHelper> {
  /**
   * The providers stay unresolved until get(), so building the factory requests no dependency.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IFormHelper> formHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<ISecurityHelper> securityHelperProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  /**
   * The parameter order matches the fields and the order in which get() passes the values on.
   */
  public UpgradeHelper_Factory(Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IConfigService> configServiceProvider, Provider<IFormHelper> formHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ISecurityHelper> securityHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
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
  public UpgradeHelper get() {
    // Java evaluates arguments left to right, so the providers are asked in this order on every
    // call, and each call returns a new UpgradeHelper.
    return newInstance(contextProvider.get(), localStorageHelperProvider.get(), databaseStorageHelperProvider.get(), configServiceProvider.get(), formHelperProvider.get(), jsonHelperProvider.get(), securityHelperProvider.get(), accountSettingRepositoryProvider.get());
  }

  public static UpgradeHelper_Factory create(Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IConfigService> configServiceProvider, Provider<IFormHelper> formHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ISecurityHelper> securityHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    // Only wraps the constructor; no provider is read at this point.
    return new UpgradeHelper_Factory(contextProvider, localStorageHelperProvider, databaseStorageHelperProvider, configServiceProvider, formHelperProvider, jsonHelperProvider, securityHelperProvider, accountSettingRepositoryProvider);
  }

  public static UpgradeHelper newInstance(Context context, ILocalStorageHelper localStorageHelper,
      IDatabaseStorageHelper databaseStorageHelper, IConfigService configService,
      IFormHelper formHelper, IJsonHelper jsonHelper, ISecurityHelper securityHelper,
      IAccountSettingRepository accountSettingRepository) {
    // The arguments reach the constructor by position, so their order here must match its
    // parameter list.
    return new UpgradeHelper(context, localStorageHelper, databaseStorageHelper, configService, formHelper, jsonHelper, securityHelper, accountSettingRepository);
  }
}
