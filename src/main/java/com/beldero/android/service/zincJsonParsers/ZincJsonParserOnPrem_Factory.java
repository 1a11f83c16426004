/*
 * Supplies ZincJsonParserOnPrem instances to the Dagger graph, taking the JSON and analytics
 * helpers from two providers.
 */
package com.beldero.android.service.zincJsonParsers;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IJsonHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZincJsonParserOnPrem_Factory implements Factory<ZincJsonParserOnPrem> {
    private final Provider<IJsonHelper> jsonHelperProvider;

    private final Provider<IAnalyticsHelper> analyticsHelperProvider;

    public ZincJsonParserOnPrem_Factory(
            Provider<IJsonHelper> jsonHelperProvider,
            Provider<IAnalyticsHelper> analyticsHelperProvider) {
        this.jsonHelperProvider = jsonHelperProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    @Override
    public ZincJsonParserOnPrem get() {
        // Each call reads both providers and builds a fresh parser; this factory keeps no parser
        // of its own.
        return newInstance(jsonHelperProvider.get(), analyticsHelperProvider.get());
    }

    /**
     * Static entry that wraps the given providers in a new factory without resolving them yet.
     */
    public static ZincJsonParserOnPrem_Factory create(
            Provider<IJsonHelper> jsonHelperProvider,
            Provider<IAnalyticsHelper> analyticsHelperProvider) {
        return new ZincJsonParserOnPrem_Factory(jsonHelperProvider, analyticsHelperProvider);
    }

    /**
     * Direct construction from already-resolved helpers, used by get and usable without any
     * providers.
     */
    public static ZincJsonParserOnPrem newInstance(IJsonHelper jsonHelper,
                                                   IAnalyticsHelper analyticsHelper) {
        return new ZincJsonParserOnPrem(jsonHelper, analyticsHelper);
    }
}
