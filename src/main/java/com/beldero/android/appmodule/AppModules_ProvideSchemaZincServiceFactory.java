/*
 * Builds the ISchemaZincService binding for Dagger from the AppModules instance and eight
 * providers. On each get() it pulls one value from every provider and passes them, in parameter
 * order, to AppModules.provideSchemaZincService. The static create method wires a new factory from
 * the same arguments as the constructor. The static provideSchemaZincService can be called
 * directly with values already in hand. The factory keeps no result of its own, so each get()
 * builds through the module again, and a null from the module ends in an exception instead of
 * being returned.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IPeoplePickerHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.ISchemaZincService;
import com.beldero.android.core.contract.IXmlFormDomParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideSchemaZincServiceFactory implements Factory<ISchemaZincService> {
  /**
   * The module whose provideSchemaZincService does the actual construction; this factory only
   * gathers its arguments.
   */
  private final AppModules module;

  private final Provider<IControlDeserializationHelper> controlHelperProvider;

  /**
   * One of two providers of the same type IDatabaseStorageHelper; this one feeds the second
   * argument of the module method, while databaseStorageHelperProvider feeds the last one.
   */
  private final Provider<IDatabaseStorageHelper> storageHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IPeoplePickerHelper> peoplePickerHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IXmlFormDomParser> domParserProvider;

  /**
   * Fetched separately from storageHelperProvider, so whether both arguments end up as one object
   * depends on how the two providers are bound, not on this factory.
   */
  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  public AppModules_ProvideSchemaZincServiceFactory(AppModules module,
      Provider<IControlDeserializationHelper> controlHelperProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IPeoplePickerHelper> peoplePickerHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IXmlFormDomParser> domParserProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {
    this.module = module;
    this.controlHelperProvider = controlHelperProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.peoplePickerHelperProvider = peoplePickerHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.domParserProvider = domParserProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
  }

  @Override
  public ISchemaZincService get() {
    return provideSchemaZincService(
        module,
        controlHelperProvider.get(),
        storageHelperProvider.get(),
        jsonHelperProvider.get(),
        localStorageHelperProvider.get(),
        peoplePickerHelperProvider.get(),
        profileRepositoryProvider.get(),
        domParserProvider.get(),
        databaseStorageHelperProvider.get());
  }

  public static AppModules_ProvideSchemaZincServiceFactory create(AppModules module,
      Provider<IControlDeserializationHelper> controlHelperProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IPeoplePickerHelper> peoplePickerHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IXmlFormDomParser> domParserProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {
    return new AppModules_ProvideSchemaZincServiceFactory(
        module,
        controlHelperProvider,
        storageHelperProvider,
        jsonHelperProvider,
        localStorageHelperProvider,
        peoplePickerHelperProvider,
        profileRepositoryProvider,
        domParserProvider,
        databaseStorageHelperProvider);
  }

  /**
   * Proxies {@link AppModules#provideSchemaZincService(IControlDeserializationHelper, IDatabaseStorageHelper, IJsonHelper, ILocalStorageHelper, IPeoplePickerHelper, IProfileRepository, IXmlFormDomParser, IDatabaseStorageHelper)}.
   */
  public static ISchemaZincService provideSchemaZincService(AppModules instance,
      IControlDeserializationHelper controlHelper,
      IDatabaseStorageHelper storageHelper,
      IJsonHelper jsonHelper,
      ILocalStorageHelper localStorageHelper,
      IPeoplePickerHelper peoplePickerHelper,
      IProfileRepository profileRepository,
      IXmlFormDomParser domParser,
      IDatabaseStorageHelper databaseStorageHelper) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of this factory never receive a null service.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSchemaZincService(
            controlHelper,
            storageHelper,
            jsonHelper,
            localStorageHelper,
            peoplePickerHelper,
            profileRepository,
            domParser,
            databaseStorageHelper));
  }
}
