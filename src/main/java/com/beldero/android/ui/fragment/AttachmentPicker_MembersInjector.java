/*
 * Fills the five injected fields of an AttachmentPicker from Dagger providers. The constructor, or
 * create, stores one Provider per field. injectMembers then calls get on each provider in field
 * order and writes each result through the matching static setter. The setters assign the
 * protected fields directly, which works because both classes share a package.
 */
package com.beldero.android.ui.fragment;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.INavigationHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachmentPicker_MembersInjector implements MembersInjector<AttachmentPicker> {
  private final Provider<INavigationHelper> _navigationHelperProvider;

  private final Provider<IResourceResolver> _resourceResolverProvider;

  private final Provider<IAttachmentHelper> _attachmentHelperProvider;

  private final Provider<IUIHelper> _uiHelperProvider;

  private final Provider<IAnalyticsHelper> _analyticsHelperProvider;

  public AttachmentPicker_MembersInjector(Provider<INavigationHelper> _navigationHelperProvider,
      Provider<IResourceResolver> _resourceResolverProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider, Provider<IUIHelper> _uiHelperProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider) {
    this._navigationHelperProvider = _navigationHelperProvider;
    this._resourceResolverProvider = _resourceResolverProvider;
    this._attachmentHelperProvider = _attachmentHelperProvider;
    this._uiHelperProvider = _uiHelperProvider;
    this._analyticsHelperProvider = _analyticsHelperProvider;
  }

  /**
   * Builds the same object as the constructor but returns it typed as MembersInjector.
   */
  public static MembersInjector<AttachmentPicker> create(
      Provider<INavigationHelper> _navigationHelperProvider,
      Provider<IResourceResolver> _resourceResolverProvider,
      Provider<IAttachmentHelper> _attachmentHelperProvider, Provider<IUIHelper> _uiHelperProvider,
      Provider<IAnalyticsHelper> _analyticsHelperProvider) {
    return new AttachmentPicker_MembersInjector(_navigationHelperProvider, _resourceResolverProvider, _attachmentHelperProvider, _uiHelperProvider, _analyticsHelperProvider);
  }

  @Override
  public void injectMembers(AttachmentPicker instance) {
    // Fields are filled in declaration order, so a provider that throws leaves the fields after it
    // unset.
    inject_navigationHelper(instance, _navigationHelperProvider.get());
    inject_resourceResolver(instance, _resourceResolverProvider.get());
    inject_attachmentHelper(instance, _attachmentHelperProvider.get());
    inject_uiHelper(instance, _uiHelperProvider.get());
    inject_analyticsHelper(instance, _analyticsHelperProvider.get());
  }

  /**
   * Each static setter can be called on its own to assign one field without touching the others.
   */
  public static void inject_navigationHelper(AttachmentPicker instance,
      INavigationHelper _navigationHelper) {
    instance._navigationHelper = _navigationHelper;
  }

  public static void inject_resourceResolver(AttachmentPicker instance,
      IResourceResolver _resourceResolver) {
    instance._resourceResolver = _resourceResolver;
  }

  public static void inject_attachmentHelper(AttachmentPicker instance,
      IAttachmentHelper _attachmentHelper) {
    instance._attachmentHelper = _attachmentHelper;
  }

  public static void inject_uiHelper(AttachmentPicker instance, IUIHelper _uiHelper) {
    instance._uiHelper = _uiHelper;
  }

  public static void inject_analyticsHelper(AttachmentPicker instance,
      IAnalyticsHelper _analyticsHelper) {
    instance._analyticsHelper = _analyticsHelper;
  }
}
