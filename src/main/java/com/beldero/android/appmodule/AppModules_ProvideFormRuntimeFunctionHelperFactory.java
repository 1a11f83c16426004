/*
 * Supplies the form runtime function helper from five dependencies: a runtime function executer, a
 * formula parser helper, a resource resolver, an account setting repository and a list lookup
 * repository. Each get() resolves the five Providers in that order and passes the results, with
 * the module, to the static provideFormRuntimeFunctionHelper. That static method calls the
 * module's method of the same name and throws instead of returning null. Nothing is cached, so
 * repeated get() calls repeat both the resolution and the module call.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IFormRuntimeFunctionHelper;
import com.beldero.android.core.contract.IFormulaParserHelper;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IRuntimeFunctionExecuter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideFormRuntimeFunctionHelperFactory implements Factory<IFormRuntimeFunctionHelper> {
  private final AppModules module;

  /**
   * Holds providers rather than values, so the runtime function executer and the other
   * dependencies are not built until the helper itself is requested.
   */
  private final Provider<IRuntimeFunctionExecuter> runtimeFunctionExecuterProvider;

  private final Provider<IFormulaParserHelper> formulaParserHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IListLookupRepository> listLookupRepositoryProvider;

  /**
   * Stores the five providers without checking them; a null provider fails only when get() calls
   * it.
   */
  public AppModules_ProvideFormRuntimeFunctionHelperFactory(AppModules module,
      Provider<IRuntimeFunctionExecuter> runtimeFunctionExecuterProvider,
      Provider<IFormulaParserHelper> formulaParserHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider) {
    this.module = module;
    this.runtimeFunctionExecuterProvider = runtimeFunctionExecuterProvider;
    this.formulaParserHelperProvider = formulaParserHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.listLookupRepositoryProvider = listLookupRepositoryProvider;
  }

  @Override
  public IFormRuntimeFunctionHelper get() {
    // Arguments are evaluated left to right, so the runtime function executer is built first and
    // the list lookup repository last.
    return provideFormRuntimeFunctionHelper(module, runtimeFunctionExecuterProvider.get(), formulaParserHelperProvider.get(), resourceResolverProvider.get(), accountSettingRepositoryProvider.get(), listLookupRepositoryProvider.get());
  }

  /**
   * Forwards its arguments unchanged to the constructor.
   */
  public static AppModules_ProvideFormRuntimeFunctionHelperFactory create(AppModules module,
      Provider<IRuntimeFunctionExecuter> runtimeFunctionExecuterProvider,
      Provider<IFormulaParserHelper> formulaParserHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider) {
    return new AppModules_ProvideFormRuntimeFunctionHelperFactory(module, runtimeFunctionExecuterProvider, formulaParserHelperProvider, resourceResolverProvider, accountSettingRepositoryProvider, listLookupRepositoryProvider);
  }

  public static IFormRuntimeFunctionHelper provideFormRuntimeFunctionHelper(AppModules instance,
      IRuntimeFunctionExecuter runtimeFunctionExecuter,
      IFormulaParserHelper formulaParserHelper, IResourceResolver resourceResolver,
      IAccountSettingRepository accountSettingRepository,
      IListLookupRepository listLookupRepository) {
    // Enforces a non-null result by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFormRuntimeFunctionHelper(runtimeFunctionExecuter, formulaParserHelper, resourceResolver, accountSettingRepository, listLookupRepository));
  }
}
