/*
 * Supplies ResourcesRepository to Dagger from eight javax.inject Providers, one per constructor
 * dependency. create or the constructor only stores the providers, and no provider is called until
 * get. get then reads each provider once and passes the values to newInstance, which calls the
 * ResourcesRepository constructor, so every get returns a new repository.
 */
package com.beldero.android.repository;

import com.beldero.android.core.contract.ICachedImageHelperClassic;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IInlineFunctionHelper;
import com.beldero.android.core.contract.IInsertedReferenceHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory it is also a Provider of ResourcesRepository, usable anywhere one is
 * injected.
 */
public final class ResourcesRepository_Factory implements Factory<ResourcesRepository> {
  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<IDatabaseStorageHelper> storageHelperProvider;

  private final Provider<ICachedImageHelperClassic> cachedImageHelperClassicProvider;

  private final Provider<IInsertedReferenceHelper> insertedReferenceHelperProvider;

  private final Provider<IInlineFunctionHelper> inlineFunctionHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  /**
   * Providers are stored without checks; a null one shows up as a NullPointerException in get, not
   * here.
   */
  public ResourcesRepository_Factory(Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<ICachedImageHelperClassic> cachedImageHelperClassicProvider,
      Provider<IInsertedReferenceHelper> insertedReferenceHelperProvider,
      Provider<IInlineFunctionHelper> inlineFunctionHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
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
  public ResourcesRepository get() {
    // Providers are read left to right in constructor order; if one throws, the rest are not
    // called and no repository is built. Each call builds a fresh repository from whatever the
    // providers return at that moment.
    return newInstance(localStorageHelperProvider.get(), webServiceUrlHelperProvider.get(), httpServiceHelperProvider.get(), storageHelperProvider.get(), cachedImageHelperClassicProvider.get(), insertedReferenceHelperProvider.get(), inlineFunctionHelperProvider.get(), profileRepositoryProvider.get());
  }

  /**
   * Same as the constructor, with no caching; two calls give two factories over the same
   * providers.
   */
  public static ResourcesRepository_Factory create(
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<ICachedImageHelperClassic> cachedImageHelperClassicProvider,
      Provider<IInsertedReferenceHelper> insertedReferenceHelperProvider,
      Provider<IInlineFunctionHelper> inlineFunctionHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new ResourcesRepository_Factory(localStorageHelperProvider, webServiceUrlHelperProvider, httpServiceHelperProvider, storageHelperProvider, cachedImageHelperClassicProvider, insertedReferenceHelperProvider, inlineFunctionHelperProvider, profileRepositoryProvider);
  }

  /**
   * Lets a caller build the repository from values already in hand. The arguments are passed by
   * position, so their order must stay in step with the eight parameters of the
   * ResourcesRepository constructor.
   */
  public static ResourcesRepository newInstance(ILocalStorageHelper localStorageHelper,
      IWebServiceUrlHelper webServiceUrlHelper, IHttpServiceHelper httpServiceHelper,
      IDatabaseStorageHelper storageHelper, ICachedImageHelperClassic cachedImageHelperClassic,
      IInsertedReferenceHelper insertedReferenceHelper,
      IInlineFunctionHelper inlineFunctionHelper, IProfileRepository profileRepository) {
    return new ResourcesRepository(localStorageHelper, webServiceUrlHelper, httpServiceHelper, storageHelper, cachedImageHelperClassic, insertedReferenceHelper, inlineFunctionHelper, profileRepository);
  }
}
