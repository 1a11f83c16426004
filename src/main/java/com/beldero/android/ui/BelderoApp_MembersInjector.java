/*
 * Fills the two injected fields of a BelderoApp instance. injectMembers asks each provider for a
 * value, the analytics helper first and then the worker factory, and passes each value to a static
 * setter that assigns the field directly. The static setters can also be called on their own with
 * values already in hand, and create is a plain factory for the injector.
 */
package com.beldero.android.ui;

import androidx.hilt.work.HiltWorkerFactory;

import com.beldero.android.core.contract.IAnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings(
        {"cast", "deprecation"}
)
public final class BelderoApp_MembersInjector implements MembersInjector<BelderoApp> {
    private final Provider<IAnalyticsHelper> analyticsHelperProvider;

    private final Provider<HiltWorkerFactory> workerFactoryProvider;

    public BelderoApp_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider,
            Provider<HiltWorkerFactory> workerFactoryProvider) {
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.workerFactoryProvider = workerFactoryProvider;
    }

    public static MembersInjector<BelderoApp> create(
            Provider<IAnalyticsHelper> analyticsHelperProvider,
            Provider<HiltWorkerFactory> workerFactoryProvider) {
        return new BelderoApp_MembersInjector(analyticsHelperProvider, workerFactoryProvider);
    }

    @Override
    public void injectMembers(BelderoApp instance) {
        // Each injectMembers call asks the providers again, so reuse of the same instance depends
        // on how each provider is scoped.
        injectAnalyticsHelper(instance, analyticsHelperProvider.get());
        injectWorkerFactory(instance, workerFactoryProvider.get());
    }

    public static void injectAnalyticsHelper(BelderoApp instance, IAnalyticsHelper analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }

    public static void injectWorkerFactory(BelderoApp instance, HiltWorkerFactory workerFactory) {
        instance.workerFactory = workerFactory;
    }
}
