/*
 * Builds WhatsNewService instances for Dagger. One Provider per constructor argument is stored.
 * get() pulls a value from each and passes them to newInstance, which calls the @Inject
 * constructor, and create builds a factory from a set of providers. The first six dependencies go
 * to the SlideShowService base class and the last three to WhatsNewService's own fields.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAppiumHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ILocalizationHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The nine provider fields are final and follow WhatsNewService's constructor parameter order;
 * get() and newInstance rely on that order, so adding a dependency means changing all three lists
 * together.
 */
public final class WhatsNewService_Factory implements Factory<WhatsNewService> {
  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<ICustomContentService> customContentServiceProvider;

  private final Provider<ILocalizationHelper> localizationHelperProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IAppiumHelper> appiumHelperProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public WhatsNewService_Factory(
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<ILocalizationHelper> localizationHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IAppiumHelper> appiumHelperProvider) {
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.customContentServiceProvider = customContentServiceProvider;
    this.localizationHelperProvider = localizationHelperProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.configServiceProvider = configServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.appiumHelperProvider = appiumHelperProvider;
  }

  /**
   * Each call creates a new WhatsNewService and queries all nine providers again, so the version
   * cached in _installedWhatsNewLatestVersion belongs to one instance and is not shared with
   * others built here.
   */
  @Override
  public WhatsNewService get() {
    return newInstance(
        localStorageHelperProvider.get(),
        profileRepositoryProvider.get(),
        customContentServiceProvider.get(),
        localizationHelperProvider.get(),
        accountSettingRepositoryProvider.get(),
        jsonHelperProvider.get(),
        configServiceProvider.get(),
        navigationServiceProvider.get(),
        appiumHelperProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same nine providers in the same order.
   */
  public static WhatsNewService_Factory create(
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<ILocalizationHelper> localizationHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IAppiumHelper> appiumHelperProvider) {
    return new WhatsNewService_Factory(
        localStorageHelperProvider,
        profileRepositoryProvider,
        customContentServiceProvider,
        localizationHelperProvider,
        accountSettingRepositoryProvider,
        jsonHelperProvider,
        configServiceProvider,
        navigationServiceProvider,
        appiumHelperProvider);
  }

  /**
   * Builds a WhatsNewService straight from resolved dependencies, without providers; get() uses
   * it, so the argument order lives in one place.
   */
  public static WhatsNewService newInstance(
      ILocalStorageHelper localStorageHelper,
      IProfileRepository profileRepository,
      ICustomContentService customContentService,
      ILocalizationHelper localizationHelper,
      IAccountSettingRepository accountSettingRepository,
      IJsonHelper jsonHelper,
      IConfigService configService,
      INavigationService navigationService,
      IAppiumHelper appiumHelper) {
    return new WhatsNewService(
        localStorageHelper,
        profileRepository,
        customContentService,
        localizationHelper,
        accountSettingRepository,
        jsonHelper,
        configService,
        navigationService,
        appiumHelper);
  }
}
