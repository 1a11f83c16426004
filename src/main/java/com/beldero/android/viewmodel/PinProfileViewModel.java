/*
 * Drives a PIN setup screen in two steps: AddPinHandler stores the first entry, then
 * VerifyPinHandler compares a second entry against it. On a match it writes the email, a hashed
 * PIN and a reset attempt counter into the profile and saves it through the profile repository.
 * The profile is read once in the constructor, and its email is exposed through ProfileEmail,
 * which EmailHandler may overwrite before saving. After saving, SetPinType decides whether the
 * user is signed out or the screen simply navigates back after a 1.5-second delay.
 */
package com.beldero.android.viewmodel;

import android.os.Handler;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISecurityHelper;
import com.beldero.android.core.contract.ISignoutHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.extension.StringExtensions;

import javax.inject.Inject;

public class PinProfileViewModel extends ViewModelBase {

    public String ProfileEmail;

    public IResourceResolver ResourceResolver;

    /**
     * Must be set by the caller before VerifyPinHandler runs; only the value SignOutNewPin
     * triggers a sign-out after saving.
     */
    public Enums.SetPinType SetPinType;

    protected IAccountSettingRepository _accountSettingRepository;

    protected IProfileRepository _profileRepository;

    protected Profile _profileSetting;

    protected String _enteredPinText;

    private ISignoutHelper _signoutHelper;

    private ISecurityHelper _securityHelper;

    @Inject
    public PinProfileViewModel(
            INavigationService navigationService,
            IAccountSettingRepository accountSettingRepository,
            IResourceResolver resourceResolver,
            ISignoutHelper signoutHelper,
            ISecurityHelper securityHelper,
            IProfileRepository profileRepository) {
        super(navigationService);

        _accountSettingRepository = accountSettingRepository;
        ResourceResolver = resourceResolver;
        _enteredPinText = StringExtensions.empty();
        _securityHelper = securityHelper;
        _signoutHelper = signoutHelper;
        _profileRepository = profileRepository;

        // The profile is loaded once here and the next line dereferences it, so a null result
        // makes construction throw a NullPointerException.
        _profileSetting = _profileRepository.get();


        ProfileEmail = _profileSetting.email;
    }

    public boolean VerifyPinHandler(String pin) {
        // On a mismatch nothing is saved and false is returned, so the caller can ask for the
        // confirmation again.
        if (!_enteredPinText.equals(pin))
            return false;

        _profileSetting.email = ProfileEmail;
        // Every newly set PIN restores the remaining-attempts counter to 5.
        _profileSetting.numberOfAttemptsRemaining = 5;
        _profileSetting.pinHashed = _securityHelper.getHashString(pin);

        _profileRepository.save(_profileSetting);
        // The cached copy is dropped after saving, while _profileSetting in this view model still
        // holds the updated values.
        _profileRepository.clearCachedProfile();

        if (SetPinType == Enums.SetPinType.SignOutNewPin) {
            logout();
        } else {
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigationService.navigateBack();
                }
            }, 1500L);
        }
        // Returns true at once; the navigation or sign-out happens 1500 ms later.
        return true;
    }

    public Boolean VerifyCurrentPinHandler(String pin) {
        // Hashes the typed PIN and compares it with the stored hash for ProfileEmail, so the same
        // input must always hash to the same string.
        return _profileRepository.getProfilePinHashed(ProfileEmail).equals(_securityHelper.getHashString(pin));
    }

    /**
     * Signs the user out first, then after 1500 ms reads the account list: the app restarts if any
     * account uses Office365 authentication, otherwise it navigates to "Main".
     */
    private void logout() {
        _signoutHelper.signoutUser(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                for (Account account : _accountSettingRepository.get()) {
                    if (account.authenticationType == Enums.AuthenticationType.Office365) {
                        navigationService.restartApp();
                        return;
                    }
                }
                navigationService.navigateTo("Main", null, true);
            }
        }, 1500L);
    }


    public boolean EmailHandler(String email) {
        ProfileEmail = email;
        // The email is stored even when it is invalid; the return value only reports whether it is
        // valid.
        return StringExtensions.isValidEmail(email);
    }

    public void AddPinHandler(String pin) {
        _enteredPinText = pin;
    }
}
