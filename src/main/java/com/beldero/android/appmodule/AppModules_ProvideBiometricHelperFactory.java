/*
 * Supplies the biometric helper from a Context, a resource resolver and a profile repository. The
 * factory holds one provider per dependency. get() resolves all three and hands them, together
 * with the AppModules instance, to the static provideBiometricHelper, which enforces a non-null
 * result.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IBiometricHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideBiometricHelperFactory implements Factory<IBiometricHelper> {
  /**
   * AppModules instance whose provideBiometricHelper does the actual construction. It is fixed at
   * construction time and reused by every get().
   */
  private final AppModules module;

  private final Provider<Context> contextProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  public AppModules_ProvideBiometricHelperFactory(AppModules module, Provider<Context> contextProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public IBiometricHelper get() {
    // Java evaluates the arguments left to right, so the context is resolved first, then the
    // resource resolver, then the profile repository. If one provider throws, the later ones are
    // not asked and the module method is not called.
    return provideBiometricHelper(module, contextProvider.get(), resourceResolverProvider.get(), profileRepositoryProvider.get());
  }

  public static AppModules_ProvideBiometricHelperFactory create(AppModules module,
      Provider<Context> contextProvider, Provider<IResourceResolver> resourceResolverProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new AppModules_ProvideBiometricHelperFactory(module, contextProvider, resourceResolverProvider, profileRepositoryProvider);
  }

  public static IBiometricHelper provideBiometricHelper(AppModules instance, Context context,
      IResourceResolver resourceResolver, IProfileRepository profileRepository) {
    // Throws NullPointerException when the module method yields null, so no null helper is
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricHelper(context, resourceResolver, profileRepository));
  }
}
