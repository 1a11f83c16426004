/*
 * Dagger factory for SchemaZincService that holds one provider for each constructor dependency. On
 * each get it resolves every provider and passes the results to the constructor, building a new
 * service. The static create and newInstance methods let component code build the factory or the
 * service directly.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IPeoplePickerHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IXmlFormDomParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchemaZincService_Factory implements Factory<SchemaZincService> {
  /**
   * Two providers share the IDatabaseStorageHelper type. This one feeds the storage helper
   * argument and the last one feeds the database storage helper, so swapping them would swap which
   * helper each field receives.
   */
  private final Provider<IControlDeserializationHelper> controlHelperProvider;

  private final Provider<IDatabaseStorageHelper> storageHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IPeoplePickerHelper> peoplePickerHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IXmlFormDomParser> domParserProvider;

  /**
   * Resolved last in get, it becomes the service's own database store field, not the base-class
   * storage helper.
   */
  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  /**
   * Stores the providers as given without calling them.
   */
  public SchemaZincService_Factory(
      Provider<IControlDeserializationHelper> controlHelperProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IPeoplePickerHelper> peoplePickerHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider, Provider<IXmlFormDomParser> domParserProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {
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
  public SchemaZincService get() {
    // Every call asks each provider again, so each get returns a separate SchemaZincService;
    // whether the dependencies are shared depends on how each provider is bound.
    return
        newInstance(controlHelperProvider.get(), storageHelperProvider.get(), jsonHelperProvider.get(), localStorageHelperProvider.get(), peoplePickerHelperProvider.get(), profileRepositoryProvider.get(), domParserProvider.get(), databaseStorageHelperProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static SchemaZincService_Factory create(
      Provider<IControlDeserializationHelper> controlHelperProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IPeoplePickerHelper> peoplePickerHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider, Provider<IXmlFormDomParser> domParserProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider) {
    return new SchemaZincService_Factory(controlHelperProvider, storageHelperProvider, jsonHelperProvider, localStorageHelperProvider, peoplePickerHelperProvider, profileRepositoryProvider, domParserProvider, databaseStorageHelperProvider);
  }

  /**
   * Arguments go to the constructor in the same order, with the storage helper second and the
   * database storage helper last.
   */
  public static SchemaZincService newInstance(IControlDeserializationHelper controlDeserialization,
      IDatabaseStorageHelper storageHelper, IJsonHelper jsonHelper,
      ILocalStorageHelper localStorageHelper, IPeoplePickerHelper peoplePickerHelper,
      IProfileRepository profileRepository, IXmlFormDomParser domParser, IDatabaseStorageHelper databaseStorageHelper) {
    return new SchemaZincService(controlDeserialization, storageHelper, jsonHelper, localStorageHelper, peoplePickerHelper, profileRepository, domParser, databaseStorageHelper);
  }
}
