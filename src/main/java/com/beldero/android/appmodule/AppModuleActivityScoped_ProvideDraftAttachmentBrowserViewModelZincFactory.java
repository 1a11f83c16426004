/*
 * Builds a DraftAttachmentBrowserViewModelZinc from the same eight dependencies, in the same
 * order, that the DraftAttachmentBrowserViewModel factory uses, but it calls
 * provideDraftAttachmentBrowserViewModelZinc on AppModuleActivityScoped. The constructor or
 * create() stores the module and providers. get() resolves every provider and passes the results
 * through the static provide method, which rejects a null module result. Nothing is cached, so
 * each get() yields whatever the module returns for that call.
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
import com.beldero.android.viewmodel.DraftAttachmentBrowserViewModelZinc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModuleActivityScoped_ProvideDraftAttachmentBrowserViewModelZincFactory implements Factory<DraftAttachmentBrowserViewModelZinc> {
    /**
     * The module whose Zinc provide method builds the result; it is stored unchecked, so a null
     * module surfaces as a NullPointerException on get().
     */
    private final AppModuleActivityScoped module;

    /**
     * Holding Providers defers every lookup to get(); the eight fields mirror the Zinc module
     * method's parameter list.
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
     * Only records references; no dependency is resolved, so construction succeeds even if a
     * provider would later throw.
     */
    public AppModuleActivityScoped_ProvideDraftAttachmentBrowserViewModelZincFactory(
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
    public DraftAttachmentBrowserViewModelZinc get() {
        // Evaluates the eight provider calls left to right before invoking the module, and any
        // exception from them propagates with no view model built. Each parameter type is
        // distinct, so a swap between positions is caught at compile time.
        return provideDraftAttachmentBrowserViewModelZinc(module, attachmentHelperProvider.get(), localStorageHelperProvider.get(), navigationServiceProvider.get(), resourceResolverProvider.get(), uiHelperProvider.get(), profileRepositoryProvider.get(), analyticsHelperProvider.get(), geoLocationHelperProvider.get());
    }

    /**
     * Mirrors the constructor's parameter list exactly and adds nothing, so it is interchangeable
     * with new; each call gives a separate factory.
     */
    public static AppModuleActivityScoped_ProvideDraftAttachmentBrowserViewModelZincFactory create(
            AppModuleActivityScoped module,
            Provider<IAttachmentHelper> attachmentHelperProvider,
            Provider<ILocalStorageHelper> localStorageHelperProvider,
            Provider<INavigationService> navigationServiceProvider,
            Provider<IResourceResolver> resourceResolverProvider,
            Provider<IUIHelper> uiHelperProvider,
            Provider<IProfileRepository> profileRepositoryProvider,
            Provider<IAnalyticsHelper> analyticsHelperProvider,
            Provider<IGeoLocationHelper> geoLocationHelperProvider) {
        return new AppModuleActivityScoped_ProvideDraftAttachmentBrowserViewModelZincFactory(module, attachmentHelperProvider, localStorageHelperProvider, navigationServiceProvider, resourceResolverProvider, uiHelperProvider, profileRepositoryProvider, analyticsHelperProvider, geoLocationHelperProvider);
    }

    /**
     * Allows building the Zinc view model from already-resolved dependencies; get() uses this same
     * method, so the null rule below covers both routes.
     */
    public static DraftAttachmentBrowserViewModelZinc provideDraftAttachmentBrowserViewModelZinc(AppModuleActivityScoped instance, IAttachmentHelper attachmentHelper, ILocalStorageHelper localStorageHelper, INavigationService navigationService, IResourceResolver resourceResolver, IUIHelper uiHelper, IProfileRepository profileRepository, IAnalyticsHelper analyticsHelper, IGeoLocationHelper geoLocationHelper) {
        // checkNotNullFromProvides throws a NullPointerException if the Zinc module method returns
        // null; otherwise the view model is returned as is.
        return Preconditions.checkNotNullFromProvides(instance.provideDraftAttachmentBrowserViewModelZinc(attachmentHelper, localStorageHelper, navigationService, resourceResolver, uiHelper, profileRepository, analyticsHelper, geoLocationHelper));
    }
}
