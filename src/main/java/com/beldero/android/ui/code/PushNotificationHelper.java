/*
 * Handles the device side of push notifications: it fetches the messaging token, keeps a random
 * change signature and a last-sync time in shared preferences, and queues background registration
 * syncs. Incoming data payloads pass through processRemoteNotification, which dispatches on the
 * "belderoPush" value. For a new task it refreshes task data and then shows a simple notification
 * carrying the raw payload. When that notification is tapped, processLocalNotification rebuilds
 * the message from the payload and navigates to the deep-link page. Until setLastUpdated stores a
 * time, getLastUpdated returns a fixed past date, so partialSyncDeviceToPushNotificationService
 * queues a sync.
 */
package com.beldero.android.ui.code;

import android.app.ActivityManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.beldero.android.core.contract.IAppOperationHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IPushNotificationHelper;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.QueueRequest;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.deeplink.LaunchArgs;
import com.beldero.android.core.model.push.PushMessageNewTask;
import com.beldero.android.extension.DateExtensions;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.extension.UrlExtensions;
import com.beldero.android.ui.BelderoApp;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

public class PushNotificationHelper implements IPushNotificationHelper {
    /**
     * Collaborators are assigned only in the constructor below and are not reassigned anywhere in
     * this class.
     */
    private ILocalStorageHelper _localStorageHelper;
    private IQueueHelper _queueHelper;
    private IConfigService _configService;
    private INavigationService _navigationService;
    private IResourceResolver _resourceResolver;
    private IUIHelper _uiHelper;
    private IProfileService _profileService;
    private ITasksRepository _tasksRepository;
    private IAppOperationHelper _appOperationHelper;

    /**
     * Marked for injection so Dagger can build the helper; PushNotificationHelper_Factory calls
     * this constructor with one instance of each dependency.
     */
    @Inject
    public PushNotificationHelper(ILocalStorageHelper localStorageHelper, IQueueHelper queueHelper, IConfigService configService,
                                  INavigationService navigationService, IResourceResolver resourceResolver, IUIHelper uiHelper,
                                  IProfileService profileService, ITasksRepository tasksRepository, IAppOperationHelper appOperationHelper)
    {
        _localStorageHelper = localStorageHelper;
        _queueHelper = queueHelper;
        _configService = configService;
        _navigationService = navigationService;
        _resourceResolver = resourceResolver;
        _uiHelper = uiHelper;
        _profileService = profileService;
        _tasksRepository = tasksRepository;
        _appOperationHelper = appOperationHelper;
    }

    /**
     * Tasks.await blocks the calling thread until the token task finishes. Any failure is caught
     * and printed, including the IllegalStateException Tasks.await throws on the main thread, and
     * the caller then receives an empty string rather than null.
     */
    @Override
    public String getDeviceToken() {
        String deviceToken = "";

        try {
            deviceToken = Tasks.await(FirebaseMessaging.getInstance().getToken());
        }
        catch(Exception exception) {
           exception.printStackTrace();
        }

        return deviceToken;
    }

    @Override
    public void setChangeSignature(String changeSignature) {
        // Uses the same preference key that getChangeSignature reads, so the stored value is
        // whatever was written last.
        _localStorageHelper.SetSharePreferenceStringValue("PushRegistrationGotWork", changeSignature);
    }

    @Override
    public String getChangeSignature() {
        return _localStorageHelper.GetSharePreferenceStringValue("PushRegistrationGotWork");
    }

    @Override
    public void setLastUpdated() {
        // Stores the current time as a UTC string; getLastUpdated parses it back with the matching
        // DateExtensions.toUtcDate overload.
        String strTimeNow = DateExtensions.toUtcDate(new Date());
        _localStorageHelper.SetSharePreferenceStringValue("PushRegistrationLastUpdated", strTimeNow);
    }

    @Override
    public Date getLastUpdated() {
        String strLastUpdate = _localStorageHelper.GetSharePreferenceStringValue("PushRegistrationLastUpdated");
        Date lastUpdatedDate;

        // A missing or empty preference falls back to a fixed date in the year 2000, so a partial
        // sync is due for any realistic expiration setting.
        if (!StringExtensions.isNullOrEmpty(strLastUpdate)) {
            lastUpdatedDate = DateExtensions.toUtcDate(strLastUpdate);
        } else {
            lastUpdatedDate = DateExtensions.toUtcDate(2000, 1, 1, 0, 0, 0);
        }

        return lastUpdatedDate;
    }

    @Override
    public void partialSyncDeviceToPushNotificationService() {
        Date lastUpdatedDate = getLastUpdated();
        // The long literals make the whole product long arithmetic. For example, 60 minutes gives
        // 60 × 60 × 1000 = 3,600,000 ms.
        long partialSyncExpirationInMilliseconds = _configService.getConfig().pushNotifications.partialSyncExpirationInMinutes * 60L * 1000L;
        Date partialSyncExpirationDate = new Date(lastUpdatedDate.getTime() + partialSyncExpirationInMilliseconds);

        // If now is later than the partial sync expiration, launch a partial sync
        Date now = new Date();
        // The comparison is strict. With a last update at 10:00 and a 60-minute expiration, a sync
        // is queued only once the time is past 11:00.
        if (now.getTime() > partialSyncExpirationDate.getTime()) {
            syncDeviceToPushNotificationService(Enums.PushNotificationSyncType.Partial);
        }
    }

    @Override
    public void syncDeviceToPushNotificationService(Enums.PushNotificationSyncType syncType) {
        // Both gates return before the signature is touched, so a disabled configuration or
        // disabled notifications leave the stored signature and the queue unchanged.
        if(!_configService.getConfig().pushNotifications.enabled) {
            return;
        }

        if (!_appOperationHelper.isAppNotificationEnabled()) {
            return;
        }

        // A fresh UUID is used on every call. The same value goes to shared preferences and onto
        // the request, so the stored signature matches the most recently queued request unless it
        // is set elsewhere.
        String changeSignature = UUID.randomUUID().toString();

        setChangeSignature(changeSignature);

        QueueRequest queueRequest = new QueueRequest();
        queueRequest.serviceType = Enums.QueueServiceType.PushNotification;
        queueRequest.priority = Enums.QueuePriority.Background;
        queueRequest.signature = changeSignature;

        // Any other sync type leaves data as the QueueRequest constructor set it.
        if (syncType == Enums.PushNotificationSyncType.Full) {
            queueRequest.data = "full";
        }
        else if (syncType == Enums.PushNotificationSyncType.Partial) {
            queueRequest.data = "partial";
        }

        queueRequest.profileId = 0;

        Log.d("BelderoLog", "PushNotificationHelper.syncDeviceToPushNotificationService");

        // make request to queue helper
        _queueHelper.enqueue(queueRequest);
    }

    /**
     * Returns false only for a null payload or a missing "belderoPush" key. Unrecognised push types
     * are ignored but still return true.
     */
    @Override
    public boolean processRemoteNotification(Map<String, String> notificationPayload) {
        if (notificationPayload == null) {
            return false;
        }

        if (!notificationPayload.containsKey("belderoPush")) {
            return false;
        }

        // Get belderoPush type
        String belderoPushType = notificationPayload.get("belderoPush");

        // A string switch throws NullPointerException if the key is present but maps to null.
        // Types other than the two cases fall through and still return true.
        switch (belderoPushType) {
            case "Diagnostics":
                processRemotePushNotificationDiagnostics(notificationPayload);
                break;

            case "NewTask":
                processRemotePushNotificationNewTask(notificationPayload);
                break;
        }

        return true;
    }

    @Override
    public boolean processLocalNotification(Bundle extras) {
        if (extras == null) {
            return false;
        }

        if (!extras.containsKey("belderoPush")) {
            return false;
        }

        // Get belderoPush type
        String belderoPushType = extras.getString("belderoPush");

        switch (belderoPushType) {
            case "NewTask":
                return processLocalPushNotificationNewTask(extras);
        }

        return true;
    }
    
    /**
     * The task id is encoded before getTask, so the server lookup uses the encoded form. The
     * notification receives the untouched payload rather than the modified message, so the tap
     * path encodes from the raw id exactly once.
     */
    private void processRemotePushNotificationNewTask(Map<String, String> notificationPayload) {
        PushMessageNewTask pushMessageNewTask = new PushMessageNewTask();
        pushMessageNewTask.populateFromArray(notificationPayload);

        encodeTaskId(pushMessageNewTask);

        formatMessageTitleAndBody(pushMessageNewTask);

        Account account = _profileService.getAccountByTenantId(pushMessageNewTask.tenantId);

        if (account != null) {
            // get Task from the server
            RepositoryResponse repositoryResponse = _tasksRepository.getTask(account, pushMessageNewTask.taskId, false, 0);
            if (repositoryResponse == null || repositoryResponse.errorMessage != null) {
                repositoryResponse = new RepositoryResponse<>();
            }
        }

        _tasksRepository.refreshItems(true, true, true);

        BelderoApp.setForceTasksRefreshLocalOnly(true);

        // Trigger UI Simple notification
        triggerLocalNotification(pushMessageNewTask.title, pushMessageNewTask.body, notificationPayload, Enums.ApplicationLaunchEntryPointType.TasksPage);
    }

    /**
     * If the payload has no "correlationId", get returns null and that null is what gets stored.
     * The notification uses fixed test strings and the NoWhere entry point, so tapping it requests
     * no page.
     */
    private void processRemotePushNotificationDiagnostics(Map<String, String> notificationPayload) {
        // Get CorrelationId from push message
        String correlationId = notificationPayload.get("correlationId");

        // Store CorrelationId into shared preferences
        _localStorageHelper.SetSharePreferenceStringValue("TestPushNotificationsCorrelationId", correlationId);

        // Trigger UI Simple notification
        triggerLocalNotification(_resourceResolver.getTestPushSuccessfulHeader(), _resourceResolver.getTestPushSuccessful(), notificationPayload, Enums.ApplicationLaunchEntryPointType.NoWhere);
    }

    /**
     * Prefixes the body with the localized due label and the due date in the device locale, using
     * a medium date and a short time. With label L, formatted date D and body B, the result is "L:
     * D. B". A null body gives "L: D. ", and a message without a due date is left unchanged.
     */
    private void formatMessageTitleAndBody(PushMessageNewTask pushMessage) {
        if (pushMessage.dueDate == null) {
            return;
        }

        String dueDeteReformated = String.format("%s: %s", _resourceResolver.getTasks_Due(),
                DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(pushMessage.dueDate));

        if (pushMessage.body == null) {
            pushMessage.body = StringExtensions.empty();
        }

        pushMessage.body = String.format("%s. %s", dueDeteReformated, pushMessage.body);

        return;
    }

    /**
     * Passes the payload through to the UI helper so the notification can hand it back when
     * tapped.
     */
    private void triggerLocalNotification(String title, String message, Map<String, String> notificationPayload, Enums.ApplicationLaunchEntryPointType applicationLaunchEntryPointType) {
        _uiHelper.showSimpleNotification(title, message, applicationLaunchEntryPointType, notificationPayload);
    }

    /**
     * getMyMemoryState fills the importance of the current process. Both the foreground and
     * visible levels count as in the foreground.
     */
    public boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        return myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    /**
     * Always returns true once navigation has been requested. The bundle is first flattened to
     * strings, so PushMessageNewTask parses the same shape as on the remote path.
     */
    private boolean processLocalPushNotificationNewTask(Bundle extras) {
        // Convert Bundle to Map
        Map<String, String> notificationPayload = convertBundleToMap(extras);

        // Build the push message from the payload
        PushMessageNewTask pushMessageNewTask = new PushMessageNewTask();
        pushMessageNewTask.populateFromArray(notificationPayload);

        encodeTaskId(pushMessageNewTask);

        String callbackUri = String.format("%s://%s",
                _configService.getConfig().appConfig.appUrlScheme,
                "tasks");

        // Deep linking object
        LaunchArgs deepLinkingArgs = new LaunchArgs();
        deepLinkingArgs.requestedAction.actionRequestType = Enums.LaunchActionRequestType.TaskView;
        deepLinkingArgs.requestedAction.formId = pushMessageNewTask.taskId;
        deepLinkingArgs.requestedAction.tenantId = pushMessageNewTask.tenantId;
        deepLinkingArgs.requestedAction.returnUrl = callbackUri;
        deepLinkingArgs.requestedAction.loadingTitle = _resourceResolver.getLoadingTask();

        _navigationService.navigateTo("DeepLinkProcessPage", deepLinkingArgs);

        return true;
    }

    /**
     * Only accounts with the checked authentication type get their id rewritten; other ids, or ids
     * with no matching account, pass through unchanged. Example: "ab" becomes Base64 "YWI=", which
     * becomes "YWI%3D" if encode escapes '=', and the padding escape is then lower-cased to
     * "YWI%3d". Calling this twice on one message would encode the id twice.
     */
    private void encodeTaskId(PushMessageNewTask pushMessageNewTask) {
        Account account = _profileService.getAccountByTenantId(pushMessageNewTask.tenantId);

        if ((account != null)
            && (account.authenticationType == Enums.AuthenticationType.Office365)) {
            // Base64 encode the task id
            pushMessageNewTask.taskId = Base64.encodeToString(pushMessageNewTask.taskId.getBytes(), Base64.NO_WRAP);

            // URL-encode the Base64 string
            pushMessageNewTask.taskId = UrlExtensions.encode(pushMessageNewTask.taskId);

            // Fix the padding
            pushMessageNewTask.taskId = pushMessageNewTask.taskId.replace("%3D", "%3d");
        }
    }

    /**
     * Bundle.getString returns null for keys whose value is not a String, so such entries map to
     * null instead of being skipped.
     */
    private static Map<String,String> convertBundleToMap(Bundle bundle){
        Map<String, String> map = new HashMap<String, String>();
        Set<String> keys = bundle.keySet();
        Iterator<String> iterator = keys.iterator();
        while(iterator.hasNext()){
            String key = iterator.next();
            map.put(key, bundle.getString(key));
        }
        return map;
    }
}
