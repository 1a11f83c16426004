/*
 * Dagger factory that builds SubmitSchemaNwcService from one Provider per constructor dependency.
 * Each get() call pulls a value from every provider and constructs a new service, so this class
 * caches nothing; any reuse depends on the providers it was given. create wraps the providers in a
 * factory, and newInstance builds the service directly from values that are already available.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the generated component can ask it for a service whenever one is
 * injected.
 */
public final class SubmitSchemaNwcService_Factory implements Factory<SubmitSchemaNwcService> {
    /**
     * One final field per constructor parameter, each kept as a Provider so the dependency is
     * resolved only when get() runs, not when the factory is created.
     */
    private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

    private final Provider<IErrorMessageHelper> errorMessageHelperProvider;

    private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

    private final Provider<ILocalStorageHelper> localStorageHelperProvider;

    private final Provider<IAnalyticsHelper> analyticsHelperProvider;

    private final Provider<IResourceResolver> resourceResolverProvider;

    private final Provider<INotificationService> notificationServiceProvider;

    private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

    private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

    /**
     * Only stores the providers; no dependency is resolved and no service is built at this point.
     */
    public SubmitSchemaNwcService_Factory(Provider<IHttpServiceHelper> httpServiceHelperProvider, Provider<IErrorMessageHelper> errorMessageHelperProvider, Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider, Provider<ILocalStorageHelper> localStorageHelperProvider, Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IResourceResolver> resourceResolverProvider, Provider<INotificationService> notificationServiceProvider, Provider<IDatabaseStorageHelper> databaseStorageHelperProvider, Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
        this.httpServiceHelperProvider = httpServiceHelperProvider;
        this.errorMessageHelperProvider = errorMessageHelperProvider;
        this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
        this.localStorageHelperProvider = localStorageHelperProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.resourceResolverProvider = resourceResolverProvider;
        this.notificationServiceProvider = notificationServiceProvider;
        this.databaseStorageHelperProvider = databaseStorageHelperProvider;
        this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    }

    @Override
    public SubmitSchemaNwcService get() {
        // Calls get() on all nine providers in the service constructor's parameter order and
        // passes the results to newInstance; reordering either list would hand a dependency to the
        // wrong parameter.
        return newInstance(httpServiceHelperProvider.get(), errorMessageHelperProvider.get(), webServiceUrlHelperProvider.get(), localStorageHelperProvider.get(), analyticsHelperProvider.get(), resourceResolverProvider.get(), notificationServiceProvider.get(), databaseStorageHelperProvider.get(), accountSettingRepositoryProvider.get());
    }

    /**
     * Static entry point used in place of the constructor; it forwards the same nine providers
     * unchanged.
     */
    public static SubmitSchemaNwcService_Factory create(Provider<IHttpServiceHelper> httpServiceHelperProvider, Provider<IErrorMessageHelper> errorMessageHelperProvider, Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider, Provider<ILocalStorageHelper> localStorageHelperProvider, Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IResourceResolver> resourceResolverProvider, Provider<INotificationService> notificationServiceProvider, Provider<IDatabaseStorageHelper> databaseStorageHelperProvider, Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
        return new SubmitSchemaNwcService_Factory(httpServiceHelperProvider, errorMessageHelperProvider, webServiceUrlHelperProvider, localStorageHelperProvider, analyticsHelperProvider, resourceResolverProvider, notificationServiceProvider, databaseStorageHelperProvider, accountSettingRepositoryProvider);
    }

    /**
     * Builds the service directly from ready values without going through providers, with
     * arguments in the constructor's order.
     */
    public static SubmitSchemaNwcService newInstance(IHttpServiceHelper httpServiceHelper, IErrorMessageHelper errorMessageHelper, IWebServiceUrlHelper webServiceUrlHelper, ILocalStorageHelper localStorageHelper, IAnalyticsHelper analyticsHelper, IResourceResolver resourceResolver, INotificationService notificationService, IDatabaseStorageHelper databaseStorageHelper, IAccountSettingRepository accountSettingRepository) {
        return new SubmitSchemaNwcService(httpServiceHelper, errorMessageHelper, webServiceUrlHelper, localStorageHelper, analyticsHelper, resourceResolver, notificationService, databaseStorageHelper, accountSettingRepository);
    }
}
