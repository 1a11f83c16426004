/*
 * Supplies AttachmentHelper instances to the dagger graph. It holds one Provider per constructor
 * dependency and, on each get call, reads every provider and passes the values to newInstance in
 * constructor order.
 */
package com.beldero.android.ui.code;

import android.content.Context;

import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentHelper_Factory implements Factory<AttachmentHelper> {
  /**
   * Each provider is read on every get call, so each AttachmentHelper receives whatever its
   * provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IDateTimeHelper> datetimeHelperProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  public AttachmentHelper_Factory(
      Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IDateTimeHelper> datetimeHelperProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.datetimeHelperProvider = datetimeHelperProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public AttachmentHelper get() {
    // Each call builds a separate AttachmentHelper, so capture state set through setters on one
    // instance is not seen by another.
    return newInstance(
        contextProvider.get(),
        localStorageHelperProvider.get(),
        resourceResolverProvider.get(),
        datetimeHelperProvider.get(),
        uiHelperProvider.get(),
        profileRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the six providers; no dependency is resolved until get
   * runs.
   */
  public static AttachmentHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IDateTimeHelper> datetimeHelperProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new AttachmentHelper_Factory(
        contextProvider,
        localStorageHelperProvider,
        resourceResolverProvider,
        datetimeHelperProvider,
        uiHelperProvider,
        profileRepositoryProvider);
  }

  /**
   * Calls the constructor directly with ready dependencies, in the same order as the constructor
   * parameters.
   */
  public static AttachmentHelper newInstance(
      Context context,
      ILocalStorageHelper localStorageHelper,
      IResourceResolver resourceResolver,
      IDateTimeHelper datetimeHelper,
      IUIHelper uiHelper,
      IProfileRepository profileRepository) {
    return new AttachmentHelper(
        context,
        localStorageHelper,
        resourceResolver,
        datetimeHelper,
        uiHelper,
        profileRepository);
  }
}
