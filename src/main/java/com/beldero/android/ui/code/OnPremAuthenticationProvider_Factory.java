/*
 * Supplies OnPremAuthenticationProvider to Dagger. It resolves the IJsonHelper provider on each
 * get and passes it to newInstance, so every get returns a new instance with its NTLM/basic flag
 * reset to false.
 */
package com.beldero.android.ui.code;

import com.beldero.android.core.contract.IJsonHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnPremAuthenticationProvider_Factory implements Factory<OnPremAuthenticationProvider> {
  private final Provider<IJsonHelper> jsonHelperProvider;

  public OnPremAuthenticationProvider_Factory(Provider<IJsonHelper> jsonHelperProvider) {
    this.jsonHelperProvider = jsonHelperProvider;
  }

  @Override
  public OnPremAuthenticationProvider get() {
    return newInstance(jsonHelperProvider.get());
  }

  public static OnPremAuthenticationProvider_Factory create(
      Provider<IJsonHelper> jsonHelperProvider) {
    return new OnPremAuthenticationProvider_Factory(jsonHelperProvider);
  }

  public static OnPremAuthenticationProvider newInstance(IJsonHelper jsonHelper) {
    return new OnPremAuthenticationProvider(jsonHelper);
  }
}
