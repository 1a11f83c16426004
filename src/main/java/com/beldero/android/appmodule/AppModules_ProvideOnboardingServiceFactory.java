/*
 * Supplies an IOnboardingService by passing six dependencies to
 * AppModules.provideOnboardingService: local storage, profile and account-setting repositories,
 * custom content, localization and JSON helpers. The constructor or create only stores the module
 * and the providers. Each get() asks every provider once, in declaration order, and forwards the
 * values through the static provideOnboardingService. That method calls the module and throws if
 * it returns null. No instance is cached here, so repeated get() calls go back to the module
 * method.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ILocalizationHelper;
import com.beldero.android.core.contract.IOnboardingService;
import com.beldero.android.core.contract.IProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideOnboardingServiceFactory implements Factory<IOnboardingService> {
  private final AppModules module;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<ICustomContentService> customContentServiceProvider;

  private final Provider<ILocalizationHelper> localizationHelperProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  /**
   * Stores the providers without resolving them, so building this factory never creates the
   * repositories or helpers behind them.
   */
  public AppModules_ProvideOnboardingServiceFactory(AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<ILocalizationHelper> localizationHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IJsonHelper> jsonHelperProvider) {
    this.module = module;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.customContentServiceProvider = customContentServiceProvider;
    this.localizationHelperProvider = localizationHelperProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.jsonHelperProvider = jsonHelperProvider;
  }

  @Override
  public IOnboardingService get() {
    // Arguments are evaluated left to right, so local storage is requested first and the JSON
    // helper last. If any provider throws, the remaining providers and the module method are
    // skipped.
    return provideOnboardingService(module, localStorageHelperProvider.get(), profileRepositoryProvider.get(), customContentServiceProvider.get(), localizationHelperProvider.get(), accountSettingRepositoryProvider.get(), jsonHelperProvider.get());
  }

  public static AppModules_ProvideOnboardingServiceFactory create(AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<ILocalizationHelper> localizationHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IJsonHelper> jsonHelperProvider) {
    return new AppModules_ProvideOnboardingServiceFactory(module, localStorageHelperProvider, profileRepositoryProvider, customContentServiceProvider, localizationHelperProvider, accountSettingRepositoryProvider, jsonHelperProvider);
  }

  /**
   * For callers that already hold the six concrete dependencies; they are forwarded by position,
   * so the order must match the module method's parameter list exactly.
   */
  public static IOnboardingService provideOnboardingService(AppModules instance,
      ILocalStorageHelper localStorageHelperProvider,
      IProfileRepository profileRepositoryProvider,
      ICustomContentService customContentServiceProvider,
      ILocalizationHelper localizationHelperProvider,
      IAccountSettingRepository accountSettingRepositoryProvider,
      IJsonHelper jsonHelperProvider) {
    // A null return from the module is turned into a NullPointerException here, so callers of this
    // method never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingService(localStorageHelperProvider, profileRepositoryProvider, customContentServiceProvider, localizationHelperProvider, accountSettingRepositoryProvider, jsonHelperProvider));
  }
}
