/*
 * Supplies the choice control UI helper by combining three dependencies. These are a choice
 * control helper (the same type the no-argument choice control factory produces), a list lookup
 * repository and an account setting repository. get() resolves each provider and passes the values
 * with the AppModules instance to the static provideChoiceControlUiHelper. That method rejects a
 * null result.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IChoiceControlHelper;
import com.beldero.android.core.contract.IChoiceControlUiHelper;
import com.beldero.android.core.contract.IListLookupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideChoiceControlUiHelperFactory implements Factory<IChoiceControlUiHelper> {
  private final AppModules module;

  /**
   * Provider for the base choice control helper. Each get() here asks it again, so the base helper
   * is requested once per UI helper built.
   */
  private final Provider<IChoiceControlHelper> choiceControlHelperProvider;

  private final Provider<IListLookupRepository> listLookupRepositoryProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  public AppModules_ProvideChoiceControlUiHelperFactory(AppModules module,
      Provider<IChoiceControlHelper> choiceControlHelperProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    this.module = module;
    this.choiceControlHelperProvider = choiceControlHelperProvider;
    this.listLookupRepositoryProvider = listLookupRepositoryProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
  }

  @Override
  public IChoiceControlUiHelper get() {
    // Arguments are resolved left to right: choice control helper, list lookup repository, account
    // setting repository. If any provider throws, the remaining ones are not resolved and no UI
    // helper is built.
    return provideChoiceControlUiHelper(module, choiceControlHelperProvider.get(), listLookupRepositoryProvider.get(), accountSettingRepositoryProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor. It stores the providers without
   * resolving any of them, so nothing is built until get() runs.
   */
  public static AppModules_ProvideChoiceControlUiHelperFactory create(AppModules module,
      Provider<IChoiceControlHelper> choiceControlHelperProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    return new AppModules_ProvideChoiceControlUiHelperFactory(module, choiceControlHelperProvider, listLookupRepositoryProvider, accountSettingRepositoryProvider);
  }

  public static IChoiceControlUiHelper provideChoiceControlUiHelper(AppModules instance,
      IChoiceControlHelper choiceControlHelper, IListLookupRepository listLookupRepository,
      IAccountSettingRepository accountSettingRepository) {
    // checkNotNullFromProvides throws NullPointerException on a null result, so consumers never
    // receive a null UI helper.
    return Preconditions.checkNotNullFromProvides(instance.provideChoiceControlUiHelper(choiceControlHelper, listLookupRepository, accountSettingRepository));
  }
}
