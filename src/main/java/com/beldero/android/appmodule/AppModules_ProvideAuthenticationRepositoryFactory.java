/*
 * Supplies the authentication repository by resolving an HTTP service helper and passing it to the
 * AppModules instance. get() fetches the helper from its provider and routes through the static
 * provideAuthenticationRepository, which also serves callers that already hold a helper.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAuthenticationRepository;
import com.beldero.android.core.contract.IHttpServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideAuthenticationRepositoryFactory implements Factory<IAuthenticationRepository> {
  private final AppModules module;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  public AppModules_ProvideAuthenticationRepositoryFactory(AppModules module,
      Provider<IHttpServiceHelper> httpServiceHelperProvider) {
    this.module = module;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
  }

  @Override
  public IAuthenticationRepository get() {
    // The helper is resolved again on every call. Because this factory stores nothing, each get()
    // runs the module method anew.
    return provideAuthenticationRepository(module, httpServiceHelperProvider.get());
  }

  public static AppModules_ProvideAuthenticationRepositoryFactory create(AppModules module,
      Provider<IHttpServiceHelper> httpServiceHelperProvider) {
    return new AppModules_ProvideAuthenticationRepositoryFactory(module, httpServiceHelperProvider);
  }

  public static IAuthenticationRepository provideAuthenticationRepository(AppModules instance,
      IHttpServiceHelper httpServiceHelper) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers only ever receive a non-null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationRepository(httpServiceHelper));
  }
}
