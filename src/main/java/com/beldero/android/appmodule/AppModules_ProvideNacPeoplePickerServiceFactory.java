/*
 * Supplies an INACPeoplePickerService by gathering six dependencies (account settings, network
 * helper, JSON helper, profile repository, web data service and web service URL helper) from their
 * providers and passing them to AppModules.provideNacPeoplePickerService. The constructor or
 * create only records the module and providers. get() resolves every provider in parameter order
 * and calls the static provideNacPeoplePickerService, which invokes the module and turns a null
 * result into a NullPointerException. No value is held between calls, so each get() resolves all
 * six providers again.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IWebDataService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.model.NACPeoplePicker.INACPeoplePickerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideNacPeoplePickerServiceFactory implements Factory<INACPeoplePickerService> {
  /**
   * Receiver for the module's provideNacPeoplePickerService; a null module fails with a
   * NullPointerException only when a service is requested.
   */
  private final AppModules module;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<INetworkHelper> networkHelperProvider;

  private final Provider<IJsonHelper> jsonHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<IWebDataService> webDataServiceProvider;

  private final Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider;

  /**
   * Records each provider without calling it, so no dependency is built until get().
   */
  public AppModules_ProvideNacPeoplePickerServiceFactory(AppModules module,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<INetworkHelper> networkHelperProvider, Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider) {
    this.module = module;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.jsonHelperProvider = jsonHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.webDataServiceProvider = webDataServiceProvider;
    this.webServiceUrlHelperProvider = webServiceUrlHelperProvider;
  }

  @Override
  public INACPeoplePickerService get() {
    // Providers resolve in the order written, account settings first and web service URL helper
    // last; if one throws, the rest are skipped and no service is built.
    return provideNacPeoplePickerService(module, accountSettingRepositoryProvider.get(), networkHelperProvider.get(), jsonHelperProvider.get(), profileRepositoryProvider.get(), webDataServiceProvider.get(), webServiceUrlHelperProvider.get());
  }

  /**
   * Forwards its arguments unchanged to the constructor, in the same order.
   */
  public static AppModules_ProvideNacPeoplePickerServiceFactory create(AppModules module,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<INetworkHelper> networkHelperProvider, Provider<IJsonHelper> jsonHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<IWebDataService> webDataServiceProvider,
      Provider<IWebServiceUrlHelper> webServiceUrlHelperProvider) {
    return new AppModules_ProvideNacPeoplePickerServiceFactory(module, accountSettingRepositoryProvider, networkHelperProvider, jsonHelperProvider, profileRepositoryProvider, webDataServiceProvider, webServiceUrlHelperProvider);
  }

  /**
   * Builds the service from instances already in hand; get() also ends here, so both paths share
   * the null check.
   */
  public static INACPeoplePickerService provideNacPeoplePickerService(AppModules instance,
      IAccountSettingRepository accountSettingRepository, INetworkHelper networkHelper,
      IJsonHelper jsonHelper, IProfileRepository profileRepository,
      IWebDataService webDataService, IWebServiceUrlHelper webServiceUrlHelper) {
    // checkNotNullFromProvides returns the module's service as is, or throws a
    // NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideNacPeoplePickerService(accountSettingRepository, networkHelper, jsonHelper, profileRepository, webDataService, webServiceUrlHelper));
  }
}
