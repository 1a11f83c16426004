/*
 * Supplies an IZincViewModelHelper by passing nine contract dependencies and an Android Context to
 * AppModules.provideZincViewModelHelper. Construction, or create(), records the module and the ten
 * providers without resolving any of them. Each get() resolves the providers in parameter order,
 * Context last, and hands the values to the static provideZincViewModelHelper. That method calls
 * the module and turns a null result into an exception. Since nothing is cached here, every get()
 * goes back to the module.
 */
package com.beldero.android.appmodule;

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
import com.beldero.android.core.contract.IZincViewModelHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideZincViewModelHelperFactory
    implements Factory<IZincViewModelHelper> {
  /**
   * Module whose provideZincViewModelHelper is called on every get().
   */
  private final AppModules module;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IResourcesRepository> resourcesRepositoryProvider;

  private final Provider<IWebDataService> webDataServiceProvider;

  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  private final Provider<IGalleryRepository> galleryRepositoryProvider;

  private final Provider<IGeoLocationHelper> geoLocationHelperProvider;

  /**
   * Android Context taken from the graph. Like the other dependencies it is fetched on every
   * get(), and the module receives whatever Context that binding yields.
   */
  private final Provider<Context> contextProvider;

  public AppModules_ProvideZincViewModelHelperFactory(
      AppModules module,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IGalleryRepository> galleryRepositoryProvider,
      Provider<IGeoLocationHelper> geoLocationHelperProvider,
      Provider<Context> contextProvider) {
    // Only assigns fields, so the Context and the other dependencies are not requested until
    // get().
    this.module = module;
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
  public IZincViewModelHelper get() {
    // Arguments are evaluated left to right, JSON helper first and Context last. If a provider
    // throws, the providers after it and the module call are skipped.
    return provideZincViewModelHelper(
        module,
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
   * Same effect as the constructor. Each parameter has its own type, so misordered arguments do
   * not compile.
   */
  public static AppModules_ProvideZincViewModelHelperFactory create(
      AppModules module,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IGalleryRepository> galleryRepositoryProvider,
      Provider<IGeoLocationHelper> geoLocationHelperProvider,
      Provider<Context> contextProvider) {
    return new AppModules_ProvideZincViewModelHelperFactory(
        module,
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
   * Lets a caller that already holds the ten instances build the helper directly; the argument
   * order mirrors the module method's.
   */
  public static IZincViewModelHelper provideZincViewModelHelper(
      AppModules module,
      IJsonHelper jsonHelper,
      ILocalStorageHelper localStorageHelper,
      INetworkHelper networkHelper,
      IProfileRepository profileRepository,
      IResourcesRepository resourcesRepository,
      IWebDataService webDataService,
      IAttachmentHelper attachmentHelper,
      IGalleryRepository galleryRepository,
      IGeoLocationHelper geoLocationHelper,
      Context context) {
    // Returns the module's helper unchanged, or throws a NullPointerException if the module
    // returned null.
    return Preconditions.checkNotNullFromProvides(
        module.provideZincViewModelHelper(
            jsonHelper,
            localStorageHelper,
            networkHelper,
            profileRepository,
            resourcesRepository,
            webDataService,
            attachmentHelper,
            galleryRepository,
            geoLocationHelper,
            context));
  }
}
