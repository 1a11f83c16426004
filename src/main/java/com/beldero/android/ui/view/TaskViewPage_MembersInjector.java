/*
 * Fills the injectable fields of a TaskViewPage from seven providers given to the constructor or
 * create. injectMembers sets the fields declared higher up, through the themed activity and
 * BelderoBasePage injectors, and then this class's three fields. The three public static setters
 * are also the ones the TaskViewPageClassic and TaskViewPageZinc injectors call for these fields,
 * so changing a field here affects those injectors too.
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
 * Has no state but its final providers, so it can be reused for any number of TaskViewPage
 * instances.
 */
public final class TaskViewPage_MembersInjector implements MembersInjector<TaskViewPage> {
  private final Provider<IUIThemeHelper> _baseUiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  private final Provider<IUIHelper> _uiHelperProvider;

  private final Provider<INavigationHelper> _navigationHelperProvider;

  private final Provider<IConfigService> _configServiceProvider;

  /**
   * Stores the seven providers as passed. A null is only noticed when injectMembers calls get on
   * it.
   */
  public TaskViewPage_MembersInjector(Provider<IUIThemeHelper> baseUiThemeHelperProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IUIHelper> uiHelperProvider, Provider<INavigationHelper> navigationHelperProvider,
      Provider<IConfigService> configServiceProvider) {
    this._baseUiThemeHelperProvider = baseUiThemeHelperProvider;
    this._profileServiceProvider = profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = attachmentHelperProvider;
    this._uiHelperProvider = uiHelperProvider;
    this._navigationHelperProvider = navigationHelperProvider;
    this._configServiceProvider = configServiceProvider;
  }

  public static MembersInjector<TaskViewPage> create(
      Provider<IUIThemeHelper> baseUiThemeHelperProvider,
      Provider<IProfileService> profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IUIHelper> uiHelperProvider, Provider<INavigationHelper> navigationHelperProvider,
      Provider<IConfigService> configServiceProvider) {
    return new TaskViewPage_MembersInjector(baseUiThemeHelperProvider, profileServiceProvider, analyticsHelperProvider, attachmentHelperProvider, uiHelperProvider, navigationHelperProvider, configServiceProvider);
  }

  @Override
  public void injectMembers(TaskViewPage instance) {
    // The first four setters belong to the base classes' injectors and fill fields TaskViewPage
    // inherits.
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _baseUiThemeHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    // These three fields are declared on TaskViewPage, so its own static setters fill them after
    // the inherited ones.
    inject_uiHelper(instance, _uiHelperProvider.get());
    inject_navigationHelper(instance, _navigationHelperProvider.get());
    inject_configService(instance, _configServiceProvider.get());
  }

  /**
   * Called directly by the subclass injectors as well as by injectMembers here, and stores
   * whatever value it is given.
   */
  public static void inject_uiHelper(TaskViewPage instance, IUIHelper _uiHelper) {
    instance._uiHelper = _uiHelper;
  }

  /**
   * Plain assignment with no null check, shared with the TaskViewPageClassic and TaskViewPageZinc
   * injectors.
   */
  public static void inject_navigationHelper(TaskViewPage instance,
      INavigationHelper _navigationHelper) {
    instance._navigationHelper = _navigationHelper;
  }

  /**
   * Also used by both subclass injectors. It overwrites any earlier value of the field.
   */
  public static void inject_configService(TaskViewPage instance, IConfigService _configService) {
    instance._configService = _configService;
  }
}
