/*
 * Fills the injected fields of a SettingsLocalStoragePage from ten Provider objects. The
 * constructor and create only store the providers, and nothing is fetched until injectMembers
 * runs. injectMembers calls get() on each provider once and passes the value to a static setter.
 * The first four values go to setters in BelderoThemedFragmentActivity_MembersInjector and
 * BelderoBasePage_MembersInjector for fields the page inherits, and the other six go to this
 * class's own static setters, which assign the page's fields directly.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IRemoteConfigHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISentItemsService;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.contract.IZincUserProfileLookupService;
import com.beldero.android.ui.common.BelderoBasePage_MembersInjector;
import com.beldero.android.ui.common.BelderoThemedFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsLocalStoragePage_MembersInjector implements MembersInjector<SettingsLocalStoragePage> {
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  private final Provider<IAnalyticsHelper> _analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  private final Provider<IResourceResolver> _resourceResolverProvider;

  /**
   * A second provider of the same type as _uiThemeHelperProvider. Its value is assigned to the
   * page's own _uiThemeHelper field through this class's setter, while the first provider's value
   * goes through the themed-activity setter.
   */
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider2;

  /**
   * Same pattern as the second theme provider. This value goes to the page's own _analyticsHelper,
   * and _analyticsHelperProvider feeds the base-page setter.
   */
  private final Provider<IAnalyticsHelper> _analyticsHelperProvider2;

  private final Provider<ISentItemsService> _sentItemsServiceProvider;

  private final Provider<IZincUserProfileLookupService> _zincUserProfileLookupServiceProvider;

  private final Provider<IRemoteConfigHelper> _remoteConfigHelperProvider;

  /**
   * Stores the providers as given, with no checks. Position matters because two pairs share a
   * type: swapping the two IUIThemeHelper or the two IAnalyticsHelper arguments would still
   * compile but would route each value to the other field.
   */
  public SettingsLocalStoragePage_MembersInjector(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IResourceResolver> _resourceResolverProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider2,
      Provider<IAnalyticsHelper> _analyticsHelperProvider2,
      Provider<ISentItemsService> _sentItemsServiceProvider,
      Provider<IZincUserProfileLookupService> _zincUserProfileLookupServiceProvider,
      Provider<IRemoteConfigHelper> _remoteConfigHelperProvider) {
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this._analyticsHelperProvider = _analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this._resourceResolverProvider = _resourceResolverProvider;
    this._uiThemeHelperProvider2 = _uiThemeHelperProvider2;
    this._analyticsHelperProvider2 = _analyticsHelperProvider2;
    this._sentItemsServiceProvider = _sentItemsServiceProvider;
    this._zincUserProfileLookupServiceProvider = _zincUserProfileLookupServiceProvider;
    this._remoteConfigHelperProvider = _remoteConfigHelperProvider;
  }

  /**
   * Static factory with the same argument order as the constructor, returned as the
   * MembersInjector interface type.
   */
  public static MembersInjector<SettingsLocalStoragePage> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IResourceResolver> _resourceResolverProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider2,
      Provider<IAnalyticsHelper> _analyticsHelperProvider2,
      Provider<ISentItemsService> _sentItemsServiceProvider,
      Provider<IZincUserProfileLookupService> _zincUserProfileLookupServiceProvider,
      Provider<IRemoteConfigHelper> _remoteConfigHelperProvider) {
    return new SettingsLocalStoragePage_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, _analyticsHelperProvider, _attachmentHelperProvider, _resourceResolverProvider, _uiThemeHelperProvider2, _analyticsHelperProvider2, _sentItemsServiceProvider, _zincUserProfileLookupServiceProvider, _remoteConfigHelperProvider);
  }

  /**
   * Inherited fields are set first and the page's own fields after. Each get() happens once per
   * call, so a provider that returns new objects gives a fresh dependency on every injection.
   */
  @Override
  public void injectMembers(SettingsLocalStoragePage instance) {
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, _analyticsHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    inject_resourceResolver(instance, _resourceResolverProvider.get());
    inject_uiThemeHelper(instance, _uiThemeHelperProvider2.get());
    inject_analyticsHelper(instance, _analyticsHelperProvider2.get());
    inject_sentItemsService(instance, _sentItemsServiceProvider.get());
    inject_zincUserProfileLookupService(instance, _zincUserProfileLookupServiceProvider.get());
    inject_remoteConfigHelper(instance, _remoteConfigHelperProvider.get());
  }

  /**
   * Each setter writes the field directly from another class, so the page's fields must not be
   * private. Any value, including null, is stored as passed.
   */
  public static void inject_resourceResolver(SettingsLocalStoragePage instance,
      IResourceResolver _resourceResolver) {
    instance._resourceResolver = _resourceResolver;
  }

  public static void inject_uiThemeHelper(SettingsLocalStoragePage instance,
      IUIThemeHelper _uiThemeHelper) {
    instance._uiThemeHelper = _uiThemeHelper;
  }

  public static void inject_analyticsHelper(SettingsLocalStoragePage instance,
      IAnalyticsHelper _analyticsHelper) {
    instance._analyticsHelper = _analyticsHelper;
  }

  public static void inject_sentItemsService(SettingsLocalStoragePage instance,
      ISentItemsService _sentItemsService) {
    instance._sentItemsService = _sentItemsService;
  }

  public static void inject_zincUserProfileLookupService(SettingsLocalStoragePage instance,
      IZincUserProfileLookupService _zincUserProfileLookupService) {
    instance._zincUserProfileLookupService = _zincUserProfileLookupService;
  }

  /**
   * Last setter in injectMembers order. When a remote config helper is first needed, it is already
   * set along with every other field.
   */
  public static void inject_remoteConfigHelper(SettingsLocalStoragePage instance,
      IRemoteConfigHelper _remoteConfigHelper) {
    instance._remoteConfigHelper = _remoteConfigHelper;
  }
}
