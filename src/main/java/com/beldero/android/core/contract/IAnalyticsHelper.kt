/*
 * Declares one entry point for analytics and crash reporting: a set-up call, many event loggers,
 * Crashlytics key and message calls, and calls that start and stop a Firebase Performance Trace.
 * Every method returns Unit, so callers get nothing back to check. Most loggers take the Account
 * the event belongs to, or the whole account list for profile-wide events such as sign-out or PIN
 * changes. Item events also take an Enums.DbItemType and a map of extra parameters.
 */
package com.beldero.android.core.contract

import com.google.firebase.perf.metrics.Trace
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.cachingmodel.CachedFormInstance
import com.beldero.android.core.model.configuration.NM.AppConfig

interface IAnalyticsHelper {
    /**
     * Gets the app configuration, the corporate-branding flag and the current accounts in one
     * call.
     */
    fun initialize(appConfig: AppConfig, isCorporateBrandingBuild: Boolean, accounts: List<Account>)
    fun logDeepLink(autoSubmit: Boolean, hasCustomMessages: Boolean, hasReturnUrl: Boolean, hasFormData: Boolean, account: Account)
    fun logLaunchFromNotification()
    /**
     * The changed-value and toggle loggers take nullable values, so null has to be accepted as a
     * logged value.
     */
    fun logDownloadNewItemsChangedValue(value: Int?)
    fun logDownloadNewFormsChangedValue(value: Int?)
    fun logAutoDownloadAttachmentsChangedValue(option: Enums.TaskAttachmentsAutoDownloadOption)
    fun logShowAccountColorsToggled(active: Boolean?)
    fun logSentItemsRetentionPeriodChangedValue(value: Int?)
    fun logSentItemsFormViewedEvent()
    fun logSentItemsTaskViewedEvent()
    fun logSentItemCopiedEvent(account: Account)
    fun logListSearch(listType: String)
    /**
     * retryNumber is a String, not an Int, so callers convert the count before logging.
     */
    fun logItemSubmittedRetryEvent(account: Account, itemFormOrTask: String, retryNumber: String)
    /**
     * itemType is a nullable String, while formType is the non-null Enums.DbItemType; the
     * parameters map carries any extra event fields.
     */
    fun logItemSubmittedToServerEvent(account: Account, itemType: String?, formType: Enums.DbItemType, parameters: Map<String, Any>)
    fun logItemSubmitButtonPressedEvent(account: Account, formType: Enums.DbItemType, parameters: Map<String, Any>)
    fun logItemClosedAndDraftSaved(account: Account, formType: Enums.DbItemType, parameters: Map<String, Any>)
    fun logFormFavouriteAction(isFavorite: Boolean)
    fun logListingItemOpened(account: Account, formType: Enums.DbItemType, parameters: Map<String, Any>)
    fun logHTTPStatusError(account: Account, parameters: Map<String, Any>)
    fun logUniversalWebData(requestType: Enums.WebDataRequestType, account: Account)
    fun logRequestTrialEvent()
    fun logTasksDeltaResults(account: Account, statusCode: Int)
    fun logFormsDeltaResults(account: Account, statusCode: Int)
    fun logFormsCountEvent(account: Account, count: Int)
    fun logTasksCountEvent(account: Account, count: Int)
    fun logFormSentToOutboxEvent(account: Account)
    fun logTaskSentToOutboxEvent(account: Account)
    fun logTaskSortOption(sortOrder: String)
    fun logListForceRefresh(listViewed: String)
    fun logDeleteProfileEvent()
    fun logDeleteLocalStorageEvent(accounts: List<Account>)
    fun logAddAnotherAccountEvent(totalAccountsCreated: Int)
    fun logSignInEvent(account: Account)
    fun logMFASignInEvent(account: Account)
    fun logSignOutEvent(accounts: List<Account>)
    fun logBarcodeType(barcodeType: String, account: Account)
    fun logUpdateAccountEvent(authenticationType: Enums.AuthenticationType)
    fun logDeleteAccountEvent(account: Account)
    fun logForgotPinEvent(accounts: List<Account>)
    fun logSetPinEvent(accounts: List<Account>)
    fun logChangePinEvent(accounts: List<Account>)
    fun logDraftCloning(count: Int, accounts: List<Account>)
    fun logCachedDataRetentionPeriodChangedValue(value: Int?)
    /**
     * remoteParameters is a Map<String, *>, so its values may be of any type, null included.
     */
    fun logMdmEvent(accounts: List<Account>, remoteParameters: Map<String, *>)
    fun logAttachmentUploadedToServerEvent(account: Account, formType: Enums.DbItemType, parameters: Map<String, Any>)
    /**
     * The file size is passed in bytes as a Long.
     */
    fun logDownloadAttachmentEvent(fileName: String, fileSizeBytes: Long, account: Account)
    fun logLocationPermissionDenied()
    fun logCameraPermissionDenied()
    fun logPhotoGalleryOrStoragePermissionDenied()
    fun logNotificationPermissionDenied()
    fun logScreenView(screenName: String)
    fun logAccountErrorBannerPresented(accountsErrorCount: Int)
    fun logAuthErrorBannerPresented(accountsAuthErrorCount: Int)
    /**
     * Takes the CachedFormInstance itself, not a duration, so the outbox time has to be worked out
     * from the instance.
     */
    fun logSubmittedItemOutboxDuration(account: Account, instance: CachedFormInstance)
    fun logNMSessionEvent(accounts: List<Account>)
    fun logRefreshO365RuntimeEngine()
    fun logRefreshSPFxRuntimeEngine()
    fun logRefreshNWCRuntimeEngine()
    fun logManuallyUpdateCacheData()
    fun logUseMobileNetworkToggled(active: Boolean?)
    fun logSaveGalleryPhotosToggled(active: Boolean?)
    fun logDeviceLocaleEvent(currentLocale: String)
    /**
     * Both key and value are Strings; other value types must be converted first.
     */
    fun setCrashlyticsCustomKey(key: String, value: String)
    fun logMessageToCrashlytics(message: String)
    /**
     * The Trace is supplied by the caller; stopTrace below takes a Trace as well.
     */
    fun startZincEngineLoadTimeTrace(trace: Trace, authenticationType: Enums.AuthenticationType)
    fun startZincFormRenderTimeTrace(trace: Trace, account: Account, formType: String)
    fun logZincWebRequestInForm(account: Account)
    fun logZincListLookupInForm(account: Account)
    fun logZincUserProfileLookupInForm(account: Account)
    fun logZincPeoplePickerInForm(account: Account)
    fun logNacPeoplePickerInForm(account: Account)
    fun logNacPluginControlInFormWithAccount(account: Account)
    fun logZincSignatureInForm(account: Account)
    fun logPhotoUploadResizeToggled(active: Boolean?)
    fun logEditImageEvent(accounts: List<Account>)
    fun logEditImageDetailEvent(editDetail: String)
    /**
     * Takes the same Trace type that the start calls above receive.
     */
    fun stopTrace(trace: Trace)
    fun logPeoplePickerSearchEvent(account: Account)
    fun logPeoplePickerSearchKeyboardEvent()
    fun logTaskApprovalUsingMeatballsEvent(account: Account)
}
