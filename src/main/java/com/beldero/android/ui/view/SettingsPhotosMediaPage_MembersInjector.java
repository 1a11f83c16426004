/*
 * Fills the injected fields of a SettingsPhotosMediaPage from eight Provider objects. create and
 * the constructor only store the providers. injectMembers calls get() on each provider once and
 * passes the result to a static setter. The first four values go to the theme-activity and
 * base-page setters for inherited fields, and the remaining four go to this class's setters, which
 * assign the page's resource resolver, theme helper, analytics helper and remote config helper
 * fields.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IRemoteConfigHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.ui.common.BelderoBasePage_MembersInjector;
import com.beldero.android.ui.common.BelderoThemedFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPhotosMediaPage_MembersInjector implements MembersInjector<SettingsPhotosMediaPage> {
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  private final Provider<IAnalyticsHelper> _analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  private final Provider<IResourceResolver> _resourceResolverProvider;

  /**
   * The second IUIThemeHelper provider. Its value goes to the page's own _uiThemeHelper, while
   * _uiThemeHelperProvider feeds the themed-activity setter.
   */
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider2;

  /**
   * Feeds the page's own _analyticsHelper, which the switch listeners use to log toggles.
   * _analyticsHelperProvider feeds the base-page setter.
   */
  private final Provider<IAnalyticsHelper> _analyticsHelperProvider2;

  private final Provider<IRemoteConfigHelper> _remoteConfigHelperProvider;

  /**
   * Position matters: the two IUIThemeHelper and two IAnalyticsHelper parameters share types, so
   * swapping them compiles but swaps which field receives each value.
   */
  public SettingsPhotosMediaPage_MembersInjector(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IResourceResolver> _resourceResolverProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider2,
      Provider<IAnalyticsHelper> _analyticsHelperProvider2,
      Provider<IRemoteConfigHelper> _remoteConfigHelperProvider) {
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this._analyticsHelperProvider = _analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this._resourceResolverProvider = _resourceResolverProvider;
    this._uiThemeHelperProvider2 = _uiThemeHelperProvider2;
    this._analyticsHelperProvider2 = _analyticsHelperProvider2;
    this._remoteConfigHelperProvider = _remoteConfigHelperProvider;
  }

  /**
   * Static factory with the constructor's argument order, returned as the MembersInjector
   * interface type.
   */
  public static MembersInjector<SettingsPhotosMediaPage> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IResourceResolver> _resourceResolverProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider2,
      Provider<IAnalyticsHelper> _analyticsHelperProvider2,
      Provider<IRemoteConfigHelper> _remoteConfigHelperProvider) {
    return new SettingsPhotosMediaPage_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, _analyticsHelperProvider, _attachmentHelperProvider, _resourceResolverProvider, _uiThemeHelperProvider2, _analyticsHelperProvider2, _remoteConfigHelperProvider);
  }

  /**
   * Inherited fields first, then the page's own. Each provider is asked for a value once per call.
   */
  @Override
  public void injectMembers(SettingsPhotosMediaPage instance) {
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, _analyticsHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    inject_resourceResolver(instance, _resourceResolverProvider.get());
    inject_uiThemeHelper(instance, _uiThemeHelperProvider2.get());
    inject_analyticsHelper(instance, _analyticsHelperProvider2.get());
    // The page's remote config helper is read in onResume through updateLayoutForRemoteConfig, so
    // it has to be set before the page resumes.
    inject_remoteConfigHelper(instance, _remoteConfigHelperProvider.get());
  }

  /**
   * Direct field writes from another class require the page's fields to be non-private. Null is
   * stored as given.
   */
  public static void inject_resourceResolver(SettingsPhotosMediaPage instance,
      IResourceResolver _resourceResolver) {
    instance._resourceResolver = _resourceResolver;
  }

  public static void inject_uiThemeHelper(SettingsPhotosMediaPage instance,
      IUIThemeHelper _uiThemeHelper) {
    instance._uiThemeHelper = _uiThemeHelper;
  }

  public static void inject_analyticsHelper(SettingsPhotosMediaPage instance,
      IAnalyticsHelper _analyticsHelper) {
    instance._analyticsHelper = _analyticsHelper;
  }

  public static void inject_remoteConfigHelper(SettingsPhotosMediaPage instance,
      IRemoteConfigHelper _remoteConfigHelper) {
    instance._remoteConfigHelper = _remoteConfigHelper;
  }
}
