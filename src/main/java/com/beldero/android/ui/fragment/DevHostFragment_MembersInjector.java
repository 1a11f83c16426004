/*
 * Fills a DevHostFragment's dependency fields from seven stored Providers. The providers are
 * captured once, through the constructor or the create factory, and each injectMembers call asks
 * every one of them for a value. Three values go to fields of the base fragment through
 * BelderoBaseFragment_MembersInjector's static helpers, and the other four are assigned to the
 * fragment directly. Separate static inject methods set one of the four direct fields from a value
 * that is already in hand, with no provider involved.
 */
package com.beldero.android.ui.fragment;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.ui.common.BelderoBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevHostFragment_MembersInjector
    implements MembersInjector<DevHostFragment> {
  /**
   * The first three providers feed fields that the base fragment sets through its own injector;
   * the remaining four feed fields declared on DevHostFragment itself.
   */
  private final Provider<INotificationService> _notificationServiceProvider;

  private final Provider<IAnalyticsHelper> _analyticsHelperProvider;

  private final Provider<IUIHelper> _uiHelperProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<ICustomContentService> customContentServiceProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  public DevHostFragment_MembersInjector(
      Provider<INotificationService> _notificationServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider,
      Provider<IUIHelper> _uiHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<INavigationService> navigationServiceProvider) {  
    this._notificationServiceProvider = _notificationServiceProvider;
    this._analyticsHelperProvider = _analyticsHelperProvider;
    this._uiHelperProvider = _uiHelperProvider;
    this.configServiceProvider = configServiceProvider;
    this.customContentServiceProvider = customContentServiceProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  /**
   * This factory is equivalent to calling the constructor, and it takes the same seven providers
   * in the same order.
   */
  public static MembersInjector<DevHostFragment> create(
      Provider<INotificationService> _notificationServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider,
      Provider<IUIHelper> _uiHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<ICustomContentService> customContentServiceProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<INavigationService> navigationServiceProvider) {  
    return new DevHostFragment_MembersInjector(_notificationServiceProvider, _analyticsHelperProvider, _uiHelperProvider, configServiceProvider, customContentServiceProvider, localStorageHelperProvider, navigationServiceProvider);
  }

  @Override
  public void injectMembers(DevHostFragment instance) {  
    // The base-fragment fields are set before the fragment's own fields. Each get() runs once per
    // field on every injection, so a provider that returns a fresh object gives each fragment its
    // own instance.
    BelderoBaseFragment_MembersInjector.inject_notificationService(instance, _notificationServiceProvider.get());
    BelderoBaseFragment_MembersInjector.inject_analyticsHelper(instance, _analyticsHelperProvider.get());
    BelderoBaseFragment_MembersInjector.inject_uiHelper(instance, _uiHelperProvider.get());
    // These plain assignments need the four fields to be non-private and visible from this
    // package, because no setter is called.
    instance.configService = configServiceProvider.get();
    instance.customContentService = customContentServiceProvider.get();
    instance.localStorageHelper = localStorageHelperProvider.get();
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * This sets only configService and leaves every other field on the instance as it was.
   */
  public static void injectConfigService(DevHostFragment instance, IConfigService configService) {
    instance.configService = configService;
  }

  public static void injectCustomContentService(DevHostFragment instance, ICustomContentService customContentService) {
    instance.customContentService = customContentService;
  }

  public static void injectLocalStorageHelper(DevHostFragment instance, ILocalStorageHelper localStorageHelper) {
    instance.localStorageHelper = localStorageHelper;
  }

  /**
   * Like the other static injectors, this writes the given value as is, with no provider lookup
   * and no check on the argument.
   */
  public static void injectNavigationService(DevHostFragment instance, INavigationService navigationService) {
    instance.navigationService = navigationService;
  }
}
