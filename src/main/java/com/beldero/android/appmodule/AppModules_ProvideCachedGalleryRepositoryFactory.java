/*
 * Supplies the gallery repository from a Context, an attachment helper and a local storage helper.
 * get() resolves the three providers in argument order and passes the values with the AppModules
 * instance to the static provideCachedGalleryRepository. That method rejects a null result. The
 * factory itself keeps no built repository between calls.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IGalleryRepository;
import com.beldero.android.core.contract.ILocalStorageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideCachedGalleryRepositoryFactory implements Factory<IGalleryRepository> {
  private final AppModules module;

  private final Provider<Context> contextProvider;

  /**
   * Provider for the attachment helper. It is queried on every get() rather than once at
   * construction, so it is asked for a value each time a repository is requested.
   */
  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  public AppModules_ProvideCachedGalleryRepositoryFactory(AppModules module,
      Provider<Context> contextProvider, Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
  }

  @Override
  public IGalleryRepository get() {
    // Resolution order is context, attachment helper, local storage helper. A failure in an
    // earlier provider stops the later ones and skips the module call.
    return provideCachedGalleryRepository(module, contextProvider.get(), attachmentHelperProvider.get(), localStorageHelperProvider.get());
  }

  public static AppModules_ProvideCachedGalleryRepositoryFactory create(AppModules module,
      Provider<Context> contextProvider, Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider) {
    return new AppModules_ProvideCachedGalleryRepositoryFactory(module, contextProvider, attachmentHelperProvider, localStorageHelperProvider);
  }

  public static IGalleryRepository provideCachedGalleryRepository(AppModules instance, Context context,
      IAttachmentHelper attachmentHelper, ILocalStorageHelper localStorageHelper) {
    // checkNotNullFromProvides turns a null repository from the module into a NullPointerException
    // at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideCachedGalleryRepository(context, attachmentHelper, localStorageHelper));
  }
}
