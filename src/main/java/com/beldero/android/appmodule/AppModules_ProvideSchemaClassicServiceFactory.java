/*
 * Builds an ISchemaClassicService from ten dependencies by handing them to
 * AppModules.provideSchemaClassicService. The constructor and create store the module and the ten
 * providers without resolving anything. Each get() resolves the providers in order: attachment,
 * control deserialization, control serialization, database storage, form, JSON, local storage,
 * people picker, profile repository, DOM parser. It then calls the static
 * provideSchemaClassicService, which invokes the module and throws on a null result. This class
 * caches nothing, so every get() calls the module method again.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IControlsSerializeHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IPeoplePickerHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.ISchemaClassicService;
import com.beldero.android.core.contract.IXmlFormDomParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideSchemaClassicServiceFactory implements Factory<ISchemaClassicService> {
  /**
   * Module instance whose provideSchemaClassicService method does the construction.
   */
  private final AppModules module;

  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  /**
   * Supplies IControlDeserializationHelper; its name differs from the controlDeserializationHelper
   * parameter it feeds in provideSchemaClassicService.
   */
  private final Provider<IControlDeserializationHelper> controlHelperProvider;

  private final Provider<IControlsSerializeHelper> controlsSerializeHelperProvider;

  /**
   * Supplies IDatabaseStorageHelper and feeds the databaseStorageHelper parameter. It is distinct
   * from localStorageHelperProvider, which carries ILocalStorageHelper.
   */
  private final Provider<IDatabaseStorageHelper> storageHelperProvider;

  private final Provider<IFormHelper> formHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IPeoplePickerHelper> peoplePickerHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IXmlFormDomParser> domParserProvider;

  /**
   * Stores all eleven references; no provider is called, so construction cannot fail because of a
   * dependency.
   */
  public AppModules_ProvideSchemaClassicServiceFactory(AppModules module,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IControlDeserializationHelper> controlHelperProvider,
      Provider<IControlsSerializeHelper> controlsSerializeHelperProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<IFormHelper> formHelperProvider, Provider<IJsonHelper> jsonHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IPeoplePickerHelper> peoplePickerHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IXmlFormDomParser> domParserProvider) {
    this.module = module;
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
  public ISchemaClassicService get() {
    // The ten providers run left to right in the listed order. An exception from any provider
    // skips the rest and the module call, and a partial set of dependencies is never passed on.
    return provideSchemaClassicService(module, attachmentHelperProvider.get(), controlHelperProvider.get(), controlsSerializeHelperProvider.get(), storageHelperProvider.get(), formHelperProvider.get(), jsonHelperProvider.get(), localStorageHelperProvider.get(), peoplePickerHelperProvider.get(), profileRepositoryProvider.get(), domParserProvider.get());
  }

  /**
   * Static form of the constructor with the same eleven parameters in the same order.
   */
  public static AppModules_ProvideSchemaClassicServiceFactory create(AppModules module,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IControlDeserializationHelper> controlHelperProvider,
      Provider<IControlsSerializeHelper> controlsSerializeHelperProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<IFormHelper> formHelperProvider, Provider<IJsonHelper> jsonHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IPeoplePickerHelper> peoplePickerHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IXmlFormDomParser> domParserProvider) {
    return new AppModules_ProvideSchemaClassicServiceFactory(module, attachmentHelperProvider, controlHelperProvider, controlsSerializeHelperProvider, storageHelperProvider, formHelperProvider, jsonHelperProvider, localStorageHelperProvider, peoplePickerHelperProvider, profileRepositoryProvider, domParserProvider);
  }

  /**
   * Lets a caller that holds resolved instances build the service directly, with the same null
   * check as get().
   */
  public static ISchemaClassicService provideSchemaClassicService(AppModules instance,
      IAttachmentHelper attachmentHelper,
      IControlDeserializationHelper controlDeserializationHelper,
      IControlsSerializeHelper controlsSerializeHelper,
      IDatabaseStorageHelper databaseStorageHelper, IFormHelper formHelper, IJsonHelper jsonHelper,
      ILocalStorageHelper localStorageHelper, IPeoplePickerHelper peoplePickerHelper,
      IProfileRepository profileRepository, IXmlFormDomParser domParser) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // service never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSchemaClassicService(attachmentHelper, controlDeserializationHelper, controlsSerializeHelper, databaseStorageHelper, formHelper, jsonHelper, localStorageHelper, peoplePickerHelper, profileRepository, domParser));
  }
}
