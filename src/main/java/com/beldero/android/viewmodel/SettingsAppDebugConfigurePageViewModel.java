/*
 * Backs the debug settings page: it reads enabled, visible and value flags for the test-push,
 * logging and offline switches from the app config service, and writes changes back either to that
 * service or through the diagnostics helper. Loading happens in the constructor, which also writes
 * the stored offline setting from the current network state. Two buttons overwrite the stored
 * password or refresh token of every NWC account with a fixed value, save each account, then show
 * a short information message read from string resources. Two getters expose the profile and the
 * saved remote configuration map for display.
 */
package com.beldero.android.viewmodel;

import android.content.Context;

import com.beldero.android.R;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAppConfigService;
import com.beldero.android.core.contract.IDiagnosticsHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.Profile;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The Settings App Debug configure page view model.
 *
 */
public class SettingsAppDebugConfigurePageViewModel extends ViewModelBase {

    /**
     * Each switch has three public flags filled by loadData: its current value, whether it is
     * shown, and whether it can be changed.
     */
    public boolean testPushValue;
    public boolean testPushVisibility;
    public boolean testPushEnabled;
    public boolean loggingValue;
    public boolean loggingVisibility;
    public boolean loggingEnabled;
    public boolean offlineValue;
    public boolean offlineVisibility;
    public boolean offlineEnabled;

    private IAppConfigService _appConfigService;
    private INetworkHelper _networkHelper;

    private IDiagnosticsHelper _diagnosticsHelper;

    private IAccountSettingRepository _accountSettingRepository;
    private IProfileRepository _profileRepository;
    private ILocalStorageHelper _localStorageHelper;

    private IUIHelper _uiHelper;
    private Context _context;

    @Inject
    public SettingsAppDebugConfigurePageViewModel(INavigationService navigationService,
                                                  Context context,
                                                  IAppConfigService appConfigService,
                                                  INetworkHelper networkHelper,
                                                  IDiagnosticsHelper diagnosticsHelper,
                                                  IAccountSettingRepository accountSettingRepository,
                                                  IProfileRepository profileRepository,
                                                  ILocalStorageHelper localStorageHelper,
                                                  IUIHelper uiHelper) {
        super(navigationService);

        _context = context;
        _appConfigService = appConfigService;
        _networkHelper = networkHelper;
        _diagnosticsHelper = diagnosticsHelper;
        _accountSettingRepository = accountSettingRepository;
        _profileRepository = profileRepository;
        _localStorageHelper = localStorageHelper;
        _uiHelper = uiHelper;

        // Runs in the constructor so the public flags are set before the page binds to them; it
        // also writes the offline setting every time a view model is made.
        loadData();
    }

    /**
     * Load data.
     */
    public void loadData() {

        testPushEnabled = _appConfigService.getAppConfigEnabled(Enums.AppDebug.TestPush);
        testPushVisibility = _appConfigService.getAppConfigVisible(Enums.AppDebug.TestPush);
        testPushValue = _appConfigService.getAppConfigValue(Enums.AppDebug.TestPush);

        loggingEnabled = _appConfigService.getAppConfigEnabled(Enums.AppDebug.Logging);
        loggingVisibility = _appConfigService.getAppConfigVisible(Enums.AppDebug.Logging);
        loggingValue = _appConfigService.getAppConfigValue(Enums.AppDebug.Logging);

        offlineEnabled = _appConfigService.getAppConfigEnabled(Enums.AppDebug.Offline);
        offlineVisibility = _appConfigService.getAppConfigVisible(Enums.AppDebug.Offline);
        offlineValue = _appConfigService.getAppConfigValue(Enums.AppDebug.Offline);

        // the stored offline setting is reset to the actual network state
        setOfflineValue(!_networkHelper.isOnline());
    }

    /**
     * Stores true when the network helper reports the device as not online; the final true
     * argument is handed to setAppConfigValue as is.
     */
    private void setOfflineValue(boolean offline) {
        _appConfigService.setAppConfigValue(Enums.AppDebug.Offline, offline, true);
    }

    /**
     * Test push value changed handler.
     *
     * @param value
     *          the value
     */
    public void testPushValueChanged(boolean value) {
        // The config value is stored before the field is updated, so after this returns the switch
        // value and the stored setting match.
        _appConfigService.setAppConfigValue(Enums.AppDebug.TestPush, value, true);
        testPushValue = value;
    }

    /**
     * Logging value changed handler.
     *
     * @param value
     *          the value
     */
    public void loggingValueChanged(boolean value) {
        // Unlike test push, logging and offline changes go through the diagnostics helper rather
        // than straight to the config service; the field is set first.
        loggingValue = value;
        _diagnosticsHelper.loggingValueChanged(value);
    }

    /**
     * Offline value changed handler.
     *
     * @param value
     *          the value
     */
    public void offlineValueChanged(boolean value) {
        offlineValue = value;
        _diagnosticsHelper.offlineValueChanged(value);
    }

    /**
     * Invalidate NWC Auth Token Button Clicked.
     */
    public void invalidateNWCAuthTokenButtonClicked() {

        // Only accounts whose authenticationType is NWC are changed, and each is saved on its own;
        // with no NWC accounts nothing is saved but the message still shows.
        List<Account> currentAccounts = _accountSettingRepository.getAll();
        for (Account account : currentAccounts) {
            if (account.authenticationType == Enums.AuthenticationType.NWC) {
                account.password = "BadAuthToken";
                _accountSettingRepository.save(account);
            }
        }
        showNWCAuthInvalidatedToast();
    }

    /**
     * Invalidate NWC Refresh Token Button Clicked.
     */
    public void invalidateNWCRefreshTokenButtonClicked() {

        // Same as the auth-token button, but replaces refreshToken and leaves the password as it
        // is.
        List<Account> currentAccounts = _accountSettingRepository.getAll();
        for (Account account : currentAccounts) {
            if (account.authenticationType == Enums.AuthenticationType.NWC) {
                account.refreshToken = "BadRefreshToken";
                _accountSettingRepository.save(account);
            }
        }
        showNWCRefreshInvalidatedToast();
    }

    /**
     * Gets the remote config values for app debug.
     *
     * @return the remote config values for app debug
     */
    public Profile getRemoteConfigValuesForAppDebug() {
        // Returns the profile straight from the repository; the page reads the remote config
        // values from it.
        return  _profileRepository.get();
    }

    /**
     * Gets the shared preferences values for app debug.
     *
     * @return the shared preferences values for app debug
     */
    public Map<String, ?> getSharedPreferencesValuesForAppDebug() {
        // Returns the saved remote configuration map as the local storage helper gives it.
        return _localStorageHelper.getSavedRemoteConfiguration();
    }

    /**
     * Both message helpers read their text from string resources through the injected Context and
     * show it as a non-blocking Information message.
     */
    private void showNWCAuthInvalidatedToast(){
        String message = _context.getResources().getString(R.string.NWCAuthTokenInvalidated);
        _uiHelper.showNonBlockingMessage(message, Enums.NonBlockingMessageType.Information);
    }

    private void showNWCRefreshInvalidatedToast(){
        String message = _context.getResources().getString(R.string.NWCRefreshTokenInvalidated);
        _uiHelper.showNonBlockingMessage(message, Enums.NonBlockingMessageType.Information);
    }


}
