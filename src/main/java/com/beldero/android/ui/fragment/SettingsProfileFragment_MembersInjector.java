/*
 * Fills a SettingsProfileFragment's injected fields from seven Providers fixed at construction,
 * passed directly or through the static create factory with the same parameter order. On each
 * injectMembers call, every provider's get() result goes to a setter. Three values go through
 * BelderoBaseFragment_MembersInjector for the base-fragment fields, then four go through the
 * static inject_ methods here, which assign the fragment's package-visible fields. The fragment
 * declares its own _analyticsHelper, so the second IAnalyticsHelper provider fills that field
 * while _baseAnalyticsHelperProvider goes to the base setter.
 */
package com.beldero.android.ui.fragment;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.ui.common.BelderoBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsProfileFragment_MembersInjector implements MembersInjector<SettingsProfileFragment> {
  private final Provider<INotificationService> _notificationServiceProvider;

  // Feeds the base-fragment analytics setter, while _analyticsHelperProvider feeds the
  // _analyticsHelper field declared in SettingsProfileFragment.
  private final Provider<IAnalyticsHelper> _baseAnalyticsHelperProvider;

  private final Provider<IUIHelper> _uiHelperProvider;

  private final Provider<IResourceResolver> _resourceResolverProvider;

  private final Provider<IAccountSettingRepository> _accountSettingRepositoryProvider;

  private final Provider<IProfileRepository> _profileRepositoryProvider;

  private final Provider<IAnalyticsHelper> _analyticsHelperProvider;

  // The parameters are positional and two have the same IAnalyticsHelper type, so swapping them
  // compiles yet sends each value to the other field.
  public SettingsProfileFragment_MembersInjector(
      Provider<INotificationService> _notificationServiceProvider,
      Provider<IAnalyticsHelper> _baseAnalyticsHelperProvider,
      Provider<IUIHelper> _uiHelperProvider,
      Provider<IResourceResolver> _resourceResolverProvider,
      Provider<IAccountSettingRepository> _accountSettingRepositoryProvider,
      Provider<IProfileRepository> _profileRepositoryProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider) {
    this._notificationServiceProvider = _notificationServiceProvider;
    this._baseAnalyticsHelperProvider = _baseAnalyticsHelperProvider;
    this._uiHelperProvider = _uiHelperProvider;
    this._resourceResolverProvider = _resourceResolverProvider;
    this._accountSettingRepositoryProvider = _accountSettingRepositoryProvider;
    this._profileRepositoryProvider = _profileRepositoryProvider;
    this._analyticsHelperProvider = _analyticsHelperProvider;
  }

  public static MembersInjector<SettingsProfileFragment> create(
      Provider<INotificationService> _notificationServiceProvider,
      Provider<IAnalyticsHelper> _baseAnalyticsHelperProvider,
      Provider<IUIHelper> _uiHelperProvider, Provider<IResourceResolver> _resourceResolverProvider,
      Provider<IAccountSettingRepository> _accountSettingRepositoryProvider,
      Provider<IProfileRepository> _profileRepositoryProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider) {
    return new SettingsProfileFragment_MembersInjector(_notificationServiceProvider, _baseAnalyticsHelperProvider, _uiHelperProvider, _resourceResolverProvider, _accountSettingRepositoryProvider, _profileRepositoryProvider, _analyticsHelperProvider);
  }

  // Asks every provider again on each call and overwrites the fields with the new values; none of
  // the values is null-checked.
  @Override
  public void injectMembers(SettingsProfileFragment instance) {
    // Base-fragment fields are written first, then the fragment's own.
    BelderoBaseFragment_MembersInjector.inject_notificationService(instance, _notificationServiceProvider.get());
    BelderoBaseFragment_MembersInjector.inject_analyticsHelper(instance, _baseAnalyticsHelperProvider.get());
    BelderoBaseFragment_MembersInjector.inject_uiHelper(instance, _uiHelperProvider.get());
    inject_resourceResolver(instance, _resourceResolverProvider.get());
    inject_accountSettingRepository(instance, _accountSettingRepositoryProvider.get());
    inject_profileRepository(instance, _profileRepositoryProvider.get());
    inject_analyticsHelper(instance, _analyticsHelperProvider.get());
  }

  // Assigns the field directly. Being public static, each setter can set one field on its own
  // without an injector instance.
  public static void inject_resourceResolver(SettingsProfileFragment instance,
      IResourceResolver _resourceResolver) {
    instance._resourceResolver = _resourceResolver;
  }

  public static void inject_accountSettingRepository(SettingsProfileFragment instance,
      IAccountSettingRepository _accountSettingRepository) {
    instance._accountSettingRepository = _accountSettingRepository;
  }

  public static void inject_profileRepository(SettingsProfileFragment instance,
      IProfileRepository _profileRepository) {
    instance._profileRepository = _profileRepository;
  }

  // Targets the _analyticsHelper field declared in SettingsProfileFragment, not the value given to
  // the base injector.
  public static void inject_analyticsHelper(SettingsProfileFragment instance,
      IAnalyticsHelper _analyticsHelper) {
    instance._analyticsHelper = _analyticsHelper;
  }
}
