/*
 * Provides an ITasksGroupingHelper that AppModules builds from a resource resolver and a
 * DateTimeHelper. Both providers are resolved on every get(), and a null result is rejected.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ITasksGroupingHelper;
import com.beldero.android.helper.DateTimeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideTasksGroupingHelperFactory implements Factory<ITasksGroupingHelper> {
    private final AppModules module;

    /**
     * DateTimeHelper is bound as a concrete class rather than a contract interface, so this
     * provider must supply exactly that type.
     */
    private final Provider<DateTimeHelper> dateTimeHelperProvider;

    private final Provider<IResourceResolver> resourceResolverProvider;

    /**
     * Takes the resource resolver before the date-time helper, which is the reverse of the field
     * order. get(), create and the module call all keep this constructor order.
     */
    public AppModules_ProvideTasksGroupingHelperFactory(AppModules module,
            Provider<IResourceResolver> resourceResolverProvider,
            Provider<DateTimeHelper> dateTimeHelperProvider) {
        this.module = module;
        this.resourceResolverProvider = resourceResolverProvider;
        this.dateTimeHelperProvider = dateTimeHelperProvider;
    }

    @Override
    public ITasksGroupingHelper get() {
        return provideTasksGroupingHelper(module, resourceResolverProvider.get(), dateTimeHelperProvider.get());
    }

    public static AppModules_ProvideTasksGroupingHelperFactory create(AppModules module,
            Provider<IResourceResolver> resourceResolverProvider,
            Provider<DateTimeHelper> dateTimeHelperProvider) {
        return new AppModules_ProvideTasksGroupingHelperFactory(module, resourceResolverProvider, dateTimeHelperProvider);
    }

    public static ITasksGroupingHelper provideTasksGroupingHelper(AppModules instance,
            IResourceResolver resourceResolver, DateTimeHelper dateTimeHelper) {
        // If the module method returns null, this throws a NullPointerException instead of handing
        // back an unusable helper.
        return Preconditions.checkNotNullFromProvides(instance.provideTasksGroupingHelper(resourceResolver, dateTimeHelper));
    }
}
