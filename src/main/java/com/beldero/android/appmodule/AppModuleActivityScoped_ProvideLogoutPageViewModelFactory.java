/*
 * Builds the logout page view model for dependency injection from the module and four providers:
 * account settings, navigation, sign-out and profile. get() resolves those four in that order and
 * passes them to the module's provideLogoutPageViewModel. The result is null-checked before it is
 * returned.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.ISignoutHelper;
import com.beldero.android.viewmodel.LogoutPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModuleActivityScoped_ProvideLogoutPageViewModelFactory
    implements Factory<LogoutPageViewModel> {
  /**
   * Module whose provideLogoutPageViewModel does the construction; it is held so get() can pass it
   * as instance to the static method.
   */
  private final AppModuleActivityScoped module;

  private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ISignoutHelper> signoutHelperProvider;

  private final Provider<IProfileRepository> profileRepositoryProvider;

  /**
   * Only stores references, and no provider is asked for a value until get() runs, so building
   * this factory cannot trigger construction of the sign-out helper or the repositories.
   */
  public AppModuleActivityScoped_ProvideLogoutPageViewModelFactory(
      AppModuleActivityScoped module,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ISignoutHelper> signoutHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    this.module = module;
    this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.signoutHelperProvider = signoutHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public LogoutPageViewModel get() {
    // Each invocation makes four lookups and one module call; nothing is cached here, so a second
    // get() asks the module again.
    return provideLogoutPageViewModel(module, accountSettingRepositoryProvider.get(), navigationServiceProvider.get(), signoutHelperProvider.get(), profileRepositoryProvider.get());
  }

  public static AppModuleActivityScoped_ProvideLogoutPageViewModelFactory create(
      AppModuleActivityScoped module,
      Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ISignoutHelper> signoutHelperProvider,
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new AppModuleActivityScoped_ProvideLogoutPageViewModelFactory(module, accountSettingRepositoryProvider, navigationServiceProvider, signoutHelperProvider, profileRepositoryProvider);
  }

  /**
   * Direct path for callers holding resolved dependencies; a null return from the module makes
   * checkNotNullFromProvides throw NullPointerException instead of handing back null.
   */
  public static LogoutPageViewModel provideLogoutPageViewModel(
      AppModuleActivityScoped instance, IAccountSettingRepository accountSettingRepository,
      INavigationService navigationService, ISignoutHelper signoutHelper,
      IProfileRepository profileRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutPageViewModel(accountSettingRepository, navigationService, signoutHelper, profileRepository));
  }
}
