/*
 * Supplies SlideShowService instances to Dagger from six providers stored at construction. Each
 * get call resolves every provider once and hands the values to newInstance, which calls the
 * SlideShowService constructor, so every call returns a new service. create is the static way to
 * build the factory, and newInstance builds a service directly from resolved dependencies.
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

public final class SlideShowService_Factory implements Factory<SlideShowService> {
  /**
   * The provider fields are assigned once and read on each get call; nothing here caches what they
   * return.
   */
  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<ICustomContentService> customContentServiceProvider;

  private final Provider<ILocalizationHelper> localizationHelperProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  /**
   * Only stores the providers; no dependency is resolved until get runs.
   */
  public SlideShowService_Factory(
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<ILocalizationHelper> localizationHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IJsonHelper> jsonHelperProvider) {  
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.customContentServiceProvider = customContentServiceProvider;
    this.localizationHelperProvider = localizationHelperProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.jsonHelperProvider = jsonHelperProvider;
  }

  @Override
  public SlideShowService get() {  
    // The argument order mirrors the SlideShowService constructor: local storage, profile
    // repository, custom content, localization, account settings, then the JSON helper.
    return newInstance(
        localStorageHelperProvider.get(),
        profileRepositoryProvider.get(),
        customContentServiceProvider.get(),
        localizationHelperProvider.get(),
        accountSettingRepositoryProvider.get(),
        jsonHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor that wraps the same six providers.
   */
  public static SlideShowService_Factory create(
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<ILocalizationHelper> localizationHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IJsonHelper> jsonHelperProvider) {  
    return new SlideShowService_Factory(
        localStorageHelperProvider,
        profileRepositoryProvider,
        customContentServiceProvider,
        localizationHelperProvider,
        accountSettingRepositoryProvider,
        jsonHelperProvider);
  }

  /**
   * Constructs the service from already resolved dependencies. get delegates here, so construction
   * lives in one place.
   */
  public static SlideShowService newInstance(
      ILocalStorageHelper localStorageHelper,
      IProfileRepository profileRepository,
      ICustomContentService customContentService,
      ILocalizationHelper localizationHelper,
      IAccountSettingRepository accountSettingRepository,
      IJsonHelper jsonHelper) {  
    return new SlideShowService(
        localStorageHelper,
        profileRepository,
        customContentService,
        localizationHelper,
        accountSettingRepository,
        jsonHelper);
  }
}
