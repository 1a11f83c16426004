/*
 * Supplies NWCAuthenticationProvider instances. get resolves the JSON helper provider on each call
 * and passes it to the constructor through newInstance; create just wraps the provider.
 */
package com.beldero.android.ui.code;

import com.beldero.android.core.contract.IJsonHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NWCAuthenticationProvider_Factory implements Factory<NWCAuthenticationProvider> {
  private final Provider<IJsonHelper> jsonHelperProvider;

  public NWCAuthenticationProvider_Factory(Provider<IJsonHelper> jsonHelperProvider) {
    this.jsonHelperProvider = jsonHelperProvider;
  }

  @Override
  public NWCAuthenticationProvider get() {
    // A new provider object is built on every call; no instance is kept.
    return newInstance(jsonHelperProvider.get());
  }

  public static NWCAuthenticationProvider_Factory create(Provider<IJsonHelper> jsonHelperProvider) {
    return new NWCAuthenticationProvider_Factory(jsonHelperProvider);
  }

  public static NWCAuthenticationProvider newInstance(IJsonHelper jsonHelper) {
    return new NWCAuthenticationProvider(jsonHelper);
  }
}
