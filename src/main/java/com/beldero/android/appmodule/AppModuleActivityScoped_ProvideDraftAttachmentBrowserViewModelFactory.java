/*
 * Builds a DraftAttachmentBrowserViewModel by passing eight dependencies, each taken from its
 * Provider at call time, to AppModuleActivityScoped.provideDraftAttachmentBrowserViewModel. The
 * constructor or create() only stores the module and the providers. get() resolves them and goes
 * through the static provide method, which turns a null module result into a NullPointerException.
 * No instance is kept, so each get() asks the module again.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IGeoLocationHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.viewmodel.DraftAttachmentBrowserViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModuleActivityScoped_ProvideDraftAttachmentBrowserViewModelFactory implements Factory<DraftAttachmentBrowserViewModel> {
    /**
     * The module that actually constructs the view model; it is not checked for null here, so a
     * null module fails only when get() first calls into it.
     */
    private final AppModuleActivityScoped module;

    /**
     * Each dependency stays behind a Provider, so it is resolved on every get() and not when the
     * factory is created.
     */
    private final Provider<IAttachmentHelper> attachmentHelperProvider;

    private final Provider<ILocalStorageHelper> localStorageHelperProvider;

    private final Provider<INavigationService> navigationServiceProvider;

    private final Provider<IResourceResolver> resourceResolverProvider;

    private final Provider<IUIHelper> uiHelperProvider;

    private final Provider<IProfileRepository> profileRepositoryProvider;

    private final Provider<IAnalyticsHelper> analyticsHelperProvider;

    private final Provider<IGeoLocationHelper> geoLocationHelperProvider;

    /**
     * Stores the module and the providers without calling any of them, so an unavailable
     * dependency cannot make construction fail.
     */
    public AppModuleActivityScoped_ProvideDraftAttachmentBrowserViewModelFactory(
            AppModuleActivityScoped module,
            Provider<IAttachmentHelper> attachmentHelperProvider,
            Provider<ILocalStorageHelper> localStorageHelperProvider,
            Provider<INavigationService> navigationServiceProvider,
            Provider<IResourceResolver> resourceResolverProvider,
            Provider<IUIHelper> uiHelperProvider,
            Provider<IProfileRepository> profileRepositoryProvider,
            Provider<IAnalyticsHelper> analyticsHelperProvider,
            Provider<IGeoLocationHelper> geoLocationHelperProvider) {
        this.module = module;
        this.attachmentHelperProvider = attachmentHelperProvider;
        this.localStorageHelperProvider = localStorageHelperProvider;
        this.navigationServiceProvider = navigationServiceProvider;
        this.resourceResolverProvider = resourceResolverProvider;
        this.uiHelperProvider = uiHelperProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.geoLocationHelperProvider = geoLocationHelperProvider;
    }

    @Override
    public DraftAttachmentBrowserViewModel get() {
        // Resolves the eight providers left to right in the module method's parameter order; an
        // exception from any of them propagates before the module is called. Because all eight
        // types differ, a mis-ordered argument is a compile error, not a hidden swap.
        return provideDraftAttachmentBrowserViewModel(module, attachmentHelperProvider.get(), localStorageHelperProvider.get(), navigationServiceProvider.get(), resourceResolverProvider.get(), uiHelperProvider.get(), profileRepositoryProvider.get(), analyticsHelperProvider.get(), geoLocationHelperProvider.get());
    }

    /**
     * Same parameters and order as the constructor, with no extra checks; each call returns a
     * distinct factory.
     */
    public static AppModuleActivityScoped_ProvideDraftAttachmentBrowserViewModelFactory create(
            AppModuleActivityScoped module,
            Provider<IAttachmentHelper> attachmentHelperProvider,
            Provider<ILocalStorageHelper> localStorageHelperProvider,
            Provider<INavigationService> navigationServiceProvider,
            Provider<IResourceResolver> resourceResolverProvider,
            Provider<IUIHelper> uiHelperProvider,
            Provider<IProfileRepository> profileRepositoryProvider,
            Provider<IAnalyticsHelper> analyticsHelperProvider,
            Provider<IGeoLocationHelper> geoLocationHelperProvider) {
        return new AppModuleActivityScoped_ProvideDraftAttachmentBrowserViewModelFactory(module, attachmentHelperProvider, localStorageHelperProvider, navigationServiceProvider, resourceResolverProvider, uiHelperProvider, profileRepositoryProvider, analyticsHelperProvider, geoLocationHelperProvider);
    }

    /**
     * Entry point for callers that already have resolved dependencies, and the route get() itself
     * takes, so the null check below applies either way.
     */
    public static DraftAttachmentBrowserViewModel provideDraftAttachmentBrowserViewModel(AppModuleActivityScoped instance, IAttachmentHelper attachmentHelper, ILocalStorageHelper localStorageHelper, INavigationService navigationService, IResourceResolver resourceResolver, IUIHelper uiHelper, IProfileRepository profileRepository, IAnalyticsHelper analyticsHelper, IGeoLocationHelper geoLocationHelper) {
        // A null return from the module becomes a NullPointerException here, so callers of get()
        // never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideDraftAttachmentBrowserViewModel(attachmentHelper, localStorageHelper, navigationService, resourceResolver, uiHelper, profileRepository, analyticsHelper, geoLocationHelper));
    }
}
