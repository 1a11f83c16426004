/*
 * Supplies FormService to Dagger through its Factory interface, holding one Provider per
 * constructor argument and building a new FormService on each get(). Because the FormService
 * constructor registers the forms repository with both schema services, every get() repeats that
 * registration on whatever instances the providers return.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.ISchemaClassicService;
import com.beldero.android.core.contract.ISchemaHelper;
import com.beldero.android.core.contract.ISchemaZincService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormService_Factory implements Factory<FormService> {
  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IFormsRepository> formsRepositoryProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<ISchemaClassicService> schemaClassicServiceProvider;

  private final Provider<ISchemaZincService> schemaZincServiceProvider;

  /**
   * Supplies the IDatabaseStorageHelper that newInstance passes on as the databaseStorageHelper
   * argument.
   */
  private final Provider<IDatabaseStorageHelper> storageHelperProvider;

  private final Provider<ISchemaHelper> schemaHelperProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  public FormService_Factory(Provider<IConfigService> configServiceProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<ISchemaClassicService> schemaClassicServiceProvider,
      Provider<ISchemaZincService> schemaZincServiceProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<ISchemaHelper> schemaHelperProvider,
      Provider<INavigationService> navigationServiceProvider) {
    // Providers are stored, not resolved, so dependencies are fetched only when get() runs.
    this.configServiceProvider = configServiceProvider;
    this.formsRepositoryProvider = formsRepositoryProvider;
    this.localStorageHelperProvider = localStorageHelperProvider;
    this.schemaClassicServiceProvider = schemaClassicServiceProvider;
    this.schemaZincServiceProvider = schemaZincServiceProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.schemaHelperProvider = schemaHelperProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public FormService get() {
    // Providers are asked in the constructor's parameter order; nothing is cached, so two calls
    // give two FormService objects.
    return newInstance(configServiceProvider.get(), formsRepositoryProvider.get(), localStorageHelperProvider.get(), schemaClassicServiceProvider.get(), schemaZincServiceProvider.get(), storageHelperProvider.get(), schemaHelperProvider.get(), navigationServiceProvider.get());
  }

  public static FormService_Factory create(Provider<IConfigService> configServiceProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<ISchemaClassicService> schemaClassicServiceProvider,
      Provider<ISchemaZincService> schemaZincServiceProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<ISchemaHelper> schemaHelperProvider,
      Provider<INavigationService> navigationServiceProvider) {
    // Only stores the providers; none is called until get().
    return new FormService_Factory(configServiceProvider, formsRepositoryProvider, localStorageHelperProvider, schemaClassicServiceProvider, schemaZincServiceProvider, storageHelperProvider, schemaHelperProvider, navigationServiceProvider);
  }

  public static FormService newInstance(IConfigService configService,
      IFormsRepository formsRepository, ILocalStorageHelper localStorageHelper,
      ISchemaClassicService classicSchemaService, ISchemaZincService zincSchemaService,
      IDatabaseStorageHelper databaseStorageHelper, ISchemaHelper schemaHelper,
      INavigationService navigationService) {
    // Builds a FormService from ready values without providers; its parameter order mirrors the
    // FormService constructor.
    return new FormService(configService, formsRepository, localStorageHelper, classicSchemaService, zincSchemaService, databaseStorageHelper, schemaHelper, navigationService);
  }
}
