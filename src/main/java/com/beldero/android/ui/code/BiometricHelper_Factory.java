/*
 * Dagger factory that creates a BiometricHelper from a context, a resource resolver and a profile
 * repository, each fetched from its own provider.
 */
package com.beldero.android.ui.code;

import android.content.Context;

import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricHelper_Factory implements Factory<BiometricHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  public BiometricHelper_Factory(Provider<Context> contextProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public BiometricHelper get() {
    // Every get() resolves all three providers and builds a new helper, passing the arguments in
    // the constructor's order.
    return newInstance(contextProvider.get(), resourceResolverProvider.get(), profileRepositoryProvider.get());
  }

  public static BiometricHelper_Factory create(Provider<Context> contextProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new BiometricHelper_Factory(contextProvider, resourceResolverProvider, profileRepositoryProvider);
  }

  /**
   * Builds the helper from already resolved dependencies without going through the providers.
   */
  public static BiometricHelper newInstance(Context context, IResourceResolver resourceResolver,
      IProfileRepository profileRepository) {
    return new BiometricHelper(context, resourceResolver, profileRepository);
  }
}
