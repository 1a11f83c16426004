/*
 * Drains the outbox of cached form instances by submitting each one to the server through a
 * schema-specific submit service, then records the outcome and notifies the user. A pass works one
 * account at a time: it loads that account's items, checks connectivity and server reachability,
 * and hands each item to submitOutboxInstance, which validates, locks, sends (with timed retries
 * for NWC accounts) and writes back the new state or error. A static semaphore lets only one pass
 * run at a time, and a static flag records requests that arrive while it is busy so a follow-up
 * pass runs afterwards. Error and progress flags accumulate on the instance across items and
 * accounts and pick which notification is posted when a pass ends.
 */
package com.beldero.android.service;

import android.app.ActivityManager;
import android.util.Log;

import com.beldero.android.core.contract.IAccountService;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISentItemsService;
import com.beldero.android.core.contract.ISubmitSchemaClassicService;
import com.beldero.android.core.contract.ISubmitSchemaCobaltService;
import com.beldero.android.core.contract.ISubmitSchemaNwcService;
import com.beldero.android.core.contract.ISubmitSchemaService;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.ITaskService;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.Enums.ApplicationLaunchEntryPointType;
import com.beldero.android.core.model.Enums.AuthenticationType;
import com.beldero.android.core.model.Enums.DbItemState;
import com.beldero.android.core.model.Enums.DbItemType;
import com.beldero.android.core.model.Enums.FormSchema;
import com.beldero.android.core.model.Enums.LoggingTag;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.core.model.notifications.OutboxProcessedNotificationMessage;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs on background threads started by the async entry points or on the caller's thread for
 * submitOutboxItems(Account), so the instance flags below may be touched by more than one thread.
 */
public class SubmitService implements ISubmitService {

    protected IApplicationMaster _applicationMaster;
    protected IAccountService _accountService;
    protected IAccountSettingRepository _accountSettingRepository;
    protected IAnalyticsHelper _analyticsHelper;
    protected IConfigService _configService;
    protected IDatabaseStorageHelper _storageHelper;
    protected IErrorMessageHelper _errorMessageHelper;
    protected INetworkHelper _networkHelper;
    protected IFormService _formService;
    protected INotificationService _notificationService;
    protected IProfileRepository _profileRepository;
    protected ISubmitSchemaClassicService _submitClassicService;
    protected ISubmitSchemaNwcService _submitNwcService;
    protected ISubmitSchemaCobaltService _submitCobaltService;
    protected IHttpServiceHelper _httpServiceHelper;
    protected IResourceResolver _resourceResolver;
    protected ISentItemsService _sentItemsService;
    protected ITaskService _taskService;
    private IUIHelper _uiHelper;
    /**
     * One permit shared by every instance, which makes outbox passes mutually exclusive
     * process-wide.
     */
    private static Semaphore _submitOutboxItemsSemaphore = new Semaphore(1);
    /**
     * Volatile because it is set by callers that lose the semaphore race and read by the thread
     * that holds it.
     */
    private static volatile boolean _requestToReProcessOutbox = false;
    /**
     * These three flags are only reset at the end of a pass that saw no reprocess request, so they
     * can span several accounts and follow-up passes before a notification is sent.
     */
    private boolean _hasError = false;
    private boolean _hasAuthenticationError = false;
    private boolean _didProcessItems = false;
    private final static Logger log = LoggerFactory.getLogger(SubmitService.class);

    @Inject
    public SubmitService(IAccountService accountService, IAccountSettingRepository accountSettingRepository, IAnalyticsHelper analyticsHelper,
                            IApplicationMaster applicationMaster, IConfigService configService, IErrorMessageHelper errorMessageHelper,
                            IFormService formService, IHttpServiceHelper httpServiceHelper, INetworkHelper networkHelper,
                            IProfileRepository profileRepository, IResourceResolver resourceResolver, ISentItemsService sentItemsService,
                            IDatabaseStorageHelper storageHelper, ISubmitSchemaClassicService submitClassicService,
                            ISubmitSchemaNwcService submitNwcService, ISubmitSchemaCobaltService submitCobaltService,
                            ITaskService taskService, INotificationService notificationService, IUIHelper uiHelper) {
        this._accountService = accountService;
        this._accountSettingRepository = accountSettingRepository;
        this._analyticsHelper = analyticsHelper;
        this._applicationMaster = applicationMaster;
        this._configService = configService;
        this._errorMessageHelper = errorMessageHelper;
        this._formService = formService;
        this._httpServiceHelper = httpServiceHelper;
        this._networkHelper = networkHelper;
        this._profileRepository = profileRepository;
        this._resourceResolver = resourceResolver;
        this._sentItemsService = sentItemsService;
        this._storageHelper = storageHelper;
        this._submitClassicService = submitClassicService;
        this._submitNwcService = submitNwcService;
        this._submitCobaltService = submitCobaltService;
        this._taskService = taskService;
        this._notificationService = notificationService;
        this._uiHelper = uiHelper;
    }

    /**
     * Picks the submitter from the form schema, but the account's authentication type takes
     * precedence for Cobalt forms.
     */
    public ISubmitSchemaService getSubmitBySchemaService(BaseForm form, Account thisAccount) {
        //Treat form schema applied on corporate account as classic form in order to submit to Sharepoint
        if (((thisAccount.authenticationType == AuthenticationType.Corporate) || (thisAccount.authenticationType == AuthenticationType.CorporateFba)) && (form.schema == FormSchema.Cobalt)) {
            return _submitClassicService;
        }

        // Any schema other than Nwc, Cobalt or Classic falls through to null.
        if (form.schema == FormSchema.Nwc) {
            return _submitNwcService;
        } else if (form.schema == FormSchema.Cobalt) {
            return _submitCobaltService;
        } else if (form.schema == FormSchema.Classic) {
            return _submitClassicService;
        }

        return null;
    }

    @Override
    public void submitOutboxItemsAsyncIncludingErroredItems() {
        final SubmitService self = this;
        // Starts a new thread on each call; accounts are processed one after another, and each
        // account tries the semaphore separately.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Account> accounts = self._accountSettingRepository.getAll();
                for (Account thisAccount : accounts) {
                    self.submitOutboxItems(thisAccount, true);
                }
            }
        }).start();
    }

    @Override
    public void submitOutboxItemsAsync() {
        final SubmitService self = this;
        // Same loop as above with errored items skipped; this is also the follow-up pass started
        // after a reprocess request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Account> accounts = self._accountSettingRepository.getAll();
                for (Account thisAccount : accounts) {
                    self.submitOutboxItems(thisAccount, false);
                }
            }
        }).start();
    }

    /**
     * Runs synchronously, so the caller's thread may wait on the server-contact check and on the
     * retry sleeps.
     */
    @Override
    public void submitOutboxItems(Account thisAccount) {
        // do not process items which have failed with error
        submitOutboxItems(thisAccount, false);
    }

    private void submitOutboxItems(Account thisAccount, boolean includeErroredItems) {
        // The semaphore is static, so only one pass runs at a time across every SubmitService
        // instance and account. tryAcquire does not block: a busy call sets the reprocess flag
        // and returns unless the semaphore was freed meanwhile, so that account's items wait for
        // the follow-up pass.
        if (! _submitOutboxItemsSemaphore.tryAcquire()) {
            // request to reprocess outbox items
            _requestToReProcessOutbox = true;
            if (! _submitOutboxItemsSemaphore.tryAcquire()) {
                return;
            }
        }
        try {
            Profile profile = this._profileRepository.get();
            // Loaded before the online and server checks, so an empty outbox returns without
            // touching the network.
            List<CachedFormInstance> items = _storageHelper.getItemsToSubmit(thisAccount.profileId, thisAccount.accountId);

            int itemCount = items.size();
            if (itemCount == 0) {
                // nothing to do
                return;
            }

            if (!_networkHelper.isOnline()) {
                log.debug(NTXLog.format(LoggingTag.SubmitItem, "Not submitting items because offline"));
                return;
            }

            // The semaphore stays held while this wait runs, so other callers only set the
            // reprocess flag during it.
            if(!_accountService.waitToContactBelderoServer(thisAccount, 5, 45)) {
                log.debug(NTXLog.format(LoggingTag.SubmitItem, "Not submitting items because online but can't contact Beldero server"));
                return;
            }

            int itemNumber = 0;

            for (CachedFormInstance instance : items) {

                // Connectivity is rechecked before each item; going offline ends the loop but
                // still runs the purge and notification steps below.
                if (!_networkHelper.isOnline()) {
                    // online status just changed
                    break;
                } else if (!includeErroredItems && instance.errorMessage != null) {
                    // do not process items which have failed with error
                    continue;
                } else {
                    // Set only when an item gets past the filters, so a pass that skips every
                    // errored item sends no completion notification.
                    _didProcessItems = true;
                }

                // itemNumber counts only items actually attempted while itemCount includes skipped
                // ones, so with five items of which two are errored the last log line reads 3 of
                // 5.
                Log.d("submit", String.format(Locale.ENGLISH, "Submitting outbox item %d of %d: %d %s", ++itemNumber, itemCount, instance.id, instance.name));

                // Every outcome of the submission is recorded by submitOutboxInstance itself;
                // nothing is returned to this loop.
                this.submitOutboxInstance(instance.id, thisAccount, profile);

                Log.d("submit", String.format(Locale.ENGLISH, "Submitted  outbox item %d of %d: %d %s", itemNumber, itemCount, instance.id, instance.name));

                //Refresh counts immediately so the UI is quick to respond to the submission of items
                _applicationMaster.refreshCounts();
            }
            // Runs after every pass that had items and was online, even when the loop broke early.
            _sentItemsService.purgeItems();
            // Notification and reset happen while the semaphore is held, so a new pass cannot
            // start before this pass's flags are reset.
            if (!_requestToReProcessOutbox) {
                if (_didProcessItems) {
                    // send notification indicating that all items have processed
                    sendOutboxItemNotification(_hasError);
                }
                // Resetting here keeps errors from one notified pass out of the next one.
                _hasError = false;
                _hasAuthenticationError = false;
                _didProcessItems = false;
            }
        } finally {
            _submitOutboxItemsSemaphore.release();
        }

        // we check to see if we have gotten a new request to reprocess instances every time we finish
        // to ensure that we don't leave any dangling items.
        if (_requestToReProcessOutbox) {
            _requestToReProcessOutbox = false;
            this.submitOutboxItemsAsync();
        }
    }

    /**
     * Public entry for a single item; it also guards its own connectivity and skips items already
     * being edited or submitted.
     */
    public void submitOutboxInstance(int instanceId, Account thisAccount, Profile profile) {

        if (!this._networkHelper.isOnline()) {
            return;
        }

        BaseForm femItem = _formService.getInstanceAsItem(instanceId, thisAccount);
        CachedFormInstance instance = _storageHelper.getInstance(instanceId);

        // Both the form model and the cached row are needed, since validation and sending take
        // both.
        if (femItem == null || instance == null) {
            log.error(NTXLog.format(LoggingTag.SubmitItem, "submitOutboxInstance"),new Exception(String.format(Locale.ENGLISH, _resourceResolver.getErrorMessageErrorDbGetInstance(), instanceId)));
            return;
        }

        // lock to allow the record in the outbox view to be locked and also protect against re-entrancy locking
        if (instance.editing || instance.submitting) {
            return;
        }

        ISubmitSchemaService submitBySchemaService = this.getSubmitBySchemaService(femItem, thisAccount);

        // A failed validation marks the pass as errored but leaves the item in the outbox
        // unchanged and unlocked.
        if (submitBySchemaService.validate(femItem, instance, thisAccount)) {

            // locking the instance so that it can't be modified while it is being submitted

            boolean lockHeld = this._storageHelper.setInstanceSubmitting(instanceId, true, thisAccount.profileId);
            if (!lockHeld) {
                log.error(NTXLog.format(LoggingTag.SubmitItem, "submitOutboxInstance"),new Exception(String.format(Locale.ENGLISH, _resourceResolver.getErrorMessageErrorDbInstanceLock(), instanceId, true)));
            } else {

                this._applicationMaster.setIsSubmitting(true);

                // setIsSubmitting brackets the network call so the app can show that a submission
                // is in progress.
                RepositoryResponse<BaseForm> repositoryResponse = submitItem(femItem, instance, thisAccount, submitBySchemaService);

                // Any response that is not an OK status leaves the item in the outbox for a later
                // pass.
                DbItemState newState = DbItemState.Outbox;
                if (_httpServiceHelper.statusOk(repositoryResponse.statusCode)) {
                    newState = DbItemState.Submitted;
                }

                lockHeld = this._formService.setInstanceState(instanceId, newState, thisAccount.profileId, true);

                if (!lockHeld) {
                    log.error(NTXLog.format(LoggingTag.SubmitItem, "submitOutboxInstance"),new Exception(String.format(Locale.ENGLISH, _resourceResolver.getErrorMessageErrorDbSetInstanceState(), instanceId, newState)));
                }

                if (_httpServiceHelper.statusOk(repositoryResponse.statusCode)) {
                    // With zero retention a sent item is marked deleted at once instead of staying
                    // in sent items.
                    if (profile.sentItemsRetentionLengthInMinutes == 0) {
                        instance.isDeleted = true;
                        this._storageHelper.changeInstanceState(instanceId, instance.submittedDate, false, instance.isDeleted, instance.errorMessage, DbItemState.Submitted);
                    }
                } else {
                    // Starts from the generic account error and is replaced by a more specific
                    // message where one applies; for example a 500 whose errorMessage is an empty
                    // string passes the check below but keeps this default.
                    String errorMessage = _resourceResolver.getAccountError();

                    // A 500 without an error message is not recorded on the form service.
                    if (repositoryResponse.statusCode != 500 || repositoryResponse.errorMessage != null) {

                        // 403 and 404 get a friendly message built from the status and item type,
                        // wrapped in the database-error format.
                        if (repositoryResponse.statusCode == 403 || repositoryResponse.statusCode == 404) {

                            errorMessage = String.format(_resourceResolver.getErrorMessageSubmitErrorInDatabase(), this._errorMessageHelper.getFriendlyErrorMessage(repositoryResponse.statusCode, null, instance.type, null));
                        } else if (repositoryResponse.statusCode == 401) {

                            errorMessage = _resourceResolver.getErrorMessageNetworkErrorLogonAuthenticationFailed();
                            // Remembered so the end-of-pass notification goes to the authorization
                            // path instead of the generic error one.
                            this._hasAuthenticationError = true;

                        } else if (!StringExtensions.isNullOrEmpty(repositoryResponse.errorMessage)) {

                            errorMessage = repositoryResponse.errorMessage;
                        }

                        this._formService.setInstanceError(instanceId, errorMessage, thisAccount.profileId);
                    }

                    // The local cache always gets the error, even in the 500 case that skips the
                    // form service, so a later pass excluding errored items skips this item.
                    this._storageHelper.setInstanceError(instanceId, errorMessage, profile.profileId);
                    this._hasError = true;
                }
            }

            // Runs after every validated item, whatever the response, so the item can be edited or
            // picked up again.
            this._storageHelper.setInstanceSubmitting(instanceId, false, thisAccount.profileId);
            this._applicationMaster.setIsSubmitting(false);


        } else {
            this._hasError = true;
        }
    }


    /**
     * Only NWC accounts go through the retry loop; every other account gets a single attempt.
     */
    private RepositoryResponse<BaseForm> submitItem(BaseForm femItem, CachedFormInstance instance, Account thisAccount, ISubmitSchemaService submitBySchemaService) {
        RepositoryResponse<BaseForm> repositoryResponse = null;

        if (thisAccount.authenticationType == AuthenticationType.NWC) {
            repositoryResponse = this.submitItemWithRetry(femItem, instance, thisAccount, submitBySchemaService, 1);
        } else
        {
            // Only NWC accounts retry
            repositoryResponse = this.submitItemInternals(femItem, instance, thisAccount, submitBySchemaService);
        }

        return repositoryResponse;
    }

    /**
     * Recursive: each failed attempt sleeps for the delay at index attempt minus one and calls
     * itself with attempt plus one until the list runs out.
     */
    private RepositoryResponse<BaseForm> submitItemWithRetry(BaseForm femItem, CachedFormInstance instance, Account thisAccount, ISubmitSchemaService submitBySchemaService, Integer attempt) {
        // Default retry delays in seconds when none are configured
        List<Integer> retryDelays = this._configService.getConfig().appConfig.submitRetryDelays;
        if (retryDelays == null || retryDelays.size() == 0) {
            // With these defaults attempt 1 fails, waits 15 s, attempts 2 and 3 follow 15 s and 30
            // s waits, attempt 4 follows 45 s, and a failing attempt 5 finds index 4 past the end,
            // so at most five attempts and 105 s of waiting.
            retryDelays = Arrays.asList(15, 15, 30, 45);
        }
        RepositoryResponse<BaseForm> repositoryResponse = this.submitItemInternals(femItem, instance, thisAccount, submitBySchemaService);

        if (this._httpServiceHelper.statusOk(repositoryResponse.statusCode)) {
            // The attempt number is logged on success so analytics show how many tries it took.
            this.logSubmitAttemptAnalytics(instance, attempt.toString(), thisAccount);
            return repositoryResponse;
        }

        int nextDelayIndex = attempt - 1;

        // A forbidden response is not retried, since repeating the same request would get the same
        // answer.
        if (repositoryResponse.statusCode == 403)
        {
            this.logSubmitAttemptAnalytics(instance, "FAILED: Forbidden", thisAccount);
            return repositoryResponse;
        }
        else if (nextDelayIndex >= retryDelays.size())
        {
            this.logSubmitAttemptAnalytics(instance, "FAILED", thisAccount);
            return repositoryResponse;
        }

        // Clears any stored error between attempts so the item does not show as errored while a
        // retry is pending.
        this._storageHelper.setInstanceError(instance.id, null, thisAccount.profileId);

        // Delays are configured in seconds; the int product is widened to long milliseconds for
        // sleep.
        long waitUntil = retryDelays.get(nextDelayIndex) * 1000;

        try {
            java.lang.Thread.sleep(waitUntil);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag and gives up, returning the last failed response to the
            // caller.
            Thread.currentThread().interrupt();
            return repositoryResponse;
        }

        return this.submitItemWithRetry(femItem, instance, thisAccount, submitBySchemaService, attempt + 1);
    }

    private void logSubmitAttemptAnalytics(CachedFormInstance instance, String attempt, Account account) {

        // Any item type other than Form is labeled Task.
        String type = (instance.type == DbItemType.Form) ? "Form" : "Task";
        this._analyticsHelper.logItemSubmittedRetryEvent(account, type, attempt);
    }

    /**
     * Turns a thrown exception into a response carrying its message and the exception, so callers
     * only ever handle a response object.
     */
    private RepositoryResponse<BaseForm> submitItemInternals(BaseForm femItem, CachedFormInstance instance, Account thisAccount, ISubmitSchemaService submitBySchemaService)
    {
        RepositoryResponse<BaseForm> repositoryResponse = new RepositoryResponse<BaseForm>();

        try {
            submitBySchemaService.sendItemToServer(femItem, instance, thisAccount, repositoryResponse);
        } catch (Exception e) {
            log.error(NTXLog.format(LoggingTag.SubmitItem, "submitOutboxInstance"), e);
            repositoryResponse.errorMessage = e.getMessage();
            repositoryResponse.exception = e;
        }

        return repositoryResponse;
    }
    
    /**
     * Checks whether errored items exist i.e. submissions were attempted but failed, and sends a notification if so.
     * Only checked while logged in and online.
     * @return true if a notification was sent
     */
    @Override
    public boolean sendErroredOutboxItemNotification() {

        // Returns false without scanning when logged out or offline, so no notification is
        // possible in those states.
        if (!this._profileRepository.isLoggedIn() || !this._networkHelper.isOnline())
            return false;

        boolean hasErroredItems = false;
        // Stops at the first errored item found in any account; items still being submitted are
        // ignored because their error may be about to change.
        List<Account> accounts = this._accountSettingRepository.get();
        for (Account thisAccount : accounts) {
            List<CachedFormInstance> items = this._storageHelper.getItemsToSubmit(thisAccount.profileId, thisAccount.accountId);
            for (CachedFormInstance instance : items) {
                // Skip items being submitted or without an error
                if (instance.submitting || StringExtensions.isNullOrEmpty(instance.errorMessage)) {
                    continue;
                }
                hasErroredItems = true;
                break;
            }

            if (hasErroredItems) {
                break;
            }
        }

        if (hasErroredItems) {
            // Always passes true, so the branch taken depends on _hasAuthenticationError from the
            // latest pass on this instance.
            sendOutboxItemNotification(hasErroredItems);
            return true;
        }

        return false;
    }

    private void sendOutboxItemNotification(Boolean hasErrors) {

        OutboxProcessedNotificationMessage outboxNotificationMessage;

        // Success posts only the in-app notification; errors may also raise a system notification.
        if (!hasErrors) {
            outboxNotificationMessage = new OutboxProcessedNotificationMessage("OutboxNotification_ItemsProcessed",
                    true,
                    _resourceResolver.getOutboxItemsProcessedSuccessMessage());
            this._notificationService.post("OutboxNotification_ItemsProcessed", outboxNotificationMessage);
        } else {
            // Authentication failures replace the generic error message with the authorization
            // notice, since the user must sign in again rather than retry.
            if (_hasAuthenticationError) {
                // Now we do not show outbox item notification when failure due to authentication error(401's). Instead we notify
                // local notification
                sendLocalNotificationForAuthorizationErroredOutboxItem();
            } else {
                // show error message for non-authentication errors
                outboxNotificationMessage = new OutboxProcessedNotificationMessage(
                        "OutboxNotification_ItemsProcessed",
                        false,
                        _resourceResolver.getOutboxItemsProcessedErrorMessage(),
                        _resourceResolver.getOutboxItemsProcessedErrorMessageActionTitle());
                this._notificationService.post("OutboxNotification_ItemsProcessed", outboxNotificationMessage);
                sendLocalNotifcationForErroredOutboxItem();
            }
        }
    }

    private void sendLocalNotifcationForErroredOutboxItem() {
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills the importance of this process into the object created above.
        ActivityManager.getMyMemoryState(myProcess);
        // True when the importance is anything other than IMPORTANCE_FOREGROUND, so the system
        // notification is shown only then.
        Boolean foreground = myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        if (foreground) {
            // Tapping the notification opens the tasks page.
            _uiHelper.showSimpleNotification(_resourceResolver.getAppName(), _resourceResolver.getOutboxItemsProcessedErrorMessage(), ApplicationLaunchEntryPointType.TasksPage);
        }
    }

    private void sendLocalNotificationForAuthorizationErroredOutboxItem() {
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        Boolean foreground = myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        if (foreground) {
            _uiHelper.showSimpleNotification(_resourceResolver.getAccountAuthorizationErrorNotificationTitle(), _resourceResolver.getAccountAuthorizationError(), ApplicationLaunchEntryPointType.Default);
        }

        // Posted regardless of process importance, so in-app listeners learn of the authorization
        // error even when no system notification is shown.
        _notificationService.post("AccountNotification_AuthorizationError");
    }
    
}
