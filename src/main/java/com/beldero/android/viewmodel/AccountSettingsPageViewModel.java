package com.beldero.android.viewmodel;

import static com.beldero.android.extension.StringExtensions.empty;
import static com.beldero.android.extension.StringExtensions.isNullOrEmpty;

import android.content.Intent;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAppConfigService;
import com.beldero.android.core.contract.IAppOperationHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IDiagnosticsHelper;
import com.beldero.android.core.contract.IDiagnosticsHelperCallBack;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IPushNotificationHelper;
import com.beldero.android.core.contract.IPushNotificationRegistrationService;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.model.Diagnostic.AppDiagnostics;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.parameter.SignInNavigationParameters;
import com.beldero.android.core.model.push.TestPushResult;

import java.util.UUID;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All getters and actions read selectedAccount, so it must be set before any of them is called.
 */
public class AccountSettingsPageViewModel extends ViewModelBase {

    /**
     * Create a page logger for the class
     */
    private static final Logger log = LoggerFactory.getLogger((AccountSettingsPageViewModel.class));

    /**
     * a resource resolver to get labels
     */
    private IResourceResolver _resourceResolver;

    /**
     * account setting repository
     */
    private IAccountSettingRepository _accountSettingRepository;

    /**
     * application master
     */
    private IApplicationMaster _applicationMaster;

    /**
     * push notification registration service
     */
    private IPushNotificationRegistrationService _pushNotificationRegistrationService;

    /**
     * app config service
     */
    private IAppConfigService _appConfigService;

    /**
     * network helper
     */
    private INetworkHelper _networkHelper;

    /**
     * diagnostics helper
     */
    private IDiagnosticsHelper _diagnosticsHelper;

    /**
     * local storage helper
     */
    private ILocalStorageHelper _localStorageHelper;

    /**
     * queue helper
     */
    private IQueueHelper _queueHelper;

    /**
     * push notification helper
     */
    private IPushNotificationHelper _pushNotificationHelper;

    /**
     * application operation helper
     */
    private IAppOperationHelper _appOperationHelper;


    /**
     * Analytics helper
     */
    private IAnalyticsHelper _analyticsHelper;


    public Account selectedAccount;

    /**
     * Assigned only by the callback in getDiagnosticsInformation, which runs only after an
     * unsuccessful test send.
     */
    private AppDiagnostics appDiagnostics;

    @Inject
    public AccountSettingsPageViewModel(INavigationService navigationService,
                                        IResourceResolver resourceResolver,
                                        IAccountSettingRepository accountSettingRepository,
                                        IApplicationMaster applicationMaster,
                                        IPushNotificationRegistrationService pushNotificationRegistrationService,
                                        IAppConfigService appConfigService,
                                        IPushNotificationHelper pushNotificationHelper,
                                        INetworkHelper networkHelper,
                                        IDiagnosticsHelper diagnosticsHelper,
                                        ILocalStorageHelper localStorageHelper,
                                        IQueueHelper queueHelper,
                                        IAppOperationHelper appOperationHelper,
                                        IAnalyticsHelper analyticsHelper) {
        super(navigationService);

        _resourceResolver = resourceResolver;
        _accountSettingRepository = accountSettingRepository;
        _applicationMaster = applicationMaster;
        _pushNotificationRegistrationService = pushNotificationRegistrationService;
        _appConfigService = appConfigService;
        _networkHelper = networkHelper;
        _diagnosticsHelper = diagnosticsHelper;
        _localStorageHelper = localStorageHelper;
        _queueHelper = queueHelper;
        _pushNotificationHelper = pushNotificationHelper;
        _appOperationHelper = appOperationHelper;
        _analyticsHelper = analyticsHelper;
    }


    /***
     * Returns the account type
     *
     * @return account type
     */
    public String getAccountType() {
        // Corporate and CorporateFba share one label. Any type not listed gives an empty string.
        switch (selectedAccount.authenticationType) {
            case Corporate:
            case CorporateFba:
                return _resourceResolver.getSignInAccountTypeCorporate();
            case Office365:
                return _resourceResolver.getSignInAccountTypeO365();
            case SPFx:
                return _resourceResolver.getSignInAccountTypeSPFx();
            case NWC:
                return _resourceResolver.getSignInAccountTypeNWC();
            case BelderoLive:
                return _resourceResolver.getSignInAccountTypeMicrosoftAccount();
            default:
                return empty();
        }
    }


    /***
     * Returns the displayName for account
     *
     * @return account display name
     */
    public String getAccountName() {
        return selectedAccount.displayName;
    }


    /***
     * @return account enabled state
     */
    public boolean getAccountEnabled() {
        return selectedAccount.enabled;
    }

    /***
     * Returns the username for this account
     *
     * @return account username
     */
    public String getAccountUsername() {
        return selectedAccount.userName;
    }

    /***
     * Returns the error message for account
     *
     * @return account error message
     */
    public String getAccountError() {
        return selectedAccount.errorMessage;
    }
    /***
     * Returns the url for this account
     *
     * @return account url
     */
    public String getAccountUrl() {
        // displayUrl wins when it has text; webServiceUrl is the fallback for null or empty.
        return isNullOrEmpty(selectedAccount.displayUrl)
                ?selectedAccount.webServiceUrl :selectedAccount.displayUrl; }

    /***
     * Returns the api version for this account
     *
     * @return account api version
     */
    public String getAccountApiVersion() {
        // With no service version the whole line is left blank rather than formatting an empty
        // value.
        if (isNullOrEmpty(selectedAccount.serviceVersion)) {
            return empty();
        }

        return String.format(_resourceResolver.getAccountSettingApiVersion(), selectedAccount.serviceVersion);
    }

    /***
     * Update account name and display in the account settings
     *
     * @param accountName account new name
     */
    public void updateAccountNameHandler(String accountName) {
        // Null or empty names are ignored and the stored name is kept.
        if (isNullOrEmpty(accountName)) {
            return;
        }

        selectedAccount.displayName = accountName.trim();

        // we save the account setting as soon as the account name changes
        _accountSettingRepository.save(selectedAccount);
    }


    /***
     * delete account from local storage
     */
    public void deleteAccount() {

        // Logged before the delete, while the account still exists.
        _analyticsHelper.logDeleteAccountEvent(selectedAccount);

        // delete the account and unRegister for push notifications
        _accountSettingRepository.deleteAccount(selectedAccount, true);

        // re-register the remaining enabled accounts for push
        _pushNotificationHelper.syncDeviceToPushNotificationService(Enums.PushNotificationSyncType.Full);

        // Cache, navigation and counts are refreshed only after deletion and the push re-sync, so
        // none of them still shows the removed account.
        _accountSettingRepository.clearCachedAccountSettings();
        navigationService.refreshNavigationNodes();
        _applicationMaster.refreshCounts();

    }


    /***
     * Navigate to the sign in page to update the sign in details of the selected account
     */
   public void updateAccountSignInDetails() {
        SignInNavigationParameters navParams = new SignInNavigationParameters();
        navParams.AccountForUpdate = selectedAccount;

        // The parameters travel as the string returned here, not as the object itself.
        String params = navigationService.storeNavigationParams(navParams);
        navigationService.navigateTo("SignInEmail", params, false);
    }


    /***
     * Send test push notification to device when test push button is pressed
     *
     * @return test push result
     */
    public TestPushResult testPush() {
        TestPushResult result = new TestPushResult();

        // Reloads the account so the checks below use stored values, not stale in-memory ones.
        refreshData();
        if (!_networkHelper.isOnline()) {
            result.message = _resourceResolver.getErrorMessageNetworkNotAvailable();
        } else if (!_appOperationHelper.isAppNotificationEnabled()) {
            result.message = _resourceResolver.getTestPushAppPermissionNotEnabled();
        } else if (!selectedAccount.enabled) {
            result.message = _resourceResolver.getTestPushAccountDisabled();
        } else if (isNullOrEmpty(selectedAccount.pushRegistrationId)) {
            // Reloads once more before giving up. If the id is still empty, the message set here
            // stops the send.
            selectedAccount = _accountSettingRepository.get(selectedAccount.accountId);
            if (isNullOrEmpty(selectedAccount.pushRegistrationId)) {
                result.message = _resourceResolver.getTestPushNoRegistered();
            }
        }

        // Any message set above means a check failed, so the push is only sent when none is set.
        if (isNullOrEmpty(result.message)) {
            // Cleared before sending so only a value stored for this send can be read back while
            // polling.
            _localStorageHelper.SetSharePreferenceStringValue("TestPushNotificationsCorrelationId", empty());
            String correlationId = UUID.randomUUID().toString();

            // Replaces the whole result, which held no message at this point.
            result = _pushNotificationRegistrationService.sendTestPush(selectedAccount, correlationId);
            result.correlationId = correlationId;

            if (result.successful) {
                waitForTestPushNotification(result, correlationId);
            } else {
                result.messageHeader = _resourceResolver.getTestPushUnsuccessfulHeader();
                result.showEmailSupportButton = true;

                if (result.showEmailSupportButton) {
                    getDiagnosticsInformation();
                }
            }
        }

        return result;
    }

    /**
     * Blocks the calling thread for up to about 10 s (10 polls × 1000 ms). It returns early once
     * the stored value equals this send's correlationId exactly.
     */
    private void waitForTestPushNotification(TestPushResult result, String correlationId) {
        int retry = 0;
        boolean success = false;

        // poll the stored correlation id once a second, up to ten times
        while (retry < 10) {
            try {
                Thread.sleep(1000);
                retry++;

                String sharedCorrelation = _localStorageHelper
                        .GetSharePreferenceStringValue("TestPushNotificationsCorrelationId");

                if (!isNullOrEmpty(sharedCorrelation) && sharedCorrelation.equals(correlationId)) {
                    success = true;
                    break;
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }

        // The outcome of polling overrides whatever sendTestPush reported as successful.
        if (success) {
            result.successful = true;
            result.message = _resourceResolver.getTestPushSuccessful();
            result.messageHeader = _resourceResolver.getTestPushSuccessfulHeader();
        } else {
            result.successful = false;
            result.message = _resourceResolver.getTestPushUnsuccessful();
            result.messageHeader = _resourceResolver.getTestPushUnsuccessfulHeader();
        }

    }


    /***
     * @return indicate if the test push button should be visible or not
     */
    public boolean isTestPushVisible() {
        // Shown only with the debug config on and only for NWC or Office365 accounts.
        return _appConfigService.getAppConfigValue(Enums.AppDebug.TestPush) &&
                (selectedAccount.authenticationType == Enums.AuthenticationType.NWC
                        || selectedAccount.authenticationType == Enums.AuthenticationType.Office365);
    }

    /***
     * @return Indicates whether the test push debug app config is turned on.
     */
    public boolean isTestPushEnabled() {
        return _appConfigService.getAppConfigEnabled(Enums.AppDebug.TestPush);
    }

    /**
     * Share diagnostic information with selected share method
     *
     * @param shareMethod target share mathod
     * @return share email message intent
     */
    public Intent shareDiagnosticInformation(String shareMethod, TestPushResult result) {

        // Reads appDiagnostics, so diagnostics must already have been collected through a failed
        // test send.
        appDiagnostics.testPushValueCorrelationId = result.correlationId;
        appDiagnostics.testPushValueErrorMessage = empty();
        // An HTTP code takes priority over an exception: code 500 with "Internal Server Error"
        // gives "500: Internal Server Error". The exception message is used only when the code is
        // 0 or less.
        if (result.responseCode > 0) {
            appDiagnostics.testPushValueErrorMessage = String
                    .format("%s: %s", result.responseCode, result.responseMessage);
        } else if (result.exception != null) {
            appDiagnostics.testPushValueErrorMessage = result.exception.getMessage();
        }

        return _diagnosticsHelper.shareDiagnosticInformation(shareMethod, appDiagnostics);
    }

    /**
     * Add diagnostic information to appDiagnostic value
     */
    private void getDiagnosticsInformation() {
        // The result arrives through the callback, so appDiagnostics is set only when OnDiagnostic
        // runs.
        _diagnosticsHelper.getDiagnosticsInformation(new IDiagnosticsHelperCallBack() {
            @Override
            public void OnDiagnostic(AppDiagnostics diagnostics) {
                appDiagnostics = diagnostics;
            }
        });
    }


    /***
     * refresh account information
     */
    public void refreshData() {
        // Replaces the in-memory account with the stored copy, dropping any unsaved changes such
        // as a colour.
        selectedAccount = _accountSettingRepository.get(selectedAccount.accountId);
    }


    /***
     * Set Account color and display in the account settings
     *
     * @param accountColor account new color
     */
    public void setAccountColor(String accountColor) {
        // Changes only the in-memory account; nothing is saved here.
        selectedAccount.color = accountColor;
    }

    /***
     * Enables/Disables the Account
     *
     * @param enabled Enables/Disables Account
     */
    public void toggleAccountEnabled(boolean enabled) {

        // Nothing is saved or refreshed when the state is unchanged.
        Boolean changed = (selectedAccount.enabled!=enabled);
        if (changed) {

            selectedAccount.enabled = enabled;

            // Cache is cleared before saving so later reads see the new enabled state.
            _accountSettingRepository.clearCachedAccountSettings();
            _accountSettingRepository.save(selectedAccount);
            _applicationMaster.refreshTaskCount();
            // Raised on a separate thread so the caller does not wait for it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    _queueHelper.raiseUserSettingChanged();
                }
            }).start();
        }

    }

}
