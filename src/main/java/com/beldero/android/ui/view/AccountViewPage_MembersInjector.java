/*
 * Fills an AccountViewPage's injected fields from Dagger providers. create and the constructor
 * take the same eight providers in the same order and keep them in fields. injectMembers calls
 * get() on each provider once per injection and assigns the results. It fills the fields of the
 * base classes BelderoThemedFragmentActivity and BelderoBasePage first, through their own
 * injectors, then the page's own fields through the static inject methods below. Two
 * IUIThemeHelper providers are held because the themed base class and the page each declare a
 * field of that type.
 */
package com.beldero.android.ui.view;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IColorHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.ui.common.BelderoBasePage_MembersInjector;
import com.beldero.android.ui.common.BelderoThemedFragmentActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AccountViewPage_MembersInjector implements MembersInjector<AccountViewPage> {
  // Feeds the _uiThemeHelper field of the BelderoThemedFragmentActivity base class.
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider;

  private final Provider<IProfileService> _profileServiceProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  // Feeds the page's own _uiThemeHelper field; it is kept separate from the base-class provider
  // above.
  private final Provider<IUIThemeHelper> _uiThemeHelperProvider2;

  private final Provider<INavigationHelper> _navigationHelperProvider;

  private final Provider<IColorHelper> _colorHelperProvider;

  private final Provider<IResourceResolver> _resourceResolverProvider;

  // The parameter order must match create and the call in create, because the two IUIThemeHelper
  // providers share a type and could be swapped without any compile error.
  public AccountViewPage_MembersInjector(Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider2,
      Provider<INavigationHelper> _navigationHelperProvider,
      Provider<IColorHelper> _colorHelperProvider,
      Provider<IResourceResolver> _resourceResolverProvider) {
    this._uiThemeHelperProvider = _uiThemeHelperProvider;
    this._profileServiceProvider = _profileServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this._uiThemeHelperProvider2 = _uiThemeHelperProvider2;
    this._navigationHelperProvider = _navigationHelperProvider;
    this._colorHelperProvider = _colorHelperProvider;
    this._resourceResolverProvider = _resourceResolverProvider;
  }

  public static MembersInjector<AccountViewPage> create(
      Provider<IUIThemeHelper> _uiThemeHelperProvider,
      Provider<IProfileService> _profileServiceProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider,
      Provider<IUIThemeHelper> _uiThemeHelperProvider2,
      Provider<INavigationHelper> _navigationHelperProvider,
      Provider<IColorHelper> _colorHelperProvider,
      Provider<IResourceResolver> _resourceResolverProvider) {
    return new AccountViewPage_MembersInjector(_uiThemeHelperProvider, _profileServiceProvider, analyticsHelperProvider, _attachmentHelperProvider, _uiThemeHelperProvider2, _navigationHelperProvider, _colorHelperProvider, _resourceResolverProvider);
  }

  // Base-class fields are set before the page's own, and each provider's get() is called once in
  // this call.
  @Override
  public void injectMembers(AccountViewPage instance) {
    BelderoThemedFragmentActivity_MembersInjector.inject_uiThemeHelper(instance, _uiThemeHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_profileService(instance, _profileServiceProvider.get());
    BelderoBasePage_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BelderoBasePage_MembersInjector.inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    inject_uiThemeHelper(instance, _uiThemeHelperProvider2.get());
    inject_navigationHelper(instance, _navigationHelperProvider.get());
    inject_colorHelper(instance, _colorHelperProvider.get());
    inject_resourceResolver(instance, _resourceResolverProvider.get());
  }

  // Assigns the field directly, which works because the target field is protected and this class
  // is in the same package.
  @InjectedFieldSignature("com.beldero.android.ui.view.AccountViewPage._uiThemeHelper")
  public static void inject_uiThemeHelper(AccountViewPage instance, IUIThemeHelper _uiThemeHelper) {
    instance._uiThemeHelper = _uiThemeHelper;
  }

  @InjectedFieldSignature("com.beldero.android.ui.view.AccountViewPage._navigationHelper")
  public static void inject_navigationHelper(AccountViewPage instance,
      INavigationHelper _navigationHelper) {
    instance._navigationHelper = _navigationHelper;
  }

  @InjectedFieldSignature("com.beldero.android.ui.view.AccountViewPage._colorHelper")
  public static void inject_colorHelper(AccountViewPage instance, IColorHelper _colorHelper) {
    instance._colorHelper = _colorHelper;
  }

  @InjectedFieldSignature("com.beldero.android.ui.view.AccountViewPage._resourceResolver")
  public static void inject_resourceResolver(AccountViewPage instance,
      IResourceResolver _resourceResolver) {
    instance._resourceResolver = _resourceResolver;
  }
}
