/*
 * Builds NetworkHelper for Dagger from a context provider and a profile-repository provider.
 * create only stores the providers. Each get asks both providers for a value and passes the values
 * through newInstance to the constructor, so every get returns a new helper with its own empty
 * listener list and forced-outage flag off.
 */
package com.beldero.android.ui.code;

import android.content.Context;

import com.beldero.android.core.contract.IProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkHelper_Factory implements Factory<NetworkHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  public NetworkHelper_Factory(Provider<Context> contextProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public NetworkHelper get() {
    // The providers are resolved here at call time, not when the factory is constructed.
    return newInstance(contextProvider.get(), profileRepositoryProvider.get());
  }

  public static NetworkHelper_Factory create(Provider<Context> contextProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new NetworkHelper_Factory(contextProvider, profileRepositoryProvider);
  }

  public static NetworkHelper newInstance(Context context, IProfileRepository profileRepository) {
    return new NetworkHelper(context, profileRepository);
  }
}
