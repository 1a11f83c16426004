/*
 * Injects dependencies into a SettingsDiagnosticsPage through Dagger's MembersInjector contract.
 * The injector holds one Provider per injected field. When injectMembers runs, it first fills the
 * fields the page inherits, using the ancestor classes' injectors, and then assigns the page's own
 * five fields through the static setters below. Nothing is resolved until injectMembers is called,
 * so the providers may be created before their bindings are ready.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IDiagnosticsHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.contract.IZincPackageHelper;
import com.beldero.android.ui.common.BelderoBasePage_MembersInjector;
import com.beldero.android.ui.common.BelderoThemedFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsDiagnosticsPage_MembersInjector implements MembersInjector<SettingsDiagnosticsPage> {
  /**
   * Feeds the theme helper inherited from the themed activity base class, not the page's own
   * _themeHelper; the provider at _themeHelperProvider serves that field separately.
   */
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  private final Provider<IResourceResolver> _resourceResolverProvider;

  private final Provider<INotificationService> _notificationServiceProvider;

  /**
   * Same interface type as _uiThemeHelperProvider but a separate provider, so the two fields
   * receive one shared object or two distinct ones depending on how each binding is scoped.
   */
  private final Provider<IUIThemeHelper> _themeHelperProvider;

  private final Provider<IZincPackageHelper> _zincPackageHelperProvider;

  private final Provider<IDiagnosticsHelper> _diagnosticsHelperProvider;

  /**
   * Only stores the providers; no get() is called here.
   */
  public SettingsDiagnosticsPage_MembersInjector(
      Provider<IUIThemeHelper> _uiThemeHelperProvider, Provider<IProfileService> _profileServiceProvider, Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IAttachmentHelper> _attachmentHelperProvider, Provider<IResourceResolver> _resourceResolverProvider, Provider<INotificationService> _notificationServiceProvider, Provider<IUIThemeHelper> _themeHelperProvider, Provider<IZincPackageHelper> _zincPackageHelperProvider, Provider<IDiagnosticsHelper> _diagnosticsHelperProvider) {  
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this._resourceResolverProvider = _resourceResolverProvider;
    this._notificationServiceProvider = _notificationServiceProvider;
    this._themeHelperProvider = _themeHelperProvider;
    this._zincPackageHelperProvider = _zincPackageHelperProvider;
    this._diagnosticsHelperProvider = _diagnosticsHelperProvider;
  }

  /**
   * Arguments are passed in constructor order. Because two parameters are both
   * Provider<IUIThemeHelper>, swapping them would still compile but would feed each theme field
   * the other's binding.
   */
  public static MembersInjector<SettingsDiagnosticsPage> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider, Provider<IProfileService> _profileServiceProvider, Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IAttachmentHelper> _attachmentHelperProvider, Provider<IResourceResolver> _resourceResolverProvider, Provider<INotificationService> _notificationServiceProvider, Provider<IUIThemeHelper> _themeHelperProvider, Provider<IZincPackageHelper> _zincPackageHelperProvider, Provider<IDiagnosticsHelper> _diagnosticsHelperProvider) {  
      return new SettingsDiagnosticsPage_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, analyticsHelperProvider, _attachmentHelperProvider, _resourceResolverProvider, _notificationServiceProvider, _themeHelperProvider, _zincPackageHelperProvider, _diagnosticsHelperProvider);
  }

  @Override
  public void injectMembers(SettingsDiagnosticsPage instance) {  
    // Each provider's get() runs once per call, ancestor fields before the page's own. For
    // example, injecting two pages calls _diagnosticsHelperProvider.get() twice, and whether both
    // pages share one helper depends on that binding's scope.
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());inject_resourceResolver(instance, _resourceResolverProvider.get());inject_notificationService(instance, _notificationServiceProvider.get());inject_themeHelper(instance, _themeHelperProvider.get());inject_zincPackageHelper(instance, _zincPackageHelperProvider.get());inject_diagnosticsHelper(instance, _diagnosticsHelperProvider.get());
  }

  /**
   * Public static so callers can set a single field without building the whole injector. It
   * assigns the field directly, so the field must stay visible to this package.
   */
  public static void inject_resourceResolver(SettingsDiagnosticsPage instance, IResourceResolver _resourceResolver) {  
    instance._resourceResolver = _resourceResolver;
  }

  public static void inject_notificationService(
      SettingsDiagnosticsPage instance, INotificationService _notificationService) {  
    instance._notificationService = _notificationService;
  }

  /**
   * Targets the page's own _themeHelper field, which is distinct from the inherited one set
   * through BelderoThemedFragmentActivity_MembersInjector.
   */
  public static void inject_themeHelper(
      SettingsDiagnosticsPage instance, IUIThemeHelper _themeHelper) {  
    instance._themeHelper = _themeHelper;
  }

  public static void inject_zincPackageHelper(
      SettingsDiagnosticsPage instance, IZincPackageHelper _zincPackageHelper) {  
    instance._zincPackageHelper = _zincPackageHelper;
  }

  /**
   * Last of the page's own fields to be assigned during injectMembers.
   */
  public static void inject_diagnosticsHelper(
      SettingsDiagnosticsPage instance, IDiagnosticsHelper _diagnosticsHelper) {  
    instance._diagnosticsHelper = _diagnosticsHelper;
  }
}
