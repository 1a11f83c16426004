/*
 * Dagger factory for LogoutPageViewModel that holds four providers. get reads each provider and
 * passes the values to newInstance, which calls the view model's constructor. create is the static
 * route to build the factory itself.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.ISignoutHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutPageViewModel_Factory implements Factory<LogoutPageViewModel> {

    /**
     * Field and parameter order follows the constructor: account settings, navigation, sign-out
     * helper, then profile repository.
     */
    private final Provider<IAccountSettingRepository> accountSettingRepositoryProvider;
    private final Provider<INavigationService> navigationServiceProvider;
    private final Provider<ISignoutHelper> signoutHelperProvider;
    private final Provider<IProfileRepository> profileRepositoryProvider;

    public LogoutPageViewModel_Factory(
            Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
            Provider<INavigationService> navigationServiceProvider,
            Provider<ISignoutHelper> signoutHelperProvider,
            Provider<IProfileRepository> profileRepositoryProvider) {
        this.accountSettingRepositoryProvider = accountSettingRepositoryProvider;
        this.navigationServiceProvider = navigationServiceProvider;
        this.signoutHelperProvider = signoutHelperProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    /**
     * Each call reads all four providers and returns a fresh view model.
     */
    @Override
    public LogoutPageViewModel get() {
        return newInstance(
                accountSettingRepositoryProvider.get(),
                navigationServiceProvider.get(),
                signoutHelperProvider.get(),
                profileRepositoryProvider.get());
    }

    public static LogoutPageViewModel_Factory create(
            Provider<IAccountSettingRepository> accountSettingRepositoryProvider,
            Provider<INavigationService> navigationServiceProvider,
            Provider<ISignoutHelper> signoutHelperProvider,
            Provider<IProfileRepository> profileRepositoryProvider) {
        return new LogoutPageViewModel_Factory(
                accountSettingRepositoryProvider,
                navigationServiceProvider,
                signoutHelperProvider,
                profileRepositoryProvider);
    }

    public static LogoutPageViewModel newInstance(
            IAccountSettingRepository accountSettingRepository,
            INavigationService navigationService,
            ISignoutHelper signoutHelper,
            IProfileRepository profileRepository) {
        // The navigation service goes to the ViewModelBase super constructor, while the other
        // three values are stored in the view model's own fields.
        return new LogoutPageViewModel(
                accountSettingRepository,
                navigationService,
                signoutHelper,
                profileRepository);
    }
}
