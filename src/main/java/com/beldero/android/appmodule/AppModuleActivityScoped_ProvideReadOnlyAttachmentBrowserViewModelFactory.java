/*
 * Supplies a ReadOnlyAttachmentBrowserViewModel by delegating to
 * AppModuleActivityScoped.provideReadOnlyAttachmentBrowserViewModel. The factory holds the module
 * and ten Providers covering attachment, storage, navigation, resource, UI, view-model, queue,
 * analytics and account-setting services. Every get() resolves all ten in declaration order and
 * forwards them to the static provideReadOnlyAttachmentBrowserViewModel, which calls the module
 * and turns a null result into an exception. No result is cached at this level.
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
import com.beldero.android.viewmodel.ReadOnlyAttachmentBrowserViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns off unchecked and raw-type compiler warnings for the class only; the bytecode's behavior
 * is unaffected.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModuleActivityScoped_ProvideReadOnlyAttachmentBrowserViewModelFactory implements Factory<ReadOnlyAttachmentBrowserViewModel> {
  // Module used on every get(); it is the only object that actually constructs the view model.
  private final AppModuleActivityScoped module;

  // Each Provider field feeds one parameter of the module method, and each is asked for its value
  // anew on every get().
  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IUIHelper> uiHelperProvider;

  private final Provider<IViewModelHelper> viewModelHelperProvider;

  private final Provider<IAttachmentRepository> attachmentRepositoryProvider;

  private final Provider<IQueueRepository> queueRepositoryProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  // Typed as IAccountSettingRepository despite the shorter field name; it fills the module
  // method's last parameter.
  private final Provider<IAccountSettingRepository> accountRepositoryProvider;

  // Keeps the eleven arguments exactly as passed; the constructor checks none of them for null, so
  // a missing Provider shows up only when get() runs.
  public AppModuleActivityScoped_ProvideReadOnlyAttachmentBrowserViewModelFactory(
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
  public ReadOnlyAttachmentBrowserViewModel get() {
    // Arguments are evaluated left to right, so attachmentHelperProvider is queried first and
    // accountRepositoryProvider last. If any Provider throws, for example the sixth, the remaining
    // four are never asked and the module method is not called.
    return provideReadOnlyAttachmentBrowserViewModel(module, attachmentHelperProvider.get(), localStorageHelperProvider.get(), navigationServiceProvider.get(), resourceResolverProvider.get(), uiHelperProvider.get(), viewModelHelperProvider.get(), attachmentRepositoryProvider.get(), queueRepositoryProvider.get(), analyticsHelperProvider.get(), accountRepositoryProvider.get());
  }

  // Static shortcut to the constructor with the same parameter order; it adds no validation or
  // caching.
  public static AppModuleActivityScoped_ProvideReadOnlyAttachmentBrowserViewModelFactory create(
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
    return new AppModuleActivityScoped_ProvideReadOnlyAttachmentBrowserViewModelFactory(module, attachmentHelperProvider, localStorageHelperProvider, navigationServiceProvider, resourceResolverProvider, uiHelperProvider, viewModelHelperProvider, attachmentRepositoryProvider, queueRepositoryProvider, analyticsHelperProvider, accountRepositoryProvider);
  }

  // Usable without a factory instance; the dependencies must be supplied in the same order as the
  // module method's parameters, because each argument is passed straight through.
  public static ReadOnlyAttachmentBrowserViewModel provideReadOnlyAttachmentBrowserViewModel(
      AppModuleActivityScoped instance, IAttachmentHelper attachmentHelper,
      ILocalStorageHelper localStorageHelper, INavigationService navigationService,
      IResourceResolver resourceResolver, IUIHelper uIHelper, IViewModelHelper viewModelHelper,
      IAttachmentRepository attachmentRepository, IQueueRepository queueRepository,
      IAnalyticsHelper analyticsHelper, IAccountSettingRepository accountRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideReadOnlyAttachmentBrowserViewModel(attachmentHelper, localStorageHelper, navigationService, resourceResolver, uIHelper, viewModelHelper, attachmentRepository, queueRepository, analyticsHelper, accountRepository));
  }
}
