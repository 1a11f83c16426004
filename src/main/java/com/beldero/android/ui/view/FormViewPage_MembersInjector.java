/*
 * Fills the injectable fields of a FormViewPage from five providers held since construction. Each
 * call to injectMembers asks every provider for a value and hands four of them to the static
 * setters of the themed-activity and base-page injectors, which cover fields declared higher up
 * the class chain. It then sets remoteConfigHelper through this class's own static setter.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IRemoteConfigHelper;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.ui.common.BelderoBasePage_MembersInjector;
import com.beldero.android.ui.common.BelderoThemedFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormViewPage_MembersInjector implements MembersInjector<FormViewPage> {
  /**
   * One provider per injected field; none of them is read until injectMembers runs.
   */
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  private final Provider<IRemoteConfigHelper> remoteConfigHelperProvider;

  public FormViewPage_MembersInjector(Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IRemoteConfigHelper> remoteConfigHelperProvider) {
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  /**
   * Static factory with the same effect as the constructor, taking the providers in the same
   * order.
   */
  public static MembersInjector<FormViewPage> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IRemoteConfigHelper> remoteConfigHelperProvider) {
    return new FormViewPage_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, analyticsHelperProvider, _attachmentHelperProvider, remoteConfigHelperProvider);
  }

  @Override
  public void injectMembers(FormViewPage instance) {
    // get() runs on every injection, so whether pages share one helper instance depends on how
    // each provider is scoped.
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
  }

  /**
   * Being public and static, this setter takes a ready value, so it needs neither a provider nor
   * an injector instance.
   */
  public static void injectRemoteConfigHelper(FormViewPage instance,
      IRemoteConfigHelper remoteConfigHelper) {
    // Direct assignment from another class means remoteConfigHelper cannot be private on
    // FormViewPage.
    instance.remoteConfigHelper = remoteConfigHelper;
  }
}
