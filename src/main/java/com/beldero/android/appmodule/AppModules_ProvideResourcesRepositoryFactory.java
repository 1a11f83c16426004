/*
 * Builds an IResourcesRepository from eight dependencies by passing them to
 * AppModules.provideResourcesRepository. The constructor and create only hold the module and the
 * providers. Each get() resolves the providers in order: local storage, web service URL, HTTP
 * service, database storage, cached image, inserted reference, inline function, then profile
 * repository. It then calls the static provideResourcesRepository, which invokes the module and
 * rejects a null result. Nothing is cached, so every get() reaches the module method.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.ICachedImageHelperClassic;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IInlineFunctionHelper;
import com.beldero.android.core.contract.IInsertedReferenceHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourcesRepository;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideResourcesRepositoryFactory implements Factory<IResourcesRepository> {
  /**
   * Module whose provideResourcesRepository method performs the construction.
   */
  private final AppModules module;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  /**
   * Despite its name, this supplies the IDatabaseStorageHelper; it is kept separate from the
   * ILocalStorageHelper provider above.
   */
  private final Provider<IDatabaseStorageHelper> storageHelperProvider;

  private final Provider<ICachedImageHelperClassic> cachedImageHelperClassicProvider;

  private final Provider<IInsertedReferenceHelper> insertedReferenceHelperProvider;

  private final Provider<IInlineFunctionHelper> inlineFunctionHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  /**
   * Assignment only; no dependency is resolved until get() is called.
   */
  public AppModules_ProvideResourcesRepositoryFactory(AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<ICachedImageHelperClassic> cachedImageHelperClassicProvider,
      Provider<IInsertedReferenceHelper> insertedReferenceHelperProvider,
      Provider<IInlineFunctionHelper> inlineFunctionHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    this.module = module;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.cachedImageHelperClassicProvider = cachedImageHelperClassicProvider;
    this.insertedReferenceHelperProvider = insertedReferenceHelperProvider;
    this.inlineFunctionHelperProvider = inlineFunctionHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public IResourcesRepository get() {
    // Each of the eight providers is called once per get(), left to right. A failure in any of
    // them stops the remaining providers and the module call. Whether a provider returns a shared
    // or new instance depends on that provider, not on this class.
    return provideResourcesRepository(module, localStorageHelperProvider.get(), webServiceUrlHelperProvider.get(), httpServiceHelperProvider.get(), storageHelperProvider.get(), cachedImageHelperClassicProvider.get(), insertedReferenceHelperProvider.get(), inlineFunctionHelperProvider.get(), profileRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; the parameter order must match it exactly.
   */
  public static AppModules_ProvideResourcesRepositoryFactory create(AppModules module,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<ICachedImageHelperClassic> cachedImageHelperClassicProvider,
      Provider<IInsertedReferenceHelper> insertedReferenceHelperProvider,
      Provider<IInlineFunctionHelper> inlineFunctionHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new AppModules_ProvideResourcesRepositoryFactory(module, localStorageHelperProvider, webServiceUrlHelperProvider, httpServiceHelperProvider, storageHelperProvider, cachedImageHelperClassicProvider, insertedReferenceHelperProvider, inlineFunctionHelperProvider, profileRepositoryProvider);
  }

  /**
   * Accepts already resolved dependencies so a caller can build the repository without Provider
   * wrappers and still get the same null check.
   */
  public static IResourcesRepository provideResourcesRepository(AppModules instance,
      ILocalStorageHelper localStorageHelper, IWebServiceUrlHelper webServiceUrlHelper,
      IHttpServiceHelper httpServiceHelper, IDatabaseStorageHelper storageHelper,
      ICachedImageHelperClassic cachedImageHelperClassic,
      IInsertedReferenceHelper insertedReferenceHelper, IInlineFunctionHelper inlineFunctionHelper,
      IProfileRepository profileRepository) {
    // NullPointerException is raised here if the module method returns null, so a null repository
    // is not handed to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideResourcesRepository(localStorageHelper, webServiceUrlHelper, httpServiceHelper, storageHelper, cachedImageHelperClassic, insertedReferenceHelper, inlineFunctionHelper, profileRepository));
  }
}
