/*
 * Fills the injected fields of a SettingsSecurityPage from eight Provider objects. The constructor
 * and create store the providers in order. injectMembers gets one value from each and assigns it
 * through a static setter. The first four values go to the themed-activity and base-page setters
 * for inherited fields, and the last four go to this class's setters for the page's resource
 * resolver, analytics helper, UI helper and biometric helper. There is only one IUIThemeHelper
 * provider here, and it feeds the inherited field alone.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IBiometricHelper;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.ui.common.BelderoBasePage_MembersInjector;
import com.beldero.android.ui.common.BelderoThemedFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsSecurityPage_MembersInjector implements MembersInjector<SettingsSecurityPage> {
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  /**
   * The second IAnalyticsHelper provider, which feeds the page's own analyticsHelper field.
   * analyticsHelperProvider feeds the base-page field.
   */
  private final Provider<IAnalyticsHelper> analyticsHelperProvider2;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IBiometricHelper> biometricHelperProvider;

  /**
   * The two IAnalyticsHelper parameters share a type, so swapping them compiles but routes each
   * value to the other field.
   */
  public SettingsSecurityPage_MembersInjector(Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider2, Provider<IUIHelper> uiHelperProvider,
      Provider<IBiometricHelper> biometricHelperProvider) {
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.analyticsHelperProvider2 = analyticsHelperProvider2;
    this.uiHelperProvider = uiHelperProvider;
    this.biometricHelperProvider = biometricHelperProvider;
  }

  /**
   * Static factory with the constructor's argument order, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<SettingsSecurityPage> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider2, Provider<IUIHelper> uiHelperProvider,
      Provider<IBiometricHelper> biometricHelperProvider) {
    return new SettingsSecurityPage_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, analyticsHelperProvider, _attachmentHelperProvider, resourceResolverProvider, analyticsHelperProvider2, uiHelperProvider, biometricHelperProvider);
  }

  /**
   * Inherited fields are set first and the page's own fields after, with one get() per provider
   * per call.
   */
  @Override
  public void injectMembers(SettingsSecurityPage instance) {
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    // The qualified call goes to the base page's injectAnalyticsHelper. The unqualified call of
    // the same name below goes to this class's setter for the page's own field.
    BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    injectResourceResolver(instance, resourceResolverProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider2.get());
    injectUiHelper(instance, uiHelperProvider.get());
    injectBiometricHelper(instance, biometricHelperProvider.get());
  }

  /**
   * Assigns the field directly, which requires it to be non-private. A null argument is stored as
   * is.
   */
  public static void injectResourceResolver(SettingsSecurityPage instance,
      IResourceResolver resourceResolver) {
    instance.resourceResolver = resourceResolver;
  }

  public static void injectAnalyticsHelper(SettingsSecurityPage instance,
      IAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectUiHelper(SettingsSecurityPage instance, IUIHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  /**
   * Last step of injectMembers, so the biometric helper is set after every other field.
   */
  public static void injectBiometricHelper(SettingsSecurityPage instance,
      IBiometricHelper biometricHelper) {
    instance.biometricHelper = biometricHelper;
  }
}
