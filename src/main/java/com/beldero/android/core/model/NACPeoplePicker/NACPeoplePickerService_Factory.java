/*
 * Dagger factory that builds NACPeoplePickerService from six dependencies. It keeps one Provider
 * per dependency. get() asks each provider for a value and hands the six results to newInstance(),
 * which calls the service constructor. create() is the static entry point that wraps the providers
 * in a new factory, so a graph can hold the factory and build services on demand.
 */
package com.beldero.android.core.model.NACPeoplePicker;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IWebDataService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NACPeoplePickerService_Factory implements Factory<NACPeoplePickerService> {
  /**
   * Providers are stored instead of their values, so each dependency is resolved only when get()
   * runs, not when the factory is made.
   */
  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IWebDataService> webDataServiceProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  public NACPeoplePickerService_Factory(
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider) {
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.webDataServiceProvider = webDataServiceProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
  }

  @Override
  public NACPeoplePickerService get() {
    // Every call resolves all six providers and constructs a new service; whether the dependencies
    // are shared depends on how each provider is scoped.
    return newInstance(accountSettingRepositoryProvider.get(), networkHelperProvider.get(), jsonHelperProvider.get(), profileRepositoryProvider.get(), webDataServiceProvider.get(), webServiceUrlHelperProvider.get());
  }

  /**
   * Static wrapper around the constructor; the provider order given here is the order stored in
   * the fields and later passed to the service.
   */
  public static NACPeoplePickerService_Factory create(
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<INetworkHelper> networkHelperProvider,
      Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider) {
    return new NACPeoplePickerService_Factory(accountSettingRepositoryProvider, networkHelperProvider, jsonHelperProvider, profileRepositoryProvider, webDataServiceProvider, webServiceUrlHelperProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the service without providers; get()
   * also goes through this method.
   */
  public static NACPeoplePickerService newInstance(
      IAccountSettingRepository accountSettingRepository, INetworkHelper networkHelper,
      IJsonHelper jsonHelper, IProfileRepository profileRepository, IWebDataService webDataService,
      IWebServiceUrlHelper webServiceUrlHelper) {
    return new NACPeoplePickerService(accountSettingRepository, networkHelper, jsonHelper, profileRepository, webDataService, webServiceUrlHelper);
  }
}
