/*
 * Builds WebDataService instances for Dagger. The factory holds one Provider per constructor
 * dependency. get() asks each provider for a value and passes the values, in constructor order, to
 * newInstance, which calls the @Inject constructor. create wraps a set of providers in a factory,
 * so a component can keep it and call get() each time a WebDataService is needed.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field is set once in the constructor and never changed; the eight providers follow the
 * order of WebDataService's constructor parameters, and get() and newInstance must keep that same
 * order.
 */
public final class WebDataService_Factory implements Factory<WebDataService> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IDatabaseStorageHelper> databaseStorageHelperProvider;

  private final Provider<IHttpServiceHelper> httpServiceHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  private final Provider<IDateTimeHelper> dateTimeHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until get() runs.
   */
  public WebDataService_Factory(
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IDateTimeHelper> dateTimeHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.databaseStorageHelperProvider = databaseStorageHelperProvider;
    this.httpServiceHelperProvider = httpServiceHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Each call builds a new WebDataService and calls every provider again; whether the helpers are
   * shared between instances depends on how each provider hands out its values.
   */
  @Override
  public WebDataService get() {
    return newInstance(
        analyticsHelperProvider.get(),
        databaseStorageHelperProvider.get(),
        httpServiceHelperProvider.get(),
        jsonHelperProvider.get(),
        networkHelperProvider.get(),
        webServiceUrlHelperProvider.get(),
        dateTimeHelperProvider.get(),
        profileRepositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, taking the same eight providers in
   * the same order.
   */
  public static WebDataService_Factory create(
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IDatabaseStorageHelper> databaseStorageHelperProvider,
      Provider<IHttpServiceHelper> httpServiceHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider,
      Provider<IDateTimeHelper> dateTimeHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new WebDataService_Factory(
        analyticsHelperProvider,
        databaseStorageHelperProvider,
        httpServiceHelperProvider,
        jsonHelperProvider,
        networkHelperProvider,
        webServiceUrlHelperProvider,
        dateTimeHelperProvider,
        profileRepositoryProvider);
  }

  /**
   * Builds a WebDataService directly from dependencies that are already resolved, without
   * providers; get() goes through here, so both paths share one argument order.
   */
  public static WebDataService newInstance(
      IAnalyticsHelper analyticsHelper,
      IDatabaseStorageHelper databaseStorageHelper,
      IHttpServiceHelper httpServiceHelper,
      IJsonHelper jsonHelper,
      INetworkHelper networkHelper,
      IWebServiceUrlHelper webServiceUrlHelper,
      IDateTimeHelper dateTimeHelper,
      IProfileRepository profileRepository) {
    return new WebDataService(
        analyticsHelper,
        databaseStorageHelper,
        httpServiceHelper,
        jsonHelper,
        networkHelper,
        webServiceUrlHelper,
        dateTimeHelper,
        profileRepository);
  }
}
