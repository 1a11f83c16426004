/*
 * Builds JWTTokenHelper instances for Dagger. get resolves the JSON helper from its provider on
 * each call and passes it to newInstance, so each call returns a new helper; create only wraps the
 * provider.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IJsonHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JWTTokenHelper_Factory implements Factory<JWTTokenHelper> {
  private final Provider<IJsonHelper> jsonHelperProvider;

  public JWTTokenHelper_Factory(Provider<IJsonHelper> jsonHelperProvider) {
    this.jsonHelperProvider = jsonHelperProvider;
  }

  @Override
  public JWTTokenHelper get() {
    return newInstance(jsonHelperProvider.get());
  }

  public static JWTTokenHelper_Factory create(Provider<IJsonHelper> jsonHelperProvider) {
    return new JWTTokenHelper_Factory(jsonHelperProvider);
  }

  public static JWTTokenHelper newInstance(IJsonHelper jsonHelper) {
    return new JWTTokenHelper(jsonHelper);
  }
}
