/*
 * Produces IAttachmentHelper values from six dependencies resolved from their providers: an
 * Android Context, a local storage helper, a resource resolver, a date and time helper, a UI
 * helper and a profile repository. These are passed to AppModules.provideAttachmentHelper. The
 * constructor and create store the module and the six providers unchanged. get() resolves every
 * provider on each call and hands the values to the static helper, where a null from the module
 * causes a NullPointerException. Nothing built here is reused between calls.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideAttachmentHelperFactory
    implements Factory<IAttachmentHelper> {
  private final AppModules module;

  private final Provider<Context> contextProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IDateTimeHelper> datetimeHelperProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until get() runs.
   */
  public AppModules_ProvideAttachmentHelperFactory(
      AppModules module,
      Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IDateTimeHelper> datetimeHelperProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.datetimeHelperProvider = datetimeHelperProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public IAttachmentHelper get() {
    // The six provider lookups happen in argument order, Context first and profile repository
    // last, before the module is called once.
    return provideAttachmentHelper(
        module,
        contextProvider.get(),
        localStorageHelperProvider.get(),
        resourceResolverProvider.get(),
        datetimeHelperProvider.get(),
        uiHelperProvider.get(),
        profileRepositoryProvider.get());
  }

  public static AppModules_ProvideAttachmentHelperFactory create(
      AppModules module,
      Provider<Context> contextProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IDateTimeHelper> datetimeHelperProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new AppModules_ProvideAttachmentHelperFactory(
        module,
        contextProvider,
        localStorageHelperProvider,
        resourceResolverProvider,
        datetimeHelperProvider,
        uiHelperProvider,
        profileRepositoryProvider);
  }

  /**
   * Returns the module's value unchanged unless it is null, in which case a NullPointerException
   * is thrown. The six parameter types all differ, so a call whose arguments are typed as these
   * interfaces will not compile if they are out of order.
   */
  public static IAttachmentHelper provideAttachmentHelper(
      AppModules instance,
      Context context,
      ILocalStorageHelper localStorageHelper,
      IResourceResolver resourceResolver,
      IDateTimeHelper datetimeHelper,
      IUIHelper uiHelper,
      IProfileRepository profileRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideAttachmentHelper(
            context,
            localStorageHelper,
            resourceResolver,
            datetimeHelper,
            uiHelper,
            profileRepository));
  }
}
