/*
 * Supplies ZincJsonParserNwc instances to the Dagger graph, taking the JSON and analytics helpers
 * from two providers.
 */
package com.beldero.android.service.zincJsonParsers;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IJsonHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZincJsonParserNwc_Factory implements Factory<ZincJsonParserNwc> {
    private final Provider<IJsonHelper> jsonHelperProvider;

    private final Provider<IAnalyticsHelper> analyticsHelperProvider;

    public ZincJsonParserNwc_Factory(
            Provider<IJsonHelper> jsonHelperProvider,
            Provider<IAnalyticsHelper> analyticsHelperProvider) {
        this.jsonHelperProvider = jsonHelperProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    @Override
    public ZincJsonParserNwc get() {
        // Each call reads both providers and builds a fresh parser; this factory keeps no parser
        // of its own.
        return newInstance(jsonHelperProvider.get(), analyticsHelperProvider.get());
    }

    /**
     * Static entry that wraps the given providers in a new factory without resolving them yet.
     */
    public static ZincJsonParserNwc_Factory create(
            Provider<IJsonHelper> jsonHelperProvider,
            Provider<IAnalyticsHelper> analyticsHelperProvider) {
        return new ZincJsonParserNwc_Factory(jsonHelperProvider, analyticsHelperProvider);
    }

    /**
     * Direct construction from already-resolved helpers, used by get and usable without any
     * providers.
     */
    public static ZincJsonParserNwc newInstance(IJsonHelper jsonHelper,
                                                IAnalyticsHelper analyticsHelper) {
        return new ZincJsonParserNwc(jsonHelper, analyticsHelper);
    }
}
