/*
 * Builds JavaScriptRuntimeFunctionExecuter instances for Dagger. get fetches the resource resolver
 * from its provider on every call and hands it to newInstance, so each call yields a new executer.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JavaScriptRuntimeFunctionExecuter_Factory implements Factory<JavaScriptRuntimeFunctionExecuter> {
  private final Provider<IResourceResolver> resourceResolverProvider;

  public JavaScriptRuntimeFunctionExecuter_Factory(
      Provider<IResourceResolver> resourceResolverProvider) {
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public JavaScriptRuntimeFunctionExecuter get() {
    return newInstance(resourceResolverProvider.get());
  }

  public static JavaScriptRuntimeFunctionExecuter_Factory create(
      Provider<IResourceResolver> resourceResolverProvider) {
    return new JavaScriptRuntimeFunctionExecuter_Factory(resourceResolverProvider);
  }

  public static JavaScriptRuntimeFunctionExecuter newInstance(
      IResourceResolver resourceResolver) {
    // The executer's constructor starts its own script thread unless a unit test is running, so
    // each instance created here starts another thread.
    return new JavaScriptRuntimeFunctionExecuter(resourceResolver);
  }
}
