/*
 * Supplies the form service, which the module builds from eight dependencies: config service,
 * forms repository, local storage helper, classic and zinc schema services, database storage
 * helper, schema helper and navigation service. The constructor and create only store one Provider
 * per dependency. Each get() resolves all eight in that order and passes them, with the module, to
 * the static provideFormService. That method calls the module's provideFormService and throws
 * rather than return null. The static method also serves callers that already hold the eight
 * values.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.ISchemaClassicService;
import com.beldero.android.core.contract.ISchemaHelper;
import com.beldero.android.core.contract.ISchemaZincService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideFormServiceFactory implements Factory<IFormService> {
  private final AppModules module;

  private final Provider<IConfigService> configServiceProvider;

  private final Provider<IFormsRepository> formsRepositoryProvider;

  private final Provider<ILocalStorageHelper> localStorageHelperProvider;

  private final Provider<ISchemaClassicService> schemaClassicServiceProvider;

  /**
   * Both the classic and the zinc schema service are resolved and passed on every get(), so
   * building the form service builds both, whatever the module later does with them.
   */
  private final Provider<ISchemaZincService> schemaZincServiceProvider;

  /**
   * Holds the database storage helper; the field is called storageHelperProvider, but the static
   * method's parameter for the same value is databaseStorageHelper.
   */
  private final Provider<IDatabaseStorageHelper> storageHelperProvider;

  private final Provider<ISchemaHelper> schemaHelperProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  public AppModules_ProvideFormServiceFactory(AppModules module,
      Provider<IConfigService> configServiceProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<ISchemaClassicService> schemaClassicServiceProvider,
      Provider<ISchemaZincService> schemaZincServiceProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<ISchemaHelper> schemaHelperProvider,
      Provider<INavigationService> navigationServiceProvider) {
    this.module = module;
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
  public IFormService get() {
    // Every call resolves all eight providers afresh and calls the module again; this class keeps
    // no instance, so sharing one form service depends on the providers and the module.
    return provideFormService(module, configServiceProvider.get(), formsRepositoryProvider.get(), localStorageHelperProvider.get(), schemaClassicServiceProvider.get(), schemaZincServiceProvider.get(), storageHelperProvider.get(), schemaHelperProvider.get(), navigationServiceProvider.get());
  }

  public static AppModules_ProvideFormServiceFactory create(AppModules module,
      Provider<IConfigService> configServiceProvider,
      Provider<IFormsRepository> formsRepositoryProvider,
      Provider<ILocalStorageHelper> localStorageHelperProvider,
      Provider<ISchemaClassicService> schemaClassicServiceProvider,
      Provider<ISchemaZincService> schemaZincServiceProvider,
      Provider<IDatabaseStorageHelper> storageHelperProvider,
      Provider<ISchemaHelper> schemaHelperProvider,
      Provider<INavigationService> navigationServiceProvider) {
    return new AppModules_ProvideFormServiceFactory(module, configServiceProvider, formsRepositoryProvider, localStorageHelperProvider, schemaClassicServiceProvider, schemaZincServiceProvider, storageHelperProvider, schemaHelperProvider, navigationServiceProvider);
  }

  /**
   * Parameter order matches the module method exactly, and all eight types differ, so a misplaced
   * argument fails to compile.
   */
  public static IFormService provideFormService(AppModules instance,
      IConfigService configService, IFormsRepository formsRepository,
      ILocalStorageHelper localStorageHelper, ISchemaClassicService schemaClassicService,
      ISchemaZincService schemaZincService, IDatabaseStorageHelper databaseStorageHelper,
      ISchemaHelper schemaHelper, INavigationService navigationService) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFormService(configService, formsRepository, localStorageHelper, schemaClassicService, schemaZincService, databaseStorageHelper, schemaHelper, navigationService));
  }
}
