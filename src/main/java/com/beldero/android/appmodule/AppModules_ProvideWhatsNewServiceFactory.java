/*
 * Supplies an IWhatsNewService by collecting nine collaborators and forwarding them to
 * AppModules.provideWhatsNewService. They cover local storage, profile and account settings,
 * custom content, localization, JSON, config, navigation and an Appium helper. The constructor and
 * create only store the providers; resolution happens inside get, once per call, with no caching
 * in this class. Both get and the static provideWhatsNewService end in the same null check, so a
 * null from the module surfaces as an exception at the point of request.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAppiumHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ILocalizationHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IWhatsNewService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideWhatsNewServiceFactory implements Factory<IWhatsNewService> {
  /**
   * The module instance that performs construction; if it is null, the failure appears only when
   * get runs.
   */
  private final AppModules module;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<ICustomContentService> customContentServiceProvider;

  private final Provider<ILocalizationHelper> localizationHelperProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  /**
   * Resolved last in get, right after the navigation service.
   */
  private final Provider<IAppiumHelper> appiumHelperProvider;

  /**
   * Ten references are stored and none are queried, so building this factory causes no calls on
   * the providers it receives.
   */
  public AppModules_ProvideWhatsNewServiceFactory(AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<ILocalizationHelper> localizationHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IJsonHelper> jsonHelperProvider, Provider<IConfigService> configServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IAppiumHelper> appiumHelperProvider) {
    this.module = module;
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

  @Override
  public IWhatsNewService get() {
    // The nine provider calls run in parameter order, local storage first; an exception from any
    // provider abandons the call before later providers or the module method run.
    return provideWhatsNewService(module, localStorageHelperProvider.get(), profileRepositoryProvider.get(), customContentServiceProvider.get(), localizationHelperProvider.get(), accountSettingRepositoryProvider.get(), jsonHelperProvider.get(), configServiceProvider.get(), navigationServiceProvider.get(), appiumHelperProvider.get());
  }

  /**
   * Returns a fresh factory with exactly the constructor's arguments; it performs no checks or
   * resolution of its own.
   */
  public static AppModules_ProvideWhatsNewServiceFactory create(AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<ILocalizationHelper> localizationHelperProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IJsonHelper> jsonHelperProvider, Provider<IConfigService> configServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IAppiumHelper> appiumHelperProvider) {
    return new AppModules_ProvideWhatsNewServiceFactory(module, localStorageHelperProvider, profileRepositoryProvider, customContentServiceProvider, localizationHelperProvider, accountSettingRepositoryProvider, jsonHelperProvider, configServiceProvider, navigationServiceProvider, appiumHelperProvider);
  }

  /**
   * Usable directly with ready-made instances; it forwards them unchanged, in the same order, and
   * only adds the non-null check on the module's result.
   */
  public static IWhatsNewService provideWhatsNewService(AppModules instance,
      ILocalStorageHelper localStorageHelper, IProfileRepository profileRepository,
      ICustomContentService customContentService, ILocalizationHelper localizationHelper,
      IAccountSettingRepository accountSettingRepository, IJsonHelper jsonHelper,
      IConfigService configService, INavigationService navigationService,
      IAppiumHelper appiumHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideWhatsNewService(localStorageHelper, profileRepository, customContentService, localizationHelper, accountSettingRepository, jsonHelper, configService, navigationService, appiumHelper));
  }
}
