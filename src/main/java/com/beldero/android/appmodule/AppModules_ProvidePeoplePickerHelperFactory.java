/*
 * Supplies an IPeoplePickerHelper built by AppModules.providePeoplePickerHelper from an
 * IPeoplePickerRepository. The repository comes from a provider resolved on each get(), and the
 * static method rejects a null result. The helper produced here is the same type the DOM
 * deserialization factory requests through its last provider.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IPeoplePickerHelper;
import com.beldero.android.core.contract.IPeoplePickerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvidePeoplePickerHelperFactory implements Factory<IPeoplePickerHelper> {
  private final AppModules module;

  private final Provider<IPeoplePickerRepository> peoplePickerRepositoryProvider;

  public AppModules_ProvidePeoplePickerHelperFactory(AppModules module,
      Provider<IPeoplePickerRepository> peoplePickerRepositoryProvider) {
    this.module = module;
    this.peoplePickerRepositoryProvider = peoplePickerRepositoryProvider;
  }

  @Override
  public IPeoplePickerHelper get() {
    // The repository is requested anew on every call and passed straight into the module method;
    // this class caches neither the repository nor the helper.
    return providePeoplePickerHelper(module, peoplePickerRepositoryProvider.get());
  }

  public static AppModules_ProvidePeoplePickerHelperFactory create(AppModules module,
      Provider<IPeoplePickerRepository> peoplePickerRepositoryProvider) {
    return new AppModules_ProvidePeoplePickerHelperFactory(module, peoplePickerRepositoryProvider);
  }

  public static IPeoplePickerHelper providePeoplePickerHelper(AppModules instance,
      IPeoplePickerRepository peoplePickerRepositoryProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePeoplePickerHelper(peoplePickerRepositoryProvider));
  }
}
