/*
 * Creates OnboardingService objects from six providers, one for each constructor argument. get
 * reads every provider at that moment and passes the values in constructor order: local storage
 * helper, profile repository, custom content service, localization helper, account setting
 * repository, JSON helper. create only stores the providers in a new factory. newInstance builds a
 * service from dependencies that are already resolved.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ILocalizationHelper;
import com.beldero.android.core.contract.IProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingService_Factory implements Factory<OnboardingService> {
  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<ICustomContentService> customContentServiceProvider;

  private final Provider<ILocalizationHelper> localizationHelperProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  public OnboardingService_Factory(
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<ILocalizationHelper> localizationHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IJsonHelper> jsonHelperProvider) {
    // The provider fields are final and set once. Storing providers instead of values defers
    // resolution to each get call.
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.customContentServiceProvider = customContentServiceProvider;
    this.localizationHelperProvider = localizationHelperProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.jsonHelperProvider = jsonHelperProvider;
  }

  @Override
  public OnboardingService get() {
    // A new OnboardingService is built on every call. Java evaluates arguments left to right, so
    // the providers are read in field order and any side effects of a provider happen in that
    // order.
    return newInstance(
        localStorageHelperProvider.get(),
        profileRepositoryProvider.get(),
        customContentServiceProvider.get(),
        localizationHelperProvider.get(),
        accountSettingRepositoryProvider.get(),
        jsonHelperProvider.get());
  }

  public static OnboardingService_Factory create(
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<ILocalizationHelper> localizationHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IJsonHelper> jsonHelperProvider) {
    // Unlike NotificationService_Factory, which hands out one shared factory, each call here
    // returns a new factory object.
    return new OnboardingService_Factory(localStorageHelperProvider, profileRepositoryProvider, customContentServiceProvider, localizationHelperProvider, accountSettingRepositoryProvider, jsonHelperProvider);
  }

  public static OnboardingService newInstance(
      ILocalStorageHelper localStorageHelper,
      IProfileRepository profileRepository,
      ICustomContentService customContentService,
      ILocalizationHelper localizationHelper,
      IAccountSettingRepository accountSettingRepository,
      IJsonHelper jsonHelper) {
    // The argument order must match OnboardingService's constructor, which passes the same six
    // values on to SlideShowService.
    return new OnboardingService(localStorageHelper, profileRepository, customContentService, localizationHelper, accountSettingRepository, jsonHelper);
  }
}
