/*
 * Supplies ZincViewModelHelper instances to Dagger by holding one Provider for each of the
 * helper's ten constructor dependencies. Each call to get() asks every provider for its current
 * value and passes the results to newInstance, which calls the helper's constructor directly. The
 * static create method builds a factory from the ten providers, and newInstance serves callers
 * that already hold resolved dependencies. Apart from the providers, the factory keeps no state.
 */
package com.beldero.android.helper;

import android.content.Context;

import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IGalleryRepository;
import com.beldero.android.core.contract.IGeoLocationHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourcesRepository;
import com.beldero.android.core.contract.IWebDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The class is final and its fields are final and set only in the constructor. A single factory
 * can therefore be shared, while each get() call still yields a new helper.
 */
public final class ZincViewModelHelper_Factory implements Factory<ZincViewModelHelper> {
  /**
   * The factory keeps providers rather than resolved values. Each dependency is looked up when
   * get() runs, not when the factory is built.
   */
  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IResourcesRepository> resourcesRepositoryProvider;

  private final Provider<IWebDataService> webDataServiceProvider;

  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  private final Provider<IGalleryRepository> galleryRepositoryProvider;

  private final Provider<IGeoLocationHelper> geoLocationHelperProvider;

  private final Provider<Context> contextProvider;

  /**
   * The constructor stores the providers without calling them. A null provider passed here only
   * surfaces as a NullPointerException on the first get().
   */
  public ZincViewModelHelper_Factory(Provider<IJsonHelper> jsonHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IGalleryRepository> galleryRepositoryProvider,
      Provider<IGeoLocationHelper> geoLocationHelperProvider,
      Provider<Context> contextProvider) {
    this.jsonHelperProvider = jsonHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.webDataServiceProvider = webDataServiceProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.galleryRepositoryProvider = galleryRepositoryProvider;
    this.geoLocationHelperProvider = geoLocationHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ZincViewModelHelper get() {
    // Providers are queried in field order, from the JSON helper through to the context. Any side
    // effects of resolving them happen in that sequence. The argument order matches the
    // ZincViewModelHelper constructor's parameter list.
    return newInstance(
        jsonHelperProvider.get(),
        localStorageHelperProvider.get(),
        networkHelperProvider.get(),
        profileRepositoryProvider.get(),
        resourcesRepositoryProvider.get(),
        webDataServiceProvider.get(),
        attachmentHelperProvider.get(),
        galleryRepositoryProvider.get(),
        geoLocationHelperProvider.get(),
        contextProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same ten providers in the same order. It
   * resolves nothing until get() is called.
   */
  public static ZincViewModelHelper_Factory create(Provider<IJsonHelper> jsonHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IGalleryRepository> galleryRepositoryProvider,
      Provider<IGeoLocationHelper> geoLocationHelperProvider,
      Provider<Context> contextProvider) {
    return new ZincViewModelHelper_Factory(
        jsonHelperProvider,
        localStorageHelperProvider,
        networkHelperProvider,
        profileRepositoryProvider,
        resourcesRepositoryProvider,
        webDataServiceProvider,
        attachmentHelperProvider,
        galleryRepositoryProvider,
        geoLocationHelperProvider,
        contextProvider);
  }

  /**
   * Builds a helper from dependencies that are already resolved, bypassing the providers. The
   * constructor copies each argument into the helper's field of the same name.
   */
  public static ZincViewModelHelper newInstance(IJsonHelper jsonHelper,
      ILocalStorageHelper localStorageHelper, INetworkHelper networkHelper,
      IProfileRepository profileRepository, IResourcesRepository resourcesRepository,
      IWebDataService webDataService, IAttachmentHelper attachmentHelper,
      IGalleryRepository galleryRepository, IGeoLocationHelper geoLocationHelper,
      Context context) {
    return new ZincViewModelHelper(
        jsonHelper,
        localStorageHelper,
        networkHelper,
        profileRepository,
        resourcesRepository,
        webDataService,
        attachmentHelper,
        galleryRepository,
        geoLocationHelper,
        context);
  }
}
