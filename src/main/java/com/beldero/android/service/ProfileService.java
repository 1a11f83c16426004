/*
 * Answers profile questions from three injected sources: the profile repository for lock flags and
 * sent-item retention, the account setting repository for stored accounts, and the config service
 * for logon entries. Background locking takes two steps: goingToBackground stamps the current
 * wall-clock time, and backgroundLockActive later measures against that stamp, so the two must run
 * in that order for the timeout to mean anything. Section visibility and the Microsoft account
 * notices both cross-match stored accounts against configured logon entries, and each call reads
 * the repositories again.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.model.Enums.AuthenticationType;
import com.beldero.android.core.model.Enums.LaunchDataAuthType;
import com.beldero.android.core.model.Enums.NavigationNodeType;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.configuration.NM.LogonEntry;
import com.beldero.android.extension.StringExtensions;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ProfileService implements IProfileService {

    /**
     * Supplies the profile whose lock flags and sent-item retention length are read on each call.
     */
    IProfileRepository _profileRepository;
    IConfigService _configService;
    IAccountSettingRepository _accountSettingRepository;
    /**
     * Wall-clock time in milliseconds, stamped by goingToBackground and read by
     * backgroundLockActive; it stays 0 until the first stamp, so an enabled lock reads as active
     * before the app has ever gone to the background.
     */
    long _startBackgroundLockTimerMilliseconds;

    @Inject
    public ProfileService(IProfileRepository profileRepository, IConfigService configService,
                          IAccountSettingRepository accountSettingRepository) {
        _profileRepository = profileRepository;
        _configService = configService;
        _accountSettingRepository = accountSettingRepository;
    }

    /**
     * Method checks to see if we are to lock on pin after a defined time period of being backgrounded
     */
    @Override
    public boolean backgroundLockOnPin() {
        return _profileRepository.get().lockOnPin;
    }

    /**
     * Method checks to see if we are to lock on fingerprint after a defined time period of being backgrounded
     */
    @Override
    public boolean backgroundLockOnFingerprint() {
        return _profileRepository.get().lockOnFingerPrint;
    }

    /**
     * Method checks if any of the background lock types are enabled
     */
    @Override
    public boolean backgroundLockEnabled() {
        return backgroundLockOnPin() || backgroundLockOnFingerprint();
    }

    /**
     * Method checking if we are to enforce a background lock
     */
    @Override
    public boolean backgroundLockActive() {

        if (!backgroundLockEnabled()) {
            return false;
        }

        // Integer division drops partial seconds: backgrounded at 10,000 ms and checked at 309,999
        // ms gives 299 s and no lock, while 310,000 ms gives 300 s and locks.
        long elapsedSeconds = (System.currentTimeMillis() - _startBackgroundLockTimerMilliseconds) / 1000;
        return elapsedSeconds >= 300;

    }

    /**
     * Called from the activity lifecycle when we
     * are transitioning into the background
     */
    @Override
    public void goingToBackground() {
        startBackgroundLockTimer();
    }

    private void startBackgroundLockTimer() {
        // Overwritten on each call, so only the most recent move to the background counts.
        _startBackgroundLockTimerMilliseconds = System.currentTimeMillis();
    }

    /**
     * Get account setting by tenant id.
     *
     * @param tenantId tenantId of the account.
     * @return account setting for the provided tenant id.
     */
    @Override
    public Account getAccountByTenantId(String tenantId) {
        // Null or empty ids return null before the repository is read.
        if (StringExtensions.isNullOrEmpty(tenantId)) {
            return null;
        }

        List<Account> accounts = _accountSettingRepository.getAll();

        // Linear scan returning the first account whose tenant id equals the argument; because
        // equals is called on the argument, an account with a null tenant id simply does not
        // match, and duplicates after the first are never reached.
        for (Account account : accounts) {
            if (tenantId.equals(account.tenantId)) {
                return account;
            }
        }

        return null;
    }


    @Override
    public boolean isTasksEnabled() {
        // Each of these three calls recomputes every flag and returns just one.
        return processSectionVisibility(NavigationNodeType.Tasks);
    }

    @Override
    public boolean isFormsEnabled() {
        return processSectionVisibility(NavigationNodeType.Forms);
    }

    @Override
    public boolean isSentEnabled() {
        return processSectionVisibility(NavigationNodeType.Sent);
    }

    /**
     * Return true if the warning message can be shown.
     */
    @Override
    public boolean showMicrosoftAccountWarningMessage() {
        return showMicrosoftAccountMessage("warningStartDate");
    }

    /**
     * Return true if the deprecated message can be shown.
     */
    @Override
    public boolean showMicrosoftAccountDeprecatedMessage() {
        return showMicrosoftAccountMessage("deprecationStartDate");
    }

    /**
     * startDate is the settings key to read. The notice is due only when some account uses
     * BelderoLive, the first Microsoft logon entry has that key, and now is at or after its value.
     */
    private boolean showMicrosoftAccountMessage(String startDate) {
        List<Account> accountSettings = _accountSettingRepository.getAll();
        boolean supportedOnServer = false;
        for (Account account : accountSettings) {
            if (account.authenticationType == AuthenticationType.BelderoLive) {
                supportedOnServer = true;
                break;
            }
        }

        if (supportedOnServer) {
            List<LogonEntry> logonAccounts = _configService.getConfig().logonAccounts;
            LogonEntry logonAccount = null;
            for (LogonEntry item : logonAccounts) {
                if (item.accountType == LaunchDataAuthType.Microsoft) {
                    logonAccount = item;
                    break;
                }
            }

            if (logonAccount != null && logonAccount.settings != null) {
                String value = logonAccount.settings.get(startDate);
                if (value != null) {
                    // The setting holds epoch seconds, scaled to milliseconds for Date; a value
                    // that is not a plain integer makes parseLong throw NumberFormatException out
                    // of this method.
                    long warningStartDateSeconds = Long.parseLong(value);
                    Date warningStartDate = new Date(warningStartDateSeconds * 1000);
                    Date currentDate = new Date();
                    // Not-before means the notice is due from the exact start instant onward, e.g.
                    // a start of 1000 s is due from 1,000,000 ms.
                    if (!currentDate.before(warningStartDate)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private Boolean processSectionVisibility(NavigationNodeType navigationNodeType) {
        // Tasks and forms start hidden and can only be switched on by a matching entry; sent
        // starts shown and can only be switched off by the retention check.
        boolean showTasks = false;
        boolean showForms = false;
        boolean showSent = true;
        List<Account> accountSettings = _accountSettingRepository.getAll();
        List<LogonEntry> entries = _configService.getConfig().logonAccounts;

        for (Account accountSetting : accountSettings) {
            // Once both flags are on, no later account can change the result, so the scan stops.
            if (showTasks && showForms) {
                break;
            }

            for (LogonEntry entry : entries) {
                // Set only when this entry's type matches the account
                boolean foundMatchingAccount = false;
                // Pairs each logon entry type with the authentication types it serves: SharePoint
                // with Corporate and CorporateFba, Microsoft with BelderoLive, and Office365, NWC
                // and SPFx with their namesakes.
                if ((entry.accountType == LaunchDataAuthType.SharePoint
                        && (accountSetting.authenticationType == AuthenticationType.Corporate
                        || accountSetting.authenticationType == AuthenticationType.CorporateFba))
                        || (entry.accountType == LaunchDataAuthType.Office365
                        && (accountSetting.authenticationType == AuthenticationType.Office365))
                        || (entry.accountType == LaunchDataAuthType.Microsoft
                        && accountSetting.authenticationType == AuthenticationType.BelderoLive)
                        || (entry.accountType == LaunchDataAuthType.NWC
                        && accountSetting.authenticationType == AuthenticationType.NWC)
                        || (entry.accountType == LaunchDataAuthType.SPFx
                        && accountSetting.authenticationType == AuthenticationType.SPFx)) {
                    foundMatchingAccount = true;
                }

                if (foundMatchingAccount) {
                    // An entry with no url fits any matching account; otherwise its url must occur
                    // inside the account's web service url or display url. The first fitting entry
                    // decides for this account, and flags are OR-ed across accounts, e.g. one
                    // account granting tasks and another granting forms shows both.
                    if (StringExtensions.isNullOrEmpty(entry.url)
                            || accountSetting.webServiceUrl.contains(entry.url)
                            || (accountSetting.displayUrl != null && accountSetting.displayUrl.contains(entry.url))) {
                        showTasks = showTasks || entry.supportsTasks;
                        showForms = showForms || entry.supportsForms;
                        break;
                    }
                }
            }

        }

        // A retention length of zero hides sent items whatever the accounts grant.
        if (_profileRepository.get().sentItemsRetentionLengthInMinutes == 0) {
            showSent = false;
        }

        if (navigationNodeType == NavigationNodeType.Tasks) {
            return showTasks;
        } else if (navigationNodeType == NavigationNodeType.Forms) {
            return showForms;
        } else if (navigationNodeType == NavigationNodeType.Sent) {
            return showSent;
        } else {
            // Any other node type is reported as hidden.
            return false;
        }
    }
}
