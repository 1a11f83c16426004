/*
 * Fills the injectable fields of a TaskViewPageZinc from eight providers. The providers are taken
 * once, in a fixed order, through the constructor or create. On each injectMembers call they are
 * read in that order and their values are handed to the setters of the class that declares each
 * field: the themed activity, BelderoBasePage, TaskViewPage, and then this class. This class adds
 * only the setter for the theme helper field declared on TaskViewPageZinc.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.ui.common.BelderoBasePage_MembersInjector;
import com.beldero.android.ui.common.BelderoThemedFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no per-instance data beyond its final providers, so a single injector can serve every
 * TaskViewPageZinc it is given.
 */
public final class TaskViewPageZinc_MembersInjector implements MembersInjector<TaskViewPageZinc> {
  private final Provider<IUIThemeHelper> _baseUiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  private final Provider<IUIHelper> _uiHelperProvider;

  private final Provider<INavigationHelper> _navigationHelperProvider;

  private final Provider<IConfigService> _configServiceProvider;

  /**
   * Separate from _baseUiThemeHelperProvider: this fills the field declared on TaskViewPageZinc,
   * the other the field set through BelderoThemedFragmentActivity_MembersInjector.
   */
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  /**
   * Keeps each provider reference without checking it. A null one surfaces as a
   * NullPointerException at its get call in injectMembers.
   */
  public TaskViewPageZinc_MembersInjector(
      Provider<IUIThemeHelper> baseUiThemeHelperProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IUIHelper> uiHelperProvider, Provider<INavigationHelper> navigationHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IUIThemeHelper> uiThemeHelperProvider) {
    this._baseUiThemeHelperProvider = baseUiThemeHelperProvider;
    this._profileServiceProvider = profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = attachmentHelperProvider;
    this._uiHelperProvider = uiHelperProvider;
    this._navigationHelperProvider = navigationHelperProvider;
    this._configServiceProvider = configServiceProvider;
    this._uiThemeHelperProvider = uiThemeHelperProvider;
  }

  /**
   * The first and last parameters share the IUIThemeHelper type, so the compiler cannot catch them
   * being passed in swapped order.
   */
  public static MembersInjector<TaskViewPageZinc> create(
      Provider<IUIThemeHelper> baseUiThemeHelperProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IUIHelper> uiHelperProvider, Provider<INavigationHelper> navigationHelperProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<IUIThemeHelper> uiThemeHelperProvider) {
    return new TaskViewPageZinc_MembersInjector(baseUiThemeHelperProvider, profileServiceProvider, analyticsHelperProvider, attachmentHelperProvider, uiHelperProvider, navigationHelperProvider, configServiceProvider, uiThemeHelperProvider);
  }

  /**
   * Sets fields from the outermost base class inward and finishes with the field declared here.
   * Each provider's get is called once per injected instance, so how values are shared depends on
   * the provider.
   */
  @Override
  public void injectMembers(TaskViewPageZinc instance) {
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _baseUiThemeHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    // Reuses TaskViewPage's static setters. They accept a TaskViewPage, which this instance must
    // be for the calls to compile.
    TaskViewPage_MembersInjector.inject_uiHelper(instance, _uiHelperProvider.get());
    TaskViewPage_MembersInjector.inject_navigationHelper(instance, _navigationHelperProvider.get());
    TaskViewPage_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
  }

  /**
   * Stores the value directly on the instance's field, including null.
   */
  public static void inject_uiThemeHelper(TaskViewPageZinc instance,
      IUIThemeHelper _uiThemeHelper) {
    instance._uiThemeHelper = _uiThemeHelper;
  }
}
