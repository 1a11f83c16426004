/*
 * Dagger factory that builds GalleryViewPageViewModel from six providers, one for each constructor
 * dependency. get reads every provider on each call and hands the values to newInstance, so each
 * call yields a new view model. create wraps the providers in a factory, and newInstance calls the
 * constructor directly with the same argument order.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IGalleryRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryViewPageViewModel_Factory implements Factory<GalleryViewPageViewModel> {

    /**
     * Providers are stored at construction and resolved only inside get.
     */
    private final Provider<IAttachmentHelper> attachmentHelperProvider;

    private final Provider<IGalleryRepository> galleryRepositoryProvider;

    private final Provider<INavigationService> navigationServiceProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;
    private final Provider<IUIHelper> uiHelperProvider;
    private final Provider<IAnalyticsHelper> analyticsHelperProvider;

    public GalleryViewPageViewModel_Factory(
            Provider<IAttachmentHelper> attachmentHelperProvider,
            Provider<IGalleryRepository> galleryRepositoryProvider,
            Provider<INavigationService> navigationServiceProvider,
            Provider<IResourceResolver> resourceResolverProvider,
            Provider<IUIHelper> uiHelperProvider,
            Provider<IAnalyticsHelper> analyticsHelperProvider) {
        this.attachmentHelperProvider = attachmentHelperProvider;
        this.galleryRepositoryProvider = galleryRepositoryProvider;
        this.navigationServiceProvider = navigationServiceProvider;
        this.resourceResolverProvider = resourceResolverProvider;
        this.uiHelperProvider = uiHelperProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    /**
     * Nothing is cached here, so two calls to get produce two separate view models; whether
     * dependencies are shared depends on the providers' own scopes.
     */
    @Override
    public GalleryViewPageViewModel get() {
        return newInstance(
                attachmentHelperProvider.get(),
                galleryRepositoryProvider.get(),
                navigationServiceProvider.get(),
                resourceResolverProvider.get(),
                uiHelperProvider.get(),
                analyticsHelperProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the providers in the same order.
     */
    public static GalleryViewPageViewModel_Factory create(
            Provider<IAttachmentHelper> attachmentHelperProvider,
            Provider<IGalleryRepository> galleryRepositoryProvider,
            Provider<INavigationService> navigationServiceProvider,
            Provider<IResourceResolver> resourceResolverProvider,
            Provider<IUIHelper> uiHelperProvider,
            Provider<IAnalyticsHelper> analyticsHelperProvider) {
        return new GalleryViewPageViewModel_Factory(
                attachmentHelperProvider,
                galleryRepositoryProvider,
                navigationServiceProvider,
                resourceResolverProvider,
                uiHelperProvider,
                analyticsHelperProvider);
    }

    /**
     * Argument order must match the GalleryViewPageViewModel constructor; the repository goes
     * second and ends up in the public GalleryRepository field.
     */
    public static GalleryViewPageViewModel newInstance(
            IAttachmentHelper attachmentHelper,
            IGalleryRepository galleryRepository,
            INavigationService navigationService,
            IResourceResolver resourceResolver,
            IUIHelper uiHelper,
            IAnalyticsHelper analyticsHelper) {
        return new GalleryViewPageViewModel(
                attachmentHelper,
                galleryRepository,
                navigationService,
                resourceResolver,
                uiHelper,
                analyticsHelper);
    }
}
