/*
 * A Dagger MembersInjector that fills the gallery fragment's injected fields. The four providers
 * are supplied at construction, and each injectMembers call takes a fresh value from every
 * provider. Three fields belong to BelderoBaseFragment and are set through that class's injector.
 * _navigationHelper is assigned directly on the fragment.
 */
package com.beldero.android.ui.fragment;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.ui.common.BelderoBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomContentMediaGalleryFragment_MembersInjector implements MembersInjector<CustomContentMediaGalleryFragment> {
  private final Provider<INotificationService> _notificationServiceProvider;

  private final Provider<IAnalyticsHelper> _analyticsHelperProvider;

  private final Provider<IUIHelper> _uiHelperProvider;

  private final Provider<INavigationHelper> _navigationHelperProvider;

  public CustomContentMediaGalleryFragment_MembersInjector(
      Provider<INotificationService> _notificationServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider, Provider<IUIHelper> _uiHelperProvider,
      Provider<INavigationHelper> _navigationHelperProvider) {
    this._notificationServiceProvider = _notificationServiceProvider;
    this._analyticsHelperProvider = _analyticsHelperProvider;
    this._uiHelperProvider = _uiHelperProvider;
    this._navigationHelperProvider = _navigationHelperProvider;
  }

  // Static factory equivalent to calling the constructor with the same four providers.
  public static MembersInjector<CustomContentMediaGalleryFragment> create(
      Provider<INotificationService> _notificationServiceProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider, Provider<IUIHelper> _uiHelperProvider,
      Provider<INavigationHelper> _navigationHelperProvider) {
    return new CustomContentMediaGalleryFragment_MembersInjector(_notificationServiceProvider, _analyticsHelperProvider, _uiHelperProvider, _navigationHelperProvider);
  }

  @Override
  public void injectMembers(CustomContentMediaGalleryFragment instance) {
    // The base-class fields are filled first, then the fragment's own field.
    BelderoBaseFragment_MembersInjector.inject_notificationService(instance, _notificationServiceProvider.get());
    BelderoBaseFragment_MembersInjector.inject_analyticsHelper(instance, _analyticsHelperProvider.get());
    BelderoBaseFragment_MembersInjector.inject_uiHelper(instance, _uiHelperProvider.get());
    inject_navigationHelper(instance, _navigationHelperProvider.get());
  }

  // Records which field this method sets; the fragment's field is protected, so code in the same
  // package can assign it directly.
  @InjectedFieldSignature("com.beldero.android.ui.fragment.CustomContentMediaGalleryFragment._navigationHelper")
  public static void inject_navigationHelper(CustomContentMediaGalleryFragment instance,
      INavigationHelper _navigationHelper) {
    instance._navigationHelper = _navigationHelper;
  }
}
