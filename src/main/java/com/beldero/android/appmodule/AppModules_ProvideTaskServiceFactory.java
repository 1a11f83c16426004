/*
 * Supplies ITaskService instances from seven collaborators: configuration, the tasks repository,
 * local and database storage helpers, two schema services and a schema helper. These are passed to
 * AppModules.provideTaskService. The constructor and create only keep the providers. get()
 * resolves all of them on every call and routes through the static provideTaskService, which
 * rejects a null result.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ISchemaClassicService;
import com.beldero.android.core.contract.ISchemaHelper;
import com.beldero.android.core.contract.ISchemaZincService;
import com.beldero.android.core.contract.ITaskService;
import com.beldero.android.core.contract.ITasksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideTaskServiceFactory implements Factory<ITaskService> {
    /**
     * This is the receiver for provideTaskService and is used only in that call.
     */
    private final AppModules module;

    private final Provider<IConfigService> configServiceProvider;

    private final Provider<ILocalStorageHelper> localStorageHelperProvider;

    private final Provider<ISchemaClassicService> schemaClassicServiceProvider;

    private final Provider<ISchemaZincService> schemaZincServiceProvider;

    private final Provider<IDatabaseStorageHelper> storageHelperProvider;

    private final Provider<ISchemaHelper> schemaHelperProvider;

    /**
     * This field is declared last but is the second constructor argument and the second value
     * passed to the module. Field order has no effect here. Only the argument order in get() and
     * provideTaskService has to match the module method.
     */
    private final Provider<ITasksRepository> tasksRepositoryProvider;

    /**
     * Callers must pass providers in this order: config, tasks repository, local storage, classic
     * schema, zinc schema, database storage, schema helper. This order differs from the field
     * layout above.
     */
    public AppModules_ProvideTaskServiceFactory(AppModules module,
            Provider<IConfigService> configServiceProvider,
            Provider<ITasksRepository> tasksRepositoryProvider,
            Provider<ILocalStorageHelper> localStorageHelperProvider,
            Provider<ISchemaClassicService> schemaClassicServiceProvider,
            Provider<ISchemaZincService> schemaZincServiceProvider,
            Provider<IDatabaseStorageHelper> storageHelperProvider,
            Provider<ISchemaHelper> schemaHelperProvider) {
        this.module = module;
        this.configServiceProvider = configServiceProvider;
        this.tasksRepositoryProvider = tasksRepositoryProvider;
        this.localStorageHelperProvider = localStorageHelperProvider;
        this.schemaClassicServiceProvider = schemaClassicServiceProvider;
        this.schemaZincServiceProvider = schemaZincServiceProvider;
        this.storageHelperProvider = storageHelperProvider;
        this.schemaHelperProvider = schemaHelperProvider;
    }

    @Override
    public ITaskService get() {
        // Providers are queried left to right in the module's parameter order. An exception from
        // one of them stops the remaining lookups, and no task service is returned.
        return provideTaskService(module, configServiceProvider.get(),
                tasksRepositoryProvider.get(), localStorageHelperProvider.get(), schemaClassicServiceProvider.get(),
                schemaZincServiceProvider.get(), storageHelperProvider.get(), schemaHelperProvider.get());
    }

    /**
     * Delegates straight to the constructor with the same argument order and adds no validation.
     */
    public static AppModules_ProvideTaskServiceFactory create(AppModules module,
            Provider<IConfigService> configServiceProvider,
            Provider<ITasksRepository> tasksRepositoryProvider,
            Provider<ILocalStorageHelper> localStorageHelperProvider,
            Provider<ISchemaClassicService> schemaClassicServiceProvider,
            Provider<ISchemaZincService> schemaZincServiceProvider,
            Provider<IDatabaseStorageHelper> storageHelperProvider,
            Provider<ISchemaHelper> schemaHelperProvider) {
        return new AppModules_ProvideTaskServiceFactory(module, configServiceProvider, tasksRepositoryProvider,
                localStorageHelperProvider, schemaClassicServiceProvider, schemaZincServiceProvider,
                storageHelperProvider, schemaHelperProvider);
    }

    public static ITaskService provideTaskService(AppModules instance,
            IConfigService configService, ITasksRepository tasksRepository,
            ILocalStorageHelper localStorageHelper, ISchemaClassicService schemaClassicService,
            ISchemaZincService schemaZincService, IDatabaseStorageHelper storageHelper,
            ISchemaHelper schemaHelper) {
        // Throws NullPointerException if the module returns null, so a missing task service is
        // reported at the point where it is built.
        return Preconditions.checkNotNullFromProvides(instance.provideTaskService(configService, tasksRepository,
                localStorageHelper, schemaClassicService, schemaZincService, storageHelper, schemaHelper));
    }
}
