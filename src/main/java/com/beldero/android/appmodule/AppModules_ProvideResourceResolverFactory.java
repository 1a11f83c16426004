/*
 * Builds an IResourceResolver from a Context by calling AppModules.provideResourceResolver, and
 * throws if the module returns null.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideResourceResolverFactory implements Factory<IResourceResolver> {
  private final AppModules module;

  private final Provider<Context> contextProvider;

  public AppModules_ProvideResourceResolverFactory(AppModules module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IResourceResolver get() {
    // The Context is fetched from its provider on every call, and the module is invoked each time
    // because nothing is cached here.
    return provideResourceResolver(module, contextProvider.get());
  }

  public static AppModules_ProvideResourceResolverFactory create(AppModules module,
      Provider<Context> contextProvider) {
    return new AppModules_ProvideResourceResolverFactory(module, contextProvider);
  }

  public static IResourceResolver provideResourceResolver(AppModules instance, Context context) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceResolver(context));
  }
}
