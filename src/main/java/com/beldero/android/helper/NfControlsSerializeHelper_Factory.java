/*
 * Dagger factory that builds NfControlsSerializeHelper from four injected dependencies: a control
 * value reader, a JSON helper, a date-time helper and a geolocation helper. create() only wraps
 * the providers. Each get() pulls one value from every Provider and hands them to newInstance,
 * which calls the helper's constructor directly.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IControlValueReaderHelper;
import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.contract.IGeoLocationHelper;
import com.beldero.android.core.contract.IJsonHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfControlsSerializeHelper_Factory implements Factory<NfControlsSerializeHelper> {
    /**
     * Providers are stored instead of their values, so each dependency is resolved only when get()
     * runs, not when the factory is built.
     */
    private final Provider<IControlValueReaderHelper> controlValueReadProvider;
    private final Provider<IJsonHelper> jsonHelperProvider;
    private final Provider<IDateTimeHelper> dateTimeHelperProvider;
    private final Provider<IGeoLocationHelper> geoLocationHelperProvider;

    public NfControlsSerializeHelper_Factory(Provider<IControlValueReaderHelper> controlValueReaderHelperProvider, Provider<IJsonHelper> jsonHelperProvider, Provider<IDateTimeHelper> dateTimeHelperProvider, Provider<IGeoLocationHelper> geoLocationHelperProvider) {
        this.controlValueReadProvider = controlValueReaderHelperProvider;
        this.jsonHelperProvider = jsonHelperProvider;
        this.dateTimeHelperProvider = dateTimeHelperProvider;
        this.geoLocationHelperProvider = geoLocationHelperProvider;
    }

    @Override
    public NfControlsSerializeHelper get() {
        // Each call constructs a new helper; whether the four dependencies are shared between
        // helpers depends on the scope of their own bindings.
        return newInstance(controlValueReadProvider.get(), jsonHelperProvider.get(), dateTimeHelperProvider.get(), geoLocationHelperProvider.get());
    }

    public static NfControlsSerializeHelper_Factory create(Provider<IControlValueReaderHelper> controlValueReaderHelperProvider, Provider<IJsonHelper> jsonHelperProvider, Provider<IDateTimeHelper> dateTimeHelperProvider, Provider<IGeoLocationHelper> geoLocationHelperProvider) {
        return new NfControlsSerializeHelper_Factory(controlValueReaderHelperProvider, jsonHelperProvider, dateTimeHelperProvider, geoLocationHelperProvider);
    }

    public static NfControlsSerializeHelper newInstance(IControlValueReaderHelper controlValueReaderHelper, IJsonHelper jsonHelper, IDateTimeHelper dateTimeHelper, IGeoLocationHelper geoLocationHelper) {
        // Arguments are passed by position, so their order must match the helper's constructor.
        return new NfControlsSerializeHelper(controlValueReaderHelper, jsonHelper, dateTimeHelper, geoLocationHelper);
    }
}
