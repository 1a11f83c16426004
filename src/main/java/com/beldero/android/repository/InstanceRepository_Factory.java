/*
 * Builds InstanceRepository objects for Dagger's dependency injection. The factory holds one
 * javax.inject Provider for each of the repository's eleven collaborators. Each call to get() asks
 * every provider for a value and passes the values, in constructor order, to newInstance, which
 * calls the InstanceRepository constructor. The static create method wires the providers into a
 * factory, and newInstance lets callers that already hold the collaborators build a repository
 * directly, bypassing the providers.
 */
package com.beldero.android.repository;

import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IControlsSerializeHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IXmlFormDomParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstanceRepository_Factory implements Factory<InstanceRepository> {
  /**
   * The providers are stored without being called, so no dependency is resolved until get() runs;
   * each field keeps its reference for the factory's whole lifetime.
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
   * Only stores the eleven providers and resolves none of them, so building the factory never
   * triggers construction of any dependency.
   */
  public InstanceRepository_Factory(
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

  /**
   * Returns a new InstanceRepository on every call. Whether the eleven collaborators inside it are
   * shared between calls depends on how each provider is bound, since each provider is asked once
   * per call.
   */
  @Override
  public InstanceRepository get() {
    // The providers are called left to right in constructor parameter order; a provider that
    // throws stops the call before any repository is built.
    return newInstance(storageHelperProvider.get(), serializeHelperProvider.get(), webServiceUrlHelperProvider.get(), localStorageHelperProvider.get(), resourceResolverProvider.get(), domParserProvider.get(), listLookupRepositoryProvider.get(), attachmentHelperProvider.get(), profileRepositoryProvider.get(), configServiceProvider.get(), notificationServiceProvider.get());
  }

  /**
   * Static entry point that produces the same result as calling the constructor with the same
   * eleven providers, kept so injection code can build the factory without using new.
   */
  public static InstanceRepository_Factory create(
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
    return new InstanceRepository_Factory(storageHelperProvider, serializeHelperProvider, webServiceUrlHelperProvider, localStorageHelperProvider, resourceResolverProvider, domParserProvider, listLookupRepositoryProvider, attachmentHelperProvider, profileRepositoryProvider, configServiceProvider, notificationServiceProvider);
  }

  /**
   * Takes already resolved collaborators, so it can build a repository outside the provider graph,
   * for example with hand-made test doubles.
   */
  public static InstanceRepository newInstance(IDatabaseStorageHelper storageHelper,
      IControlsSerializeHelper serializeHelper, IWebServiceUrlHelper webServiceUrlHelper,
      ILocalStorageHelper localStorageHelper, IResourceResolver resourceResolver,
      IXmlFormDomParser domParser, IListLookupRepository listLookupRepository,
      IAttachmentHelper attachmentHelper, IProfileRepository profileRepository,
      IConfigService configService, INotificationService notificationService) {
    // Arguments are passed by position; because each parameter has a distinct interface type,
    // reordering them here or in the InstanceRepository constructor fails to compile rather than
    // silently mixing up dependencies.
    return new InstanceRepository(storageHelper, serializeHelper, webServiceUrlHelper, localStorageHelper, resourceResolver, domParser, listLookupRepository, attachmentHelper, profileRepository, configService, notificationService);
  }
}
