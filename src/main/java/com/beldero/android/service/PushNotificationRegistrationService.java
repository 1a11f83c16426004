package com.beldero.android.service;

import android.util.Log;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IPushNotificationHelper;
import com.beldero.android.core.contract.IPushNotificationRegistrationService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.model.Enums.AuthenticationType;
import com.beldero.android.core.model.Enums.PushNotificationSyncType;
import com.beldero.android.core.model.Enums.SupportsPushNotificationType;
import com.beldero.android.core.model.QueueRequest;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.configuration.NM.PushNotifications;
import com.beldero.android.core.model.httpclientmodel.HttpExecuteRequest;
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult;
import com.beldero.android.core.model.httpclientmodel.HttpRequestSendTestPushResult;
import com.beldero.android.core.model.push.PushRegistration;
import com.beldero.android.core.model.push.PushRegistrationResponse;
import com.beldero.android.core.model.push.SendRegistrationResult;
import com.beldero.android.core.model.push.TestPushResult;
import com.beldero.android.extension.StringExtensions;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Queue worker that keeps this device's registrations on the push service in step with the stored
 * accounts. performWork returns true when the work is finished or cannot proceed, and false when
 * it is left incomplete.
 */
public class PushNotificationRegistrationService implements IPushNotificationRegistrationService {
    private IHttpServiceHelper _httpServiceHelper;
    private IAccountSettingRepository _accountSettingRepository;
    private IConfigService _configService;
    private IJsonHelper _jsonHelper;
    private IDatabaseStorageHelper _databaseStorageHelper;
    private IPushNotificationHelper _pushNotificationHelper;
    private INetworkHelper _networkHelper;
    private IResourceResolver _resourceResolver;

    @Inject
    public PushNotificationRegistrationService(IHttpServiceHelper httpServiceHelper,
                                               IPushNotificationHelper pushNotificationHelper,
                                               IAccountSettingRepository accountSettingRepository,
                                               IJsonHelper jsonHelper,
                                               IConfigService configService,
                                               IDatabaseStorageHelper databaseStorageHelper,
                                               INetworkHelper networkHelper,
                                               IResourceResolver resourceResolver) {
        _httpServiceHelper = httpServiceHelper;
        _pushNotificationHelper = pushNotificationHelper;
        _accountSettingRepository = accountSettingRepository;
        _jsonHelper = jsonHelper;
        _configService = configService;
        _databaseStorageHelper = databaseStorageHelper;
        _networkHelper = networkHelper;
        _resourceResolver = resourceResolver;
    }

    /**
     * Check if there is network connectivity. This application does not execute work if offline.
     *
     * @return true, if there is network connectivity.
     */
    @Override
    public boolean canExecuteRequest() {
        return _networkHelper.IsNetworkAvailable();
    }

    /**
     * Perform work in execution queue.
     *
     * @param queueRequest request.
     * @return true, if request/work executed.
     */
    @Override
    public boolean executeRequest(QueueRequest queueRequest) {
        // The last-updated marker moves only when the work reports complete.
        boolean complete = performWork(queueRequest);
        if (complete) {
            _pushNotificationHelper.setLastUpdated();
        }
        return complete;
    }

    /**
     * Execution complete.
     *
     * @param queueRequest request.
     * @param success      true, if request/execution succeeded.
     */
    @Override
    public void executionComplete(QueueRequest queueRequest, boolean success) {

    }

    /**
     * Check if an active profile is required.
     *
     * @return true, if an active profile is required.
     */
    @Override
    public boolean requireActiveProfile() {
        // Always false.
        return false;
    }

    /**
     * Get the message to log when starting request/work execution.
     *
     * @return message.
     */
    @Override
    public String getExecutionInProgressMessage() {
        return null;
    }

    /**
     * Get the message to log if there is a failure executing request/work.
     *
     * @return message.
     */
    @Override
    public String getExecutionErrorMessage() {
        return null;
    }

    /**
     * Execute push notification registration.
     *
     * @return true, if work executed.
     */
    @Override
    public boolean performWork(QueueRequest queueRequest) {
        List<Account> accounts = _accountSettingRepository.get();
        boolean anySupported = accounts.isEmpty();

        for (Account account : accounts) {
            // The run ends as complete with nothing sent only when no stored account is supported.
            // An SPFx account is one unsupported example, since isPushNotificationSupported never
            // accepts it. With no accounts the loop is skipped and the run goes ahead.
            if (isPushNotificationSupported(account.authenticationType, SupportsPushNotificationType.AccountType)) {
                anySupported = true;
                break;
            }
        }

        if (!anySupported) {
            // No account supports push notifications, flag as success without registering.
            return true;
        }

        Log.d("BelderoLog", "PushNotificationRegistrationService.performWork");
        String changeSignature = _pushNotificationHelper.getChangeSignature();

        // An empty change signature means nothing is pending, so the run is complete.
        if (!StringExtensions.isNullOrEmpty(changeSignature)) {
            //Get the installation id
            String installationId = _databaseStorageHelper.getValueFromAppSettings("AppInstallationId");

            if (StringExtensions.isNullOrEmpty(installationId)) {
                //Cant progress so return true
                return true;
            } else {
                //If the device token isnt available, no point processing now
                if (StringExtensions.isNullOrEmpty(_pushNotificationHelper.getDeviceToken())) {
                    return false; //Return false to indicate operation not complete
                } else {
                    // One correlation id is shared by the delete and every registration request of
                    // this run. "full" deletes then
                    // re-registers every supported account, "partial" registers the first
                    // supported account, and any other value runs as a Test sync.
                    String correlationId = UUID.randomUUID().toString();

                    // Sync the current active account with the push notification system
                    boolean registrationSucceed = false;

                    //Determine the type of sync to perform
                    if ("full".equals(queueRequest.data)) {
                        //Full sync requested, the first remove any app reg-ids stored on the push service
                        boolean removalOfExistingSucceed = removeExistingPushAccounts(installationId, correlationId);
                        if (removalOfExistingSucceed) //Only if previous removal of all accounts suceeded
                        {
                            // Registration runs only after the server has dropped every earlier
                            // registration for this installation.
                            registrationSucceed = populatePushRegIdToActiveAccounts(installationId, PushNotificationSyncType.Full, correlationId);
                        } else {
                            return false; //Couldnt removal all previously registered accounts so flag incomplete
                        }
                    } else if ("partial".equals(queueRequest.data)) {
                        //Partial, just run the registration for the active account
                        registrationSucceed = populatePushRegIdToActiveAccounts(installationId, PushNotificationSyncType.Partial, correlationId);
                    } else {
                        //Test request
                        registrationSucceed = populatePushRegIdToActiveAccounts(installationId, PushNotificationSyncType.Test, correlationId);
                    }

                    //If success, clear the change signature only when it is unchanged since the registration started
                    if (registrationSucceed) {
                        String changeSignatureAfterResponse = _pushNotificationHelper.getChangeSignature();

                        // If another change is recorded while the requests are in flight, the
                        // signature stays set and that change remains pending.
                        if (changeSignature != null && changeSignature.equals(changeSignatureAfterResponse)) {
                            //The signatures match so now clear the change signature to indicate that
                            //sync is complete
                            _pushNotificationHelper.setChangeSignature(StringExtensions.empty());
                        }
                    }

                    return registrationSucceed;
                }
            }
        }

        return true; //Default is true to flag complete

    }

    /**
     * Removal existing registration ids from cloud platform, typically used just before a complete reg of active account
     *
     * @return true, if succeed.
     */
    @Override
    public boolean removeExistingPushAccounts(String installationId, String currentCrlId) {
        Log.d("BelderoLog", "PushNotificationRegistrationService.removeExistingPushAccounts");
        //Setup to perform http delete
        HttpExecuteRequest httpExecuteRequest = new HttpExecuteRequest();
        httpExecuteRequest.httpMethod = "DELETE";
        // The installation id is appended with no separator, so registrationUrl must already end
        // with the one the service expects. Registration PUTs use the same url.
        httpExecuteRequest.serviceUrl = String.format("%s%s", _configService.getConfig().pushNotifications.registrationUrl, installationId);
        httpExecuteRequest.correlationId = currentCrlId;
        HttpRequestResult httpRequestResult = _httpServiceHelper.execute(httpExecuteRequest);

        // A failed delete leaves the stored registration details untouched.
        if (_httpServiceHelper.statusOk(httpRequestResult.statusCode)) {
            //Clear all registration details from db records
            _accountSettingRepository.blankAllPushRegistrationDetails();

            //Return true, cleared
            return true;
        }

        return false; //Couldnt clear
    }

    /**
     * Perform work in queue i.e. register the device with push notification service.
     *
     * @return true, if succeed.
     */
    public boolean populatePushRegIdToActiveAccounts(String installationId, PushNotificationSyncType pushNotificationSyncType, String currentCrlId) {
        // Returns true when every attempted registration succeeds, including when no account is
        // supported. An empty device token returns false.
        List<Account> accountSettings = _accountSettingRepository.get();
        String deviceToken = _pushNotificationHelper.getDeviceToken();
        boolean success = true;

        if (!StringExtensions.isNullOrEmpty(deviceToken)) {
            for (Account account : accountSettings) {
                if (isPushNotificationSupported(account.authenticationType, SupportsPushNotificationType.AccountType)) {
                    PushRegistration pushRegistration = new PushRegistration();
                    pushRegistration.Handle = deviceToken;
                    populateTenantType(pushRegistration, account.authenticationType);
                    SendRegistrationResult sendRegistrationResult = sendRegistration(pushRegistration, account, currentCrlId, installationId);

                    // Once any registration fails, success stays false for the rest of the loop.
                    if (success && sendRegistrationResult.successful) {
                        success = true;
                    } else {
                        success = false;
                    }

                    // Full sync not required only process one at a time as we need to add/update the push cloud service with the active account only
                    if (pushNotificationSyncType != PushNotificationSyncType.Full) {
                        // Partial and Test runs send only the first supported account.
                        break;
                    }
                }
            }
        } else {
            success = false;
        }

        return success;
    }

    /**
     * Account types other than NWC, Office365, Corporate and CorporateFba leave TenantType unset.
     */
    @Override
    public void populateTenantType(PushRegistration pushRegistration, AuthenticationType authenticationType) {
        if (authenticationType == AuthenticationType.NWC) {
            pushRegistration.TenantType = "WorkflowCloud";
        } else if (authenticationType == AuthenticationType.Office365) {
            pushRegistration.TenantType = "Office365";
        } else if (authenticationType == AuthenticationType.Corporate || authenticationType == AuthenticationType.CorporateFba) {
            pushRegistration.TenantType = "SharePoint";
        }
    }

    /**
     * Send a test push to a specific account.
     *
     * @return status.
     */
    @Override
    public TestPushResult sendTestPush(Account accountSetting, String correlationId) {
        // Build url.
        String installationId = _databaseStorageHelper.getValueFromAppSettings("AppInstallationId");
        // The installation id is used as read, even if empty. The body carries only TenantType; no
        // device handle is set.
        TestPushResult pushResult = new TestPushResult();
        PushRegistration pushRegistration = new PushRegistration();

        populateTenantType(pushRegistration, accountSetting.authenticationType);

        // Serialize the content.
        String requestBody = _jsonHelper.serializeObject(pushRegistration, PushRegistration.class);

        HttpExecuteRequest httpExecuteRequest = new HttpExecuteRequest();
        httpExecuteRequest.httpMethod = "POST";
        httpExecuteRequest.sendContentType = "application/json";
        httpExecuteRequest.acceptContentType = "application/json";
        httpExecuteRequest.serviceUrl = String.format("%s%s", _configService.getConfig().pushNotifications.testPushUrl, installationId);
        httpExecuteRequest.correlationId = correlationId;
        httpExecuteRequest.body = requestBody;

        // Add credentials if necessary.
        if (isPushNotificationSupported(accountSetting.authenticationType, SupportsPushNotificationType.User)) {
            // Credentials are attached only when the configuration's User flag for this account
            // type is on.
            httpExecuteRequest.accountSetting = accountSetting;
        }

        HttpRequestResult httpRequestResult = _httpServiceHelper.execute(httpExecuteRequest);

        if (_httpServiceHelper.statusOk(httpRequestResult.statusCode)) {
            // Test push successful.
            pushResult.successful = true;
        } else {
            // Test push failed.
            try {
                // Tries to read a message field from the error body. If parsing throws, the raw
                // response text is used instead. If it returns null, the message stays unset.
                HttpRequestSendTestPushResult requestSendTestPushResult = (HttpRequestSendTestPushResult) _jsonHelper.deserializeObjectNoCase(httpRequestResult.responseString, HttpRequestSendTestPushResult.class);

                if (requestSendTestPushResult != null) {
                    pushResult.responseMessage = requestSendTestPushResult.message;
                }
            } catch (Exception ex) {
                pushResult.responseMessage = httpRequestResult.responseString;
            }

            pushResult.successful = false;
            pushResult.responseCode = httpRequestResult.statusCode;
            pushResult.message = getFriendlyErrorMessage(pushResult.responseCode, httpRequestResult.exception);
            pushResult.exception = httpRequestResult.exception;
        }

        return pushResult;
    }

    /**
     * Get friendly message for specific error status code.
     *
     * @param statusCode HTTP status code.
     * @param ex         the exception causing the error.
     */
    @Override
    public String getFriendlyErrorMessage(int statusCode, Exception ex) {
        // A transport exception takes precedence over the status code. Any code other than 401,
        // 400 or 404 gets the server error message.
        if (ex == null) {
            // Status code specific errors.
            if (statusCode == 401) {
                return _resourceResolver.getTestPushUnauthorizedMessage();
            } else if (statusCode == 400) {
                return _resourceResolver.getTestPushBadRequestMessage();
            } else if (statusCode == 404) {
                return _resourceResolver.getTestPushNotFoundMessage();
            } else {
                return _resourceResolver.getTestPushServerErrorMessage();
            }
        } else {
            // Exception messages.
            return ex.getMessage();
        }
    }

    private SendRegistrationResult sendRegistration(PushRegistration pushRegistration, Account accountSetting, String currentCrlId, String installationId) {
        SendRegistrationResult result = new SendRegistrationResult();

        String requestBody = _jsonHelper.serializeObject(pushRegistration, PushRegistration.class);

        HttpExecuteRequest httpExecuteRequest = new HttpExecuteRequest();
        httpExecuteRequest.httpMethod = "PUT";
        httpExecuteRequest.sendContentType = "application/json";
        httpExecuteRequest.acceptContentType = "application/json";
        httpExecuteRequest.serviceUrl = String.format("%s%s", _configService.getConfig().pushNotifications.registrationUrl, installationId);
        httpExecuteRequest.body = requestBody;
        httpExecuteRequest.correlationId = currentCrlId;

        // Add credentials if necessary.
        if (isPushNotificationSupported(accountSetting.authenticationType, SupportsPushNotificationType.User)) {
            httpExecuteRequest.accountSetting = accountSetting;
        }

        HttpRequestResult httpRequestResult = _httpServiceHelper.execute(httpExecuteRequest);

        // An OK response with an empty body still counts as success but leaves the stored ids
        // unchanged.
        if (_httpServiceHelper.statusOk(httpRequestResult.statusCode)) {

            //If there is a non null string in the response, parse the response and save
            //the registration id and the tenant id
            if (!StringExtensions.isNullOrEmpty(httpRequestResult.responseString)) {
                PushRegistrationResponse pushRegistrationResponse = (PushRegistrationResponse) _jsonHelper.deserializeObjectNoCase(httpRequestResult.responseString, PushRegistrationResponse.class);
                accountSetting.pushRegistrationId = pushRegistrationResponse.registrationId;
                accountSetting.tenantId = pushRegistrationResponse.tenantId;

                // The cache is cleared after saving so later reads return the new ids.
                _accountSettingRepository.save(accountSetting);
                _accountSettingRepository.clearCachedAccountSettings();
            }

            result.successful = true;
        } else if (httpRequestResult.statusCode == 401) {
            //If we are not authorised to register, flag the account as registered with a placeholder id
            //and no tenant id, and report success
            accountSetting.pushRegistrationId = "11111111-1111-1111-1111-111111111111";// Not allowed
            accountSetting.tenantId = null;
            _accountSettingRepository.save(accountSetting);
            _accountSettingRepository.clearCachedAccountSettings();

            // Reporting success lets the remaining accounts and the signature clear go ahead even
            // though this account was refused.
            result.successful = true;
            result.responseMessage = httpRequestResult.responseString;
        } else {
            result.successful = false;
            result.responseMessage = httpRequestResult.responseString;
        }

        // Add status code to result.
        result.responseCode = httpRequestResult.statusCode;

        return result;

    }

    /**
     * Update push registration settings based on whether an account has been enabled or disabled by user.
     *
     * @param enabled   whether the account has been enabled or disabled.
     * @param accountId account id.
     */
    @Override
    public void accountEnabled(Boolean enabled, int accountId) {
        // If the account has been disabled.
        if (!enabled) {
            // Reset push id for the account.
            Account account = _accountSettingRepository.get(accountId);
            // Disabling clears the account's push id and tenant id first. Both enabling and
            // disabling then request a Full sync. enabled must not be null, because it is unboxed.
            account.pushRegistrationId = null;
            account.tenantId = null;
            _accountSettingRepository.save(account);
            _accountSettingRepository.clearCachedAccountSettings();
        }

        //Changes have occured, need to synchronise with cloud platform
        _pushNotificationHelper.syncDeviceToPushNotificationService(PushNotificationSyncType.Full);
    }

    /**
     * Check if registration is supported for a given set of settings.
     *
     * @param authenticationType authenticationType.
     * @return true, if registration is supported.
     */
    @Override
    public boolean isPushNotificationSupported(AuthenticationType authenticationType, SupportsPushNotificationType pushNotificationType) {
        // Only the four listed authentication types can be supported, each through two config
        // flags. AccountType decides whether the account is registered at all, and User decides
        // whether credentials go with the request. Every other combination gives false.
        PushNotifications pushNotificationsConfig = _configService.getConfig().pushNotifications;
        if (authenticationType == AuthenticationType.Corporate
                || authenticationType == AuthenticationType.CorporateFba) {
            if (pushNotificationType == SupportsPushNotificationType.AccountType) {
                return pushNotificationsConfig.sharepointRegisterAccountType;
            } else if (pushNotificationType == SupportsPushNotificationType.User) {
                return pushNotificationsConfig.sharepointRegisterUser;
            }
        } else if (authenticationType == AuthenticationType.Office365) {
            if (pushNotificationType == SupportsPushNotificationType.AccountType) {
                return pushNotificationsConfig.office365RegisterAccountType;
            } else if (pushNotificationType == SupportsPushNotificationType.User) {
                return pushNotificationsConfig.office365RegisterUser;
            }
        } else if (authenticationType == AuthenticationType.NWC) {
            if (pushNotificationType == SupportsPushNotificationType.AccountType) {
                return pushNotificationsConfig.NWCRegisterAccountType;
            } else if (pushNotificationType == SupportsPushNotificationType.User) {
                return pushNotificationsConfig.NWCRegisterUser;
            }
        }
        else if (authenticationType == AuthenticationType.BelderoLive) {
            if (pushNotificationType == SupportsPushNotificationType.AccountType) {
                return pushNotificationsConfig.microsoftRegisterAccountType;
            } else if (pushNotificationType == SupportsPushNotificationType.User) {
                return pushNotificationsConfig.microsoftRegisterUser;
            }
        }
        return false;
    }
}
