/*
 * Supplies an IWebDataService by resolving eight collaborators and passing them to
 * AppModules.provideWebDataService. Among them are the URL helper, the HTTP and JSON helpers,
 * database storage and the profile repository. Construction through create or the constructor only
 * records the providers; get does the resolution each time it runs and keeps no instance of its
 * own. The static provideWebDataService is the common final step for both paths and turns a null
 * from the module into an exception instead of handing it on.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IWebDataService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideWebDataServiceFactory implements Factory<IWebDataService> {
  /**
   * Target of the delegation; this class adds no construction logic beyond the null check.
   */
  private final AppModules module;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  /**
   * Yields the same interface that AppModules_ProvideWebServiceUrlHelperFactory produces, so the
   * web data service receives whatever that binding resolves to.
   */
  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IDateTimeHelper> dateTimeHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  /**
   * Holds every provider without calling get, so the order in which the graph is wired is
   * independent of the order in which objects are first built.
   */
  public AppModules_ProvideWebDataServiceFactory(AppModules module,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider, Provider<INetworkHelper> networkHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IDateTimeHelper> dateTimeHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    this.module = module;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public IWebDataService get() {
    // Arguments are evaluated left to right, so the analytics helper is resolved first and the
    // profile repository last; a provider that throws stops the chain before the module method
    // runs.
    return provideWebDataService(module, analyticsHelperProvider.get(), databaseStorageHelperProvider.get(), httpServiceHelperProvider.get(), jsonHelperProvider.get(), networkHelperProvider.get(), webServiceUrlHelperProvider.get(), dateTimeHelperProvider.get(), profileRepositoryProvider.get());
  }

  public static AppModules_ProvideWebDataServiceFactory create(AppModules module,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider, Provider<INetworkHelper> networkHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IDateTimeHelper> dateTimeHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new AppModules_ProvideWebDataServiceFactory(module, analyticsHelperProvider, databaseStorageHelperProvider, httpServiceHelperProvider, jsonHelperProvider, networkHelperProvider, webServiceUrlHelperProvider, dateTimeHelperProvider, profileRepositoryProvider);
  }

  /**
   * Lets a caller that already has all eight instances skip the providers while still getting the
   * same non-null check as get.
   */
  public static IWebDataService provideWebDataService(AppModules instance,
      IAnalyticsHelper analyticsHelper, IDatabaseStorageHelper databaseStorageHelper,
      IHttpServiceHelper httpServiceHelper, IJsonHelper jsonHelper, INetworkHelper networkHelper,
      IWebServiceUrlHelper webServiceUrlHelper, IDateTimeHelper dateTimeHelper,
      IProfileRepository profileRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so get
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideWebDataService(analyticsHelper, databaseStorageHelper, httpServiceHelper, jsonHelper, networkHelper, webServiceUrlHelper, dateTimeHelper, profileRepository));
  }
}
