/*
 * Fills a SettingsFragment's injected fields from eight Providers. The providers are captured
 * once, through the constructor or the static create factory, in a fixed parameter order. Each
 * injectMembers call asks every provider for a value with get() and hands it to a setter. The
 * first three values go through BelderoBaseFragment_MembersInjector for the base-fragment fields.
 * The other five go through the static inject_ methods declared here, which assign the fragment's
 * fields directly. There are two separate IAnalyticsHelper providers: one feeds the base-fragment
 * setter and one feeds this class's own inject_analyticsHelper.
 */
package com.beldero.android.ui.fragment;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.contract.IZincPackageHelper;
import com.beldero.android.ui.common.BelderoBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<INotificationService> _notificationServiceProvider;

  // Feeds the base-fragment analytics setter. It is kept apart from _analyticsHelperProvider,
  // which feeds this class's inject_analyticsHelper, so the two targets can receive different
  // values.
  private final Provider<IAnalyticsHelper> _baseAnalyticsHelperProvider;

  private final Provider<IUIHelper> _uiHelperProvider;

  private final Provider<IResourceResolver> _resourceResolverProvider;

  private final Provider<IAccountSettingRepository> _accountSettingRepositoryProvider;

  // Second IAnalyticsHelper provider, routed only to SettingsFragment's own
  // inject_analyticsHelper.
  private final Provider<IAnalyticsHelper> _analyticsHelperProvider;

  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IZincPackageHelper> _zincPackageHelperProvider;

  // The parameters are positional and two share the IAnalyticsHelper type. Swapping
  // _baseAnalyticsHelperProvider and _analyticsHelperProvider still compiles, but each value then
  // lands in the other field.
  public SettingsFragment_MembersInjector(Provider<INotificationService> _notificationServiceProvider,
      Provider<IAnalyticsHelper> _baseAnalyticsHelperProvider,
      Provider<IUIHelper> _uiHelperProvider,
      Provider<IResourceResolver> _resourceResolverProvider,
      Provider<IAccountSettingRepository> _accountSettingRepositoryProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IZincPackageHelper> _zincPackageHelperProvider) {
    this._notificationServiceProvider = _notificationServiceProvider;
    this._baseAnalyticsHelperProvider = _baseAnalyticsHelperProvider;
    this._uiHelperProvider = _uiHelperProvider;
    this._resourceResolverProvider = _resourceResolverProvider;
    this._accountSettingRepositoryProvider = _accountSettingRepositoryProvider;
    this._analyticsHelperProvider = _analyticsHelperProvider;
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._zincPackageHelperProvider = _zincPackageHelperProvider;
  }

  // Static factory with the same parameter order as the constructor; it only wraps the providers
  // in a new injector.
  public static MembersInjector<SettingsFragment> create(
      Provider<INotificationService> _notificationServiceProvider,
      Provider<IAnalyticsHelper> _baseAnalyticsHelperProvider,
      Provider<IUIHelper> _uiHelperProvider, Provider<IResourceResolver> _resourceResolverProvider,
      Provider<IAccountSettingRepository> _accountSettingRepositoryProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IZincPackageHelper> _zincPackageHelperProvider) {
    return new SettingsFragment_MembersInjector(_notificationServiceProvider, _baseAnalyticsHelperProvider, _uiHelperProvider, _resourceResolverProvider, _accountSettingRepositoryProvider, _analyticsHelperProvider, _uiThemeHelperProvider, _zincPackageHelperProvider);
  }

  // Calls get() on every provider each time it runs, so injecting the same fragment again
  // overwrites all eight fields with whatever the providers return then. Nothing is null-checked,
  // so a provider that returns null leaves that field null.
  @Override
  public void injectMembers(SettingsFragment instance) {
    // Base-fragment fields are written first, before this class's own fields.
    BelderoBaseFragment_MembersInjector.inject_notificationService(instance, _notificationServiceProvider.get());
    BelderoBaseFragment_MembersInjector.inject_analyticsHelper(instance, _baseAnalyticsHelperProvider.get());
    BelderoBaseFragment_MembersInjector.inject_uiHelper(instance, _uiHelperProvider.get());
    // From here on, the fragment's own fields are set through the setters below.
    inject_resourceResolver(instance, _resourceResolverProvider.get());
    inject_accountSettingRepository(instance, _accountSettingRepositoryProvider.get());
    inject_analyticsHelper(instance, _analyticsHelperProvider.get());
    inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    inject_zincPackageHelper(instance, _zincPackageHelperProvider.get());
  }

  // Assigns the fragment's field directly, which works because this class is in SettingsFragment's
  // package. Being public static, each setter can be called alone to set one field, the way the
  // base injector's setters are called above.
  public static void inject_resourceResolver(SettingsFragment instance,
      IResourceResolver _resourceResolver) {
    instance._resourceResolver = _resourceResolver;
  }

  public static void inject_accountSettingRepository(SettingsFragment instance,
      IAccountSettingRepository _accountSettingRepository) {
    instance._accountSettingRepository = _accountSettingRepository;
  }

  // Sets SettingsFragment's _analyticsHelper from the second IAnalyticsHelper provider, not the
  // value passed to the base injector.
  public static void inject_analyticsHelper(SettingsFragment instance,
      IAnalyticsHelper _analyticsHelper) {
    instance._analyticsHelper = _analyticsHelper;
  }

  public static void inject_uiThemeHelper(SettingsFragment instance,
      IUIThemeHelper _uiThemeHelper) {
    instance._uiThemeHelper = _uiThemeHelper;
  }

  public static void inject_zincPackageHelper(SettingsFragment instance,
      IZincPackageHelper _zincPackageHelper) {
    instance._zincPackageHelper = _zincPackageHelper;
  }
}
