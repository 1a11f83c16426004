/*
 * Builds a DraftsPageViewModel by resolving ten dependencies from their Providers and passing them
 * to AppModuleActivityScoped.provideDraftsPageViewModel. Construction, directly or through
 * create(), only stores the module and providers. Each get() calls every provider, then the static
 * provideDraftsPageViewModel, which calls the module and turns a null result into a
 * NullPointerException. The factory holds no built instance, so repeated get() calls each go back
 * to the module.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IViewModelHelper;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.viewmodel.DraftsPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory lets the graph use this object as a Provider of
 * DraftsPageViewModel; the class itself does no caching or scoping.
 */
public final class AppModuleActivityScoped_ProvideDraftsPageViewModelFactory implements Factory<DraftsPageViewModel> {
    /**
     * The module that performs the construction; a null module is accepted here and only fails,
     * with a NullPointerException, when get() calls into it.
     */
    private final AppModuleActivityScoped module;

    /**
     * Dependencies are held as Providers so that each one is obtained afresh at get() time; the
     * ten fields follow the module method's parameter order, starting with navigation and ending
     * with the network helper.
     */
    private final Provider<INavigationService> navigationServiceProvider;

    private final Provider<IFormsRepository> formsRepositoryProvider;

    private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

    private final Provider<IProfileRepository> profileRepositoryProvider;

    private final Provider<IViewModelHelper> viewModelHelperProvider;

    private final Provider<IWhatsNewService> whatsNewServiceProvider;

    private final Provider<IFormService> formServiceProvider;

    private final Provider<IResourceResolver> resourceResolverProvider;

    private final Provider<IAnalyticsHelper> analyticsHelperProvider;

    private final Provider<INetworkHelper> networkHelperProvider;

    /**
     * Assigns the eleven arguments to final fields and calls none of the providers, so a
     * dependency that cannot be built affects only get(), never construction.
     */
    public AppModuleActivityScoped_ProvideDraftsPageViewModelFactory(AppModuleActivityScoped module,
                                                                     Provider<INavigationService> navigationServiceProvider,
                                                                     Provider<IFormsRepository> formsRepositoryProvider,
                                                                     Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
                                                                     Provider<IProfileRepository> profileRepositoryProvider,
                                                                     Provider<IViewModelHelper> viewModelHelperProvider,
                                                                     Provider<IWhatsNewService> whatsNewServiceProvider,
                                                                     Provider<IFormService> formServiceProvider,
                                                                     Provider<IResourceResolver> resourceResolverProvider,
                                                                     Provider<IAnalyticsHelper> analyticsHelperProvider,
                                                                     Provider<INetworkHelper> networkHelperProvider) {
        // None of these assignments relies on another, and since the fields are final, the
        // factory's wiring cannot change after the constructor returns.
        this.module = module;
        this.navigationServiceProvider = navigationServiceProvider;
        this.formsRepositoryProvider = formsRepositoryProvider;
        this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.viewModelHelperProvider = viewModelHelperProvider;
        this.whatsNewServiceProvider = whatsNewServiceProvider;
        this.formServiceProvider = formServiceProvider;
        this.resourceResolverProvider = resourceResolverProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.networkHelperProvider = networkHelperProvider;
    }

    /**
     * The single method the graph calls to obtain a view model; each call triggers fresh provider
     * lookups and a fresh call to the module.
     */
    @Override
    public DraftsPageViewModel get() {
        // Runs the ten provider lookups left to right, from navigationServiceProvider to
        // networkHelperProvider, before the module runs; if one throws, the later ones are skipped
        // and the exception propagates. All ten parameter types differ, so a wrong argument
        // position fails to compile instead of swapping dependencies.
        return provideDraftsPageViewModel(module, navigationServiceProvider.get(), formsRepositoryProvider.get(), accountSettingRepositoryProvider.get(), profileRepositoryProvider.get(), viewModelHelperProvider.get(), whatsNewServiceProvider.get(), formServiceProvider.get(), resourceResolverProvider.get(), analyticsHelperProvider.get(), networkHelperProvider.get());
    }

    /**
     * Accepts the constructor's exact parameters in the same order and passes them straight
     * through, so create and new give equivalent factories; each call returns a separate one.
     */
    public static AppModuleActivityScoped_ProvideDraftsPageViewModelFactory create(AppModuleActivityScoped module,
                                                                                  Provider<INavigationService> navigationServiceProvider,
                                                                                  Provider<IFormsRepository> formsRepositoryProvider,
                                                                                  Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
                                                                                  Provider<IProfileRepository> profileRepositoryProvider,
                                                                                  Provider<IViewModelHelper> viewModelHelperProvider,
                                                                                  Provider<IWhatsNewService> whatsNewServiceProvider,
                                                                                  Provider<IFormService> formServiceProvider,
                                                                                  Provider<IResourceResolver> resourceResolverProvider,
                                                                                  Provider<IAnalyticsHelper> analyticsHelperProvider,
                                                                                  Provider<INetworkHelper> networkHelperProvider) {
        // No validation happens on this path either, so null providers are only noticed when get()
        // calls them.
        return new AppModuleActivityScoped_ProvideDraftsPageViewModelFactory(module, navigationServiceProvider, formsRepositoryProvider, accountSettingRepositoryProvider, profileRepositoryProvider, viewModelHelperProvider, whatsNewServiceProvider, formServiceProvider, resourceResolverProvider, analyticsHelperProvider, networkHelperProvider);
    }

    /**
     * Usable with dependencies that are already resolved, bypassing the Providers; get() delegates
     * here too, so both paths get the same null handling.
     */
    public static DraftsPageViewModel provideDraftsPageViewModel(AppModuleActivityScoped instance, INavigationService navigationService, IFormsRepository formsRepository, IAccountSettingRepository accountSettingRepository, IProfileRepository profileRepository, IViewModelHelper viewModelHelper, IWhatsNewService whatsNewService, IFormService formService, IResourceResolver resourceResolver, IAnalyticsHelper analyticsHelper, INetworkHelper networkHelper) {
        // If the module method returns null, checkNotNullFromProvides throws a
        // NullPointerException; any non-null DraftsPageViewModel is returned unchanged.
        return Preconditions.checkNotNullFromProvides(instance.provideDraftsPageViewModel(navigationService, formsRepository, accountSettingRepository, profileRepository, viewModelHelper, whatsNewService, formService, resourceResolver, analyticsHelper, networkHelper));
    }
}
