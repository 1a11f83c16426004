package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.ISignoutHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.GenericNavigationParam;
import com.beldero.android.core.model.cachingmodel.Account;

import java.util.List;

import javax.inject.Inject;

/**
 * Signs the current user out and routes them onward. The pin check, the Office365 restart and the
 * main-page return happen here.
 */
public class LogoutPageViewModel extends ViewModelBase {

    private IAccountSettingRepository _accountSettingRepository;
    private ISignoutHelper _signoutHelper;
    private IProfileRepository _profileRepository;

    @Inject
    public LogoutPageViewModel(
            IAccountSettingRepository accountSettingRepository,
            INavigationService navigationService,
            ISignoutHelper signoutHelper,
            IProfileRepository profileRepository) {
        super(navigationService);

        _accountSettingRepository = accountSettingRepository;
        _signoutHelper = signoutHelper;
        _profileRepository = profileRepository;
    }

    /**
     * A user who is not logged in is sent straight to the SignInEmail page.
     */
    public void onNavigatedTo() {

        if(! _profileRepository.isLoggedIn()) {
            navigationService.navigateTo("SignInEmail", null, true);
        }
    }

    /**
     * Uses false, so a user without a profile pin is sent to set one instead of being signed out.
     */
    public void logout() {
        logout(false);
    }

    /**
     * Logout the current active user.
     * @param performIgnorePinCheck Ignore prompting to Set Pin, before logging out when true.
     */
    public void logout(boolean performIgnorePinCheck) {
        // Stays false for an empty account list, so signing out then goes to Main rather than
        // restarting.
        boolean anyAccountSetUpWithOffice365 = false;
        List<Account> accountList = _accountSettingRepository.get();

        // One Office365 account is enough to force a restart, so the scan stops at the first
        // match.
        for (Account account : accountList) {
            //if there are any office365 accounts configured
            //we will restart the app when the current logged account signs out.
            if (account.authenticationType == Enums.AuthenticationType.Office365) {
                anyAccountSetUpWithOffice365 = true;
                break;
            }
        }

        if(_profileRepository.isProfilePinSet() || performIgnorePinCheck){
            //If user has set Pin continue with user sign out and navigate to main page
            _signoutHelper.signoutUser(performIgnorePinCheck);

            //If we have an Office365 account set up in the device restart the app
           if (anyAccountSetUpWithOffice365) {
               navigationService.restartApp();
           } else {
               navigationService.navigateTo("Main", null, true);
           }
        }else{
            //If we don't have profile pin set we have to navigate user to pin page
            GenericNavigationParam navigationParams = new GenericNavigationParam();
            // Passed as the GenericNavigationParam value to SetPinProfilePage.
            navigationParams.value = true;
            String parameterKey = navigationService.storeNavigationParams(navigationParams);
            navigationService.navigateTo("SetPinProfilePage", parameterKey);
        }
    }
}
