/*
 * Dagger factory for ErrorMessageHelper that stores providers for the resource resolver and the
 * JSON helper, then on each get resolves both and builds a new helper through newInstance.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorMessageHelper_Factory implements Factory<ErrorMessageHelper> {
  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  public ErrorMessageHelper_Factory(Provider<IResourceResolver> resourceResolverProvider,
      Provider<IJsonHelper> jsonHelperProvider) {
    this.resourceResolverProvider = resourceResolverProvider;
    this.jsonHelperProvider = jsonHelperProvider;
  }

  @Override
  public ErrorMessageHelper get() {
    // Resolves the resolver before the JSON helper and builds a fresh instance on every call.
    return newInstance(resourceResolverProvider.get(), jsonHelperProvider.get());
  }

  public static ErrorMessageHelper_Factory create(
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IJsonHelper> jsonHelperProvider) {
    return new ErrorMessageHelper_Factory(resourceResolverProvider, jsonHelperProvider);
  }

  public static ErrorMessageHelper newInstance(IResourceResolver resourceResolver,
      IJsonHelper jsonHelper) {
    // Lets callers that already hold both dependencies construct the helper directly.
    return new ErrorMessageHelper(resourceResolver, jsonHelper);
  }
}
