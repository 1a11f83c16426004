/*
 * Sets a SignoutPicker's two injected fields, the resource resolver and the config service, from
 * Providers captured at construction. Unlike the settings fragment injectors, it calls no
 * base-fragment injector. Each injectMembers call asks both providers again and overwrites the
 * fields.
 */
package com.beldero.android.ui.fragment;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IResourceResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignoutPicker_MembersInjector implements MembersInjector<SignoutPicker> {
  private final Provider<IResourceResolver> _resourceResolverProvider;

  private final Provider<IConfigService> _configServiceProvider;

  public SignoutPicker_MembersInjector(Provider<IResourceResolver> _resourceResolverProvider,
      Provider<IConfigService> _configServiceProvider) {
    this._resourceResolverProvider = _resourceResolverProvider;
    this._configServiceProvider = _configServiceProvider;
  }

  public static MembersInjector<SignoutPicker> create(
      Provider<IResourceResolver> _resourceResolverProvider,
      Provider<IConfigService> _configServiceProvider) {
    return new SignoutPicker_MembersInjector(_resourceResolverProvider, _configServiceProvider);
  }

  @Override
  public void injectMembers(SignoutPicker instance) {
    inject_resourceResolver(instance, _resourceResolverProvider.get());
    inject_configService(instance, _configServiceProvider.get());
  }

  // Assigns the protected field directly, which works because this class shares SignoutPicker's
  // package. It can be called alone to set just this field.
  public static void inject_resourceResolver(SignoutPicker instance,
      IResourceResolver _resourceResolver) {
    instance._resourceResolver = _resourceResolver;
  }

  public static void inject_configService(SignoutPicker instance, IConfigService _configService) {
    instance._configService = _configService;
  }
}
