/*
 * Supplies a ReadOnlyAttachmentBrowserViewModelZinc through
 * AppModuleActivityScoped.provideReadOnlyAttachmentBrowserViewModelZinc. It takes the same ten
 * dependency types, in the same order, as the factory for ReadOnlyAttachmentBrowserViewModel but
 * produces the Zinc view model type. On each get() the ten Providers are resolved in field order
 * and handed with the module to the static helper. That helper calls the module and fails on a
 * null result, and the factory caches nothing between calls.
 */
package com.beldero.android.appmodule;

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
import com.beldero.android.viewmodel.ReadOnlyAttachmentBrowserViewModelZinc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Suppresses unchecked and raw-type warnings for this class; it does not change what the code does
 * when it runs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModuleActivityScoped_ProvideReadOnlyAttachmentBrowserViewModelZincFactory implements Factory<ReadOnlyAttachmentBrowserViewModelZinc> {
  // Module held for the factory's lifetime; its provideReadOnlyAttachmentBrowserViewModelZinc
  // builds each result.
  private final AppModuleActivityScoped module;

  // One Provider for each dependency of the module method, kept so that values are obtained at
  // get() time rather than when the factory is created.
  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IViewModelHelper> viewModelHelperProvider;

  private final Provider<IAttachmentRepository> attachmentRepositoryProvider;

  private final Provider<IQueueRepository> queueRepositoryProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  // Holds an IAccountSettingRepository Provider; it is resolved last in get() and becomes the
  // module method's final argument.
  private final Provider<IAccountSettingRepository> accountRepositoryProvider;

  // Copies all eleven arguments into final fields without null checks; a null Provider causes a
  // NullPointerException only when get() calls it.
  public AppModuleActivityScoped_ProvideReadOnlyAttachmentBrowserViewModelZincFactory(
      AppModuleActivityScoped module,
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
    this.module = module;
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

  @Override
  public ReadOnlyAttachmentBrowserViewModelZinc get() {
    // Because Java evaluates arguments left to right, resolution runs from
    // attachmentHelperProvider through accountRepositoryProvider. A failure in any Provider aborts
    // the call before the module method runs, and the earlier values are discarded.
    return provideReadOnlyAttachmentBrowserViewModelZinc(module, attachmentHelperProvider.get(), localStorageHelperProvider.get(), navigationServiceProvider.get(), resourceResolverProvider.get(), uiHelperProvider.get(), viewModelHelperProvider.get(), attachmentRepositoryProvider.get(), queueRepositoryProvider.get(), analyticsHelperProvider.get(), accountRepositoryProvider.get());
  }

  // Static form of the constructor with the same argument list and order; it only creates the
  // factory.
  public static AppModuleActivityScoped_ProvideReadOnlyAttachmentBrowserViewModelZincFactory create(
      AppModuleActivityScoped module,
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
    return new AppModuleActivityScoped_ProvideReadOnlyAttachmentBrowserViewModelZincFactory(module, attachmentHelperProvider, localStorageHelperProvider, navigationServiceProvider, resourceResolverProvider, uiHelperProvider, viewModelHelperProvider, attachmentRepositoryProvider, queueRepositoryProvider, analyticsHelperProvider, accountRepositoryProvider);
  }

  // Callable without a factory, for code that already has the ten dependencies; they pass straight
  // through to the module method in this order.
  public static ReadOnlyAttachmentBrowserViewModelZinc provideReadOnlyAttachmentBrowserViewModelZinc(
      AppModuleActivityScoped instance, IAttachmentHelper attachmentHelper,
      ILocalStorageHelper localStorageHelper, INavigationService navigationService,
      IResourceResolver resourceResolver, IUIHelper uIHelper, IViewModelHelper viewModelHelper,
      IAttachmentRepository attachmentRepository, IQueueRepository queueRepository,
      IAnalyticsHelper analyticsHelper, IAccountSettingRepository accountRepository) {
    // A null return from the module is reported as a NullPointerException by
    // checkNotNullFromProvides, so only a non-null ReadOnlyAttachmentBrowserViewModelZinc leaves
    // this method.
    return Preconditions.checkNotNullFromProvides(instance.provideReadOnlyAttachmentBrowserViewModelZinc(attachmentHelper, localStorageHelper, navigationService, resourceResolver, uIHelper, viewModelHelper, attachmentRepository, queueRepository, analyticsHelper, accountRepository));
  }
}
