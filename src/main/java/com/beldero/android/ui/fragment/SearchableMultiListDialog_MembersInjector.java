/*
 * Performs Dagger field injection for SearchableMultiListDialog: it keeps a provider of
 * IResourceResolver and, on each injectMembers call, takes one instance from it and assigns it to
 * the dialog's protected _resourceResolver field.
 */
package com.beldero.android.ui.fragment;

import com.beldero.android.core.contract.IResourceResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("javadoc")
public final class SearchableMultiListDialog_MembersInjector implements MembersInjector<SearchableMultiListDialog> {
  private final Provider<IResourceResolver> _resourceResolverProvider;

  public SearchableMultiListDialog_MembersInjector(
      Provider<IResourceResolver> _resourceResolverProvider) {
    this._resourceResolverProvider = _resourceResolverProvider;
  }

  public static MembersInjector<SearchableMultiListDialog> create(
      Provider<IResourceResolver> _resourceResolverProvider) {
    return new SearchableMultiListDialog_MembersInjector(_resourceResolverProvider);
  }

  @Override
  public void injectMembers(SearchableMultiListDialog instance) {
    // get() is called for every injected dialog, so whether dialogs share a resolver depends on
    // the provider's binding scope.
    inject_resourceResolver(instance, _resourceResolverProvider.get());
  }

  /**
   * Static so injection code can set the field directly; same-package access reaches the protected
   * field.
   */
  public static void inject_resourceResolver(SearchableMultiListDialog instance,
      IResourceResolver _resourceResolver) {
    instance._resourceResolver = _resourceResolver;
  }
}
