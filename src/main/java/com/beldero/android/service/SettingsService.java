/*
 * Backs the settings screens: it opens pages through the navigation service, stores
 * lock-on-background choices on the profile, wipes local storage, submits outbox items, registers
 * background download services and decides whether adding an account is allowed. Most page openers
 * first store a navigation parameter and then pass the key it returns to navigateTo. The PIN
 * actions check whether the profile has a PIN and send the user to the set-PIN page when it does
 * not.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IBackgroundTaskOsHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.ISettingsService;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.GenericNavigationParam;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.core.model.parameter.SignInNavigationParameters;
import com.beldero.android.helper.NTXLog;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SettingsService implements ISettingsService {

    private INavigationService _navigationService;
    private IProfileRepository _profileRepository;
    private IApplicationMaster _applicationMaster;
    private IAnalyticsHelper _analyticsHelper;
    private IConfigService _configService;
    private IBackgroundTaskOsHelper _backgroundTaskOsHelper;
    private ISubmitService _submitService;
    private IAccountSettingRepository _accountSettingRepository;
    private IQueueHelper _queueHelper;

    private static final Logger log = LoggerFactory.getLogger(SettingsService.class);

    @Inject
    public SettingsService(INavigationService navigationService,
                           IProfileRepository profileRepository,
                           IBackgroundTaskOsHelper backgroundTaskOsHelper,
                           IApplicationMaster applicationMaster,
                           IAnalyticsHelper analyticsHelper,
                           IConfigService configService,
                           ISubmitService submitService,
                           IAccountSettingRepository accountSettingRepository,
                           IQueueHelper queueHelper) {
        _navigationService = navigationService;
        _profileRepository = profileRepository;
        _applicationMaster = applicationMaster;
        _analyticsHelper = analyticsHelper;
        _configService = configService;
        _backgroundTaskOsHelper = backgroundTaskOsHelper;
        _submitService = submitService;
        _accountSettingRepository = accountSettingRepository;
        _queueHelper = queueHelper;
    }

    /**
     * Opens the change-PIN page when a PIN exists and the set-PIN page otherwise, with the same
     * stored parameter for both.
     */
    public void setChangePin() {

        GenericNavigationParam navigationParam = new GenericNavigationParam();
        navigationParam.value = false;
        String navParams = _navigationService.storeNavigationParams(navigationParam);
        if (_profileRepository.isProfilePinSet()) {

            _navigationService.navigateTo("ChangePinProfilePage", navParams, false);
        } else {
            _navigationService.navigateTo("SetPinProfilePage", navParams, false);

        }
    }

    /**
     * Reads the profile, sets the biometric flag and saves the whole object back, with no PIN
     * check, unlike the PIN lock.
     */
    public void lockOnBackgroundForBiometric(boolean value) {

        Profile profile = _profileRepository.get();
        profile.lockOnFingerPrint = value;
        _profileRepository.save(profile);
    }

    /**
     * Turning the lock on saves only when a PIN already exists; without one it opens the set-PIN
     * page and leaves lockOnPin unchanged. Turning it off always saves false.
     */
    public void lockOnBackgroundForPin(boolean value) {
        Profile profile = _profileRepository.get();

        if (value) {
            GenericNavigationParam navigationParam = new GenericNavigationParam();
            navigationParam.value = false;
            String navParams = _navigationService.storeNavigationParams(navigationParam);
            if (_profileRepository.isProfilePinSet()) {
                profile.lockOnPin = true;
                _profileRepository.save(profile);
            } else {

                _navigationService.navigateTo("SetPinProfilePage", navParams, false);
            }
        } else {

            profile.lockOnPin = value;
            _profileRepository.save(profile);
        }
    }

    /**
     * Stops queue processing before it deletes the profile's local storage and resets counts, and
     * does not restart the queue here. Any exception is logged under the SubmitItem tag and
     * swallowed, so the steps after the failing one are skipped.
     */
    public void deleteLocalStorage() {
        try {

            Profile profileModel = _profileRepository.get();

            int profileId = profileModel.profileId;

            _queueHelper.stopQueueProcessing();

            _profileRepository.deleteLocalStorageWithProfileId(profileId);
            _applicationMaster.resetAllCounts();
            // The analytics event receives the account list from the account setting repository
            // after the storage deletion has run.
            _analyticsHelper.logDeleteLocalStorageEvent(_accountSettingRepository.get());

        } catch (Exception ex) {
            log.error(NTXLog.format(Enums.LoggingTag.SubmitItem, "deleteLocalStorage"), ex);
        }
    }

    /**
     * Opens email sign-in in new-account mode with the current profile's email filled in.
     */
    public void addNewAccount() {
        SignInNavigationParameters parameters = new SignInNavigationParameters();
        parameters.ActionType = Enums.AccountActionType.NewAccount;
        Profile profileModel = _profileRepository.get();
        parameters.Email = profileModel.email;

        String navParams = _navigationService.storeNavigationParams(parameters);
        _navigationService.navigateTo("SignInEmail", navParams);
    }

    /**
     * Passes the account object itself as the navigation value.
     */
    public void openAccountHandler(Account account) {
        GenericNavigationParam navigationParam = new GenericNavigationParam();
        navigationParam.value = account;
        String navParams = _navigationService.storeNavigationParams(navigationParam);
        _navigationService.navigateTo("AccountViewPage", navParams);
    }

    /**
     * Follows the same pattern as the other page openers: it stores a parameter with value false
     * and passes its key with false as the third argument.
     */
    public void openLocalStorage() {
        GenericNavigationParam navigationParam = new GenericNavigationParam();
        navigationParam.value = false;
        String navParams = _navigationService.storeNavigationParams(navigationParam);
        _navigationService.navigateTo("SettingsLocalStorage", navParams, false);
    }

    public void openPhotosMedia() {
        GenericNavigationParam navigationParam = new GenericNavigationParam();
        navigationParam.value = false;
        String navParams = _navigationService.storeNavigationParams(navigationParam);
        _navigationService.navigateTo("SettingsPhotosMedia", navParams, false);
    }

    public void openDataAndDownloads() {
        GenericNavigationParam navigationParam = new GenericNavigationParam();
        navigationParam.value = false;
        String navParams = _navigationService.storeNavigationParams(navigationParam);
        _navigationService.navigateTo("SettingsDataDownloads", navParams, false);
    }

    public void openLockOnBackground() {

        GenericNavigationParam navigationParam = new GenericNavigationParam();
        navigationParam.value = false;
        String navParams = _navigationService.storeNavigationParams(navigationParam);
        _navigationService.navigateTo("SettingsSecurity", navParams, false);
    }

    /**
     * Returns true when adding is allowed. For example, a branded build configured with 2 logon
     * accounts and holding 2 stored accounts gives false; a plain build with 4 accounts gives
     * true, and with 5 it gives false. A null list always gives true.
     */
    public boolean updateAddAccountButtonVisibility() {

        List<Account> accountsList = _accountSettingRepository.getAll();
        // Hidden when a branded build already has all its configured accounts, or when 5 accounts exist
        return (!_configService.isCorporateBrandingBuild() || accountsList == null ||
                accountsList.size() != _configService.getConfig().logonAccounts.size()) && (accountsList == null || accountsList.size() < 5);

    }

    /**
     * Registers task and form downloads separately for the same profile, each with its own minimum
     * interval in hours.
     */
    public void triggerBackgroundService(int profileId, int minTaskHours, int minFormHours) {

        _backgroundTaskOsHelper.registerBackgroundDownloadTaskService(profileId, minTaskHours);
        _backgroundTaskOsHelper.registerBackgroundDownloadFormService(profileId, minFormHours);
    }

    /**
     * Hands every account from the account setting repository to the submit service in list order.
     */
    public void processOutboxAndUpdateOutboxCount() {


        List<Account> accounts = _accountSettingRepository.get();

        for (Account acct : accounts) {

            this._submitService.submitOutboxItems(acct);

        }
    }

    /**
     * Delegates directly, passing the selected list index through unchanged.
     */
    public void updateBackgroundServices(int profileId, int accountListSelectedIndex) {
        _backgroundTaskOsHelper.updateBackgroundServices(profileId, accountListSelectedIndex);
    }

    /**
     * The same check that the PIN methods here use to choose between pages.
     */
    public boolean isProfilePinSet() {
        return _profileRepository.isProfilePinSet();
    }
}
