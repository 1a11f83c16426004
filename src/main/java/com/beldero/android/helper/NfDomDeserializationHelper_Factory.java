/*
 * Dagger factory that assembles NfDomDeserializationHelper from sixteen dependencies: an Android
 * Context, and helpers for JSON, inline functions, inserted references, formulas, geolocation,
 * resources, constants, network, local storage, date-time and theme. It also takes three control
 * compatibility helpers and a people picker helper. create() wraps the providers and calls none of
 * them. get() resolves all sixteen in a fixed order and passes them to newInstance, which calls
 * the constructor. The factory caches nothing, so each get() yields a separate helper.
 */
package com.beldero.android.helper;

import android.content.Context;

import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.contract.IControlCompatibilityHelperNWC;
import com.beldero.android.core.contract.IControlCompatibilityHelperO365;
import com.beldero.android.core.contract.IControlCompatibilityHelperOnPrem;
import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.contract.IFormulaParserHelper;
import com.beldero.android.core.contract.IGeoLocationHelper;
import com.beldero.android.core.contract.IInlineFunctionHelper;
import com.beldero.android.core.contract.IInsertedReferenceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IPeoplePickerHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIThemeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory extends Provider, so the graph can use this object wherever a Provider of
 * NfDomDeserializationHelper is needed. The class is final and its fields are all final, so its
 * state never changes after construction.
 */
public final class NfDomDeserializationHelper_Factory implements Factory<NfDomDeserializationHelper> {
    /**
     * The Context is injected like any other dependency, and which Context arrives is decided by
     * the graph's binding for it.
     */
    private final Provider<Context> contextProvider;
    private final Provider<IJsonHelper> jsonHelperProvider;
    private final Provider<IInlineFunctionHelper> inlineFunctionHelperProvider;
    private final Provider<IInsertedReferenceHelper> insertedReferenceHelperProvider;
    private final Provider<IFormulaParserHelper> formulaParserHelperProvider;
    private final Provider<IGeoLocationHelper> geoLocationHelperProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;
    private final Provider<IConstantHelper> constantHelperProvider;
    private final Provider<INetworkHelper> networkHelperProvider;
    private final Provider<ILocalStorageHelper> localStorageHelperProvider;
    private final Provider<IDateTimeHelper> dateTimeHelperProvider;
    private final Provider<IUIThemeHelper> themeHelperProvider;

    // Compatibility calculators
    private final Provider<IControlCompatibilityHelperOnPrem> controlCompatibilityHelperOnPremProvider;
    /**
     * The three compatibility providers have different interface types. They are resolved together
     * in get() and passed in the order OnPrem, O365, NWC.
     */
    private final Provider<IControlCompatibilityHelperO365> controlCompatibilityHelperO365Provider;
    private final Provider<IControlCompatibilityHelperNWC> controlCompatibilityHelperNWCProvider;
    /**
     * This provider is resolved last in get() and passed as the sixteenth constructor argument.
     */
    private final Provider<IPeoplePickerHelper> peoplePickerHelperProvider;

    /**
     * Each parameter is stored unchanged and no provider is called here. Building the factory
     * therefore constructs no dependencies and cannot fail because one of them would later throw.
     */
    public NfDomDeserializationHelper_Factory(Provider<Context> contextProvider, Provider<IJsonHelper> jsonHelperProvider, Provider<IInlineFunctionHelper> inlineFunctionHelperProvider, Provider<IInsertedReferenceHelper> insertedReferenceHelperProvider, Provider<IFormulaParserHelper> formulaParserHelperProvider, Provider<IGeoLocationHelper> geoLocationHelperProvider, Provider<IResourceResolver> resourceResolverProvider, Provider<IConstantHelper> constantHelperProvider, Provider<INetworkHelper> networkHelperProvider, Provider<ILocalStorageHelper> localStorageHelperProvider,
                                              Provider<IDateTimeHelper> dateTimeHelperProvider, Provider<IUIThemeHelper> themeHelperProvider, Provider<IControlCompatibilityHelperOnPrem> controlCompatibilityHelperOnPremProvider, Provider<IControlCompatibilityHelperO365> controlCompatibilityHelperO365Provider, Provider<IControlCompatibilityHelperNWC> controlCompatibilityHelperNWCProvider, Provider<IPeoplePickerHelper> peoplePickerHelperProvider) {
        // The order of these assignments has no effect; only the argument order in get() and
        // newInstance matters.
        this.contextProvider = contextProvider;
        this.jsonHelperProvider = jsonHelperProvider;
        this.inlineFunctionHelperProvider = inlineFunctionHelperProvider;
        this.insertedReferenceHelperProvider = insertedReferenceHelperProvider;
        this.formulaParserHelperProvider = formulaParserHelperProvider;
        this.geoLocationHelperProvider = geoLocationHelperProvider;
        this.resourceResolverProvider = resourceResolverProvider;
        this.constantHelperProvider = constantHelperProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.localStorageHelperProvider = localStorageHelperProvider;
        this.dateTimeHelperProvider = dateTimeHelperProvider;
        this.themeHelperProvider = themeHelperProvider;
        this.controlCompatibilityHelperOnPremProvider = controlCompatibilityHelperOnPremProvider;
        this.controlCompatibilityHelperO365Provider = controlCompatibilityHelperO365Provider;
        this.controlCompatibilityHelperNWCProvider = controlCompatibilityHelperNWCProvider;
        this.peoplePickerHelperProvider = peoplePickerHelperProvider;
    }

    @Override
    public NfDomDeserializationHelper get() {
        // Java evaluates arguments left to right, so the providers are called in the order
        // written. If one throws, the ones after it are never called and no helper is built. Every
        // argument has a distinct type, so an argument moved to the wrong position fails to
        // compile instead of silently mixing up helpers.
        return newInstance(contextProvider.get(), jsonHelperProvider.get(), inlineFunctionHelperProvider.get(), insertedReferenceHelperProvider.get(), formulaParserHelperProvider.get(), geoLocationHelperProvider.get(), resourceResolverProvider.get(), constantHelperProvider.get(), networkHelperProvider.get(), localStorageHelperProvider.get(),
                           dateTimeHelperProvider.get(), themeHelperProvider.get(), controlCompatibilityHelperOnPremProvider.get(), controlCompatibilityHelperO365Provider.get(), controlCompatibilityHelperNWCProvider.get(), peoplePickerHelperProvider.get());
    }

    /**
     * Static construction point for the factory; it only wraps the sixteen providers.
     */
    public static NfDomDeserializationHelper_Factory create(Provider<Context> contextProvider, Provider<IJsonHelper> jsonHelperProvider, Provider<IInlineFunctionHelper> inlineFunctionHelperProvider, Provider<IInsertedReferenceHelper> insertedReferenceHelperProvider, Provider<IFormulaParserHelper> formulaParserHelperProvider, Provider<IGeoLocationHelper> geoLocationHelperProvider, Provider<IResourceResolver> resourceResolverProvider, Provider<IConstantHelper> constantHelperProvider, Provider<INetworkHelper> networkHelperProvider, Provider<ILocalStorageHelper> localStorageHelperProvider, Provider<IDateTimeHelper> dateTimeHelperProvider, Provider<IUIThemeHelper> themeHelperProvider, Provider<IControlCompatibilityHelperOnPrem> controlCompatibilityHelperOnPremProvider, Provider<IControlCompatibilityHelperO365> controlCompatibilityHelperO365Provider, Provider<IControlCompatibilityHelperNWC> controlCompatibilityHelperNWCProvider, Provider<IPeoplePickerHelper> peoplePickerHelperProvider) {
        return new NfDomDeserializationHelper_Factory(contextProvider, jsonHelperProvider, inlineFunctionHelperProvider, insertedReferenceHelperProvider, formulaParserHelperProvider, geoLocationHelperProvider, resourceResolverProvider, constantHelperProvider, networkHelperProvider, localStorageHelperProvider,
                                                      dateTimeHelperProvider, themeHelperProvider, controlCompatibilityHelperOnPremProvider, controlCompatibilityHelperO365Provider, controlCompatibilityHelperNWCProvider, peoplePickerHelperProvider);
    }

    /**
     * Builds a helper directly from values that are already resolved, without going through any
     * provider.
     */
    public static NfDomDeserializationHelper newInstance(Context context, IJsonHelper jsonHelper, IInlineFunctionHelper inlineFunctionHelper, IInsertedReferenceHelper insertedReferenceHelper, IFormulaParserHelper formulaParserHelper, IGeoLocationHelper geoLocationHelper, IResourceResolver resourceResolver, IConstantHelper constantHelper, INetworkHelper networkHelper, ILocalStorageHelper localStorageHelper, IDateTimeHelper dateTimeHelper, IUIThemeHelper themeHelper, IControlCompatibilityHelperOnPrem controlCompatibilityHelperOnPrem, IControlCompatibilityHelperO365 controlCompatibilityHelperO365, IControlCompatibilityHelperNWC controlCompatibilityHelperNWC, IPeoplePickerHelper peoplePickerHelper) {
        // This is the only place in the file that constructs a helper, and each call returns a new
        // instance.
        return new NfDomDeserializationHelper(context, jsonHelper, inlineFunctionHelper, insertedReferenceHelper, formulaParserHelper, geoLocationHelper, resourceResolver, constantHelper, networkHelper, localStorageHelper, dateTimeHelper, themeHelper, controlCompatibilityHelperOnPrem, controlCompatibilityHelperO365, controlCompatibilityHelperNWC, peoplePickerHelper);
    }
}
