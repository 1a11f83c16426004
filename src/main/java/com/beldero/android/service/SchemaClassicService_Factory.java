/*
 * Builds SchemaClassicService objects for Dagger from ten providers, one per constructor
 * parameter. create or the constructor only stores the providers; get() resolves each provider
 * once and passes the values to newInstance, which calls the service constructor. The providers
 * are the factory's only state, and argument order in get() and newInstance must follow the
 * service constructor's parameter order exactly.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IControlsSerializeHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IPeoplePickerHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IXmlFormDomParser;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers only and returns a fresh service on every get() call.
 */
public final class SchemaClassicService_Factory implements Factory<SchemaClassicService> {
  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  /**
   * Supplies the constructor's controlDeserializationHelper parameter, which the base class keeps
   * as _controlHelper.
   */
  private final Provider<IControlDeserializationHelper> controlHelperProvider;

  private final Provider<IControlsSerializeHelper> controlsSerializeHelperProvider;

  /**
   * Supplies the databaseStorageHelper parameter, which the base class stores as _storageHelper.
   */
  private final Provider<IDatabaseStorageHelper> storageHelperProvider;

  private final Provider<IFormHelper> formHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IPeoplePickerHelper> peoplePickerHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IXmlFormDomParser> domParserProvider;

  /**
   * Stores the providers without calling any of them, so dependency resolution waits until get().
   */
  public SchemaClassicService_Factory(
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IControlDeserializationHelper> controlHelperProvider,
      Provider<IControlsSerializeHelper> controlsSerializeHelperProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<IFormHelper> formHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IPeoplePickerHelper> peoplePickerHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IXmlFormDomParser> domParserProvider) {
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.controlHelperProvider = controlHelperProvider;
    this.controlsSerializeHelperProvider = controlsSerializeHelperProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.formHelperProvider = formHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.peoplePickerHelperProvider = peoplePickerHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.domParserProvider = domParserProvider;
  }

  @Override
  public SchemaClassicService get() {
    // Resolution order matches the constructor: attachment, deserialization, serialization,
    // storage, form, JSON, local storage, people picker, profile, DOM parser. Swapping two
    // interface-typed arguments here would still compile only if their types matched, so order is
    // the safeguard.
    return newInstance(attachmentHelperProvider.get(), controlHelperProvider.get(), controlsSerializeHelperProvider.get(), storageHelperProvider.get(), formHelperProvider.get(), jsonHelperProvider.get(), localStorageHelperProvider.get(), peoplePickerHelperProvider.get(), profileRepositoryProvider.get(), domParserProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameter order.
   */
  public static SchemaClassicService_Factory create(
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IControlDeserializationHelper> controlHelperProvider,
      Provider<IControlsSerializeHelper> controlsSerializeHelperProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<IFormHelper> formHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IPeoplePickerHelper> peoplePickerHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IXmlFormDomParser> domParserProvider) {
    return new SchemaClassicService_Factory(attachmentHelperProvider, controlHelperProvider, controlsSerializeHelperProvider, storageHelperProvider, formHelperProvider, jsonHelperProvider, localStorageHelperProvider, peoplePickerHelperProvider, profileRepositoryProvider, domParserProvider);
  }

  /**
   * Constructs the service directly from resolved dependencies, bypassing providers.
   */
  public static SchemaClassicService newInstance(IAttachmentHelper attachmentHelper,
      IControlDeserializationHelper controlDeserializationHelper,
      IControlsSerializeHelper controlsSerializeHelper,
      IDatabaseStorageHelper databaseStorageHelper, IFormHelper formHelper, IJsonHelper jsonHelper,
      ILocalStorageHelper localStorageHelper, IPeoplePickerHelper peoplePickerHelper,
      IProfileRepository profileRepository, IXmlFormDomParser domParser) {
    return new SchemaClassicService(attachmentHelper, controlDeserializationHelper, controlsSerializeHelper, databaseStorageHelper, formHelper, jsonHelper, localStorageHelper, peoplePickerHelper, profileRepository, domParser);
  }
}
