/*
 * Sends app-usage analytics events to two back ends at once, Firebase Analytics and App Center
 * Analytics, and passes custom keys, log lines and performance traces to Crashlytics and Firebase
 * Performance. initialize has to run first, because it sets the static Firebase handle that every
 * Firebase logging path uses, and it starts App Center only when the build flavor maps to a
 * non-empty key. Each public log method builds a label, a value or a small property map and hands
 * it to one of two fan-out methods. logAppUsageEvent carries a label, value and category with no
 * account. logAppUsageEventWithAccount carries tenant and account type taken from an Account, plus
 * extra properties. Both paths attach a persistent random user id, which is created and saved
 * through the local storage helper the first time it is needed. Most sending paths catch and
 * discard exceptions, so a failed event is simply lost.
 */
package com.beldero.android.ui.code;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.metrics.Trace;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.analytics.EventProperties;
import com.beldero.android.R;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.model.Enums.AuthenticationType;
import com.beldero.android.core.model.Enums.DbItemType;
import com.beldero.android.core.model.Enums.FlavorType;
import com.beldero.android.core.model.Enums.TaskAttachmentsAutoDownloadOption;
import com.beldero.android.core.model.Enums.WebDataRequestType;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.configuration.NM.AppConfig;
import com.beldero.android.extension.NetworkExtensions;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.FlavorHelper;

import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Instances come from dependency injection, but the Firebase handle is static. It is therefore
 * shared by all instances and holds whatever the most recent initialize call assigned.
 */
public class NMAnalyticsHelper implements IAnalyticsHelper {

    private Context _context;
    private ILocalStorageHelper _localStorageHelper;
    /**
     * Stays null until initialize runs. A Firebase logging call made before that fails inside its
     * try block, and the event is dropped.
     */
    private static FirebaseAnalytics firebaseAnalytics;

    /**
     * The context must be an Application instance, because initialize casts it to Application for
     * AppCenter.start.
     */
    @Inject
    public NMAnalyticsHelper(Context context, ILocalStorageHelper localStorageHelper) {
        _context = context;
        _localStorageHelper = localStorageHelper;
    }

    /**
     * Steps run in order: the Firebase handle is set, then App Center is started, then the session
     * event is logged. That order lets the session event reach both back ends.
     */
    @Override
    public void initialize(AppConfig appConfig, boolean isLoggedIn, List<? extends Account> accounts) {
        // Pass in the Context to use for storing the Analytics instance
        firebaseAnalytics = FirebaseAnalytics.getInstance(_context);

        //Microsoft App Center
        int flavorTypeValue = Integer.parseInt(_context.getString(R.string.FlavorType));
        // The FlavorType string resource is parsed as an integer and used as an enum ordinal. A
        // non-numeric resource throws NumberFormatException and an out-of-range number throws
        // ArrayIndexOutOfBoundsException, and either one propagates out of initialize.
        String nmAppSecretKey = getAppCenterApiKey(FlavorType.values()[flavorTypeValue]);
        // Flavors without a key get an empty string, so App Center is not started. The App Center
        // logging paths check AppCenter.isEnabled before they track anything.
        if (!StringExtensions.isNullOrEmpty(nmAppSecretKey)) {
            AppCenter.start((Application) _context, nmAppSecretKey, Analytics.class);
            // The interval is in seconds, so App Center batches events and sends them every five
            // minutes rather than one at a time.
            Analytics.setTransmissionInterval(300);
        }

        //Log NM session event
        logNMSessionEvent(accounts);
    }

    /**
     * Returns the App Center key for the four listed flavors. Any other flavor gets an empty
     * string, which makes initialize skip App Center entirely.
     */
    public String getAppCenterApiKey(FlavorType flavorType) {
        switch (flavorType) {
            case StoreDebug:
                return "<APP_CENTER_STORE_DEBUG_SECRET>";
            case StoreRelease:
                return "<APP_CENTER_STORE_RELEASE_SECRET>";
            case BlancoDebug:
                return "<APP_CENTER_BLANCO_DEBUG_SECRET>";
            case BlancoRelease:
                return "<APP_CENTER_BLANCO_RELEASE_SECRET>";
            default:
                return StringExtensions.empty();
        }
    }

    /**
     * Returns true when the process importance is foreground or visible. It uses the same test as
     * isAppInForeground, whatever its name suggests.
     */
    private boolean background() {
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills the passed object with the calling process's state, including
        // importance.
        ActivityManager.getMyMemoryState(myProcess);
        boolean isInForeground = (myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        || myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
        return isInForeground;
    }

    // Start region "AppUsage Events"
    @Override
    public void logScreenView(String activityName) {
        // The activity name becomes the label of a ScreenView event in the default App_Usage
        // category.
        logAppUsageEvent("ScreenView", activityName, null, null);
    }

    /***
     * Log attachment downloaded info (type, size...)
     * @param fileName name of downloaded file
     * @param fileSizeBytes size of downloaded file in bytes
     * @param account NM account downloaded file is associated with
     */
    @Override
    public void logDownloadAttachmentEvent(String fileName, long fileSizeBytes, Account account) {
        // The whole body sits in a try, so a failure while building or sending the event drops it
        // without notice.
        try
        {
            if (StringExtensions.isNullOrEmpty(fileName))
            {
                return;
            }

            // The extension is the text after the last dot. "report.PDF" gives "pdf" and
            // "archive.tar.gz" gives "gz". A name with no dot, or one ending in a dot, gives an
            // empty type.
            int t = fileName.lastIndexOf(".");

            String type = t > -1 ? fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()) : StringExtensions.empty();

            type = type.toLowerCase();

            // Sends a size range string instead of the exact byte count.
            String fileSize = getFileSizeRange(fileSizeBytes);
            Map<String, Object> params = new HashMap<>();
            params.put("AttachmentType", type);
            params.put("AttachmentSize", fileSize);

            logAppUsageEventWithAccount(account, "DownloadAttachment", params);
        }
        catch (Exception ex)
        {
            // Do nothing
        }
    }

    private String getFileSizeRange(long fileSize) {
        // Converts bytes to megabytes through two divisions by 1024, so 524288 bytes gives 0.5.
        // The local storage helper turns that value, with 0.25, into the range string.
        double fileSizeMB = (( double ) fileSize / 1024) / 1024;
        return _localStorageHelper.getFileSizeMBRange(fileSizeMB, 0.25);
    }

    @Override
    public void logRequestTrialEvent() {
        logAppUsageEvent("TrialAccount", null, null, null);
    }

    @Override
    public void logSignOutEvent(List<? extends Account> accounts) {
        // Only the first signed-in account is attributed. An empty list logs nothing, unlike
        // logNMSessionEvent, which falls back to an event without an account.
        if (accounts.size() > 0)
            logAppUsageEventWithAccount(accounts.get(0), "SignOut", null);
    }

    @Override
    public void logMdmEvent(List<? extends Account> accounts, Map<String, ?> remoteConfigData) {
        if (accounts.size() > 0)
            logAppUsageEventWithAccount(accounts.get(0), "MDMconfig", (Map) remoteConfigData);
    }

    @Override
    public void logDeleteProfileEvent() {
        logAppUsageEvent("DeleteProfile", null, null, null);
    }

    @Override
    public void logAddAnotherAccountEvent(int numberOfAccountsSignedIn) {
        // The account count goes in the value slot and is sent as a long under "value".
        logAppUsageEvent("AddAnotherAccount", null, null, numberOfAccountsSignedIn);
    }

    @Override
    public void logUpdateAccountEvent(AuthenticationType authenticationType) {
        // Label and category come from the same authentication type. Office365 gives label
        // "Office365" and category "App_Usage_Office365", which the numeric category mapping turns
        // into 2.
        String category = getAuthenticationTypeCategoryString(authenticationType);
        logAppUsageEvent("UpdateAccount", getLabelString(authenticationType), category, null);
    }

    @Override
    public void logDeleteAccountEvent(Account account) {
        logAppUsageEventWithAccount(account, "DeleteAccount", null);
    }

    @Override
    public void logSetPinEvent(List<? extends Account> accounts) {
        if (accounts.size() > 0)
            logAppUsageEventWithAccount(accounts.get(0), "SetPin", null);
    }

    @Override
    public void logChangePinEvent(List<? extends Account> accounts) {
        if (accounts.size() > 0)
            logAppUsageEventWithAccount(accounts.get(0), "ChangePin", null);
    }

    @Override
    public void logTaskApprovalUsingMeatballsEvent(Account account) {
        logAppUsageEventWithAccount(account, "TaskApprovalUsingMeatballs", null);
    }

    @Override
    public void logForgotPinEvent(List<? extends Account> accounts) {
        if (accounts.size() > 0)
            logAppUsageEventWithAccount(accounts.get(0), "ForgotPin", null);
    }

    @Override
    public void logEditImageEvent(List<? extends Account> accounts) {
        if (accounts.size() > 0)
            logAppUsageEventWithAccount(accounts.get(0), "EditImage", null);
    }

    @Override
    public void logEditImageDetailEvent(String editImageActionLabel) {
        logAppUsageEvent("EditImageAction", editImageActionLabel, null, null);
    }

    @Override
    public void logFormsCountEvent(Account account, int formsCount) {
        // Forms and tasks counts share the event name "Count" and are told apart only by the
        // property key, FormCount or TaskCount.
        Map<String, Object> properties = new HashMap<>();
        properties.put("FormCount", formsCount);

        logAppUsageEventWithAccount(account, "Count", properties);
    }

    @Override
    public void logTasksCountEvent(Account account, int tasksCount) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("TaskCount", tasksCount);

        logAppUsageEventWithAccount(account, "Count", properties);
    }

    @Override
    public void logFormsDeltaResults(Account account, int statusCode) {
        Map<String, Object> properties = new HashMap<>();
        // The status code is boxed as an Integer, so both copy loops keep it.
        properties.put("StatusCode", statusCode);

        logAppUsageEventWithAccount(account, "FormsDeltaResults", properties);
    }

    @Override
    public void logTasksDeltaResults(Account account, int statusCode) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("StatusCode", statusCode);

        logAppUsageEventWithAccount(account, "TasksDeltaResults", properties);
    }

    @Override
    public void logTaskSentToOutboxEvent(Account account) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("SubmissionType", "Task");

        logAppUsageEventWithAccount(account, "SentToOutbox", properties);
    }

    @Override
    public void logBarcodeType(String barCodeTypeLabel, Account account) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("Label", barCodeTypeLabel);

        logAppUsageEventWithAccount(account, "BarcodeType", properties);
    }

    @Override
    public void logDraftCloning(int draftCount, List<? extends Account> accounts) {
        if (accounts.size() > 0) {
            Map<String, Object> properties = new HashMap<>();
            properties.put("DraftsCount", draftCount);

            logAppUsageEventWithAccount(accounts.get(0), "DraftItemCopied", properties);
        }
    }

    @Override
    public void logUniversalWebData(WebDataRequestType type, Account account) {
        Map<String, Object> properties = new HashMap<>();
        // The request type is sent by enum constant name, so type must not be null. This line is
        // not inside a try block.
        properties.put("RequestType", type.name());

        logAppUsageEventWithAccount(account, "UniversalWebData", properties);
    }

    @Override
    public void logSentItemsTaskViewedEvent() {
        // Task and form views share one event name and differ only in the label.
        logAppUsageEvent("SentItemViewed", "Task", null, null);
    }

    @Override
    public void logSentItemsFormViewedEvent() {
        logAppUsageEvent("SentItemViewed", "Form", null, null);
    }

    @Override
    public void logSentItemCopiedEvent(Account account) {
        logAppUsageEventWithAccount(account, "SentItemCopied", null);
    }

    @Override
    public void logFormSentToOutboxEvent(Account account) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("SubmissionType", "Form");

        logAppUsageEventWithAccount(account, "SentToOutbox", properties);
    }

    @Override
    public void logDeleteLocalStorageEvent(List<? extends Account> accounts) {
        if (accounts.size() > 0) {
            logAppUsageEventWithAccount(accounts.get(0), "DeleteLocalStorage", null);
        }
    }

    @Override
    public void logNMSessionEvent(List<? extends Account> accounts) {
        // Unlike the other list-based methods, an empty list still logs the session, as an event
        // without an account.
        if (!accounts.isEmpty()) {
            logAppUsageEventWithAccount(accounts.get(0), "NMSession", null);
        } else {
            logAppUsageEvent("NMSession",null,null,null);
        }
    }

    @Override
    public void logListingItemOpened(Account account, DbItemType type, Map<String, ?> analyticsEventProperties) {
        Map<String, Object> properties = new HashMap<>();
        // Any type other than Form, including null, is reported as "Task".
        properties.put("SubmissionType", type == DbItemType.Form ? "Form" : "Task");
        properties.put("NetworkType", NetworkExtensions.getNetworkConnectionTypeString(_context));

        // Caller properties are added last, so a caller key named SubmissionType or NetworkType
        // overwrites the value computed above.
        if (analyticsEventProperties != null)
            properties.putAll(analyticsEventProperties);

        logAppUsageEventWithAccount(account, "ListingItemOpened", properties);
    }

    @Override
    public void logItemClosedAndDraftSaved(Account account, DbItemType type, Map<String, ?> analyticsEventProperties) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("SubmissionType", type == DbItemType.Form ? "Form" : "Task");
        properties.put("NetworkType", NetworkExtensions.getNetworkConnectionTypeString(_context));

        if (analyticsEventProperties != null)
            properties.putAll(analyticsEventProperties);

        logAppUsageEventWithAccount(account, "ItemClosedSavedDraft", properties);
    }

    /**
     * Log submit button pressed on the form or task together with item details.
     *
     * @param account                   NM account submission is associated with
     * @param type                      type of object being submitted - Form or Task
     * @param analyticsEventProperties  item details
     */
    @Override
    public void logItemSubmitButtonPressedEvent(Account account, DbItemType type, Map<String, ?> analyticsEventProperties) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("SubmissionType", type == DbItemType.Form ? "Form" : "Task");
        properties.put("NetworkType", NetworkExtensions.getNetworkConnectionTypeString(_context));

        if (analyticsEventProperties != null)
            properties.putAll(analyticsEventProperties);

        logAppUsageEventWithAccount(account, "SubmitButtonPressed", properties);
    }

    @Override
    public void logItemSubmittedToServerEvent(Account account, String successLabel, DbItemType type, Map<String, ?> analyticsEventProperties) {
        Map<String, Object> properties = new HashMap<>();
        // Foreground state is read when the call is made. Any importance other than foreground or
        // visible is reported as "background".
        properties.put("CompletedInBackground", !isAppInForeground() ? "background" : "foreground");
        properties.put("SubmissionType", type == DbItemType.Form ? "Form" : "Task");
        properties.put("NetworkType", NetworkExtensions.getNetworkConnectionTypeString(_context));

        if (analyticsEventProperties != null)
            properties.putAll(analyticsEventProperties);

        logAppUsageEventWithAccount(account, "SubmittedToServer", properties);
        // The same properties are also sent under a second, composed name: successLabel "Success"
        // gives "SubmittedSuccess", and a null label gives "Submittednull".
        logAppUsageEventWithAccount(account, String.format("%s%s", "Submitted", successLabel), properties);
    }

    /**
     * Log how long form/task was in the outbox based on submittedStartDate and submittedDate (success date).
     *
     * @param account      NM account submission is associated with
     * @param databaseItem outbox item sent by user
     */
    @Override
    public void logSubmittedItemOutboxDuration(Account account, CachedFormInstance databaseItem) {
        Date submittedDate = databaseItem.submittedDate;
        Date submittedStartDate = databaseItem.submittedStartDate;

        // Items with a missing start or submit date, or one equal to the epoch (0 ms), produce no
        // event.
        if (submittedDate == null || submittedDate.getTime() == 0 || submittedStartDate == null || submittedStartDate.getTime() == 0) {
            return;
        }

        Map<String, Object> properties = new HashMap<>();
        properties.put("SubmissionType", databaseItem.type == DbItemType.Form ? "Form" : "Task");
        properties.put("NetworkType", NetworkExtensions.getNetworkConnectionTypeString(_context));

        // Example: a start at 10:00:00.000 and a submit at 10:01:30.500 give 90500 ms.
        long duration = submittedDate.getTime() - submittedStartDate.getTime();

        // toSeconds truncates, so 90500 ms becomes 90. The int cast matters because the copy loops
        // keep Integer values and would drop a Long.
        properties.put("DurationSeconds", (int) TimeUnit.MILLISECONDS.toSeconds(duration));

        logAppUsageEventWithAccount(account, "SubmissionInOutboxTime", properties);
    }

    /**
     * Log attachments info uploaded to server within form/task.
     * @param account                   NM account submission is associated with
     * @param type                      type of object being submitted - Form or Task
     * @param analyticsEventProperties  attachments info
     */
    @Override
    public void logAttachmentUploadedToServerEvent(Account account, DbItemType type, Map<String, ?> analyticsEventProperties) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("CompletedInBackground", !isAppInForeground() ? "background" : "foreground");
        properties.put("SubmissionType", type == DbItemType.Form ? "Form" : "Task");
        properties.put("NetworkType", NetworkExtensions.getNetworkConnectionTypeString(_context));

        if (analyticsEventProperties != null)
            properties.putAll(analyticsEventProperties);

        logAppUsageEventWithAccount(account, "UploadedAttachment", properties);
    }

    @Override
    public void logItemSubmittedRetryEvent(Account account, String successLabel, String retries) {
        Map<String, Object> properties = new HashMap<>();
        // The retry count arrives as a String and is sent as a string property.
        properties.put("RetryNumber", retries);

        // The event name is composed: successLabel "Failed" gives "SubmittedRetryFailed".
        logAppUsageEventWithAccount(account, String.format("%s%s", "SubmittedRetry", successLabel), properties);
    }

    @Override
    public void logSignInEvent(Account account) {
        logAppUsageEventWithAccount(account, "SignIn", null);
    }

    @Override
    public void logDeviceLocaleEvent(String locale) {
        logAppUsageEvent("DeviceLocale", locale,null,null);
    }

    @Override
    public void logPeoplePickerSearchEvent(Account account) {
        logAppUsageEventWithAccount(account, "PeoplePickerSearch", null);
    }

    @Override
    public void logPeoplePickerSearchKeyboardEvent() {
        logAppUsageEvent("PeoplePickerSearchKeyboard",null,null,null);
    }

    private String getLabelString(AuthenticationType type) {
        // Any type not listed, including null, falls through to "Corporate". Note that BelderoLive
        // is labelled "Microsoft".
        return (type == AuthenticationType.BelderoLive) ? "Microsoft" :
                (type == AuthenticationType.Office365) ? "Office365" :
                        (type == AuthenticationType.SPFx) ? "SPFx" :
                                (type == AuthenticationType.NWC) ? "NWC" :
                                        (type == AuthenticationType.CorporateFba) ? "CorporateFba" :
                                                "Corporate";
    }

    /**
     * Follows the same chain as getLabelString with an "App_Usage_" prefix. Null or unlisted types
     * give "App_Usage_Corporate", which maps to 3 in getCategoryUsageValueFromCategoryString.
     */
    public String getAuthenticationTypeCategoryString(AuthenticationType authenticationType) {
        return (authenticationType == AuthenticationType.BelderoLive) ? "App_Usage_Microsoft" :
                (authenticationType == AuthenticationType.Office365) ? "App_Usage_Office365" :
                        (authenticationType == AuthenticationType.SPFx) ? "App_Usage_SPFx" :
                                (authenticationType == AuthenticationType.NWC) ? "App_Usage_NWC" :
                                        (authenticationType == AuthenticationType.CorporateFba) ? "App_Usage_CorporateFba" :
                                                "App_Usage_Corporate";
    }

    @Override
    public void logDeepLink(boolean autoSubmit, boolean hasCustomMessages, boolean hasReturnUrl, boolean hasFormData, Account account) {
        // Packs the four flags into one string property, for example "autoSubmit:true,
        // hasCustomMessages:false, hasReturnUrl:false, hasFormData:true".
        String parameters = MessageFormat.format("autoSubmit:{0}, hasCustomMessages:{1}, hasReturnUrl:{2}, hasFormData:{3}",
                Boolean.toString(autoSubmit).toLowerCase(),
                Boolean.toString(hasCustomMessages).toLowerCase(),
                Boolean.toString(hasReturnUrl).toLowerCase(),
                Boolean.toString(hasFormData).toLowerCase());

        Map<String, Object> properties = new HashMap<>();
        properties.put("Parameters", parameters);
        logAppUsageEventWithAccount(account, "DeepLink", properties);
    }

    /**
     * Logging "App_Usage" event to MS App Center and Firebase without account information and type
     * @param eventName
     * @param label
     * @param category
     * @param value
     */
    private void logAppUsageEvent(String eventName, Object label, String category, Object value) {
        // Firebase is called first. Its failures are caught inside it, so the App Center call
        // still runs.
        logFirebaseAppUsageEvent(eventName, label, category, value);
        logMSAppUsageEvent(eventName, label, category, value);
    }

    private void logFirebaseAppUsageEvent(String eventName, Object label, String category, Object value) {
        try
        {
            // The category is also set as a Firebase user property. Firebase keeps user
            // properties, so later events carry the category most recently set here or in the
            // account path.
            if (category != null)
            {
                firebaseAnalytics.setUserProperty("Category", category);
            }
            else
            {
                firebaseAnalytics.setUserProperty("Category", "App_Usage");
            }

            // The bundle carries the numeric category, not this string. A null category becomes 0.
            firebaseAnalytics.logEvent(eventName, getEventParametersBundle(label, value, category));
        }
        catch (Exception e){
            // Do nothing
        }

    }

    /**
     * Logging "App_Usage" event to MS App Center without account information and type
     * @param eventName
     * @param label
     * @param category
     * @param value
     */
    private void logMSAppUsageEvent(String eventName, Object label, String category, Object value) {
        // AppCenter.isEnabled returns a future, and get() blocks until its result is available.
        Boolean isEnabled = AppCenter.isEnabled().get();
        if(isEnabled)
        {
            Analytics.trackEvent(eventName, getEventProperties(label, value, category));
        }
    }

    /**
     * Logging "App_Usage" event to MS App Center with account information and type
     * @param account
     * @param eventName
     * @param additionalParams
     */
    private void logMSAppUsageEventWithAccount(Account account, String eventName, Map<String, Object> additionalParams) {
        //IsEnabled should be false for Analytics disablement for all issued Analytics APIs and Crashes APIs.
        Boolean isEnabled = AppCenter.isEnabled().get();

        if(isEnabled)
        {
            try
            {

                // The account type string goes under AccountType and is also used in place of the
                // numeric category sent by the account-less path.
                String category = getAuthenticationTypeCategoryString(account.authenticationType);
                // The tenant is displayUrl, or webServiceUrl when displayUrl is null or empty.
                String tenantUrl = (StringExtensions.isNullOrEmpty(account.displayUrl)) ? account.webServiceUrl : account.displayUrl;

                EventProperties properties = new EventProperties();
                properties.set("Tenant", tenantUrl);
                properties.set("AccountType", category);

                // Common properties are added after Tenant and AccountType. The extra parameters
                // that follow can overwrite any of these keys.
                populateEventProperties(properties);

                if (additionalParams != null) {
                    for (Map.Entry<String, Object> entry : additionalParams.entrySet()) {
                        // Values of other types, such as Long or Double, and null values fail
                        // every instanceof check and are left out of the event.
                        if(entry.getValue() instanceof String) {
                            properties.set(entry.getKey(), (String)entry.getValue());
                        }
                        else if (entry.getValue() instanceof Integer) {
                            properties.set(entry.getKey(), (Integer)entry.getValue());
                        }
                        else if (entry.getValue() instanceof Boolean) {
                            properties.set(entry.getKey(), (Boolean)entry.getValue());
                        }
                    }
                }

                Analytics.trackEvent(eventName, properties);
            }
            catch (Exception ex)
            {

            }
        }
    }

    /**
     * Logging generic data values if each of the logging event
     * @param properties
     */
    private void populateEventProperties(EventProperties properties) {
        // Adds package name, app name, app source and the persistent user id to every App Center
        // event. Reading the user id may create and save one.
        properties.set("PackageBundleName", _context.getPackageName());
        properties.set("AppName", _context.getString(R.string.beldero_app_name));
        properties.set("AppSource", _context.getString(R.string.MSAppSource));
        properties.set("BelderoUserId", getBelderoUserId());
    }

    private void logFirebaseAppUsageEventWithAccount(Account account, String eventName, Map<String, Object> additionalParams) {
        try
        {
            // Add account info into metric
            String category = getAuthenticationTypeCategoryString(account.authenticationType);
            String tenantUrl = (StringExtensions.isNullOrEmpty(account.displayUrl)) ? account.webServiceUrl : account.displayUrl;
            // This replaces the Category user property with the account's category, and it stays
            // that way until the next event sets it again.
            firebaseAnalytics.setUserProperty("Category", category);

            Bundle params  = new Bundle();
            params.putString("Tenant", tenantUrl);
            params.putString("AccountType", category);
            params.putString("BelderoUserId", getBelderoUserId());

            if (additionalParams != null)
            {
                for (Map.Entry<String, Object> entry : additionalParams.entrySet()) {
                    if(entry.getValue() instanceof String) {
                        params.putString(entry.getKey(), (String)entry.getValue());
                    }
                    else if (entry.getValue() instanceof Integer) {
                        params.putInt(entry.getKey(), (Integer)entry.getValue());
                    }
                    else if (entry.getValue() instanceof Boolean) {
                        params.putBoolean(entry.getKey(), (Boolean)entry.getValue());
                    }
                }
            }

            firebaseAnalytics.logEvent(eventName, params);
        }
        catch (Exception ex)
        {
            // Prints the exception text to standard output and does not rethrow, so the App Center
            // half in logAppUsageEventWithAccount still runs.
            System.out.println(ex.toString());
        }
    }

    /**
     * Logging "App_Usage" event to MS App Center and Firebase with account information and type
     * @param account
     * @param eventName
     * @param additionalParams
     */
    private void logAppUsageEventWithAccount(Account account, String eventName, Map<String, Object> additionalParams) {
        // Firebase first, then App Center. Each half handles its own failures.
        logFirebaseAppUsageEventWithAccount(account, eventName, additionalParams);
        logMSAppUsageEventWithAccount(account, eventName, additionalParams);
    }

    /**
     * Builds the App Center properties for account-less events. A label is kept only if it is a
     * String or an Integer, and any other label type is omitted.
     */
    private EventProperties getEventProperties(Object label, Object value, String category) {
        EventProperties properties = new EventProperties();

        if (label instanceof String) {
            properties.set("label", (String)label);
        } else if (label instanceof Integer) {
            properties.set("label", (Integer)label);
        }

        if (value instanceof Number) {
            // Any Number value is widened or truncated to long: Integer 3 gives 3, Double 2.7
            // gives 2.
            properties.set("value", ((Number)value).longValue());
        }

        if (category != null)
        {
            // Category strings not in the mapping are sent as -1.
            properties.set("category", getCategoryUsageValueFromCategoryString(category));
        }
        else
        {
            // A null category is sent as the App_Usage code, which is 0.
            properties.set("category", getCategoryUsageValueFromCategoryString("App_Usage"));
        }

        populateEventProperties(properties);

        return properties;
    }

    /**
     * Mirrors getEventProperties for Firebase. It adds only the user id, not the package and app
     * fields that populateEventProperties adds for App Center.
     */
    private Bundle getEventParametersBundle(Object label, Object value, String category) {
        Bundle params = new Bundle();

        if (label instanceof String) {
            params.putString("label", (String)label);
        } else if (label instanceof Integer) {
            params.putInt("label", (Integer) label);
        }

        if (value instanceof Number) {
            params.putLong("value", ((Number) value).longValue());
        }

        if (category != null)
        {
            params.putInt("category", getCategoryUsageValueFromCategoryString(category));
        }
        else
        {
            params.putInt("category", getCategoryUsageValueFromCategoryString("App_Usage"));
        }

        // This may create and persist the user id if none is stored yet.
        params.putString("BelderoUserId", getBelderoUserId());

        return params;
    }

    /**
     * Maps category strings to the numeric codes 0 to 6 sent as "category", and returns -1 for
     * anything else. Callers replace a null category with "App_Usage" first, because a switch on a
     * null String throws NullPointerException.
     */
    private int getCategoryUsageValueFromCategoryString(String category) {
        switch (category) {
            case "App_Usage": {
                return 0;
            }
            case "App_Usage_Microsoft": {
                return 1;
            }
            case "App_Usage_Office365": {
                return 2;
            }
            case "App_Usage_Corporate": {
                return 3;
            }
            case "App_Usage_CorporateFba": {
                return 4;
            }
            case "App_Usage_NWC": {
                return 5;
            }
            case "App_Usage_SPFx": {
                return 6;
            }
        }

        return -1;
    }

    @Override
    public void logZincPeoplePickerInForm(Account account) {
        logAppUsageEventWithAccount(account, "ZincPeoplePickerIncluded", null);
    }

    @Override
    public void logNacPeoplePickerInForm(Account account) {
        logAppUsageEventWithAccount(account, "NacPeoplePickerIncluded", null);
    }

    @Override
    public void logZincUserProfileLookupInForm(Account account) {
        logAppUsageEventWithAccount(account, "ZincUserProfileLookupIncluded", null);
    }

    @Override
    public void logZincWebRequestInForm(Account account) {
        logAppUsageEventWithAccount(account, "ZincWebRequestInForm", null);
    }

    @Override
    public void logZincListLookupInForm(Account account) {
        logAppUsageEventWithAccount(account, "ListLookupUsage", null);
    }

    @Override
    public void logZincSignatureInForm(Account account) {
        logAppUsageEventWithAccount(account, "SignatureControlUsage", null);
    }

    @Override
    public void logManuallyUpdateCacheData() {
        logAppUsageEvent("ManuallyUpdateCachedData",null,null, null);
    }

    @Override
    public void logShowAccountColorsToggled(Boolean isEnabled) {
        // The label stays null, so only the event name is sent.
        logAppUsageEvent("ShowAccountColorsSettingChanged", null, null, null);
    }

    @Override
    public void logUseMobileNetworkToggled(Boolean isEnabled) {
        // String.valueOf gives "true" or "false", or "null" for a null Boolean.
        logAppUsageEvent("UseMobileNetworkSettingToggled", String.valueOf(isEnabled), null, null);
    }

    @Override
    public void logDownloadNewItemsChangedValue(Integer value) {
        String label = StringExtensions.empty();
        // The switch unboxes the Integer, so a null value throws NullPointerException. An unlisted
        // value such as 45 leaves the label empty, and the event is still logged.
        switch (value)
        {
            case 0:
                label = "Manually";
                break;
            case 15:
                label = "15 Minutes";
                break;
            case 30:
                label = "30 Minutes";
                break;
            case 60:
                label = "60 Minutes";
                break;
        }

        logAppUsageEvent("DownloadNewItemsSettingChanged", label, null, null);
    }

    @Override
    public void logDownloadNewFormsChangedValue(Integer value) {
        String label = StringExtensions.empty();
        switch (value)
        {
            case 0:
                label = "Manually";
                break;
            case 15:
                label = "15 Minutes";
                break;
            case 30:
                label = "30 Minutes";
                break;
            case 60:
                label = "60 Minutes";
                break;
            // The forms setting accepts one more option than the items setting, 480 minutes.
            case 480:
                label = "480 Minutes";
                break;
        }

        logAppUsageEvent("DownloadNewFormsSettingChanged", label, null, null);
    }

    @Override
    public void logAutoDownloadAttachmentsChangedValue(TaskAttachmentsAutoDownloadOption value) {
        String label = StringExtensions.empty();
        // A switch on a null enum throws NullPointerException. Unlisted constants keep the empty
        // label.
        switch (value)
        {
            case Manual:
                label = "Manual";
                break;
            case Always:
                label = "Always";
                break;
            case WifiOnly:
                label = "Wifi Only";
                break;
        }

        logAppUsageEvent("AutoDownloadAttachmentsSettingChanged", label, null, null);
    }

    @Override
    public void logPhotoUploadResizeToggled(Boolean isEnabled) {
        logAppUsageEvent("PhotoUploadResizeToggled", String.valueOf(isEnabled), null, null);
    }

    @Override
    public void logSaveGalleryPhotosToggled(Boolean isEnabled) {
        logAppUsageEvent("SavePhotosToGalleryToggled", String.valueOf(isEnabled), null, null);
    }

    @Override
    public void logSentItemsRetentionPeriodChangedValue(Integer value) {
        String label = StringExtensions.empty();
        // Values are minutes: 1440 is one day, 10080 is 7 × 1440 and 129600 is 90 × 1440. -1 and 0
        // have their own labels, and unlisted values send an empty label.
        switch (value)
        {
            case -1:
                label = "RetentionPeriodInfinite";
                break;
            case 0:
                label = "RetentionPeriodNever";
                break;
            case 1440:
                label = "RetentionPeriod1Day";
                break;
            case 10080:
                label = "RetentionPeriod7Days";
                break;
            case 20160:
                label = "RetentionPeriod14Days";
                break;
            case 43200:
                label = "RetentionPeriod30Days";
                break;
            case 129600:
                label = "RetentionPeriod90Days";
                break;
        }

        logAppUsageEvent("SentItemsRetentionPeriodSettingChanged", label, null,null);
    }

    @Override
    public void logCachedDataRetentionPeriodChangedValue(Integer value) {
        String label = StringExtensions.empty();

        // This switch has no case for 0, so 0 logs an empty label, while the sent-items version
        // above labels it "RetentionPeriodNever".
        switch (value)
        {
            case -1:
                label = "RetentionPeriodInfinite";
                break;
            case 1440:
                label = "RetentionPeriod1Day";
                break;
            case 10080:
                label = "RetentionPeriod7Days";
                break;
            case 20160:
                label = "RetentionPeriod14Days";
                break;
            case 43200:
                label = "RetentionPeriod30Days";
                break;
            case 129600:
                label = "RetentionPeriod90Days";
                break;
        }

        logAppUsageEvent("CachedDataRetentionPeriodSettingChanged", label, null, null);
    }

    @Override
    public void logRefreshNWCRuntimeEngine() {
        logAppUsageEvent("RefreshNWCRuntimeEngine",null,null,null);
    }

    @Override
    public void logRefreshO365RuntimeEngine() {
        logAppUsageEvent("RefreshO365RuntimeEngine", null, null, null);
    }

    @Override
    public void logRefreshSPFxRuntimeEngine() {
        logAppUsageEvent("RefreshSPFxRuntimeEngine", null, null, null);
    }

    @Override
    public void logMFASignInEvent(Account account) {
        logAppUsageEventWithAccount(account, "SignInWithMFA", null);
    }

    @Override
    public void logTaskSortOption(String label) {
        logAppUsageEvent("TaskSorting", label, null, null);
    }

    @Override
    public void logFormFavouriteAction(boolean isFavourite) {
        logAppUsageEvent("FormFavouriteAction", isFavourite ? "Favourite" : "Unfavourite", null, null);
    }

    @Override
    public void logListForceRefresh(String label) {
        logAppUsageEvent("ListForceRefresh", label,null, null);
    }

    @Override
    public void logListSearch(String label) {
        logAppUsageEvent("ListSearch", label,null, null);
    }

    @Override
    public void logLocationPermissionDenied() {
        logAppUsageEvent("LocationPermissionDenied", null,null, null);
    }

    @Override
    public void logCameraPermissionDenied() {
        logAppUsageEvent("CameraPermissionDenied", null,null, null);
    }

    @Override
    public void logPhotoGalleryOrStoragePermissionDenied() {
        logAppUsageEvent("PhotoGalleryOrStoragePermissionDenied",null,null, null);
    }

    @Override
    public void logNotificationPermissionDenied() {
        logAppUsageEvent("NotificationPermissionDenied", null,null, null);
    }

    @Override
    public void logLaunchFromNotification() {
        logAppUsageEvent("LaunchFromNotification", null,null, null);
    }

    @Override
    public void setCrashlyticsCustomKey(String key, String value) {
        // Crashlytics attaches custom keys to crash reports sent later. A key set again replaces
        // its earlier value.
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    @Override
    public void logMessageToCrashlytics(String message) {
        // The message becomes a log entry attached to the next crash report, not an analytics
        // event.
        FirebaseCrashlytics.getInstance().log(message);
    }

    @Override
    public void logHTTPStatusError(Account account, Map<String, ?> requestProperties) {
        Map<String, Object> properties = new HashMap<>();
        // Foreground state is read when the error is logged, the same way the submission events
        // read it.
        properties.put("CompletedInBackground", !isAppInForeground() ? "background" : "foreground");
        properties.put("NetworkType", NetworkExtensions.getNetworkConnectionTypeString(_context));

        // Request properties are added last and can overwrite CompletedInBackground or
        // NetworkType.
        if (requestProperties != null)
            properties.putAll(requestProperties);

        logAppUsageEventWithAccount(account, "HTTPRequestErrorResult", properties);
    }

    private boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills importance for this process. Foreground and visible both count as
        // in foreground.
        ActivityManager.getMyMemoryState(myProcess);
        boolean isInForeground = (myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);

        return isInForeground;
    }

    /**
     * Returns the persistent user id. The first call with nothing stored creates a random UUID,
     * saves it, then reads it back, so the value returned is whatever storage now holds.
     */
    private String getBelderoUserId() {

        String belderoUserId = _localStorageHelper.getBelderoUserId();
        if (StringExtensions.isNullOrEmpty(belderoUserId))
        {
            belderoUserId = UUID.randomUUID().toString();
            _localStorageHelper.saveBelderoUserId(belderoUserId);

            belderoUserId = _localStorageHelper.getBelderoUserId();
        }

        return belderoUserId;
    }

    @Override
    public void startZincEngineLoadTimeTrace(Trace zincEngineLoadTimeTrace, AuthenticationType authenticationType) {
        // Traces are skipped in AppStudio and debug flavors. stopTrace uses the same test, so a
        // trace that was never started is never stopped.
        if (!FlavorHelper.isAppStudio() && !FlavorHelper.isDebug()) {
            try {
                // The attribute is set before start() so that it is included with the trace.
                zincEngineLoadTimeTrace.putAttribute("AuthenticationType", getAuthenticationTypeCategoryString(authenticationType));
                zincEngineLoadTimeTrace.start();
            } catch (Exception ex) {
                // Do nothing
            }
        }
    }

    @Override
    public void startZincFormRenderTimeTrace(Trace zincFormRenderTimeTrace, Account account, String formType) {
        if (!FlavorHelper.isAppStudio() && !FlavorHelper.isDebug()) {
            try {
                zincFormRenderTimeTrace.putAttribute("AuthenticationType", getAuthenticationTypeCategoryString(account.authenticationType));
                // An empty displayUrl is sent as "Unknown". A null displayUrl throws inside the
                // try, and the trace is then not started.
                zincFormRenderTimeTrace.putAttribute("TenantUrl", !account.displayUrl.isEmpty() ? account.displayUrl : "Unknown");
                zincFormRenderTimeTrace.putAttribute("FormType", formType);

                zincFormRenderTimeTrace.start();
            } catch (Exception ex) {
                // Do nothing
            }
        }
    }

    @Override
    public void stopTrace(Trace trace) {
        if (!FlavorHelper.isAppStudio() && !FlavorHelper.isDebug()) {
            try {
                // Stopping ends the timing. The trace object belongs to the caller, which must
                // pass the same instance it passed to the start method.
                trace.stop();
            } catch (Exception ex) {
                // Do nothing
            }
        }
    }

    @Override
    public void logNacPluginControlInFormWithAccount(Account account) {
        logAppUsageEventWithAccount(account, "NacPluginControlIncluded", null);
    }

    @Override
    public void logAccountErrorBannerPresented(int numberOfAccountsSignedIn) {
        // The number of signed-in accounts goes in the value slot and is sent as a long, with no
        // label.
        logAppUsageEvent("AccountErrorBannerDisplayed", null, null, numberOfAccountsSignedIn);
    }

    @Override
    public void logAuthErrorBannerPresented(int numberOfAccountsSignedIn) {
        logAppUsageEvent("AuthErrorBannerDisplayed", null, null, numberOfAccountsSignedIn);
    }
}
