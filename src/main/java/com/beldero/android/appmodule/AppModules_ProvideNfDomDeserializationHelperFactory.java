/*
 * Supplies an IControlDeserializationHelper by handing sixteen dependencies to
 * AppModules.provideNfDomDeserializationHelper. These range from an Android Context to the three
 * control compatibility helpers and the people picker helper. The constructor and create only
 * store the module and the sixteen providers, so no dependency is requested until get() runs. Each
 * get() then draws one value from every provider in the order they are written. It routes them
 * through the static provideNfDomDeserializationHelper, which calls the module and refuses a null
 * result. This class keeps no instance, so every get() call goes back to the module method.
 */
package com.beldero.android.appmodule;

import android.content.Context;

import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.contract.IControlCompatibilityHelperNWC;
import com.beldero.android.core.contract.IControlCompatibilityHelperO365;
import com.beldero.android.core.contract.IControlCompatibilityHelperOnPrem;
import com.beldero.android.core.contract.IControlDeserializationHelper;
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
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideNfDomDeserializationHelperFactory implements Factory<IControlDeserializationHelper> {
  /**
   * The module instance whose provideNfDomDeserializationHelper does the actual construction; the
   * same module is used by every get() call.
   */
  private final AppModules module;

  /**
   * Providers are held rather than values, so each dependency is resolved at the moment get()
   * runs, not when this factory is built.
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

  private final Provider<IControlCompatibilityHelperOnPrem> controlCompatibilityHelperOnPremProvider;

  private final Provider<IControlCompatibilityHelperO365> controlCompatibilityHelperO365Provider;

  private final Provider<IControlCompatibilityHelperNWC> controlCompatibilityHelperNWCProvider;

  /**
   * The IPeoplePickerHelper provider is the last argument everywhere it appears, and the other
   * factories in this package build that helper from an IPeoplePickerRepository.
   */
  private final Provider<IPeoplePickerHelper> peoplePickerHelperProvider;

  /**
   * Stores each provider without calling it and performs no null checks; a null provider surfaces
   * only as a NullPointerException when get() dereferences it.
   */
  public AppModules_ProvideNfDomDeserializationHelperFactory(AppModules module,
      Provider<Context> contextProvider, Provider<IJsonHelper> jsonHelperProvider,
      Provider<IInlineFunctionHelper> inlineFunctionHelperProvider,
      Provider<IInsertedReferenceHelper> insertedReferenceHelperProvider,
      Provider<IFormulaParserHelper> formulaParserHelperProvider,
      Provider<IGeoLocationHelper> geoLocationHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IConstantHelper> constantHelperProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDateTimeHelper> dateTimeHelperProvider,
      Provider<IUIThemeHelper> themeHelperProvider,
      Provider<IControlCompatibilityHelperOnPrem> controlCompatibilityHelperOnPremProvider,
      Provider<IControlCompatibilityHelperO365> controlCompatibilityHelperO365Provider,
      Provider<IControlCompatibilityHelperNWC> controlCompatibilityHelperNWCProvider,
      Provider<IPeoplePickerHelper> peoplePickerHelperProvider) {
    this.module = module;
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
  public IControlDeserializationHelper get() {
    // The sixteen provider calls run left to right in the order written, so a dependency with side
    // effects on creation is built before those to its right. If any provider throws, the later
    // providers are never asked and the module method is not called. Adding a dependency means
    // adding it at the same position here, in create, in the constructor and in the static method,
    // because every argument is matched by position.
    return provideNfDomDeserializationHelper(module, contextProvider.get(), jsonHelperProvider.get(), inlineFunctionHelperProvider.get(), insertedReferenceHelperProvider.get(), formulaParserHelperProvider.get(), geoLocationHelperProvider.get(), resourceResolverProvider.get(), constantHelperProvider.get(), networkHelperProvider.get(), localStorageHelperProvider.get(), dateTimeHelperProvider.get(), themeHelperProvider.get(), controlCompatibilityHelperOnPremProvider.get(), controlCompatibilityHelperO365Provider.get(), controlCompatibilityHelperNWCProvider.get(), peoplePickerHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor with identical parameters in identical order; it adds no
   * checks of its own.
   */
  public static AppModules_ProvideNfDomDeserializationHelperFactory create(AppModules module,
      Provider<Context> contextProvider, Provider<IJsonHelper> jsonHelperProvider,
      Provider<IInlineFunctionHelper> inlineFunctionHelperProvider,
      Provider<IInsertedReferenceHelper> insertedReferenceHelperProvider,
      Provider<IFormulaParserHelper> formulaParserHelperProvider,
      Provider<IGeoLocationHelper> geoLocationHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IConstantHelper> constantHelperProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IDateTimeHelper> dateTimeHelperProvider,
      Provider<IUIThemeHelper> themeHelperProvider,
      Provider<IControlCompatibilityHelperOnPrem> controlCompatibilityHelperOnPremProvider,
      Provider<IControlCompatibilityHelperO365> controlCompatibilityHelperO365Provider,
      Provider<IControlCompatibilityHelperNWC> controlCompatibilityHelperNWCProvider,
      Provider<IPeoplePickerHelper> peoplePickerHelperProvider) {
    return new AppModules_ProvideNfDomDeserializationHelperFactory(module, contextProvider, jsonHelperProvider, inlineFunctionHelperProvider, insertedReferenceHelperProvider, formulaParserHelperProvider, geoLocationHelperProvider, resourceResolverProvider, constantHelperProvider, networkHelperProvider, localStorageHelperProvider, dateTimeHelperProvider, themeHelperProvider, controlCompatibilityHelperOnPremProvider, controlCompatibilityHelperO365Provider, controlCompatibilityHelperNWCProvider, peoplePickerHelperProvider);
  }

  /**
   * Lets a caller that already holds all sixteen concrete dependencies obtain the helper without
   * any providers. Arguments are forwarded purely by position, so the parameter names, most ending
   * in Provider though they hold plain instances, have no effect on the call.
   */
  public static IControlDeserializationHelper provideNfDomDeserializationHelper(AppModules instance,
      Context contextProvider, IJsonHelper jsonHelperProvider,
      IInlineFunctionHelper inlineFunctionHelperProvider,
      IInsertedReferenceHelper insertedReferenceHelperProvider,
      IFormulaParserHelper formulaParserHelperProvider,
      IGeoLocationHelper geoLocationHelperProvider,
      IResourceResolver resourceResolverProvider, IConstantHelper constantHelperProvider,
      INetworkHelper networkHelperProvider, ILocalStorageHelper localStorageHelperProvider,
      IDateTimeHelper dateTimeHelper, IUIThemeHelper themeHelperProvider,
      IControlCompatibilityHelperOnPrem controlCompatibilityHelperOnPremProvider,
      IControlCompatibilityHelperO365 controlCompatibilityHelperO365Provider,
      IControlCompatibilityHelperNWC controlCompatibilityHelperNWCProvider,
      IPeoplePickerHelper peoplePickerHelperProvider) {
    // A null instance fails with a NullPointerException on the module call itself. A null result
    // from the module fails inside checkNotNullFromProvides, so callers of this method never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideNfDomDeserializationHelper(contextProvider, jsonHelperProvider, inlineFunctionHelperProvider, insertedReferenceHelperProvider, formulaParserHelperProvider, geoLocationHelperProvider, resourceResolverProvider, constantHelperProvider, networkHelperProvider, localStorageHelperProvider, dateTimeHelper, themeHelperProvider, controlCompatibilityHelperOnPremProvider, controlCompatibilityHelperO365Provider, controlCompatibilityHelperNWCProvider, peoplePickerHelperProvider));
  }
}
