/*
 * Dagger factory that creates a CachedGalleryRepository from a context, an attachment helper and a
 * local storage helper, each taken from its own provider.
 */
package com.beldero.android.ui.code;

import android.content.Context;

import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachedGalleryRepository_Factory implements Factory<CachedGalleryRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  public CachedGalleryRepository_Factory(Provider<Context> contextProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider) {
    this.contextProvider = contextProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
  }

  @Override
  public CachedGalleryRepository get() {
    // Every get() resolves all three providers and constructs a new repository, so its thumbnail
    // queue and background task are shared only if the component scopes this binding.
    return newInstance(contextProvider.get(), attachmentHelperProvider.get(), localStorageHelperProvider.get());
  }

  public static CachedGalleryRepository_Factory create(Provider<Context> contextProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider) {
    return new CachedGalleryRepository_Factory(contextProvider, attachmentHelperProvider, localStorageHelperProvider);
  }

  /**
   * Builds the repository from already resolved dependencies, bypassing the providers.
   */
  public static CachedGalleryRepository newInstance(Context context,
      IAttachmentHelper attachmentHelper, ILocalStorageHelper localStorageHelper) {
    return new CachedGalleryRepository(context, attachmentHelper, localStorageHelper);
  }
}
