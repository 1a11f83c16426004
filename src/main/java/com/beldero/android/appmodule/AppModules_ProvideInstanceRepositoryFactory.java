/*
 * Builds the IInstanceRepository from eleven dependencies. The constructor and create only record
 * the module and the eleven providers. get resolves every provider in the order they are declared
 * and passes the values by position to AppModules.provideInstanceRepository. The static
 * provideInstanceRepository makes the same call for code that already holds resolved values, and
 * turns a null result into a NullPointerException.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IControlsSerializeHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IInstanceRepository;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IXmlFormDomParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideInstanceRepositoryFactory implements Factory<IInstanceRepository> {
  /**
   * Receives the resolved dependencies; its provideInstanceRepository decides which repository is
   * built.
   */
  private final AppModules module;

  /**
   * Typed IDatabaseStorageHelper and distinct from the ILocalStorageHelper provider below. The
   * first goes first in the module call and the second goes fourth.
   */
  private final Provider<IDatabaseStorageHelper> storageHelperProvider;

  private final Provider<IControlsSerializeHelper> serializeHelperProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IXmlFormDomParser> domParserProvider;

  private final Provider<IListLookupRepository> listLookupRepositoryProvider;

  private final Provider<IAttachmentHelper> attachmentHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  /**
   * Stores the twelve arguments as given. No provider is called here, so a provider that fails
   * only fails once get runs.
   */
  public AppModules_ProvideInstanceRepositoryFactory(AppModules module,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<IControlsSerializeHelper> serializeHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IXmlFormDomParser> domParserProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<INotificationService> notificationServiceProvider) {
    this.module = module;
    this.storageHelperProvider = storageHelperProvider;
    this.serializeHelperProvider = serializeHelperProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.domParserProvider = domParserProvider;
    this.listLookupRepositoryProvider = listLookupRepositoryProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.configServiceProvider = configServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public IInstanceRepository get() {
    // All eleven providers are resolved on every call, in order from the database storage helper
    // to the notification service. An exception from one of them skips the remaining providers and
    // the module method.
    return provideInstanceRepository(module, storageHelperProvider.get(), serializeHelperProvider.get(), webServiceUrlHelperProvider.get(), localStorageHelperProvider.get(), resourceResolverProvider.get(), domParserProvider.get(), listLookupRepositoryProvider.get(), attachmentHelperProvider.get(), profileRepositoryProvider.get(), configServiceProvider.get(), notificationServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same twelve parameters in the same order.
   */
  public static AppModules_ProvideInstanceRepositoryFactory create(AppModules module,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<IControlsSerializeHelper> serializeHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IXmlFormDomParser> domParserProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IAttachmentHelper> attachmentHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IConfigService> configServiceProvider,
      Provider<INotificationService> notificationServiceProvider) {
    return new AppModules_ProvideInstanceRepositoryFactory(module, storageHelperProvider, serializeHelperProvider, webServiceUrlHelperProvider, localStorageHelperProvider, resourceResolverProvider, domParserProvider, listLookupRepositoryProvider, attachmentHelperProvider, profileRepositoryProvider, configServiceProvider, notificationServiceProvider);
  }

  /**
   * Forwards every argument by position, so this parameter list follows
   * AppModules.provideInstanceRepository one to one.
   */
  public static IInstanceRepository provideInstanceRepository(AppModules instance,
      IDatabaseStorageHelper storageHelper, IControlsSerializeHelper serializeHelper,
      IWebServiceUrlHelper webServiceUrlHelper, ILocalStorageHelper localStorageHelper,
      IResourceResolver resourceResolver, IXmlFormDomParser domParser,
      IListLookupRepository listLookupRepository, IAttachmentHelper attachmentHelper,
      IProfileRepository profileRepository, IConfigService configService,
      INotificationService notificationService) {
    // checkNotNullFromProvides keeps get from returning null by throwing a NullPointerException if
    // the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInstanceRepository(storageHelper, serializeHelper, webServiceUrlHelper, localStorageHelper, resourceResolver, domParser, listLookupRepository, attachmentHelper, profileRepository, configService, notificationService));
  }
}
