/*
 * Declares the read-only lookup that the app uses to get display text and Int identifiers for menu
 * icons, without depending on where they are stored. Nearly every text property is a nullable
 * String, so callers must handle a missing value. A small set is non-null and must always yield a
 * value: the charm option commands for account, about-us and privacy policy, appName, and the
 * stringFor menu and invalid-form members. Besides the fixed properties, getStringByKey looks text
 * up by an arbitrary key, and getDrawableForCustomIcon maps an icon name to an Int. The interface
 * holds no state and imposes no call order, so each implementation decides how every value is
 * produced.
 */
package com.beldero.android.core.contract

/**
 * No member has a body, so an implementation must supply all of them. Kotlin interface properties
 * are overridable getters, so an implementation may compute a value on each read instead of
 * storing it, and two reads need not return the same object. The region markers that group the
 * members are plain comments and have no effect on compilation or lookup.
 */
interface IResourceResolver {
    /**
     * This is non-null, unlike the account strings that follow it, so an implementation must
     * always return a String here and callers can use it without a null check.
     */
    val accountCharmOptionsCommand: String

    //region Account Details
    val accountColorBlue: String?

    val accountColorGreen: String?

    val accountColorHotPink: String?

    val accountColorMaroon: String?

    val accountColorOrange: String?

    val accountColorPink: String?

    val accountColorPurple: String?

    val accountColorRed: String?

    val accountColorSlate: String?

    val accountColorTeal: String?

    val accountColorTurquoise: String?

    val accountColorYellow: String?
    val accountDetailsTitle: String?
    //End Account Details

    val accountSettingApiVersion: String?

    val aboutUsCharmOptionsCommand: String

    //Privacy Policy
    val privacyPolicy: String?
    val privacyPolicyCharmOptionsCommand: String

    /**
     * This member has the about-us prefix but sits between the privacy policy markers. Member
     * order in an interface has no runtime effect, so callers reach it by name alone, and moving
     * it changes nothing at runtime.
     */
    val aboutUsBelderoMobile: String?
    //End Privacy Policy

    //About Us
    val aboutUsBelderoFormsAPI: String?
    val aboutUsCopyright: String?
    //End About Us

    val accountEnabled: String?
    val accountDisabled: String?
    val accountError: String?
    val accountAuthorizationError: String?
    val accountAuthorizationErrorNotificationTitle: String?

    val signInAccountTypeNWC: String?
    val signInAccountTypeSPFx: String?
    val signInAccountTypeO365: String?
    val signInAccountTypeCorporate: String?
    val signInAccountTypeMicrosoftAccount: String?

    //region Application Settings
    val appSettingDeleteLocalStorage: String?
    val appSettingEmailApplicationLogButton: String?
    val appSettingEmailApplicationLogLabel: String?
    val appSettingConfirmDeletePopupLabel: String?
    //endregion

    val appName: String

    /**
     * Like most text members, this is nullable, so any caller that puts it on a control must
     * supply its own fallback when an implementation returns null.
     */
    val cancelButton: String?

    //Cached Data
    val cachedDataRetentionPeriodConfirmation: String?
    val cachedDataRetentionPeriodTitle: String?
    //End Cached Data

    val formGroupOption_Name: String?
    val formGroupOption_Category: String?

    val deepLinkHeadingLoading: String?
    val deepLinkHeadingSuccess: String?
    val deepLinkHeadingError: String?
    val deepLinkHeadingAutoSubmitError: String?

    val deepLinkMessageFailedValidation: String?
    val deepLinkMessageFormNotFound: String?
    val deepLinkFormNotFound: String?

    val deepLinkActionOk: String?

    val fixButton: String?

    //Forms
    val formsPreviewGroupTitle: String?
    val formsPreviewFormType: String?
    val formViewPopupDeleteDraftLabel: String?
    val formsNoCategoryGroupTitle: String?
    val formsAutoRefreshToastTitle: String?
    val formsAutoRefreshUpdateToastContent: String?
    //End Forms

    //Task REFRESH
    val taskRefreshMessageBoxTitle: String?
    val tasksMenuTitle: String?
    val tasksAutoRefreshToastTitle: String?
    val taskViewPopupDeleteDraftLabel: String?
    //End Task REFRESH

    //Form REFRESH
    val formRefreshMessageBoxTitle: String?
    //End Form REFRESH

    //region Data Types
    val dataTypeCurrency: String?
    val dataTypeDate: String?
    val dataTypeDouble: String?
    val dataTypeInteger: String?
    val dataTypeString: String?
    //endregion

    //region Logon
    val logonAuthenticationFailedMessageTitle: String?
    val logonAccountLogonInvalid: String?
    val logonAccountLiveUserNotRegistered: String?
    val logonAccountLogonNotAvailableInvalid: String?
    val logonAccountLogonNotAvailableInvalidFromWebServiceUrlIncorrect: String?
    val logonAccountLogonNotAvailableInvalidFromWebServiceUrlIncorrectVersionOfForms: String?
    val logonAccountOfflineLogonNotAvailableProfileNotFound: String?
    val logonAccountOfflineLogonNotAvailableInvalidFromPasswordHash: String?
    val logonFormBasedAuthenticationNotSupported: String?
    val logonFormBasedAuthenticationNotEnabled: String?
    //endregion

    //region Database
    val errorMessageInvalidUrlErrorMessage: String?
    val errorMessageApplicationErrorDialogBoxTitle: String?
    val errorMessageItemCompleted: String?
    val errorMessageSubmitErrorInDatabase: String?
    val errorMessageUnableToExitSnapViewMessage: String?
    val errorMessageUnableToExitSnapViewTitle: String?
    val errorMessageErrorDbGetInstance: String?
    val errorMessageErrorDbSetInstance: String?
    val errorMessageErrorDbSetInstanceState: String?
    val errorMessageErrorDbInstanceLock: String?
    val errorMessageFieldDataTypeErrorMessage: String?
    val errorMessageRequiredFieldErrorMessage: String?
    //endregion

    //region Network
    val errorMessageNetworkNotAvailable: String?
    val errorMessageNetworkNotAvailableDialogBoxTitle: String?
    val errorMessageNoNonMeteredNetworkAvailableMessage: String?
    val errorMessageNoNonMeteredNetworkAvailableMessageTitle: String?
    val errorMessageServerInternalErroDialogBoxTitle: String?
    val errorMessageServerForbiddenErroDialogBoxTitle: String?
    val errorMessageServerNotFoundErroDialogBoxTitle: String?
    val errorMessageWorkOfflineDialogBoxTitle: String?
    val errorMessageWorkOfflineMode: String?
    //endregion

    //region ErrorMessage NetworkError
    val errorMessageNetworkErrorCannotFindForm: String?
    val errorMessageNetworkErrorForbiddenToForm: String?

    val errorMessageNetworkErrorCannotFindTask: String?
    val errorMessageNetworkErrorForbiddenToTask: String?
    val errorMessagePeoplePickerUnResolvedTitle: String?
    val errorMessagePeoplePickerUnResolvedMessage: String?
    val errorMessageNetworkErrorCannotFindHost: String?
    val errorMessageNetworkErrorLogonAuthenticationFailed: String?
    val errorMessageNetworkErrorForbidden: String?
    val errorMessageNetworkErrorTimeout: String?
    val errorMessageNetworkErrorInternalServerError: String?
    val errorMessageNetworkErrorInternalServerErrorWithServerMessage: String?
    val errorMessageNetworkErrorUnexpectedErrorConnectingToTheServer: String?
    //end region ErrorMessage NetworkError

    //region ErrorMessage Server
    val errorMessageServerNoLayoutSpecifiedDialogBoxMessage: String?
    val errorMessageServerNoLayoutSpecifiedDialogBoxTitle: String?
    //endregion


    //region Error Messages
    val errorMessageJavaScriptExecutionError: String?
    val errorMessageDefinitionNotDownloadedYet: String?
    val errorMessageLocationCapabilityTurnedOff: String?
    val errorMessageLocationCapabilityTurnedOffTitle: String?
    val errorMessagezUnitTest_DoNotRemove: String?
    val errorSubmittingAttachments: String?
    //endregion

    //region Error message - Refresh Form Definition
    val refreshFormDefinitionNoFormDefinition: String?
    val refreshFormDefinitionUnauthorized: String?
    val refreshFormDefinitionErrorMessage: String?
    //endregion

    //region Error message - Required Field
    val requiredAttachmentValidationMessage: String?
    //endregion

    //region Error message - Document Library
    val documentLibraryAttachmentValidationErrorMessage: String?
    //endregion

    //region Error message - Large Data post limit error message
    val errorMessageLargeDataPostError: String?
    //endregion

    //region Common
    val errorInTasksAndFormsListing: String?
    val warningString: String?
    val noTasksAvailable: String?
    val loadingTask: String?
    //endregion

    //region Autho
    val authenticateCheckingServerMessage: String?
    val authenticateLoadingMessage: String?
    val authenticateRequiresCredentialMessage: String?
    val authenticateValidatingMessage: String?
    //endregion

    val signatureCaptureAlertTitle: String?
    val signatureCaptureAlertMessage: String?

    //region Miscellaneous
    val never: String?
    val days: String?
    val day: String?
    val infinite: String?
    val notAvailable: String?
    //endregion

    //region Menu Drawer
    val drawableForTasksMenuItem: Int

    /**
     * The drawable members are plain non-null Int values, so an implementation must always return
     * a number. The contract defines no value that means "no icon", so any such convention belongs
     * to the implementation.
     */
    val drawableForFormsMenuItem: Int

    val drawableForDraftsMenuItem: Int

    val drawableForOutboxMenuItem: Int

    val drawableForSentMenuItem: Int

    /**
     * Only forms, sent, settings and sign-out have a non-null stringFor title below. There is no
     * stringFor member for tasks, drafts or outbox, and the members named for them
     * (tasksMenuTitle, mainCategoryDrafts, mainCategoryOutbox) are nullable.
     */
    val drawableForSettingsMenuItem: Int

    /**
     * These stringFor titles are non-null, unlike the nullable titles elsewhere in the interface,
     * so a caller building a menu from them never has to handle a missing title.
     */
    val stringForFormsMenuTitle: String

    val stringForSentMenuTitle: String

    val stringForSettingsMenuTitle: String

    /**
     * Sign-out has a title but no matching drawableFor member, so any icon for that entry comes
     * from outside this contract.
     */
    val stringForSignOutMenuTitle: String

    /**
     * Two members cover an invalid form: this non-null one and the nullable invalidForm_Message
     * further down. The contract does not tie them together, so an implementation may return
     * different text for each.
     */
    val stringForInvalidFormMessage: String

    /**
     * This maps a caller-supplied icon name to an Int. The return type is non-null, so for an
     * unrecognised or empty name an implementation must still return some Int or throw, and the
     * contract leaves that choice to it.
     */
    fun getDrawableForCustomIcon(icon: String): Int

    /**
     * Each of these is returned as a raw nullable String and takes no arguments. Any per-call
     * values a caller wants in the text, such as an item count, have to be combined by the caller.
     */
    val mainCategoryDrafts: String?
    val mainCategoryDraftsWithItemsFormatter: String?
    val mainCategoryOutbox: String?
    val mainPivotMenu: String?
    //endregion

    val signInAddAccountTitle: String?
    val signInAddAccountOffice365: String?
    val signInAddAccountSPFX: String?
    val signInAddAccountNWC: String?
    val signInAddAccountCorporate: String?
    val signInAddAccountMicrosoftAccount: String?

    val signInAccountAccountAlreadyExistsError: String?
    val signInAccountUpdateErrorDifferentAccount: String?
    val signInGenericErrorTitle: String?
    val signInPinSentEmailErrorDescription: String?
    val signInPinSentEmailErrorTitle: String?
    val signInProfilePinFingerprintAuthCancel: String?
    val signInProfilePinFingerprintAuthMessage: String?
    val signInProfilePinFingerprintAuthTitle: String?
    val signInProfileReadyDescription: String?

    //region Setting Tabs
    val settingsTabAboutUs: String?
    val settingsTabAccountInfo: String?
    val settingsTabOptions: String?
    val settingsTabOptionsDeleteLocalStorageDialogBody: String?
    val settingsTabOptionsDeleteLocalStorageDialogButtonNo: String?
    val settingsTabOptionsDeleteLocalStorageDialogButtonYes: String?
    val settingsTabOptionsDeleteLocalStorageDialogTitle: String?
    val settingsTabOptionsManuallyUpdateCacheDialogBody: String?
    val settingsTabOptionsManuallyUpdateCacheDialogTitle: String?
    val settingsTabProfile: String?
    val settingsTabSecurity: String?
    val settingsTabSecurityLockOnBackground: String?
    //endregion

    //region Settings
    val settingsPageTitle: String?
    val settingsDataAndDownloadsTitle: String?
    val settingsSaveMediaToGallery: String?
    val settingsDiagnosticsDebugDialogTitle: String?
    val settingsDiagnosticsDebugDisableDialogBody: String?
    val settingsDiagnosticsDebugDisableDialogButtonCancel: String?
    val settingsDiagnosticsDebugDisableDialogButtonOk: String?
    //endregion

    //region Charm Options
    val informationCharmOptionsCommand: String?
    val logoutCharmOptionsCommand: String?
    val settingsCharmOptionsCommand: String?
    val sourcesCharmOptionsCommand: String?
    //endregion

    //region PeoplePicker
    val peoplePicker_ContextMenu_FixIt: String?
    val peoplePicker_ContextMenu_Remove: String?
    val peoplePicker_Add: String?
    val peoplePicker_NoResults: String?
    val peoplePicker_SearchServer: String?
    val peoplePickerControlInvalidMessage: String?
    val peoplePickerControlMaxEntitiesAllowed: String?
    val peoplePickerControlValidationOfflineAddEntityContainsComma: String?
    val peoplePickerSearchTextBoxHint: String?
    //endregion

    //region Outbox
    val outboxPageTitle: String?
    val outboxAllItemsPageTitle: String?
    val outboxItemsProcessedErrorMessage: String?
    val outboxItemsProcessedErrorMessageActionTitle: String?
    val outboxItemsProcessedSuccessMessage: String?
    val outboxPhoneOSLimitation: String?
    val pendingAttachmentsContent: String?
    val pendingAttachmentsTitle: String?
    val outboxItemErrorMessage: String?
    val outboxItemErrorMessageTitle: String?
    val outboxPopupDeleteLabel: String?
    val outboxViewModel_Action_MoveToDrafts: String?
    //endregion

    val draftGroupOption_LastUpdatedDate: String?

    //region Drafts
    val draftsPageTitle: String?
    val draftClonedFormNameFormat: String?
    val changeDraftTitleDialog: String?
    //endregion

    //region Saved Items
    val sentItemsRetentionPeriodConfirmation: String?
    val sentItemsRetentionPeriodTitle: String?
    val sentItemModificationsWillBeDiscardedWarning: String?
    //endregion

    //region QueueExecution
    val queueExecutionTitle: String?
    //endregion

    //region Dialog
    val okButton: String?
    val noButton: String?
    val yesButton: String?
    val deleteButton: String?
    val deleteDraftButton: String?
    val discardChangesButton: String?
    val emailSupportButton: String?
    val logoutButton: String?
    val resetButton: String?
    val saveChangesButton: String?
    val saveDraftButton: String?
    val confirmationMessageTitle: String?
    val logoutCancelMessageBoxTitle: String?
    // endregion

    //region TimerIntervalOption
    val timerIntervalManual: String?

    val timerInterval5mins: String?

    val timerInterval15mins: String?

    val timerInterval30mins: String?

    val timerInterval60mins: String?
    //endregion

    //region Unhandled Exeption
    val unhandledExceptionToastTitle: String?
    val unhandledExceptionToastContent: String?
    val unhandledExceptionWPMessage: String?
    //endregion

    val searchableSpinnerTitle: String?

    val sharingSendAppLogEmailTo: String?
    val sharingSendAppLogEmailSubject: String?
    val sharingSendAppLogBodyMessage: String?

    val sharingSendNoAppLogTitle: String?
    val sharingSendNoAppLogContent: String?

    val sharingWPSendAppLogEmailSubject: String?

    val deletingLocalStorage: String?

    //region InvalidControl
    val inCompatibleControlTitle: String?
    val inCompatibleControlLongMessage: String?
    val inCompatibleControlShortMessage: String?
    val invalidInlineFunctionControlTitle: String?
    val invalidInlineFunctionControlLongMessage: String?
    val invalidInlineFunctionControlShortMessage: String?
    //endregion

    val invalidForm_Message: String?
    val invalidTask_Message: String?

    val settingsSectionDevicePhotosMediaTitle: String?
    val settingsSectionDeviceLocalStorage: String?

    val formCancelConfirmationMessage: String?

    val fileLoggingEnabledMessage: String?

    val signOutWPLiveMessage: String?
    val signOutWPLiveTitle: String?

    val mediaLibraryName: String?

    val silentNotificationForTasks: String?

    //region Attachments
    val attachmentBrowserCameraPageTitle: String?
    val attachmentBrowserCameraPageTitleWithIndex: String?
    val attachmentBrowserDraftRemoveButtonTitle: String?
    val attachmentBrowserGalleryPageTitle: String?
    val attachmentBrowserGalleryPageTitleWithIndex: String?
    val attachmentBrowserPageDeleteItemDialogMessage: String?
    val attachmentBrowserPageDeleteItemDialogTitle: String?
    val attachmentBrowserPageEditedImagesWillBeSavedToGalleryDialogMessage: String?
    val attachmentBrowserPageEditedImagesWillBeSavedToGalleryDialogTitle: String?
    val attachmentBrowserPageTitleForImageControl: String?
    val attachmentBrowserPageTitleWithIndex: String?
    val attachmentBrowserTaskPageTitle: String?
    val attachmentCopyOfFormat: String?
    val attachmentItemViewer_Action_CancelDownload: String?
    val attachmentItemViewer_Action_Download: String?
    val attachmentItemViewer_Action_NotFound: String?
    val attachmentItemViewer_Action_OpenWith: String?
    val attachmentItemViewer_Action_Remove: String?
    val attachmentItemViewer_Action_UnableToDownload: String?
    val attachmentItemViewer_Downloading: String?
    val attachmentMessageDownloading: String?
    val attachmentMessageTapToDownload: String?
    val attachmentMessageUnableToDownload: String?
    val attachmentNewImageFileNameFormat: String?
    val attachmentNewVideoFileNameFormat: String?
    val attachmentNoFiles: String?
    val attachmentSourceCamera: String?
    val attachmentSourceExternal: String?
    val attachmentSourceGallery: String?
    val attachmentSourceVideo: String?
    val attachmentUnableToOpenErrorMessage: String?
    val attachmentValidationBlockedFileExtenstionsMessage: String?
    val attachmentValidationDefaultWhitelistErrorMessage: String?
    val attachmentValidationFileToLarge: String?
    val attachmentValidationMaximumFiles: String?
    val attachmentValidationMinimumFiles: String?
    val attachmentValidationOneOrMoreFileErrorMessage: String?
    val attachment_CountOfFilesTitle_Add: String?
    val attachment_CountOfFilesTitle_Multiple: String?
    val attachment_CountOfFilesTitle_NoFiles: String?
    val attachment_CountOfFilesTitle_Single: String?
    val attachment_CountOfFilesTitle_View: String?
    val attachment_Page_Title: String?
    val taskAttachmentAutoDownloadMessage: String?
    val taskAttachmentErrorMessage: String?
    val fileSizeConverter_MB: String?
    val fileSizeConverter_UnknownSize: String?
    val launchFileErrorMessage: String?
    val launchFileErrorTitle: String?
    //endregion

    //region Gallery
    val galleryAttachGenericErrorMessage: String?
    val galleryAttachGenericErrorTitle: String?
    val galleryExitConfirmationMessage: String?
    val galleryExitConfirmationTitle: String?
    val galleryFailedToLoadGenericErrorMessage: String?
    val galleryViewAttachingProgressMessage: String?
    //endregion

    //region Account and Profile
    val deleteAccount: String?
    val deleteAccountBody: String?
    val deleteAccountNo: String?
    val deleteAccountYes: String?
    val deleteProfile: String?
    val deleteProfileConfirmation: String?
    val deleteProfileTitle: String?
    val changePinNewPinTitle: String?
    val profilePinActivatedTitle: String?
    val profileTitleAddPin: String?
    val profileTitleEmail: String?
    val profileTitleVerifyPin: String?
    val microsoftAccountDeprecatedMessage: String?
    val microsoftAccountWarningMessage: String?
    val demoExpiredMessage: String?
    val trialExpiredMessage: String?
    //endregion

    //region Validation
    val fieldRangeMaximumOnlyValidationError: String?
    val fieldRangeMinimumOnlyValidationError: String?
    val fieldRangeValidationDateParseError: String?
    val fieldRangeValidationDateParseLongError: String?
    val fieldRangeValidationError: String?
    val fieldRegularExpressionValidationError: String?
    val genericRollupRuleValidationMessageForRepeaters: String?
    val genericValidationRuleFailedMessage: String?
    //endregion

    //region Controls
    val choiceMultiControlTitle: String?
    val multiSelectionChoiceDisplayFormat: String?
    val multiSelectionChoiceSeparator: String?
    val lookupListCantFetchList: String?
    val repeatingSectionAddButtonDefaultText: String?
    val repeatingSectionAddButtonPrefix: String?
    val repeatingSectionItemCancelActionMessage: String?
    val repeatingSectionItemDeleteActionMessage: String?
    val locationServicesDisabledMessage: String?
    //endregion

    //region Favourites
    val favouritesAddedMessage: String?
    val favouritesGroupName: String?
    val favouritesRemovedMessage: String?
    //endregion

    //region Zinc Engine
    val forceDownloadZincEngineDownloadedMessage: String?
    val forceDownloadZincEngineMessage: String?
    //endregion

    //region Tasks
    val groupBySubtitleFormat: String?
    val taskGroupOlder: String?
    val taskGroupOption_CreatedDate: String?
    val taskGroupOption_DueDate: String?
    val taskGroupOption_Initiator: String?
    val taskGroupOption_TaskName: String?
    val taskGroupOption_WorkflowName: String?
    val taskGroupToday: String?
    val taskGroupUnownInitiatorName: String?
    val taskGroupUnownTaskName: String?
    val taskGroupUnownWorkflowName: String?
    val taskGroupYesterday: String?
    val tasks_CreatedBy: String?
    val tasks_CreatedDate: String?
    val tasks_Due: String?
    val tasks_DueLater: String?
    val tasks_DueSoon: String?
    val tasks_DueToday: String?
    val tasks_NoDueDate: String?
    val tasks_Overdue: String?
    val unknownDueDate: String?
    //endregion

    //region Scheduled Task
    val scheduledTaskGlobalDescription: String?
    val scheduledTaskGlobalToastDataChangedTitle: String?
    val scheduledTaskGlobalToastTasksOnlyChangedMessage: String?
    //endregion

    //region Test Push
    val testPushAccountDisabled: String?
    val testPushAppPermissionNotEnabled: String?
    val testPushBadRequestMessage: String?
    val testPushNoRegistered: String?
    val testPushNotFoundMessage: String?
    val testPushServerErrorMessage: String?
    val testPushSuccessful: String?
    val testPushSuccessfulHeader: String?
    val testPushUnauthorizedMessage: String?
    val testPushUnsuccessful: String?
    val testPushUnsuccessfulHeader: String?
    //endregion

    //region Web Data
    val webDataDownloadErrorMessage: String?
    val webDataDownloadingMessage: String?
    //endregion

    val sourceDisplayNameFormat: String?

    val submitting: String?

    fun getStringByKey(key: String): String?

    fun getzUnitTest_DoNotRemove(): String?
}
