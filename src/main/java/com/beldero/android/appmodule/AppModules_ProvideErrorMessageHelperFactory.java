/*
 * Supplies the error message helper by resolving the resource resolver and JSON helper providers
 * on each get() and passing them, with the module, to the module's provideErrorMessageHelper. The
 * static method is the shared path that refuses a null result.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideErrorMessageHelperFactory implements Factory<IErrorMessageHelper> {
  private final AppModules module;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  public AppModules_ProvideErrorMessageHelperFactory(AppModules module,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IJsonHelper> jsonHelperProvider) {
    this.module = module;
    this.resourceResolverProvider = resourceResolverProvider;
    this.jsonHelperProvider = jsonHelperProvider;
  }

  @Override
  public IErrorMessageHelper get() {
    // The resource resolver is fetched before the JSON helper, matching the module method's
    // parameter order; nothing is kept between calls.
    return provideErrorMessageHelper(module, resourceResolverProvider.get(), jsonHelperProvider.get());
  }

  public static AppModules_ProvideErrorMessageHelperFactory create(AppModules module,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IJsonHelper> jsonHelperProvider) {
    return new AppModules_ProvideErrorMessageHelperFactory(module, resourceResolverProvider, jsonHelperProvider);
  }

  public static IErrorMessageHelper provideErrorMessageHelper(AppModules instance,
      IResourceResolver resourceResolver, IJsonHelper jsonHelper) {
    // Throws a NullPointerException rather than returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorMessageHelper(resourceResolver, jsonHelper));
  }
}
