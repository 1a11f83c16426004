/*
 * Supplies an ISlideShowService by resolving six providers (local storage, profile, custom
 * content, localization, account settings, JSON) and passing their values to
 * AppModules.provideSlideShowService. The constructor and create() only keep references. Each
 * get() call resolves the providers and invokes the module method afresh, through a static helper
 * that rejects a null return. The same static helper also serves callers that already hold
 * concrete dependencies.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ILocalizationHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.ISlideShowService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideSlideShowServiceFactory implements Factory<ISlideShowService> {
  /**
   * Owner of provideSlideShowService; every built service comes from this single module instance.
   */
  private final AppModules module;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<ICustomContentService> customContentServiceProvider;

  private final Provider<ILocalizationHelper> localizationHelperProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  public AppModules_ProvideSlideShowServiceFactory(AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<ILocalizationHelper> localizationHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IJsonHelper> jsonHelperProvider) {
    // Assignment only; calling any provider here would force dependencies to exist before the
    // service is first requested.
    this.module = module;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.customContentServiceProvider = customContentServiceProvider;
    this.localizationHelperProvider = localizationHelperProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.jsonHelperProvider = jsonHelperProvider;
  }

  /**
   * Builds a new result on every call because the factory stores nothing; repeated calls share a
   * dependency only if its provider returns the same object.
   */
  @Override
  public ISlideShowService get() {
    // Providers are called left to right in declaration order, from local storage through to JSON,
    // and a failure in one skips the rest and the module call.
    return provideSlideShowService(module, localStorageHelperProvider.get(), profileRepositoryProvider.get(), customContentServiceProvider.get(), localizationHelperProvider.get(), accountSettingRepositoryProvider.get(), jsonHelperProvider.get());
  }

  public static AppModules_ProvideSlideShowServiceFactory create(AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<ILocalizationHelper> localizationHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IJsonHelper> jsonHelperProvider) {
    // Static equivalent of the constructor with identical argument order.
    return new AppModules_ProvideSlideShowServiceFactory(module, localStorageHelperProvider, profileRepositoryProvider, customContentServiceProvider, localizationHelperProvider, accountSettingRepositoryProvider, jsonHelperProvider);
  }

  /**
   * The parameter order mirrors the module method, so adding a dependency means changing the
   * fields, constructor, create(), get() and this signature together.
   */
  public static ISlideShowService provideSlideShowService(AppModules instance,
      ILocalStorageHelper localStorageHelper, IProfileRepository profileRepository,
      ICustomContentService customContentService, ILocalizationHelper localizationHelper,
      IAccountSettingRepository accountSettingRepository, IJsonHelper jsonHelper) {
    // A null return from the module triggers a NullPointerException here instead of leaking a null
    // service to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideSlideShowService(localStorageHelper, profileRepository, customContentService, localizationHelper, accountSettingRepository, jsonHelper));
  }
}
