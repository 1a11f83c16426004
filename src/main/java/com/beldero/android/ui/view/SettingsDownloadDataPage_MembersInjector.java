/*
 * Fills a SettingsDownloadDataPage's injected fields from seven providers, held since construction
 * by this MembersInjector. create and the constructor only store the providers, and nothing is
 * fetched until injectMembers runs. injectMembers passes the first four values to the base
 * classes' injectors and writes the last three straight into the page's own fields. The static
 * inject methods set one of those three page fields each, apart from a full pass.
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

public final class SettingsDownloadDataPage_MembersInjector implements MembersInjector<SettingsDownloadDataPage> {
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  /**
   * Supplies the analytics helper held by BelderoBasePage, while _analyticsHelperProvider supplies
   * the page's own field, so the two fields may get different instances.
   */
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  private final Provider<IResourceResolver> _resourceResolverProvider;

  private final Provider<IAnalyticsHelper> _analyticsHelperProvider;

  private final Provider<IRemoteConfigHelper> _remoteConfigHelperProvider;

  /**
   * The two IAnalyticsHelper parameters share a type, so swapping them at a call site still
   * compiles but sends each helper to the other field; keep the order the same here, in create and
   * in the field assignments.
   */
  public SettingsDownloadDataPage_MembersInjector(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IResourceResolver> _resourceResolverProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider,
      Provider<IRemoteConfigHelper> _remoteConfigHelperProvider) {
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this._resourceResolverProvider = _resourceResolverProvider;
    this._analyticsHelperProvider = _analyticsHelperProvider;
    this._remoteConfigHelperProvider = _remoteConfigHelperProvider;
  }

  /**
   * Only forwards to the constructor, keeping the same parameter order.
   */
  public static MembersInjector<SettingsDownloadDataPage> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IResourceResolver> _resourceResolverProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider,
      Provider<IRemoteConfigHelper> _remoteConfigHelperProvider) {
    return new SettingsDownloadDataPage_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, analyticsHelperProvider, _attachmentHelperProvider, _resourceResolverProvider, _analyticsHelperProvider, _remoteConfigHelperProvider);
  }

  /**
   * Each provider's get() is called once per pass, and a provider may hand out a shared or a fresh
   * instance. If one throws, the fields filled before it stay set and the later ones stay
   * untouched.
   */
  @Override
  public void injectMembers(SettingsDownloadDataPage instance) {
    // Base-class fields are filled first, the outermost base class before BelderoBasePage, and the
    // page's own fields after.
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    // These direct writes compile only while the page's fields are not private and this class
    // stays in the same package as the page.
    instance._resourceResolver = _resourceResolverProvider.get();
    instance._analyticsHelper = _analyticsHelperProvider.get();
    instance._remoteConfigHelper = _remoteConfigHelperProvider.get();
  }

  /**
   * Overwrites the field with the value given, with no null check, and it does not touch the
   * base-class fields.
   */
  public static void inject_resourceResolver(SettingsDownloadDataPage instance,
      IResourceResolver _resourceResolver) {
    instance._resourceResolver = _resourceResolver;
  }

  public static void inject_analyticsHelper(SettingsDownloadDataPage instance,
      IAnalyticsHelper _analyticsHelper) {
    instance._analyticsHelper = _analyticsHelper;
  }

  public static void inject_remoteConfigHelper(SettingsDownloadDataPage instance,
      IRemoteConfigHelper _remoteConfigHelper) {
    instance._remoteConfigHelper = _remoteConfigHelper;
  }
}
