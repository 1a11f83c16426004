/*
 * Builds ReadOnlyAttachmentBrowserViewModelZinc instances for Dagger's object graph. It holds ten
 * javax.inject providers, one per dependency the view model's constructor takes. Each call to
 * get() asks every provider for a value and passes the ten results to newInstance, which calls the
 * constructor. The graph normally obtains the factory through create, while newInstance lets code
 * that already holds the dependencies build the view model without any providers.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IAttachmentRepository;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IQueueRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IViewModelHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory this acts as a Provider of the view model, and it keeps no cache, so every
 * get() returns a newly constructed view model.
 */
public final class ReadOnlyAttachmentBrowserViewModelZinc_Factory implements Factory<ReadOnlyAttachmentBrowserViewModelZinc> {
  /**
   * Each provider field is set once in the constructor and never replaced. Nothing checks for
   * null, so a null provider only fails when get() calls it.
   */
  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IViewModelHelper> viewModelHelperProvider;

  private final Provider<IAttachmentRepository> attachmentRepositoryProvider;

  private final Provider<IQueueRepository> queueRepositoryProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IAccountSettingRepository> accountRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public ReadOnlyAttachmentBrowserViewModelZinc_Factory(
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IViewModelHelper> viewModelHelperProvider,
      Provider<IAttachmentRepository> attachmentRepositoryProvider,
      Provider<IQueueRepository> queueRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAccountSettingRepository> accountRepositoryProvider) {
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.viewModelHelperProvider = viewModelHelperProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.queueRepositoryProvider = queueRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * Resolves all ten dependencies on every call, from the attachment helper through the account
   * setting repository. Whether two calls receive the same dependency instance depends on how each
   * provider is bound, not on this factory. If any provider throws, no view model is built.
   */
  @Override
  public ReadOnlyAttachmentBrowserViewModelZinc get() {
    return newInstance(attachmentHelperProvider.get(), localStorageHelperProvider.get(), navigationServiceProvider.get(), resourceResolverProvider.get(), uiHelperProvider.get(), viewModelHelperProvider.get(), attachmentRepositoryProvider.get(), queueRepositoryProvider.get(), analyticsHelperProvider.get(), accountRepositoryProvider.get());
  }

  /**
   * Static equivalent of the public constructor; it wraps the given providers without resolving
   * any of them.
   */
  public static ReadOnlyAttachmentBrowserViewModelZinc_Factory create(
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IUIHelper> uiHelperProvider,
      Provider<IViewModelHelper> viewModelHelperProvider,
      Provider<IAttachmentRepository> attachmentRepositoryProvider,
      Provider<IQueueRepository> queueRepositoryProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IAccountSettingRepository> accountRepositoryProvider) {
    return new ReadOnlyAttachmentBrowserViewModelZinc_Factory(attachmentHelperProvider, localStorageHelperProvider, navigationServiceProvider, resourceResolverProvider, uiHelperProvider, viewModelHelperProvider, attachmentRepositoryProvider, queueRepositoryProvider, analyticsHelperProvider, accountRepositoryProvider);
  }

  /**
   * Passes already resolved dependencies straight to the view model's constructor in the same
   * order. This suits tests or manual wiring where no providers exist.
   */
  public static ReadOnlyAttachmentBrowserViewModelZinc newInstance(
      IAttachmentHelper attachmentHelper, ILocalStorageHelper localStorageHelper,
      INavigationService navigationService, IResourceResolver resourceResolver, IUIHelper uiHelper,
      IViewModelHelper viewModelHelper, IAttachmentRepository attachmentRepository,
      IQueueRepository queueRepository, IAnalyticsHelper analyticsHelper,
      IAccountSettingRepository accountRepository) {
    return new ReadOnlyAttachmentBrowserViewModelZinc(attachmentHelper, localStorageHelper, navigationService, resourceResolver, uiHelper, viewModelHelper, attachmentRepository, queueRepository, analyticsHelper, accountRepository);
  }
}
