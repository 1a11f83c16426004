/*
 * Supplies WebServiceUrlHelper instances for dependency injection. get() takes an IConfigService
 * from the held provider on each call and constructs a new helper, so every call yields a separate
 * instance. The static create and newInstance build the factory or the helper directly.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebServiceUrlHelper_Factory implements Factory<WebServiceUrlHelper> {
    private final Provider<IConfigService> configServiceProvider;

    public WebServiceUrlHelper_Factory(Provider<IConfigService> configServiceProvider) {
        this.configServiceProvider = configServiceProvider;
    }

    @Override
    public WebServiceUrlHelper get() {
        return newInstance(configServiceProvider.get());
    }

    public static WebServiceUrlHelper_Factory create(Provider<IConfigService> configServiceProvider) {
        return new WebServiceUrlHelper_Factory(configServiceProvider);
    }

    public static WebServiceUrlHelper newInstance(IConfigService configService) {
        return new WebServiceUrlHelper(configService);
    }
}
