/*
 * Builds ReadOnlyAttachmentBrowserViewModel instances for Dagger's object graph. It has the same
 * shape as the Zinc variant's factory, with the same ten dependency types in the same order, but
 * it constructs the non-Zinc view model. The factory keeps one provider per constructor
 * dependency. Each get() resolves every provider and hands the results to newInstance, and create
 * is the static way to build the factory from providers.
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
 * Keeps no cached view model, so each get() yields a new ReadOnlyAttachmentBrowserViewModel built
 * from freshly requested dependencies.
 */
public final class ReadOnlyAttachmentBrowserViewModel_Factory implements Factory<ReadOnlyAttachmentBrowserViewModel> {
  /**
   * The providers are final and assigned once. A null provider is not rejected here and would fail
   * only inside get().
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
   * Stores the providers untouched, so creating the factory does not trigger creation of any
   * attachment, queue, analytics or account dependency.
   */
  public ReadOnlyAttachmentBrowserViewModel_Factory(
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
   * Calls each of the ten providers exactly once per invocation, in parameter order, and builds
   * the view model only after all of them return. An exception from any provider stops
   * construction.
   */
  @Override
  public ReadOnlyAttachmentBrowserViewModel get() {
    return newInstance(attachmentHelperProvider.get(), localStorageHelperProvider.get(), navigationServiceProvider.get(), resourceResolverProvider.get(), uiHelperProvider.get(), viewModelHelperProvider.get(), attachmentRepositoryProvider.get(), queueRepositoryProvider.get(), analyticsHelperProvider.get(), accountRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it performs no resolution and returns a new factory
   * around the same providers.
   */
  public static ReadOnlyAttachmentBrowserViewModel_Factory create(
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
    return new ReadOnlyAttachmentBrowserViewModel_Factory(attachmentHelperProvider, localStorageHelperProvider, navigationServiceProvider, resourceResolverProvider, uiHelperProvider, viewModelHelperProvider, attachmentRepositoryProvider, queueRepositoryProvider, analyticsHelperProvider, accountRepositoryProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies. The argument order must match the
   * constructor's, from attachment helper to account setting repository.
   */
  public static ReadOnlyAttachmentBrowserViewModel newInstance(
      IAttachmentHelper attachmentHelper, ILocalStorageHelper localStorageHelper,
      INavigationService navigationService, IResourceResolver resourceResolver, IUIHelper uiHelper,
      IViewModelHelper viewModelHelper, IAttachmentRepository attachmentRepository,
      IQueueRepository queueRepository, IAnalyticsHelper analyticsHelper,
      IAccountSettingRepository accountRepository) {
    return new ReadOnlyAttachmentBrowserViewModel(attachmentHelper, localStorageHelper, navigationService, resourceResolver, uiHelper, viewModelHelper, attachmentRepository, queueRepository, analyticsHelper, accountRepository);
  }
}
