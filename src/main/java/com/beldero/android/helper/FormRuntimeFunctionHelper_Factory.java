/*
 * Supplies FormRuntimeFunctionHelper objects to Dagger by holding one Provider for each of the
 * five constructor dependencies and resolving them only when an instance is requested. get() asks
 * the providers for the runtime function executer, formula parser, resource resolver, account
 * setting repository and list lookup repository, and passes the results to newInstance, which
 * calls the constructor directly. create() builds the factory from providers. newInstance() serves
 * callers that already hold resolved dependencies.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IFormulaParserHelper;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IRuntimeFunctionExecuter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormRuntimeFunctionHelper_Factory implements Factory<FormRuntimeFunctionHelper> {
  /**
   * Providers are stored unresolved, so building the factory never constructs any dependency; that
   * only happens inside get().
   */
  private final Provider<IRuntimeFunctionExecuter> runtimeFunctionExecuterProvider;

  private final Provider<IFormulaParserHelper> formulaParserHelperProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<IListLookupRepository> listLookupRepositoryProvider;

  public FormRuntimeFunctionHelper_Factory(
      Provider<IRuntimeFunctionExecuter> runtimeFunctionExecuterProvider,
      Provider<IFormulaParserHelper> formulaParserHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider) {
    this.runtimeFunctionExecuterProvider = runtimeFunctionExecuterProvider;
    this.formulaParserHelperProvider = formulaParserHelperProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.listLookupRepositoryProvider = listLookupRepositoryProvider;
  }

  @Override
  public FormRuntimeFunctionHelper get() {
    // Arguments are evaluated left to right, so the providers are queried in constructor order.
    // Each call builds a new helper, and whether the dependencies are shared between helpers
    // depends only on how each provider is scoped.
    return newInstance(runtimeFunctionExecuterProvider.get(), formulaParserHelperProvider.get(), resourceResolverProvider.get(), accountSettingRepositoryProvider.get(), listLookupRepositoryProvider.get());
  }

  public static FormRuntimeFunctionHelper_Factory create(
      Provider<IRuntimeFunctionExecuter> runtimeFunctionExecuterProvider,
      Provider<IFormulaParserHelper> formulaParserHelperProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider) {
    return new FormRuntimeFunctionHelper_Factory(runtimeFunctionExecuterProvider, formulaParserHelperProvider, resourceResolverProvider, accountSettingRepositoryProvider, listLookupRepositoryProvider);
  }

  public static FormRuntimeFunctionHelper newInstance(
      IRuntimeFunctionExecuter runtimeFunctionExecuter, IFormulaParserHelper formulaParserHelper,
      IResourceResolver resourceResolver, IAccountSettingRepository accountSettingRepository,
      IListLookupRepository listLookupRepository) {
    // Argument order must match the helper's constructor. A new dependency needs a field, a
    // parameter in the constructor and in create(), and an argument in get() as well.
    return new FormRuntimeFunctionHelper(runtimeFunctionExecuter, formulaParserHelper, resourceResolver, accountSettingRepository, listLookupRepository);
  }
}
