/*
 * Supplies an INetworkHelper by passing a Context and a profile repository, drawn from their
 * providers, to AppModules.provideNetworkHelper; the static provideNetworkHelper calls the module
 * and rejects a null result.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideNetworkHelperFactory implements Factory<INetworkHelper> {
  private final AppModules module;

  private final Provider<Context> contextProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  public AppModules_ProvideNetworkHelperFactory(AppModules module,
      Provider<Context> contextProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public INetworkHelper get() {
    // The Context is fetched before the profile repository, and both providers are asked again on
    // each call because no helper is cached here.
    return provideNetworkHelper(module, contextProvider.get(), profileRepositoryProvider.get());
  }

  public static AppModules_ProvideNetworkHelperFactory create(AppModules module,
      Provider<Context> contextProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new AppModules_ProvideNetworkHelperFactory(module, contextProvider, profileRepositoryProvider);
  }

  /**
   * Callers holding both instances can use this directly and still get the not-null check.
   */
  public static INetworkHelper provideNetworkHelper(AppModules instance, Context context,
      IProfileRepository profileRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkHelper(context, profileRepository));
  }
}
