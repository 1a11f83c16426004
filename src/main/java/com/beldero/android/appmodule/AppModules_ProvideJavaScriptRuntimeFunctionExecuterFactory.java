/*
 * Supplies the IRuntimeFunctionExecuter binding through
 * AppModules.provideJavaScriptRuntimeFunctionExecuter. That method receives an IResourceResolver
 * resolved from the stored provider on each get. The declared return type is the interface, so
 * callers see only IRuntimeFunctionExecuter, whatever the module builds.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IRuntimeFunctionExecuter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideJavaScriptRuntimeFunctionExecuterFactory implements Factory<IRuntimeFunctionExecuter> {
  private final AppModules module;

  private final Provider<IResourceResolver> resourceResolverProvider;

  public AppModules_ProvideJavaScriptRuntimeFunctionExecuterFactory(AppModules module,
      Provider<IResourceResolver> resourceResolverProvider) {
    this.module = module;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public IRuntimeFunctionExecuter get() {
    // The resource resolver is fetched before the module method runs, so a failure there means no
    // executer is built.
    return provideJavaScriptRuntimeFunctionExecuter(module, resourceResolverProvider.get());
  }

  public static AppModules_ProvideJavaScriptRuntimeFunctionExecuterFactory create(
      AppModules module, Provider<IResourceResolver> resourceResolverProvider) {
    return new AppModules_ProvideJavaScriptRuntimeFunctionExecuterFactory(module, resourceResolverProvider);
  }

  public static IRuntimeFunctionExecuter provideJavaScriptRuntimeFunctionExecuter(
      AppModules instance, IResourceResolver resourceResolver) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideJavaScriptRuntimeFunctionExecuter(resourceResolver));
  }
}
