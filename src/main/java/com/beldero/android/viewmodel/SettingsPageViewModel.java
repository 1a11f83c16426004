/*
 * Backs the main settings screen. It holds the user's profile and copies its preferences into
 * public fields that the page edits, then writes them back on save. The constructor and
 * reloadProfile load the fields from profile. save re-reads the profile from the repository,
 * copies the edited fields onto it and persists it on a background thread. After that it updates
 * background services and the outbox, and refreshes navigation nodes when needed. Other members
 * pass straight through to the settings, config, account and navigation services, either for
 * actions or for read-only config values.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.ISettingsService;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.core.model.configuration.NM.CachedDataRetentionPeriod;
import com.beldero.android.core.model.configuration.NM.NavigationNode;
import com.beldero.android.core.model.configuration.NM.SentItemsRetentionPeriod;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class SettingsPageViewModel extends ViewModelBase {
    private IAccountSettingRepository _accountSettingRepository;
    private IQueueHelper _queueHelper;
    private IProfileRepository _profileRepository;
    private IConfigService _configService;
    private ISettingsService _settingsService;
    private IFormService _formService;
    /**
     * Profile the fields are loaded from and, in save, written to. It is replaced by a fresh
     * repository read in save and in reloadProfile.
     */
    public Profile profile;
    /**
     * Set by save when a retention period switches to or from zero. postSaveActions resets it and
     * refreshes the navigation nodes.
     */
    private boolean _refreshMenu;

    public String domain;
    public String username;
    public String profileEmail;

    public int autoRefreshFormsInMinutes;
    public int autoRefreshTasksInMinutes;   // tasks refresh time
    public boolean useMeteredNetworks;
    public boolean uploadResizeImages;
    public boolean savePhotosToGallery;
    public boolean isTelemetryOptOut;
    public boolean showAccountColors;
    public Enums.TaskAttachmentsAutoDownloadOption autoTaskAttachmentDownload;
    /**
     * Retention lengths in minutes as stored on the profile. save checks whether each value is
     * zero or non-zero when deciding whether the menu must be refreshed.
     */
    public int cachedDataRetentionLengthInMinutes;
    public int sentItemsRetentionLengthInMinutes;
    public boolean lockOnPin;
    public boolean lockOnFingerPrint;
    public NavigationNode selectedNavigationNode;

    @Inject
    public SettingsPageViewModel(IAccountSettingRepository accountSettingRepository,
                                 INavigationService service,
                                 IQueueHelper queueHelper,
                                 IProfileRepository profileRepository,
                                 IConfigService configService,
                                 ISettingsService settingsService,
                                 IFormService formService) {
        super(service);
        _accountSettingRepository = accountSettingRepository;
        _queueHelper = queueHelper;
        _profileRepository = profileRepository;
        _configService = configService;
        // profile is read before clearCachedProfile. In loadProfile, only profileEmail is read
        // from the repository again after the cache has been cleared.
        profile = _profileRepository.get();
        _settingsService = settingsService;
        _formService = formService;

        _profileRepository.clearCachedProfile();
        loadProfile();
    }

    /**
     * Sends the user to the sign-in email page when no profile is logged in; otherwise it does
     * nothing.
     */
    public void onNavigatedTo() {
        if (!_profileRepository.isLoggedIn())
            navigationService.navigateTo("SignInEmail", null, true);
    }

    public List<Account> getAccounts() {
       return _accountSettingRepository.getAll();
    }

    /**
     * Re-reads the profile and reloads every bound field from it, which overwrites any unsaved
     * edits in those fields.
     */
    public void reloadProfile() {
        profile = _profileRepository.get();
        loadProfile();
    }

    public void deleteLocalStorage() {
        _settingsService.deleteLocalStorage();
        _formService.downloadFormsForAppStudioWhenFormsTabIsHidden();
    }

    public void openChangeOrSetPin()
    {
        _settingsService.setChangePin();
    }

    public void openDataAndDownloads()
    {
        _settingsService.openDataAndDownloads();
    }

    public void openLockOnBackground()
    {
        _settingsService.openLockOnBackground();
    }

    public void openPhotosMedia()
    {
        _settingsService.openPhotosMedia();
    }

    public void openLocalStorage()
    {
        _settingsService.openLocalStorage();
    }

    public String getPrivacyUrl() {
        return _configService.getConfig().appConfig.appPrivacyLink;
    }

    public String getHelpUrl() {
        return _configService.getConfig().appConfig.appHelpLink;
    }

    public void openAccountHandler(Account activeAccount) {
        _settingsService.openAccountHandler(activeAccount);
    }

    public void addAccountHandler() {
        _settingsService.addNewAccount();
    }

    public List<SentItemsRetentionPeriod> getSentItemRetentionPeriods() {
        return _configService.getConfig().settings.options.sentItemsRetentionPeriods;
    }

    public List<CachedDataRetentionPeriod> getCachedDataRetentionPeriods() {
        return _configService.getConfig().settings.options.cachedDataRetentionPeriods;
    }

    /**
     * True when the navigation service has no Tasks node.
     */
    public boolean hideTasks(){
        return !navigationService.hasNavigationNode(Enums.NavigationNodeType.Tasks);
    }

    public void lockOnBackgroundPinValueChanged(boolean newValue) {
        _settingsService.lockOnBackgroundForPin(newValue);
    }

    public void lockOnBackgroundBiometricValueChanged(boolean newValue) {
        _settingsService.lockOnBackgroundForBiometric(newValue);
    }

    public boolean updateAddAccountButtonVisibility() {
        return _settingsService.updateAddAccountButtonVisibility();
    }

    public boolean isCorporateBrandingBuild(){
        return _configService.isCorporateBrandingBuild();
    }

    public boolean isProductionBuild() {
        return _configService.isProductionBuild();
    }

    public boolean isSubscriptionTypeDemo() {
        // True only for the Demo subscription type.
        return _configService.getConfig().appConfig.subscriptionType == Enums.AppSubscriptionType.Demo;
    }

    public Date getAppLicenseExpiry() {
        return _configService.getConfig().appConfig.appLicenseExpiry;
    }

    /**
     * Copies the profile's preferences into the bound fields. attachmentResized maps to
     * uploadResizeImages, and autoDownloadOption maps to autoTaskAttachmentDownload. profile must
     * be non-null, since every line here dereferences it.
     */
    public void loadProfile() {
        autoRefreshTasksInMinutes = profile.autoRefreshTasksInMinutes;
        autoRefreshFormsInMinutes = profile.autoRefreshFormsInMinutes;
        useMeteredNetworks = profile.useMeteredNetworks;
        uploadResizeImages = profile.attachmentResized;
        savePhotosToGallery = profile.savePhotosToGallery;
        isTelemetryOptOut = profile.isTelemetryOptOut;
        autoTaskAttachmentDownload = profile.autoDownloadOption;
        // The email comes from a separate repository read rather than from profile.
        profileEmail = _profileRepository.get().email;
        showAccountColors = profile.showAccountColors;
        sentItemsRetentionLengthInMinutes = profile.sentItemsRetentionLengthInMinutes;
        cachedDataRetentionLengthInMinutes = profile.cachedDataRetentionLengthInMinutes;
        lockOnFingerPrint = profile.lockOnFingerPrint;
        lockOnPin = profile.lockOnPin;
    }

    /**
     * Writes the edited fields back only when a user is logged in; otherwise nothing is saved and
     * no thread starts. The cached profile is cleared and re-read first, so the edits are applied
     * to the repository's current copy.
     */
    public void save() {
        _profileRepository.clearCachedProfile();
        profile = _profileRepository.get();

        if(_profileRepository.isLoggedIn()) {
            profile.autoRefreshTasksInMinutes = autoRefreshTasksInMinutes;
            profile.autoRefreshFormsInMinutes = autoRefreshFormsInMinutes;
            profile.useMeteredNetworks = useMeteredNetworks;
            profile.attachmentResized = uploadResizeImages;
            profile.savePhotosToGallery = savePhotosToGallery;
            profile.isTelemetryOptOut = isTelemetryOptOut;
            profile.autoDownloadOption = autoTaskAttachmentDownload;
            profile.showAccountColors = showAccountColors;

            // Example: changing sent-items retention from 0 to 1440, or from 1440 to 0, sets
            // _refreshMenu. Changing it from 1440 to 10080 does not, and an unchanged value never
            // does. Cached-data retention below follows the same rule.
            if (profile.sentItemsRetentionLengthInMinutes != sentItemsRetentionLengthInMinutes) {
                if (sentItemsRetentionLengthInMinutes == 0 || profile.sentItemsRetentionLengthInMinutes == 0) {
                    _refreshMenu = true;
                }
            }
            // The comparison above must happen before this assignment, because afterwards both
            // values are equal.
            profile.sentItemsRetentionLengthInMinutes = sentItemsRetentionLengthInMinutes;

            if (profile.cachedDataRetentionLengthInMinutes != cachedDataRetentionLengthInMinutes) {
                if (cachedDataRetentionLengthInMinutes == 0 || profile.cachedDataRetentionLengthInMinutes == 0) {
                    _refreshMenu = true;
                }
            }
            profile.cachedDataRetentionLengthInMinutes = cachedDataRetentionLengthInMinutes;
            profile.lockOnFingerPrint = lockOnFingerPrint;
            profile.lockOnPin = lockOnPin;

            // Saving runs off the calling thread: the profile is persisted, a user-setting change
            // is raised, then postSaveActions runs, in that order. save returns before any of this
            // finishes.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    _profileRepository.save(profile);
                    _queueHelper.raiseUserSettingChanged();
                    postSaveActions();
                }
            }
            ).start();
        }
    }

    public void triggerBackgroundService(int enableService, int serviceValue, int interval) {
        _settingsService.triggerBackgroundService(enableService, serviceValue, interval);
    }

    /**
     * Runs on the save thread and reads the refresh intervals and _refreshMenu as they are when it
     * executes, not as they were when save was called.
     */
    private void postSaveActions() {
        _settingsService.updateBackgroundServices(autoRefreshTasksInMinutes, autoRefreshFormsInMinutes);
        _settingsService.processOutboxAndUpdateOutboxCount();

        // The flag is cleared before the refresh, so the next save starts from false unless it
        // sets the flag again.
        if (_refreshMenu) {
            _refreshMenu = false;
            navigationService.refreshNavigationNodes();
        }
    }

    public boolean isProfilePinSet() {
        return _settingsService.isProfilePinSet();
    }

    public void openDiagnosticsPage() {
        navigationService.navigateTo("SettingsDiagnosticsPage", false);
    }
}
