/*
 * Builds an ISubmitService on request for a Dagger object graph. The instance holds the AppModules
 * object and one Provider for each collaborator. Each get() call pulls a value from every provider
 * and hands them, in a fixed positional order, to AppModules.provideSubmitService. The constructor
 * and create only store references, so nothing is resolved until get() runs. The static
 * provideSubmitService is the one route to the module method, and it rejects a null result before
 * returning it.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountService;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISentItemsService;
import com.beldero.android.core.contract.ISubmitSchemaClassicService;
import com.beldero.android.core.contract.ISubmitSchemaCobaltService;
import com.beldero.android.core.contract.ISubmitSchemaNwcService;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.ITaskService;
import com.beldero.android.core.contract.IUIHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Because it implements Dagger's Factory, this object can stand wherever a
 * Provider<ISubmitService> is expected. It keeps no result of its own, so every get() calls the
 * module method again.
 */
public final class AppModules_ProvideSubmitServiceFactory implements Factory<ISubmitService> {
    /**
     * This is the receiver for provideSubmitService and is used for nothing else here.
     */
    private final AppModules module;

    /**
     * Each of the nineteen Provider fields from here down is read only inside get(), once per
     * request. A provider that builds fresh objects therefore supplies fresh collaborators to
     * every submit service this factory produces.
     */
    private final Provider<IAccountService> accountServiceProvider;

    private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

    private final Provider<IAnalyticsHelper> analyticsHelperProvider;

    private final Provider<IApplicationMaster> applicationMasterProvider;

    private final Provider<IConfigService> configServiceProvider;

    private final Provider<IErrorMessageHelper> errorMessageHelperProvider;

    private final Provider<IFormService> formServiceProvider;

    private final Provider<IHttpServiceHelper> httpHelperProvider;

    private final Provider<INetworkHelper> networkHelperProvider;

    private final Provider<IProfileRepository> profileRepositoryProvider;

    private final Provider<IResourceResolver> resourceResolverProvider;

    private final Provider<ISentItemsService> sentItemsServiceProvider;

    private final Provider<IDatabaseStorageHelper> storageHelperProvider;

    /**
     * The three schema-specific submit services below are separate contracts, and all three are
     * resolved on every get(). Nothing here resolves them conditionally.
     */
    private final Provider<ISubmitSchemaClassicService> submitClassicServiceProvider;

    private final Provider<ISubmitSchemaNwcService> submitNwcServiceProvider;

    private final Provider<ISubmitSchemaCobaltService> submitCobaltServiceProvider;

    private final Provider<ITaskService> taskServiceProvider;

    private final Provider<INotificationService> notificationServiceProvider;

    private final Provider<IUIHelper> uiHelperProvider;

    /**
     * The references are stored without null checks, so a null Provider shows up only as a
     * NullPointerException when get() dereferences it. create relies on exactly this parameter
     * order.
     */
    public AppModules_ProvideSubmitServiceFactory(AppModules module,
            Provider<IAccountService> accountServiceProvider,
            Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
            Provider<IAnalyticsHelper> analyticsHelperProvider,
            Provider<IApplicationMaster> applicationMasterProvider,
            Provider<IConfigService> configServiceProvider,
            Provider<IErrorMessageHelper> errorMessageHelperProvider,
            Provider<IFormService> formServiceProvider,
            Provider<IHttpServiceHelper> httpHelperProvider,
            Provider<INetworkHelper> networkHelperProvider,
            Provider<IProfileRepository> profileRepositoryProvider,
            Provider<IResourceResolver> resourceResolverProvider,
            Provider<ISentItemsService> sentItemsServiceProvider,
            Provider<IDatabaseStorageHelper> storageHelperProvider,
            Provider<ISubmitSchemaClassicService> submitClassicServiceProvider,
            Provider<ISubmitSchemaNwcService> submitNwcServiceProvider,
            Provider<ISubmitSchemaCobaltService> submitCobaltServiceProvider,
            Provider<ITaskService> taskServiceProvider,
            Provider<INotificationService> notificationServiceProvider,
            Provider<IUIHelper> uiHelperProvider) {
        this.module = module;
        this.accountServiceProvider = accountServiceProvider;
        this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.applicationMasterProvider = applicationMasterProvider;
        this.configServiceProvider = configServiceProvider;
        this.errorMessageHelperProvider = errorMessageHelperProvider;
        this.formServiceProvider = formServiceProvider;
        this.httpHelperProvider = httpHelperProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.resourceResolverProvider = resourceResolverProvider;
        this.sentItemsServiceProvider = sentItemsServiceProvider;
        this.storageHelperProvider = storageHelperProvider;
        this.submitClassicServiceProvider = submitClassicServiceProvider;
        this.submitNwcServiceProvider = submitNwcServiceProvider;
        this.submitCobaltServiceProvider = submitCobaltServiceProvider;
        this.taskServiceProvider = taskServiceProvider;
        this.notificationServiceProvider = notificationServiceProvider;
        this.uiHelperProvider = uiHelperProvider;
    }

    /**
     * Resolves all nineteen collaborators and then delegates to the static provideSubmitService.
     * As a result, this path and direct callers of that method go through the same null check.
     */
    @Override
    public ISubmitService get() {
        // Java evaluates these arguments left to right, so the providers are asked in exactly this
        // order, from the account service to the UI helper. If one throws, the later providers are
        // never asked and no service is built. Every parameter has a distinct type, so putting
        // these arguments out of order fails to compile instead of silently swapping dependencies.
        return provideSubmitService(module, accountServiceProvider.get(),
                accountSettingRepositoryProvider.get(), analyticsHelperProvider.get(), applicationMasterProvider.get(),
                configServiceProvider.get(), errorMessageHelperProvider.get(), formServiceProvider.get(),
                httpHelperProvider.get(), networkHelperProvider.get(), profileRepositoryProvider.get(),
                resourceResolverProvider.get(), sentItemsServiceProvider.get(), storageHelperProvider.get(),
                submitClassicServiceProvider.get(), submitNwcServiceProvider.get(), submitCobaltServiceProvider.get(),
                taskServiceProvider.get(), notificationServiceProvider.get(), uiHelperProvider.get());
    }

    /**
     * The parameter list is identical to the constructor's and no checks are added. For example,
     * create(m, p1, ..., p19) yields the same object as new
     * AppModules_ProvideSubmitServiceFactory(m, p1, ..., p19).
     */
    public static AppModules_ProvideSubmitServiceFactory create(AppModules module,
            Provider<IAccountService> accountServiceProvider,
            Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
            Provider<IAnalyticsHelper> analyticsHelperProvider,
            Provider<IApplicationMaster> applicationMasterProvider,
            Provider<IConfigService> configServiceProvider,
            Provider<IErrorMessageHelper> errorMessageHelperProvider,
            Provider<IFormService> formServiceProvider,
            Provider<IHttpServiceHelper> httpHelperProvider,
            Provider<INetworkHelper> networkHelperProvider,
            Provider<IProfileRepository> profileRepositoryProvider,
            Provider<IResourceResolver> resourceResolverProvider,
            Provider<ISentItemsService> sentItemsServiceProvider,
            Provider<IDatabaseStorageHelper> storageHelperProvider,
            Provider<ISubmitSchemaClassicService> submitClassicServiceProvider,
            Provider<ISubmitSchemaNwcService> submitNwcServiceProvider,
            Provider<ISubmitSchemaCobaltService> submitCobaltServiceProvider,
            Provider<ITaskService> taskServiceProvider,
            Provider<INotificationService> notificationServiceProvider,
            Provider<IUIHelper> uiHelperProvider) {
        return new AppModules_ProvideSubmitServiceFactory(module, accountServiceProvider,
                accountSettingRepositoryProvider, analyticsHelperProvider, applicationMasterProvider,
                configServiceProvider, errorMessageHelperProvider, formServiceProvider, httpHelperProvider,
                networkHelperProvider, profileRepositoryProvider, resourceResolverProvider, sentItemsServiceProvider,
                storageHelperProvider, submitClassicServiceProvider, submitNwcServiceProvider,
                submitCobaltServiceProvider, taskServiceProvider, notificationServiceProvider, uiHelperProvider);
    }

    /**
     * Calls the module with collaborators that are already resolved. A caller that holds concrete
     * instances can use it to bypass the Provider fields entirely.
     */
    public static ISubmitService provideSubmitService(AppModules instance,
            IAccountService accountService, IAccountSettingRepository accountSettingRepository,
            IAnalyticsHelper analyticsHelper, IApplicationMaster applicationMaster, IConfigService configService,
            IErrorMessageHelper errorMessageHelper, IFormService formService, IHttpServiceHelper httpHelper,
            INetworkHelper networkHelper, IProfileRepository profileRepository,
            IResourceResolver resourceResolver, ISentItemsService sentItemsService,
            IDatabaseStorageHelper storageHelper, ISubmitSchemaClassicService submitClassicService,
            ISubmitSchemaNwcService submitNwcService, ISubmitSchemaCobaltService submitCobaltService,
            ITaskService taskService, INotificationService notificationService, IUIHelper uiHelper) {
        // checkNotNullFromProvides returns the value unchanged when it is non-null and throws
        // NullPointerException otherwise. A module method that returns null therefore fails here,
        // when the service is built, and not later at its first use.
        return Preconditions.checkNotNullFromProvides(instance.provideSubmitService(accountService,
                accountSettingRepository, analyticsHelper, applicationMaster, configService, errorMessageHelper,
                formService, httpHelper, networkHelper, profileRepository, resourceResolver, sentItemsService,
                storageHelper, submitClassicService, submitNwcService, submitCobaltService, taskService,
                notificationService, uiHelper));
    }
}
