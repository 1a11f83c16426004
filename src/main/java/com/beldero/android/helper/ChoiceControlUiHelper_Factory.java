/*
 * Builds ChoiceControlUiHelper objects for Dagger from providers of the choice control helper, the
 * list lookup repository and the account setting repository. get() reads one value from each
 * provider and passes them to newInstance, which calls the constructor. create builds the factory
 * from the three providers.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IChoiceControlHelper;
import com.beldero.android.core.contract.IListLookupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoiceControlUiHelper_Factory implements Factory<ChoiceControlUiHelper> {
  private final Provider<IChoiceControlHelper> choiceControlHelperProvider;

  private final Provider<IListLookupRepository> listLookupRepositoryProvider;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  public ChoiceControlUiHelper_Factory(Provider<IChoiceControlHelper> choiceControlHelperProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    this.choiceControlHelperProvider = choiceControlHelperProvider;
    this.listLookupRepositoryProvider = listLookupRepositoryProvider;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
  }

  @Override
  public ChoiceControlUiHelper get() {
    // Each call produces a new helper. Values are read in constructor order: choice control
    // helper, list lookup repository, account setting repository.
    return newInstance(choiceControlHelperProvider.get(), listLookupRepositoryProvider.get(), accountSettingRepositoryProvider.get());
  }

  public static ChoiceControlUiHelper_Factory create(
      Provider<IChoiceControlHelper> choiceControlHelperProvider,
      Provider<IListLookupRepository> listLookupRepositoryProvider,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider) {
    // Only stores the providers; they are first read when get() is called.
    return new ChoiceControlUiHelper_Factory(choiceControlHelperProvider, listLookupRepositoryProvider, accountSettingRepositoryProvider);
  }

  /**
   * Constructs the helper directly from dependencies the caller already has, bypassing the
   * providers.
   */
  public static ChoiceControlUiHelper newInstance(IChoiceControlHelper choiceControlHelper,
      IListLookupRepository listLookupRepository, IAccountSettingRepository accountSettingRepository) {
    return new ChoiceControlUiHelper(choiceControlHelper, listLookupRepository, accountSettingRepository);
  }
}
