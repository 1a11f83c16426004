/*
 * Dagger factory that builds ZincManagerNWC from thirteen providers, one for each constructor
 * dependency; the authentication type is not among them because the manager's constructor fixes it
 * to NWC. The constructor and create only store the providers. get resolves all of them each time
 * it is called and hands the results to newInstance, which calls the manager's constructor with
 * the same positional order. Since every manager registers its notification subscriptions in its
 * constructor, each get call produces a separately subscribed instance.
 */
package com.beldero.android.ui.services;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers, so one factory can produce any number of managers, and
 * whether dependencies are shared depends only on how the providers are scoped.
 */
public final class ZincManagerNWC_Factory implements Factory<ZincManagerNWC> {

    /**
     * Providers are stored without being called, so no dependency is resolved until get runs;
     * analyticsHelperProvider breaks the underscore naming but plays the same role.
     */
    private final Provider<ILocalStorageHelper> _localStorageHelperProvider;
    private final Provider<ICustomContentService> _customContentServiceProvider;
    private final Provider<IHttpServiceHelper> _httpServiceHelperProvider;
    private final Provider<IQueueHelper> _queueHelperProvider;
    private final Provider<IAccountSettingRepository> _accountSettingRepositoryProvider;
    private final Provider<IUIHelper> _uiHelperProvider;
    private final Provider<IConstantHelper> _constantHelperProvider;
    private final Provider<IWebServiceUrlHelper> _webServiceUrlHelperProvider;
    private final Provider<IJsonHelper> _jsonHelperProvider;
    private final Provider<IConfigService> _configServiceProvider;
    private final Provider<INotificationService> _notificationServiceProvider;
    private final Provider<IProfileRepository> _profileRepositoryProvider;
    private final Provider<IAnalyticsHelper> analyticsHelperProvider;


    /**
     * Only stores the given providers; none is called here, so a provider that fails only surfaces
     * later, when get is first invoked.
     */
    public ZincManagerNWC_Factory(Provider<ILocalStorageHelper> localStorageHelperProvider, Provider<ICustomContentService> customContentServiceProvider,
                                  Provider<IHttpServiceHelper> httpServiceHelperProvider, Provider<IQueueHelper> queueHelperProvider,
                                  Provider<IAccountSettingRepository> accountSettingRepositoryProvider, Provider<IUIHelper> uiHelperProvider,
                                  Provider<IConstantHelper> constantHelperProvider, Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
                                  Provider<IJsonHelper> jsonHelperProvider, Provider<IConfigService> configServiceProvider,
                                  Provider<INotificationService> notificationServiceProvider,
                                  Provider<IProfileRepository> profileRepositoryProvider, Provider<IAnalyticsHelper> analyticsHelperProvider) {

        this._localStorageHelperProvider = localStorageHelperProvider;
        this._customContentServiceProvider = customContentServiceProvider;
        this._httpServiceHelperProvider = httpServiceHelperProvider;
        this._queueHelperProvider = queueHelperProvider;
        this._accountSettingRepositoryProvider = accountSettingRepositoryProvider;
        this._uiHelperProvider = uiHelperProvider;
        this._constantHelperProvider = constantHelperProvider;
        this._webServiceUrlHelperProvider = webServiceUrlHelperProvider;
        this._jsonHelperProvider = jsonHelperProvider;
        this._configServiceProvider = configServiceProvider;
        this._notificationServiceProvider = notificationServiceProvider;
        this._profileRepositoryProvider = profileRepositoryProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    /**
     * Resolves every provider on each call, in constructor order, and passes the results
     * positionally to newInstance, so the order of arguments here must match the parameter list
     * there.
     */
    @Override
    public ZincManagerNWC get() {
        return newInstance(_localStorageHelperProvider.get(), _customContentServiceProvider.get(), _httpServiceHelperProvider.get(),
                _queueHelperProvider.get(), _accountSettingRepositoryProvider.get(), _uiHelperProvider.get(), _constantHelperProvider.get(),
                _webServiceUrlHelperProvider.get(), _jsonHelperProvider.get(), _configServiceProvider.get(), _notificationServiceProvider.get(),
                _profileRepositoryProvider.get(), analyticsHelperProvider.get());
    }

    /**
     * Static counterpart of the constructor: it adds no caching, so each call returns a separate
     * factory holding the same providers.
     */
    public static ZincManagerNWC_Factory create(Provider<ILocalStorageHelper> localStorageHelperProvider,
                                                Provider<ICustomContentService> customContentServiceProvider, Provider<IHttpServiceHelper> httpServiceHelperProvider,
                                                Provider<IQueueHelper> queueHelperProvider, Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
                                                Provider<IUIHelper> uiHelperProvider, Provider<IConstantHelper> constantHelperProvider,
                                                Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider, Provider<IJsonHelper> jsonHelperProvider,
                                                Provider<IConfigService> configServiceProvider, Provider<INotificationService> notificationServiceProvider,
                                                Provider<IProfileRepository> profileRepositoryProvider, Provider<IAnalyticsHelper> analyticsHelperProvider) {

        return new ZincManagerNWC_Factory(localStorageHelperProvider, customContentServiceProvider, httpServiceHelperProvider, queueHelperProvider,
                                          accountSettingRepositoryProvider, uiHelperProvider, constantHelperProvider, webServiceUrlHelperProvider,
                                          jsonHelperProvider, configServiceProvider, notificationServiceProvider, profileRepositoryProvider, analyticsHelperProvider);
    }

    /**
     * Builds a manager directly from already resolved dependencies, skipping the providers; get
     * relies on it, so changing the manager's constructor requires keeping this parameter list and
     * the argument order in get in step.
     */
    public static ZincManagerNWC newInstance(ILocalStorageHelper localStorageHelper, ICustomContentService customContentService,
                                             IHttpServiceHelper httpServiceHelper, IQueueHelper queueHelper, IAccountSettingRepository accountSettingRepository,
                                             IUIHelper uiHelper, IConstantHelper constantHelper, IWebServiceUrlHelper webServiceUrlHelper, IJsonHelper jsonHelper,
                                             IConfigService configService, INotificationService notificationService, IProfileRepository profileRepository, IAnalyticsHelper analyticsHelper) {

        return new ZincManagerNWC(localStorageHelper, customContentService, httpServiceHelper, queueHelper, accountSettingRepository, uiHelper,
                constantHelper, webServiceUrlHelper, jsonHelper, configService, notificationService, profileRepository, analyticsHelper);
    }
}
