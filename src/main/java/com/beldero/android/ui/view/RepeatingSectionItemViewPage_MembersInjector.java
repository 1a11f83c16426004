/*
 * Fills a RepeatingSectionItemViewPage's dependency fields from five Dagger providers.
 * injectMembers sets the four fields handled by the base classes' injectors, then the page's own
 * navigationHelper. Each static setter only assigns a field.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.ui.common.BelderoBasePage_MembersInjector;
import com.beldero.android.ui.common.BelderoThemedFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("QualifierInjection")
public final class RepeatingSectionItemViewPage_MembersInjector implements MembersInjector<RepeatingSectionItemViewPage> {
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  /**
   * Supplies the one field the page itself declares, which onCreate uses to retrieve navigation
   * parameters.
   */
  private final Provider<INavigationHelper> navigationHelperProvider;

  /**
   * Providers are stored, not called; each get happens in injectMembers.
   */
  public RepeatingSectionItemViewPage_MembersInjector(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<INavigationHelper> navigationHelperProvider) {
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  /**
   * Forwards to the constructor in the same five-argument order, with no other work.
   */
  public static MembersInjector<RepeatingSectionItemViewPage> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<INavigationHelper> navigationHelperProvider) {
    return new RepeatingSectionItemViewPage_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, analyticsHelperProvider, _attachmentHelperProvider, navigationHelperProvider);
  }

  /**
   * Calls each provider once per injection, base-class fields first. If a get throws,
   * navigationHelper stays unset.
   */
  @Override
  public void injectMembers(RepeatingSectionItemViewPage instance) {
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
  }

  /**
   * Plain field assignment with no null check; being public and static, it works without an
   * injector instance.
   */
  public static void injectNavigationHelper(RepeatingSectionItemViewPage instance,
      INavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }
}
