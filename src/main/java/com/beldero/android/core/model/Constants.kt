/*
 * Collects the app's fixed values in the singleton Constants, split into nested objects by area:
 * binding property names, form XML element names, HTTP headers and URL pieces, offline cache path
 * templates, JavaScript bridge names for the web-view form runtime, analytics keys and Android
 * request codes. Most are const vals, which Kotlin inlines at each use. The UUIDs, arrays, the
 * null and the date are ordinary fields, set once when their enclosing object is first used. There
 * is no logic beyond those initializers. Several literals recur under different names in separate
 * groups, so each copy must be changed by itself.
 */
package com.beldero.android.core.model

import com.beldero.android.extension.DateExtensions
import java.util.UUID

/**
 * Four of the nested containers (ControlModelProperties, Controls, IntentReturnCodes and
 * Analytics) are declared as classes, yet only their nested objects hold values, and those are
 * reached through the class name without ever creating an instance.
 */
object Constants {
    const val CompanyName = "Acme"
    const val AppName = "Acme Forms"
    const val EmbeddedRuntimeVersionNWC = "104.20240925.0"
    const val EmbeddedRuntimeVersionO365 = "7.16"
    const val EmbeddedRuntimeVersionOnPrem = "7.2"
    const val EmbeddedRuntimeVersionSPFx = "7.16"
    const val SharingSendAppLogEmailTo = "applog@acme.example"
    const val SettingsAboutUrlFeedback = "https://ideas.acme.example/?category=7131111795377204486"
    const val SettingsAboutUsUrlBeldero = "https://www.acme.example"
    const val SettingsAboutUsUrlFacebook = "https://www.facebook.com/acme"
    const val SettingsAboutUsUrlTwitter = "https://www.twitter.com/acme"
    const val SettingsAboutUsUrlLinkedIn = "https://www.linkedin.com/company/acme"
    const val SettingsAboutUsUrlYoutube = "https://www.youtube.com/user/acme"
    const val LogonHelpUrl = "https://help.acme.example/en-US/mobile/Default.htm#cshid=1005"
    const val LogonHelpCreateTrialAccountUrl = "https://trial.acme.example/1rQJkua?utm_source=app-trial&amp;utm_medium=app&amp;utm_campaign=android"
    const val EmptyUUIDAsString = "00000000-0000-0000-0000-000000000000"
    /**
     * Two indexed slots, the first carrying the spec N0 after a colon. This is not
     * java.text.MessageFormat syntax, which separates index and type with commas, so it needs a
     * formatter that reads the colon form.
     */
    const val MultiSelectionChoiceDisplayFormat = "({0:N0}) {1}"

    object AppCenterApiKeys {
        const val StoreRelease = "<APP_CENTER_STORE_RELEASE_SECRET>"
        const val StoreDebug = "<APP_CENTER_STORE_DEBUG_SECRET>"
        const val BlancoRelease = "<APP_CENTER_BLANCO_RELEASE_SECRET>"
        const val BlancoDebug = "<APP_CENTER_BLANCO_DEBUG_SECRET>"
    }

    object Literals {
        /**
         * Charset name accepted by Charset.forName and the String byte constructors; every Java
         * platform is required to support UTF-8, so a lookup by this name does not fail for lack
         * of the charset.
         */
        const val UTF8 = "UTF-8"
        /**
         * Cipher.getInstance text in algorithm/mode/padding form. CBC needs the same 16-byte
         * initialization vector for encrypting and decrypting, and PKCS5Padding rounds input up to
         * whole 16-byte blocks, always adding at least one byte, so 20 bytes of plaintext give 32
         * bytes of ciphertext and 32 bytes give 48.
         */
        const val CIPHER_TRANSFORMATION_KEY = "AES/CBC/PKCS5Padding"
        /**
         * Key algorithm name, e.g. for SecretKeySpec; it must agree with the first part of
         * CIPHER_TRANSFORMATION_KEY, or Cipher.init rejects the key.
         */
        const val SECURITY_ALGO = "AES"
        /**
         * MessageDigest algorithm name; every digest it produces is 32 bytes long, which is 64
         * characters when written as hex.
         */
        const val SHA_256 = "SHA-256"
    }

    object HttpStatusCodeType {
        const val TooManyRequests = 429
        /**
         * Zero is not an HTTP status (real ones lie between 100 and 599), so it can mark a request
         * that got no response at all without ever matching a server reply; 429 and 401 are the
         * standard codes for rate limiting and for missing or rejected credentials.
         */
        const val NetworkError = 0
        const val Unauthorized = 401
    }

    /**
     * Plain case-sensitive labels; Microsoft, Office365 and NWC are spelled exactly as in
     * Analytics.Label, while DeepLink.Logon writes its auth types in lower case, so matching
     * across those groups needs a case-insensitive compare.
     */
    object AppStudioAccountType {
        const val All = "All"
        const val NWC = "NWC"
        const val Microsoft = "Microsoft"
        const val SharePoint = "SharePoint"
        const val Office365 = "Office365"
    }

    /**
     * The stored text, not the property name, is what gets matched: RepeatingSection holds
     * "Repeater" and ListLookup holds "RefData", the same word found in
     * Controls.ListLookupControlModel.XmlPropertyNameListKey ("RefDataId") and in
     * WebUrls.ListLookup.
     */
    object FormsControlTypes {
        const val Decimal = "Decimal"
        const val Integer = "Integer"
        const val MultiChoice = "MultiChoice"
        const val SingleChoice = "SingleChoice"
        const val String = "String"
        const val DateTime = "DateTime"
        const val DateOnly = "DateOnly"
        const val Hyperlink = "Hyperlink"
        const val RepeatingSection = "Repeater"
        const val Attachments = "Attachments"
        const val People = "People"
        const val Boolean = "Boolean"
        const val ListLookup = "RefData"
    }

    /**
     * Keys under which local settings are stored; renaming a value leaves data saved under the old
     * key unreadable after an upgrade, so it is the values, not the identifiers, that must stay
     * stable.
     */
    object AppDataLocalSettings {
        const val PushRegistrationLastUpdated = "PushRegistrationLastUpdated"
        const val PushRegistrationGotWork = "PushRegistrationGotWork"
        const val LastLoggedInProfile = "LastLoggedInProfile"
        const val CurrentLoggedInProfile = "CurrentLoggedInProfile"
        const val CurrentSelectedNavigationTab = "CurrentSelectedNavigationTab"
        const val TestPushNotificationsCorrelationId = "TestPushNotificationsCorrelationId"
    }

    object AppDebugConstants {
        /**
         * Takes one integer through %d: String.format(RemoteConfigSentItemsRetention, 1440) gives
         * "Sent Items Retention Period: 1440 Minutes", where 1440 is
         * SentItemsRetentionPeriods.Hours24.
         */
        const val RemoteConfigSentItemsRetention = "Sent Items Retention Period: %d Minutes"
        const val RemoteConfigAutoRefreshForms = "Auto Refresh Forms Duration: %d Minutes"
        const val RemoteConfigAutoRefreshTasks = "Auto Refresh Tasks Duration: %d Minutes"
        /**
         * A capital %S upper-cases the formatted argument in java.util.Formatter, so
         * String.format(RemoteConfigAttachmentResize, true) gives "Resize Attachments: TRUE", not
         * "true"; the next line behaves the same way.
         */
        const val RemoteConfigAttachmentResize = "Resize Attachments: %S"
        const val RemoteConfigSavePhotosToGallery = "Save Photos To Gallery: %S"
        const val NWCBadAuthToken = "BadAuthToken"
        const val NWCBadRefreshToken = "BadRefreshToken"
    }

    object AuthenticateViewModelProperties {
        const val PropertyPerformWebViewAuthentication = "PerformWebViewAuthentication"
        const val PropertyProgressVisible = "AuthenticateProgressVisible"
        const val PropertyProgressMessage = "AuthenticateProgressMessage"
        /**
         * Value and identifier differ: listeners for this property must match
         * "PromptForAuthChallenge", which lacks the Windows part of the constant's name.
         */
        const val PropertyPromptForWindowsAuthChallenge = "PromptForAuthChallenge"
    }

    /**
     * Lower camel-case names. Four of them (webServiceUrl, username, domain, password) are also
     * the texts of DeepLink.Logon.Url, UserName, Domain and Password, though the two groups are
     * separate constants.
     */
    object LogonViewModelProperties {
        const val PropertyWebServiceUrl = "webServiceUrl"
        const val PropertyDomain = "domain"
        const val PropertyUsername = "username"
        const val PropertyPassword = "password"
        const val PropertyPasswordADFS = "passwordADFS"
        const val PropertyUsernameADFS = "usernameADFS"
        const val PropertyTokenAuthenticationLogonVisible = "tokenAuthenticationLogonVisible"
        const val PropertyLogonCommandIsEnabled = "logonCommandIsEnabled"
        const val PropertyLogonADFSCommandIsEnabled = "logonADFSCommandIsEnabled"
        const val PropertyIsProgressVisible = "isProgressVisible"
        const val PropertyIsNotSubmitting = "isNotSubmitting"
    }

    object SignInViewModelProperties {
        const val ShowProgressForPinReset = "showProgressForPinReset"
        const val FindProfileEnabled = "findProfileEnabled"
        const val ProfileEmail = "profileEmail"
        /**
         * An integer limit kept among the property-name strings; with a check such as count <
         * MaxAllowedAccounts, a fifth account can still be added and a sixth cannot.
         */
        const val MaxAllowedAccounts = 5
    }

    object BarcodeActionScanViewModelProperties {
        const val PropertyIsMatchSuccesfull = "PropertyIsMatchSuccesfull"
    }

    object General {
        /**
         * The Z is quoted, so it is printed literally and no zone conversion happens; the
         * formatter's time zone must already be UTC for the text to be a true UTC time.
         */
        const val DateTimeFormatWithZ = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        /**
         * Seconds and milliseconds here are literal digits, not pattern letters, so every
         * formatted value reads :00.000 whatever the real seconds are, and parsing with this
         * pattern accepts only strings that carry those zeros.
         */
        const val DateTimeFormatWithZandZeroSecs = "yyyy-MM-dd'T'HH:mm:00.000'Z'"
        /**
         * Seven S letters: java.time's DateTimeFormatter reads them as a seven-digit fraction of a
         * second, while SimpleDateFormat reads S as a millisecond count padded with zeros, so 123
         * ms prints as "1230000" under the first and "0000123" under the second.
         */
        const val DateTimeFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS"
        /**
         * Adds a zone offset after the seven-digit fraction. With DateTimeFormatter, five Z
         * letters print +HH:MM, or Z for a zero offset, while SimpleDateFormat prints any run of Z
         * as +HHMM.
         */
        const val DateTimeOffsetFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZZZZZ"
        /**
         * 27 is the length of text in the DateTimeFormat layout: 10 for the date, 1 for the T, 8
         * for the time, 1 for the dot and 7 fraction digits. Anything after those 27 characters in
         * a DateTimeOffsetFormat value is the offset.
         */
        const val DateTimeOffsetCount = 27
        /**
         * 90000 = 90*1000, and the NWC submission timeouts' 180000 = 3*60*1000, when read in
         * milliseconds like FormDeltaTimeout.
         */
        const val DefaultHttpClientTimeout = 90000
        /**
         * 14400000 read in milliseconds is 4 hours (4 × 60 × 60 × 1000); DefaultPutHttpClient and
         * StreamHttpClientTimeout use the same figure.
         */
        const val DefaultPostHttpClient = 14400000
        const val DefaultPutHttpClient = 14400000
        /**
         * 15000 read in milliseconds is 15 seconds.
         */
        const val NoResponseWebViewTimeout = 15000
        const val StreamHttpClientTimeout = 14400000
        /**
         * 30000 ms is 30 seconds, a third of DefaultHttpClientTimeout.
         */
        const val ShortHttpClientTimeout = 30000
        /**
         * A constant expression: 30 × 60 × 1000 = 1,800,000 ms, or 30 minutes, fixed before run
         * time like every const here.
         */
        const val FormDeltaTimeout = 30*60*1000
        const val MaximumNumberOfAttempts = 5
        const val AttachmentMaxAllowedSize = 1280
        const val TileMaxAllowedSize = 270
        /**
         * Content URI prefix ending in an authority. A plain startsWith test against it also
         * accepts any longer authority that begins with the same characters, so exact matching
         * must check the following '/' too.
         */
        const val BelderoFileContentProviderUriPrefix = "content://com.beldero.android"
        const val NWCDataSubmissionTimeout = 180000
        const val NWCAttachmentSubmissionTimeout = 180000
        const val DressCodeDynamicHeightIndicator = 1
        const val BooleanMinWidth = 155
        /**
         * These two are counted in seconds, as named, unlike the millisecond values above; at
         * 5-second spacing, nine retry intervals fit into the 45-second window.
         */
        const val ConnectToBelderoRetrySeconds = 5
        const val ConnectToBelderoTimeoutSeconds = 45
    }

    object DeepLink {
        /**
         * Each RequestedAction key from LoadingTitle to MessageLoading, plus AutoSubmit and
         * AsyncSubmit, begins with this prefix; keys such as id, name and returnurl do not.
         */
        const val ParameterPrefix = "ntx-"
        /**
         * Fifteen parameter names: the four form-selection and return keys from RequestedAction
         * plus all eleven Logon keys, password and token included. It may refer to the nested
         * objects declared below because their members are const. The array itself stays mutable,
         * so its elements can be replaced at run time.
         */
        val blacklistParametersForAutoPopulateForm = arrayOf(RequestedAction.FormId, RequestedAction.FormName, RequestedAction.FormCategory, RequestedAction.ReturnUrl, Logon.AuthType, Logon.AuthTypeSharePoint, Logon.AuthTypeMicrosoft, Logon.AuthTypeOffice365, Logon.Url, Logon.UserName, Logon.Domain, Logon.Password, Logon.Office365Token, Logon.Office365Url, Logon.Office365Protocol)
        @JvmField var Keywords = blacklistParametersForAutoPopulateForm
        object RequestedAction {
            const val FormId = "id"
            const val FormName = "name"
            const val FormCategory = "category"
            const val ActionRequestTypeForm = "form"
            const val ActionRequestTypeTask = "task"
            const val ActionRequestTypeModernForms = "modernforms"
            const val ActionRequestTypeUniversalForm = "universalform"
            const val ReturnUrl = "returnurl"
            const val BrowseUrl = "url"
            const val LoadingTitle = "ntx-loadingtitle"
            const val LoadingDescription = "ntx-loadingdesc"
            const val SuccessTitle = "ntx-successtitle"
            const val SuccessDescription = "ntx-successdesc"
            const val ErrorTitle = "ntx-errortitle"
            const val ErrorDescription = "ntx-errordesc"
            const val MessageSuccess = "ntx-msgsuccess"
            const val MessageError = "ntx-msgerror"
            const val MessageLoading = "ntx-msgloading"
            /**
             * Name of the query parameter that pairs with the two values below, giving
             * action=success or action=cancel when written as key=value.
             */
            const val ReturnUrlActionQueryParameter = "action"
            const val ReturnUrlActionPositive = "success"
            const val ReturnUrlActionNegative = "cancel"
            const val ActionRequestTypeBrowse = "browse"
            const val AutoSubmit = "ntx-autosubmit"
            const val AsyncSubmit = "ntx-asyncsubmit"
        }

        object Logon {
            /**
             * Key whose value picks among the three AuthType* values below; those are lower-case
             * texts, unlike the capitalized account types in AppStudioAccountType.
             */
            const val AuthType = "authtype"
            const val AuthTypeSharePoint = "sharepoint"
            const val AuthTypeMicrosoft = "microsoft"
            const val AuthTypeOffice365 = "office365"
            const val Url = "webServiceUrl"
            const val UserName = "username"
            const val Domain = "domain"
            const val Password = "password"
            const val Office365Token = "o365token"
            const val Office365Url = "o365url"
            const val Office365Protocol = "o365protocol"
        }
    }

    object Filters {
        @JvmField val NotEnabledFiltersLastUpdatedAsUtc = DateExtensions.toUtcDate(1999, 1, 1, 1, 1, 1)
    }

    /**
     * Most values in this and the following notification groups start with a group-like prefix
     * such as ItemNotification_ or OTANotification_; NewUpdateItemsAvailable has none. The two
     * ListChanged values differ only in that prefix.
     */
    object ItemNotification {
        const val ItemNotification_DraftNameChanged = "ItemNotification_DraftNameChanged"
    }

    /**
     * BaseForm here is the interface's own type parameter, not a reference to any class of that
     * name, so an implementation may choose any item type, e.g.
     * ItemPostJsonDeserialization<String>.
     */
    interface ItemPostJsonDeserialization<BaseForm> {
        /**
         * A single callback that takes one item and returns nothing, so an implementation can act
         * only by changing that item or other state it holds.
         */
        fun execute(item: BaseForm)
    }

    object ItemDefinitionNotification {
        const val TaskDefinitionNotification_ListChanged = "TaskDefinitionNotification_ListChanged"
        const val FormDefinitionNotification_ListChanged = "FormDefinitionNotification_ListChanged"
        const val NewUpdateItemsAvailable = "NewUpdateItemsAvailable"
    }

    /**
     * The keys all start with nm-data-. The unprefixed values (Phone, Tablet, Android) are
     * possible contents of the DeviceType and OsType fields, not keys.
     */
    object ItemMetadata {
        const val CreatedDate = "nm-data-created-date"
        const val CreatedLocation = "nm-data-created-location"
        const val DeviceType = "nm-data-device-type"
        const val DeviceTypePhone = "Phone"
        const val DeviceTypeTablet = "Tablet"
        const val OsType = "nm-data-os-type"
        const val OsTypeAndroid = "Android"
        const val OsVersion = "nm-data-os-version"
        const val ProfileEmail = "nm-data-profile-email"
        const val SubmittedDate = "nm-data-submitted-date"
        const val SubmittedLocation = "nm-data-submitted-location"
    }

    object AccountNotification {
        const val AuthorizationError = "AccountNotification_AuthorizationError"
        const val Error = "AccountNotification_Error"
    }

    object OTANotification {
        const val Notification = "OTANotification_Notification"
        const val File = "OTANotification_File"
        const val FileValue = "OTANotification_FileValue"
    }

    object SendBroadcastAction {
        const val ExternalAttachment = "SendBroadcastAction_ExternalAttachment"
    }

    object BadgeCountNotification {
        const val BadgeCountNotification_TasksCount = "BadgeCountNotification_TasksCount"
        const val BadgeCountNotification_DraftsCount = "BadgeCountNotification_DraftsCount"
        const val BadgeCountNotification_OutboxCount = "BadgeCountNotification_OutboxCount"
        const val BadgeCountNotification_CountValue = "BadgeCountNotification_CountValue"
    }

    object OutboxNotification {
        const val OutboxNotification_ItemsProcessed = "OutboxNotification_ItemsProcessed"
    }

    object AttachmentItemModelProperties {
        const val DownloadState = "downloadState"
        const val NotInGalleryMarker = "_LO"
    }

    object ZincRuntimeNotification {
        const val ZincRuntimeNotification_Downloaded = "ZincRuntimeNotification_Downloaded"
    }

    /**
     * Sentinels, not durations: 0 means never and -1 means infinite. Because -1 is smaller than
     * every real duration, a plain elapsed > period test would treat Infinite as already expired,
     * so both sentinels need handling before such a test.
     */
    object CachedDataRetentionPeriods {
        const val Never = 0
        const val Infinite = -1
    }

    object SentItemsRetentionPeriods {
        /**
         * Same sentinels as CachedDataRetentionPeriods; the durations that follow are in minutes.
         */
        const val Never = 0
        const val Infinite = -1
        /**
         * 60 × 24 = 1440 minutes, one day, which matches Analytics.Label.RetentionPeriod1Day; the
         * constant's name counts hours while its value counts minutes.
         */
        const val Hours24 = 60 * 24
        /**
         * 60 × 24 × 7 = 10080 minutes, which is 7 days or 168 hours.
         */
        const val Hours168 = 60 * 24 * 7
        /**
         * 60 × 24 × 7 × 2 = 20160 minutes, which is 14 days or 336 hours.
         */
        const val Hours336 = 60 * 24 * 7 * 2
        /**
         * 60 × 24 × 30 = 43200 minutes, a fixed 30-day month (720 hours) rather than a calendar
         * month.
         */
        const val Hours720 = 60 * 24 * 30
        /**
         * 60 × 24 × 30 × 3 = 129600 minutes, which is 90 days or 2160 hours; every product in this
         * group stays far below Int's limit.
         */
        const val Hours2160 = 60 * 24 * 30 * 3
    }

    /**
     * Capitalized element names read from layout XML. ZIndex and the control id appear here but
     * have no binding counterpart in ControlLayoutModelProperties.
     */
    object ControlLayoutModel {
        const val XmlPropertyNameControlUniqueId = "FormControlUniqueId"
        const val XmlPropertyNameHeight = "Height"
        const val XmlPropertyNameLeft = "Left"
        const val XmlPropertyNameTop = "Top"
        const val XmlPropertyNameWidth = "Width"
        const val XmlPropertyNameZIndex = "ZIndex"
    }

    /**
     * Control layout properties for binding
     */
    object ControlLayoutModelProperties {
        /**
         * The same four geometry properties as ControlLayoutModel, under lower-case binding names;
         * the two sets differ in casing and are not interchangeable in exact string matches.
         */
        const val Left = "left"
        const val Top = "top"
        const val Width = "width"
        const val Height = "height"
    }

    /**
     * Control model properties for binding
     */
    class ControlModelProperties {

        /**
         * Properties shared by all control models; each object after it adds only the extra
         * properties of one control kind, e.g. DateTimeControlModel contributes just
         * dateTimeValue.
         */
        object BaseControlModel
        {
            const val Value = "value"
            const val Valid = "valid"
            const val ValidationMessage = "validationMessage"
            const val Enabled = "enabled"
            const val Visible = "visible"
            const val Text = "text"
            const val BackgroundColor = "backgroundColor"
            const val FontColor = "fontColor"
            const val FontSize = "fontSize"
            const val FontBold = "fontBold"
            const val FontItalic = "fontItalic"
            const val InRepeater = "inRepeater"
            const val FirstInvalidControl = "firstInvalidControl"
            const val Cancelled = "cancelled"
            // These three are capitalized, unlike the camel-case names above, so a listener that
            // matches on text must use this exact casing.
            const val IsValidForAllValidation = "IsValidForAllValidation"
            const val IsValidForValidationRule = "IsValidForValidationRule"
            const val ResizeWithContent = "ResizeWithContent"
            // One indexed slot: MessageFormat.format(InlineValidationAutomationIdFormat, "amount")
            // gives "amount_validation".
            const val InlineValidationAutomationIdFormat = "{0}_validation"
        }
        object DateTimeControlModel
        {
            const val DateTimeValue = "dateTimeValue"
        }

        object AttachmentControlModel
        {
            const val ValidForAdvanceValidation = "validForAdvanceValidation"
        }

        object ImageControlModel
        {
            const val imageUrl = "imageUrl"
        }

        object PeoplePickerControlModel
        {
            const val SelectedPeople = "selectedPeople"
        }

        /**
         * waitingForData appears with the same text in Controls.ListLookupControlModel; the two
         * are separate constants.
         */
        object ListLookupControlModel
        {
            const val choicesDisplayListLookup = "choicesDisplayListLookup"
            const val filterValue = "filterValue"
            const val waitingForData = "waitingForData"
        }

        object ChoiceControlModel
        {
            const val ChoicesDisplay = "choicesDisplay"
        }

        object CalculatedControlModel
        {
            const val ValuePrefix = "valuePrefix"
            const val ValueSuffix = "valueSuffix"
        }

        object PanelControlModel
        {
            const val backgroundImageUrl = "backgroundImageUrl"
        }

        /**
         * Same text as FileItemModelProperties.IsSelected, whose identifier differs only by its
         * capital I.
         */
        object ChoiceItem
        {
            const val isSelected = "isSelected"
        }
    }

    object DraftsPageViewModelProperties {
        const val PropertyGroupedDraftsByLastUpdatedDate = "groupedDraftsByLastUpdatedDate"
    }

    object OutboxPageViewModelProperties {
        const val PropertyGroupedFormsByLastModifiedDate = "groupedFormsByLastModifiedDate"
        const val PropertyGroupedTasksByLastModifiedDate = "groupedTasksByLastModifiedDate"
        const val PropertyGroupedAllItemsByLastModifiedDate = "groupedAllItemsByLastModifiedDate"
    }

    object SentPageViewModelProperties {
        const val PropertyGroupedAllItemsBySubmittedDate = "groupedAllItemsBySubmittedDate"
    }

    object BaseAttachmentBrowserViewModelProperties {
        const val PageTitle = "pageTitle"
        const val CurrentIndex = "currentIndex"
        const val ActionCommandTitle = "ActionCommandTitle"
        const val IsAactionCommandEnabled = "isAactionCommandEnabled"
    }

    object GalleryViewPageViewModelProperties {
        const val GalleryItems = "galleryItems"
        const val CurrentIndex = "currentIndex"
        const val IsAttachCommandEnabled = "isAttachCommandEnabled"
        const val IsProgressVisible = "isProgressVisible"
        const val ProgressMessage = "progressMessage"
    }

    object CameraViewPageViewModelProperties {
        const val CurrentIndex = "currentIndex"
        const val IsAttachCommandEnabled = "isAttachCommandEnabled"
        const val EditedImage = "editedImage"
        const val ProgressMessage = "progressMessage"
    }

    object CustomContentWebPageViewModelProperties {
        const val PropertyCustomContent = "PropertyCustomContent"
    }

    object FileItemModelProperties {
        const val Thumbnail = "thumbnail"
        const val Heading = "heading"
        const val Preview = "preview"
        const val IsSelected = "isSelected"
    }

    object ApplicationMasterProperties {
        const val DraftCount = "draftCount"
        const val OutboxCount = "outboxCount"
        const val TaskCount = "taskCount"
        const val IsSubmitting = "isSubmitting"
    }

    /**
     * Permission request codes. All twelve are distinct, so a result callback can tell which
     * request returned, and all stay below 65536, the 16-bit limit that androidx fragment
     * activities place on request codes.
     */
    object AndroidPermissionsRequests {
        const val AttachmentPicker_OpenCamera = 55000
        const val AttachmentPicker_OpenVideo = 55001
        const val AttachmentPicker_OpenGallery = 55002
        const val AttachmentPicker_FileChooser = 55003
        const val GeoLocationPicker_LoadCurrentLocation = 54003
        const val GeoLocationPickerMapViewPage_FindAndLoadUserCurrentLocation = 54002
        const val GeoLocationPickerMapViewPage_OnStart = 54001
        const val GeoLocationPickerMapViewPage_SetupMapIfNeeded = 54000
        const val AttachmentBrowserViewPage_EditImage = 56000
        const val Barcode_OpenVideo = 57000
        const val ApplyConfigChanges_ReadExternalStorage = 58000
        const val ZincWebViewAttachPermissions = 59000
    }

    object NwcForm {
        const val FormPluginType = "pluginControlName"
        const val FormWidgetTypeDataLookup = "data-lookup"
        /**
         * Same text as UniversalForm.FormWidgetTypeNACPeoplePicker.
         */
        const val FormWidgetTypePeoplePickerCore = "people-picker-core"
        const val FormWidgetDataSourceId = "dataSourceId"
    }

    /**
     * None of these starts with '/', so joining one onto a base URL by concatenation needs a base
     * that ends in '/', or the segments run together. DefinitionsWebService and WebService end
     * with '/' themselves, while the other three do not.
     */
    object NWC {
        const val DefinitionsWebService = "api/v1/definitions/"
        const val WebService = "mobile/api/v2/"
        const val DeltaWebService = "api/v1/mobile/forms"
        const val LogonUrl = "mobiledeviceauth"
        const val LogonCompleteToken = "deviceauthresults"
    }

    object Office365 {
        /**
         * Includes the "://" separator, so DataTransferProtocol + host gives a full https origin
         * with nothing else needed between them.
         */
        const val DataTransferProtocol = "https://"
        const val ConfigWebService             = "webService"
        const val ConfigLogonUrl               = "logonUrl"
        const val ConfigLogonCompleteToken = "logonCompleteToken"
        const val WebServiceZincApiVersion = "/api/v2"
        const val NfVersionV2 = "200.0.0.0"
        /**
         * Joined from the constants above: "/api/v2" + "/mobile/" = "/api/v2/mobile/", so a change
         * to WebServiceZincApiVersion carries into this value.
         */
        const val WebServicePartialUrlZinc = WebServiceZincApiVersion + "/mobile/"
    }

    object SPFx {
        const val DataTransferProtocol = "https://"
        const val ConfigWebService             = "webService"
        const val ConfigLogonUrl               = "logonUrl"
        const val ConfigLogonCompleteToken = "logonCompleteToken"
        /**
         * Starts and ends with '/': joined onto a host with no trailing slash it yields
         * host/api/mobile/aad/, and the segment that follows should then have no leading slash.
         */
        const val WebServicePartialUrlZinc = "/api/mobile/aad/"
        const val AccountHelpLink = "https://help.acme.example/en-US/mobile/MobileApp/Signing_in_to_the_Acme_Forms_App/SignIn.htm"
    }

    object OnPrem {
        /**
         * Both start with '/', unlike the NWC paths, so they go directly after a site URL that has
         * no trailing slash.
         */
        const val FbaLogonUrl = "/_vti_bin/BelderoMobile/Auth.ashx"
        const val FbaLogonCompleteToken = "/_vti_bin/BelderoMobile/AuthResponse.ashx"
    }

    object BelderoLive {
        const val LogonUrl = "Login.aspx"
        const val EndLogonUrl = "AcsResponse.aspx"
        /**
         * Same text as EndLogonUrl above.
         */
        const val LogonCompleteToken = "AcsResponse.aspx"
        /**
         * DataTransferProtocol + WebServiceUrl gives an https base URL that ends in '/', after
         * which LogonUrl and EndLogonUrl, having no leading slash, append cleanly.
         */
        const val DataTransferProtocol = "https://"
        const val WebServiceUrl = "mobile.acme.example/"
    }

    /**
     * Each prefix already carries its colon, so Nsd2p1 + "CalculationFormControlProperties" is
     * exactly Controls.CalculatedControlModel.FormXmlTypeName. The d3p1 prefix is the one used by
     * the list lookup, people picker and attachment type names.
     */
    object BelderoXmlNameSpaces {
        const val Nsd2p1 = "d2p1:"
        const val Nsd3p1 = "d3p1:"
        const val Nsd4p1 = "d4p1:"
        const val Nsi = "i:"
        const val Nsxmlns = "ns:"
    }

    object OfflineCache {
        /**
         * The per-item templates below begin with AccountPathTemplate's shape:
         * String.format(AccountPathTemplate, 1, 2) = "Data/1/2" is the parent of every form, task
         * and resource folder for profile 1 and site 2.
         */
        const val ProfilePathTemplate    = "Data/%d"
        const val AccountPathTemplate    = "Data/%d/%d"
        const val FormsAttachmentPathTemplate = "Data/%d/%d/Forms/%d"                                              // Data/ProfileId/SiteId/Forms/FormId
        const val TasksAttachmentPathTemplate = "Data/%d/%d/Tasks/%d"                                              // Data/ProfileId/SiteId/Tasks/TaskId
        const val TasksLinkedAttachmentPathTemplate = "Data/%d/%d/Tasks/%d/Linked"                                 // Data/ProfileId/SiteId/Tasks/TaskId/Linked
        /**
         * The last slot is %s for a text name, unlike the %d numbers before it; passing a String
         * to a %d slot makes String.format throw IllegalFormatConversionException.
         */
        const val ResourcePathTemplate = "Data/%d/%d/Resources/%s"
        /**
         * This template and the three after it begin with '/', unlike those above, so code that
         * joins either kind to a base folder has to allow for the leading slash.
         * String.format(FormsAttachmentPathTemplateZincFinal, 1, 2, 3) gives
         * "/Data/1/2/Forms/3/attachments".
         */
        const val FormsAttachmentPathTemplateZincTemp = "/Data/%d/%d/Forms/%d/temp"                                              // Data/ProfileId/SiteId/Forms/FormId/Temp
        const val FormsAttachmentPathTemplateZincFinal = "/Data/%d/%d/Forms/%d/attachments"                                              // Data/ProfileId/SiteId/Forms/FormId/Attachments
        const val TasksAttachmentPathTemplateZincTemp = "/Data/%d/%d/Tasks/%d/temp"                                              // Data/ProfileId/SiteId/Tasks/TaskId/Temp
        const val TasksAttachmentPathTemplateZincFinal = "/Data/%d/%d/Tasks/%d/attachments"                                              // Data/ProfileId/SiteId/Tasks/TaskId/Attachments
        /**
         * Takes two ids only, profile and site, with no per-item segment, and shares the leading
         * slash of the Zinc templates.
         */
        const val ItemDefinitionPathTemplate = "/Data/%d/%d/Definitions"                                            // Data/ProfileId/SiteId/Definitions

        const val Attachments = "attachments"
        const val ImageFileExtension = ".png"
        /**
         * With ImageFileExtension, a name assembled as prefix + stem + extension reads
         * Img_<stem>.png.
         */
        const val ImageFilePrefix = "Img_"

        object Config {
            const val ConfigFolder           = "config"
            /**
             * The underscore-led names here sit beside OTA names that drop only the underscore
             * (nmConfig.json, appStudioConfig.json), so that one character is all that tells the
             * two apart.
             */
            const val ConfigFile             = "_nmConfig.json"
            const val ConfigFileMerged             = "_nmConfigMerged.json"
            const val ConfigFileOta          = "nmConfig.json"
            const val AppStudioConfigFile = "_appStudioConfig.json"
            const val AppStudioConfigFileOta = "appStudioConfig.json"
            /**
             * Slashes on both sides make this a path fragment to place between a base folder and a
             * file name, with no separators added around it.
             */
            const val Config_Content_Ota_Folder   = "/temp/"
            const val o365ServerConfigFileName = "o365ServerConfig.nintexmobileconfig"
        }

        object Content {
            const val ContentRoot   = "content"

            const val JsonExtension = ".json"
            const val ZipExtension = ".zip"

            const val OnboardingFolder = "onboarding"
            const val SharedFolder   = "shared"
            const val WhatsNewFolder = "whatsnew"
            const val SlideShowFolder = "slideshow"
            const val ZincRootFolder = "zinc"
            const val ZincTempFolder = "zincTemp"

            const val Zinc_NWC = "nwc"
            const val Zinc_OnPrem = "onprem"
            const val Zinc_O365 = "o365"
            /**
             * Mixed case, unlike the three lower-case folder names above; Android file systems are
             * case-sensitive, so "SPFx" and "spfx" would be different folders.
             */
            const val Zinc_SPFx = "SPFx"

            /**
             * Built from ZipExtension: "zincNWC" + ".zip" = "zincNWC.zip", and likewise for the
             * three that follow.
             */
            const val ZincNWCZipFilename = "zincNWC" + ZipExtension
            const val ZincOnPremZipFilename = "zincOnPrem" + ZipExtension
            const val ZincO365ZipFilename = "zincO365" + ZipExtension
            const val ZincSPFxZipFilename = "zincSPFx" + ZipExtension
            const val ZincHostsFilename = "host.js"
            const val ZincZipFilenameInOTAPackage = "zinc.zip"
            const val ZincRuntimeManifestFile = "mobile-manifest.json"

            /**
             * A string template over a const is itself const, giving "onboarding.zip", the same
             * kind of value the + concatenations above produce.
             */
            const val OnboardingZipFilename = "onboarding$ZipExtension"
            const val SharedZipFilename = "shared$ZipExtension"
            const val WhatsNewZipFilename = "whatsnew$ZipExtension"
            const val SlideShowZipFilename = "slideshow$ZipExtension"
            const val ZipCopiedMarkerFilename = "__#zipCopied"
            /**
             * WhatsNewJsonFilename and OnboardingJsonFilename are both "data.json", so the two
             * files are told apart by their folder, not their name.
             */
            const val WhatsNewJsonFilename = "data.json"
            const val WhatsNewVersionJsonFilename = "whatsnew.json"
            const val OnboardingJsonFilename = "data.json"
        }
    }

    object Profile {
        const val delayForShowingSuccessView = 1500
    }

    object InsertedReference {
        // Reference into formtype
        const val ContextDataPattern = "\\{([A-Za-z0-9]*):([_A-Za-z0-9]*)\\}"
        /**
         * With CategoryCommon, these keys fill ContextDataPattern's two groups:
         * "{Common:CurrentUser}" matches with group 1 "Common" and group 2 "CurrentUser". Only the
         * second group also allows '_', and both may be empty, so "{:}" matches too.
         */
        const val CurrentUserKey = "CurrentUser"
        const val CurrentDateKey = "CurrentDate"
        const val CurrentTimeKey = "CurrentTime"
        const val CategoryCommon = "Common"
    }

    object Forms {
        const val DefaultIconUri = "DefaultFormsIcon"
        const val DefaultCustomContentIconPrefix = "Icon"
        const val DefaultCustomContentListingIconSuffix = "_Listing"
        /**
         * Square brackets are literal in a plain string search but form a character class in a
         * regex, so regex use needs the token escaped first, e.g. with
         * Regex.escape(FormTypePreviewCategoryToken).
         */
        const val FormTypePreviewCategoryToken = "[Preview]"
    }

    object Tasks {
        const val DefaultIconUri = "DefaultTasksIcon"
        const val HAS_DEFAULT_VIEW_ASSOCIATED_ATTACHMENTS = "HasDefaultViewAssociatedAttachments"
    }

    object TaskActions {
        const val TaskActionNameNWC                             = "Action"
        const val TaskActionDataFieldO365Static                 = "Task:Outcome"
        /**
         * _x0020_ is the XML-name escape for a space, so the field's display name has spaces where
         * these escapes stand.
         */
        const val TaskActionDataFieldO365Dynamic                = "Task:Beldero_x0020_Task_x0020_Outcomes"
        const val TaskActionDataFieldCorporate                  = "Task:Decision"

    }

    object Navigation {
        /**
         * Package-qualified name, the usual shape for Intent extra keys, which keeps it apart from
         * extras that other code adds to the same Intent.
         */
        const val NTX_NAVIGATION_PARAMTER = "com.beldero.android.navigation_parameter"
        const val NTX_MAIN_PAGE_TAB_REQUEST = "NTX_MAIN_PAGE_TAB_REQUEST"
    }

    /**
     * The ordinals are 0 for TaskListing and 1 for Settings; inserting an entry before Settings
     * shifts its ordinal, so any ordinal stored earlier would then name a different entry.
     */
    enum class ViewFragment {
        TaskListing,
        Settings
    }

    object ViewPage {
        /**
         * Values do not always match identifiers: Logon is "SignInEmail" and
         * SignatureCaptureViewPage is "SignaturePage", so lookups must use the values.
         * HighlightInvalidControls below is lower camel case, unlike the page names.
         */
        const val Logon = "SignInEmail"
        const val LogonPinpage = "LogonPinpage"
        const val Main = "Main"
        const val TaskViewClassic = "TaskViewClassic"
        const val FormViewClassic = "FormViewClassic"
        const val FormsPage = "FormsPage"
        const val TaskViewZinc = "TaskViewZinc"
        const val FormViewZinc = "FormViewZinc"
        const val FormDetailsViewPage = "FormDetailsViewPage"
        const val TaskDetailsViewPage = "TaskDetailsViewPage"
        const val CustomContentWebPage = "CustomContentWebPage"
        const val CustomContentDocumentViewPage = "CustomContentDocumentViewPage"
        const val CustomContentMediaGalleryViewPage = "CustomContentMediaGalleryViewPage"
        const val SignatureCaptureViewPage = "SignaturePage"
        const val GeoLocationPickerPage = "GeoLocationPickerPage"
        const val GeoLocationPickerZincPage = "GeoLocationPickerZincPage"
        const val BarcodeScanViewPage = "BarcodeScanViewPage"
        const val BarcodeActionScanViewPage = "BarcodeActionScanViewPage"
        const val SettingPage = "SettingPage"
        const val SettingsDataDownloads = "SettingsDataDownloads"
        const val SettingsLocalStorage = "SettingsLocalStorage"
        const val SettingsDiagnosticsPage = "SettingsDiagnosticsPage"
        const val SettingsDiagnosticsAppDebugConfigurePage = "SettingsDiagnosticsAppDebugConfigurePage"
        const val SettingsPhotosMedia = "SettingsPhotosMedia"
        const val SettingsSecurity = "SettingsSecurity"
        const val HighlightInvalidControls = "highlightInvalidControls"
        const val AttachmentListingPage = "AttachmentListingPage"
        const val RepeatingSectionItemViewPage = "RepeatingSectionItemViewPage"
        const val AttachmentBrowserViewPage = "AttachmentBrowserViewPage"
        const val CameraViewPage = "CameraViewPage"
        const val GalleryViewPage = "GalleryViewPage"
        const val SlideShow = "SlideShow"
        const val DeepLinkProcessPage = "DeepLinkProcessPage"

        const val AccountViewPage = "AccountViewPage"
        const val SetPinProfilePage = "SetPinProfilePage"
        const val ChangePinProfilePage = "ChangePinProfilePage"
    }

    object BaseViewPage {
        /**
         * FormView and TaskView have the same texts as Analytics.ScreenName.FormView and TaskView.
         */
        const val FormView = "FormView"
        const val TaskView = "TaskView"
    }

    object ViewModelProperties {
        /**
         * Same text as LogonViewModelProperties.PropertyIsProgressVisible and
         * GalleryViewPageViewModelProperties.IsProgressVisible.
         */
        const val ProgressVisible = "isProgressVisible"
        const val EmptyStateVisible = "emptyStateVisible"
        const val ShowPinResetEmailProgress = "showPinResetEmailProgress"
    }

    object Queue {
        const val TEMP_EXTENSION = ".qtmp"
        /**
         * 0 marks a queued item with no profile, so any real profile id checked against it has to
         * be non-zero.
         */
        const val UnspecifiedProfileId = 0
    }

    object SqlCacheStorageHelper {
        /**
         * -1 marks a record that has no database id yet; ids handed out by an auto-incrementing
         * key start at 1, so a saved record's id never equals it.
         */
        const val DatabaseIdNotSet = -1
    }

    /**
     * UUID.fromString runs for each field when KnownControlTypes is first used, so a malformed
     * literal would fail that first access with an ExceptionInInitializerError. Parsing ignores
     * letter case, and UUID equality compares the 128-bit values, so these upper-case literals
     * equal the same ids parsed from lower-case text.
     */
    object KnownControlTypes {
        @JvmField val Label: UUID                      = UUID.fromString("C0A89C70-0781-4BD4-8623-F73675005E00")
        @JvmField val Choice: UUID                     = UUID.fromString("C0A89C70-0781-4BD4-8623-F73675005E02")
        val Cascading: UUID                  = UUID.fromString("F683B562-3BCC-4C3E-83F7-B2D6A26E9661")
        @JvmField val DateTime: UUID                   = UUID.fromString("C0A89C70-0781-4BD4-8623-F73675005E03")
        @JvmField val Boolean: UUID                    = UUID.fromString("C0A89C70-0781-4BD4-8623-F73675005E04")
        val HyperlinkColumn: UUID            = UUID.fromString("A0C89D70-0781-4BD4-8623-A73675005A05")
        @JvmField val SingleLineTextBox: UUID          = UUID.fromString("C0A89C70-0781-4BD4-8623-F73675005E05")
        @JvmField val MultiLineTextBox: UUID           = UUID.fromString("C0A89C70-0781-4BD4-8623-F73675005E06")
        @JvmField val Html: UUID                       = UUID.fromString("C0A89C70-0781-4BD4-8623-F73675005E07")
        @JvmField val Image: UUID                      = UUID.fromString("C0A89C70-0781-4BD4-8623-F73675005E08")
        @JvmField val Button: UUID                     = UUID.fromString("C0A89C70-0781-4BD4-8623-F73675005E09")
        val HyperLink: UUID                  = UUID.fromString("C0A89C70-0781-4BD4-8623-F73675005E10")
        @JvmField val HyperLinkColumn: UUID            = UUID.fromString("A0C89D70-0781-4BD4-8623-A73675005A05")
        @JvmField val Line: UUID                       = UUID.fromString("C0A89C70-0781-4BD4-8623-F73675005E11")
        @JvmField val PeoplePicker: UUID               = UUID.fromString("C0A89C70-0781-4BD4-8623-F73675005E12")
        @JvmField val Frame: UUID                      = UUID.fromString("C0A89C70-0781-4BD4-8623-F73675005E13")
        @JvmField val Panel: UUID                      = UUID.fromString("C0A89C70-0781-4BD4-8623-F73675005E14")
        val SharePointLookup: UUID           = UUID.fromString("C0A89C70-0781-4BD4-8623-F73675005E15")
        @JvmField val RepeatingSection: UUID           = UUID.fromString("C0A89C70-0781-4BD4-8623-F73675005E16")
        @JvmField val ListItem: UUID                   = UUID.fromString("2C285C16-D4E6-49EB-8A6A-D9AA41E9E71B")
        val ListView: UUID                   = UUID.fromString("4420D111-8869-49BB-8685-C1B6CDEC4873")
        val ExternalDataColumnControl: UUID  = UUID.fromString("C0A89C70-0781-4BD4-8623-F73675005E21")
        @JvmField val UnsupportedControl: UUID         = UUID.fromString("6305A41E-EFA3-11E0-ADEB-9EDD4824019B")
        @JvmField val CalculationControl: UUID         = UUID.fromString("C0A89C70-0781-4BD4-8623-F73675005E17")
        @JvmField val SharePointAttachment: UUID       = UUID.fromString("5F8B447A-4195-485B-9A04-477D7F24BE73")
        @JvmField val GeoLocationPicker: UUID          = UUID.fromString("C0A89C70-0781-4BD4-8623-F73675005E19")
        @JvmField val ListLookup: UUID                 = UUID.fromString("C0A89C70-0781-4BD4-8623-F73675005E15")
    }

    class Controls {
        object BaseControlModel {
            /**
             * Lower-case "type", unlike the capitalized XML names that follow, so lookups must
             * keep this exact casing.
             */
            const val XmlPropertyNameControlType = "type"
            const val XmlPropertyNameControlTypeUniqueId = "FormControlTypeUniqueId"
            const val XmlPropertyNameUniqueId = "UniqueId"
            const val XmlPropertyNameDisplayName = "DisplayName"
            const val XmlPropertyNameIsVisible = "IsVisible"
            const val XmlPropertyNameTabIndex = "TabIndex"
            const val XmlPropertyNameLinePosition = "LinePosition"
            const val XmlPropertyNameBorderWidth = "BorderWidth"
            const val XmlPropertyNameBorderStyle = "BorderStyle"
            const val XmlPropertyNameBorderColor = "BorderColor"
            const val XmlPropertyNameHorizontalAlignment = "HorizontalAlignment"
            const val XmlPropertyNameCanResizeAtRuntime = "CanResizeAtRuntime"
            const val XmlPropertyNameBorder = "Border"
        }

        object BaseBindableControlModel {
            const val XmlPropertyNameName = "Name"
            const val XmlPropertyNameDataField = "DataField"
            const val XmlPropertyNameRequiredErrorMessage = "RequiredErrorMessage"
            const val XmlPropertyNameDataFieldDisplayName = "DataFieldDisplayName"
            const val XmlPropertyNameIsRequired = "IsRequired"
            const val XmlPropertyNameIsEnabled = "IsEnabled"
        }

        object BaseBindableFormattableControlModel {
            const val XmlPropertyNameNullDisplayText = "NullDisplayText"
            const val XmlPropertyNameDataFormatString = "DataFormatString"
            const val XmlPropertyNameConvertEmptyStringToNull = "ConvertEmptyStringToNull"
        }

        object CalculatedControlModel {
            /**
             * Compared as a whole prefixed name, so an element written with a namespace prefix
             * other than d2p1 would not equal this text.
             */
            const val FormXmlTypeName = "d2p1:CalculationFormControlProperties"
            const val XmlPropertyNameFormula = "Formula"
            const val XmlPropertyNameDataType = "DataType"
            const val XmlPropertyNameDecimals = "Decimals"
            const val XmlPropertyNameValuePrefix = "ValuePrefix"
            const val XmlPropertyNameValueSuffix = "ValueSuffix"
            const val XmlPropertyNameShowThousandSeparator= "ShowThousandSeparator"
            const val XmlPropertyNameShowAsPercent = "ShowAsPercent"

            /**
             * Raw string: the backslash reaches the regex engine and escapes '{', so as a pattern
             * it matches the literal text {Control: that opens each control reference in a
             * formula.
             */
            const val ControlPrefixInFormula = """\{Control:"""
        }

        object ListLookupControlModel {
            const val FormXmlTypeName = "d3p1:SharePointLookupFormControlProperties"
            const val XmlPropertyNameListKey = "RefDataId"
            const val XmlPropertyNameIsEnabled = "IsEnabled"
            const val XmlPropertyNameIsRequired = "IsRequired"
            const val XmlPropertyNameSingleDisplayMode = "SingleDisplayMode"
            const val XmlPropertyNameMultipleDisplayMode = "MultipleDisplayMode"
            const val XmlPropertyNameAllowMultipleValues = "AllowMultipleValues"
            const val XmlPropertyNameDefaultValue = "DefaultValue"
            const val XmlPropertyNameCascadeType = "CascadeType"
            const val XmlPropertyNameCascadeFilterControl = "CascadeFilterControlId"
            const val XmlPropertyNameCascadeFilterValue = "CascadeFilterValue"
            const val XmlPropertyNameEmptyFilterAction = "EmptyFilterAction"
            const val waitingForData = "waitingForData"

        }

        object FrameControlModel {
            const val FormXmlTypeName = "d2p1:FrameFormControlProperties"
            const val XmlPropertyNameSource = "Source"
        }

        object HtmlFormControlModel {
            const val FormXmlTypeName = "d2p1:HtmlFormControlProperties"
            const val XmlPropertyNameDisplayName = "DisplayName"
            const val XmlPropertyNameText = "Text"
        }

        object ButtonControlModel {
            const val FormXmlTypeName = "d2p1:ButtonFormControlProperties"
            const val XmlPropertyNameText = "Text"
            const val XmlPropertyNameButtonType = "ButtonType"
            const val XmlPropertyNameImageUrl = "ImageUrl"
            const val XmlPropertyNameImageAlign = "ImageAlign"
            const val XmlPropertyNameHorizontalWidth = "HorizontalWidth"
            const val XmlPropertyNameVerticalHeight = "VerticalHeight"
            const val XmlPropertyNameButtonCommand = "ButtonCommand"
            const val XmlPropertyNameDataField = "DataField"
            const val XmlPropertyNameDataFieldValue = "DataFieldValue"
            const val XmlPropertyNameDataFieldValueType = "DataFieldValueType"
        }

        object PanelControlModel {
            const val FormXmlTypeName = "d2p1:PanelFormControlProperties"
            const val XmlPropertyNameBackImageUrl = "BackImageUrl"
            const val XmlPropertyNameTitle = "Title"
            const val XmlPropertyNameIsLocked = "IsLocked"
        }

        object HyperlinkColumnControlModel {
            const val FormXmlTypeName = "d2p1:HyperlinkColumnFormControlProperties"
        }

        object RepeatingSectionControlModel {
            const val FormXmlTypeName = "d2p1:RepeaterFormControlProperties"
            const val XmlPropertyNameDefaultRows = "DefaultRows"
            const val XmlPropertyNameMinimumRows = "MinimumRows"
            const val XmlPropertyNameMaximumRows = "MaximumRows"
            const val XmlPropertyNameAddLinkText = "AddLinkText"
            /**
             * '|' is alternation in a regex, so this prefix must be escaped before use in a
             * pattern; as a plain string prefix it needs no escaping.
             */
            const val RepeatingSectionFormIdPrefix = "|RPT|"
        }

        object LineControlModel {
            const val FormXmlTypeName = "d2p1:LineFormControlProperties"
        }

        object PeoplePickerControlModel {
            const val FormXmlTypeName = "d3p1:PeoplePickerFormControlProperties"
            const val XmlPropertyNameIsRequired = "IsRequired"
            const val XmlPropertyNameIsEnabled = "IsEnabled"
            const val XmlPropertyNameMultiSelect = "MultiSelect"
            const val XmlPropertyNameSelectionSet = "SelectionSet"
            const val XmlPropertyNameSharePointGroup = "SharePointGroup"
            const val XmlPropertyNameMaximumEntities = "MaximumEntities"
            const val XmlPropertyNameDefaultValue = "DefaultValue"
        }

        object GeoLocationPickerControlModel {
            const val FormXmlTypeName = "d2p1:GeoLocationFormControlProperties"
            const val XmlPropertyNameIsRequired = "IsRequired"
            const val XmlPropertyNameDefaultValue = "DefaultValue"
            /**
             * Two %s slots separated by a space, in the shape of a WKT point:
             * String.format(LocationPointFormat, "1.5", "2.5") gives "Point (1.5 2.5)".
             */
            const val LocationPointFormat = "Point (%s %s)"
        }

        object LabelControlModel {
            const val FormXmlTypeName = "d2p1:LabelFormControlProperties"
            const val XmlPropertyNameAssociatedControl = "AssociatedControl"
            const val XmlPropertyNameAssociatedControlTextSet = "AssociatedControlTextSet"
        }

        object ImageControlModel {
            const val FormXmlTypeName = "d2p1:ImageFormControlProperties"
            const val XmlPropertyNameImageUrl = "ImageUrl"
            const val XmlPropertyNameAlternateText = "AlternateText"
            const val XmlPropertyNameHorizontalWidth = "HorizontalWidth"
            const val XmlPropertyNameVerticalHeight = "VerticalHeight"
        }

        object ChoiceControlModel {
            const val FormXmlTypeName = "d2p1:ChoiceFormControlProperties"
            /**
             * A two-character separator between choice values: "A;#B" splits into A and B, so a
             * value that itself contains ";#" would be split as well.
             */
            const val ChoiceValueDelimiter = ";#"
            const val XmlPropertyNameDataType = "DataType"
            const val XmlPropertyNameRenderAsTabs = "RenderAsTabs"
            const val XmlPropertyNameRepeatDirection = "RepeatDirection"
            const val XmlPropertyNameRepeatLayout = "RepeatLayout"
            const val XmlPropertyNameRepeatColumns = "RepeatColumns"
            const val XmlPropertyNameDefaultValue = "DefaultValue"
            const val XmlPropertyNameChoices = "Choices"
            const val XmlPropertyNameDisplayFormat = "DisplayFormat"
        }

        object BooleanControlModel {
            const val FormXmlTypeName = "d2p1:BooleanFormControlProperties"
            const val XmlPropertyNameDefaultValue = "DefaultValue"
            const val XmlPropertyNameText = "Text"
        }

        object DateTimeControlModel {
            const val FormXmlTypeName = "d2p1:DateTimeFormControlProperties"
            const val XmlPropertyNameDefaultValue = "DefaultValue"
            const val XmlPropertyNameDateOnly = "DateOnly"
            const val XmlPropertyNameDefaultValueType = "DefaultValueType"
        }

        object MultiLineTextBoxFormControlModel {
            const val FormXmlTypeName = "d2p1:MultiLineTextBoxFormControlProperties"
            const val XmlPropertyNameDefaultValue = "DefaultValue"
            const val XmlPropertyNameIsRichText = "IsRichText"
            const val XmlPropertyNameRichTextMode = "RichTextMode"
        }

        object TextBoxControlModel {
            const val FormXmlTypeName = "d2p1:TextBoxFormControlProperties"
            const val XmlPropertyNameDataType = "DataType"
            const val XmlPropertyNameDefaultValue = "DefaultValue"
            const val XmlPropertyNameIsPassword = "IsPassword"
            const val XmlPropertyNameShowAsPercent = "ShowAsPercent"
            const val XmlPropertyNameMaxLength = "MaxLength"
            const val DefaultValidationDelay = 500
        }

        object AttachmentControlModel {
            const val FormXmlTypeName = "d3p1:AttachmentFormControlProperties"
            const val XmlPropertyNameMinimumAttachments = "MinimumAttachments"
            const val XmlPropertyNameMaximumAttachments = "MaximumAttachments"
            const val XmlPropertyNameWhitelist = "Whitelist"
            const val XmlPropertyNameBlockedFileExtenstions = "BlockedFileExtenstions"
            const val XmlPropertyNameMaximumAttachmentsMode = "MaximumAttachmentsMode"
            const val XmlPropertyNameMaximumFileSize = "MaximumFileSize"
            const val XmlPropertyNameWhitelistErrorMessage = "WhitelistErrorMessage"
            const val XmlPropertyNameMinimumAttachmentsErrorMessage = "MinimumAttachmentsErrorMessage"
            const val AttachmentsFieldName = "Attachments"
            const val FilenameFieldName = "Name"
            const val JsonAttachment = "Attachment"
            const val UnknownMaximumFileSize = 500
            /**
             * Parsed once, when AttachmentControlModel is first used, and exposed to Java as a
             * static field.
             */
            @JvmField val DocumentLibraryCustomAttachmentFieldId = UUID.fromString("BEEFBEEF-BEEF-BEEF-BEEF-BEEFBEEFBEEF")
        }

        object Rules {
            /**
             * Plain text, not a regex, unlike the top-level Rules.ControlSelfPlaceHolder, which
             * escapes its braces for use in a pattern.
             */
            const val ControlSelfPlaceHolder = "{Control:Self}"
            /**
             * A String.format placeholder: String.format(ControlSelfWithIdFormatter, "abc") gives
             * "{Control:abc}", the same text that the top-level Rules.ControlSelfWithIdFormatter
             * produces through MessageFormat quoting.
             */
            const val ControlSelfWithIdFormatter = "{Control:%s}"
        }

        object SignatureControlModel {
            const val KeyName = "signature"
            /**
             * 600 by 200 is a 3:1 width-to-height ratio, so changing one without the other alters
             * the proportions of the captured signature image.
             */
            const val SignatureImageWidth = 600
            const val SignatureImageHeight = 200
        }
    }

    object ZincRuntimeConstants {
        /**
         * Kotlin's split("|") treats this as literal text, but Java's String.split reads '|' as
         * regex alternation of two empty patterns and splits between every character, so Java
         * callers must escape it.
         */
        const val ZincDelimiter                     = "|"
        /**
         * The values come in two kinds: bare names such as getPeople, and window.zincMobile.*
         * paths, which name functions reached through the page's JavaScript global window object.
         */
        const val ZincGetPeopleFromPeoplePicker     = "getPeople"
        const val ZincResolveResource               = "resolveResource"
        const val ZincResolveReadOnlyAttachments    = "resolveReadOnlyAttachments"
        const val ZincGetCurrentGeolocation         = "getCurrentGeolocation"
        const val ZincGetGeolocationFromMap         = "getGeolocationFromMap"
        const val ResolveGeolocation                = "window.zincMobile.resolveGeolocation"
        const val ResolvePeoplePicker               = "window.zincMobile.resolvePeoplePicker"
        const val ResolveAttachment                 = "window.zincMobile.resolveAttachment"
        const val ResolveResource                   = "window.zincMobile.resolveResource"
        const val ZincSaveSignature                 = "saveSignature"
        const val ZincDeleteSignature               = "deleteSignature"
        const val ResolveBarcode                    = "window.zincMobile.resolveBarcode"
        const val ZincGetBarcode                    = "getBarcode"
        const val ZincDeleteFile                    = "deleteUploadedFile"
        const val GetDraftJson                      = "window.zincMobile.getDraftData"
        const val GetFormStatus                     = "window.zincMobile.getFormStatus"
        const val CheckIsFormDirty                  = "window.zincMobile.isFormDirty"
        const val ValidateAndSubmitForm             = "window.zincMobile.submitForm"
        const val FormTypeStartForm                 = "startform"
        const val FormTypeTaskForm                  = "taskform"
        const val ZincEngineReady                   = "engineReady"
        const val ZincAsyncDraftDataReady           = "asyncDraftDataReady"
        const val ZincAsyncDraftDataReadyCallBack_ConfirmCancel = "asyncDraftDataReadyCallBack_ConfirmCancel"
        const val ZincAsyncDraftDataReadyCallBack_Save          = "asyncDraftDataReadyCallBack_Save"
        const val ZincAsyncDraftDataReadyCallBack_BackPressed   = "asyncDraftDataReadyCallBack_BackPressed"
        const val ZincAlert                         = "alert"

        const val ZincGetDataSource                 = "getDataSources"
        const val ZincGetListRequest                = "getListLookupItems"
        const val ZincGetUserProfile                = "getUserProfile"

        const val ZincSubmitForm                    = "submitForm"
        const val ZincViewAttachment                = "viewAttachment"
        const val ZincSaveFileChunk                 = "saveFileChunk"
        const val FileChunkResponse                 = "window.zincMobile.onFileChunkProcessed"
        const val ListLookupContent                 = "window.zincMobile.resolveListLookupItems"
        const val UserProfileLookupContent          = "window.zincMobile.resolveUserProfileLookup"
        const val DataSourceContent                 = "window.zincMobile.resolveDataSourceExecutionResponse"
        const val NacResolveSearchUsers             = "window.zincMobile.resolveSearchUsersResponse"
        const val NacResolveUserResponse            = "window.zincMobile.resolveUserResponse"
        const val ConfirmFileDeleted                = "window.zincMobile.onFileDeleteRequestProcessed"
        const val LoadFormModeNew                   = 0
        const val LoadFormModeDisplay               = 2

        const val LoadForm                          = "window.zincMobile.loadForm"
        const val LoadFormWithDraft                 = "window.zincMobile.loadFormWithDraft"
        const val LoadFormWithDeepLink              = "window.zincMobile.loadFormWithDeepLink"

        const val ResetForm                         = "window.zincMobile.resetForm"
        /**
         * Starts with '/', so it goes after a runtime folder path that has no trailing slash.
         */
        const val StartPage                         = "/index.html"
        const val Initialize                        = "window.zincMobile.initialize"
        const val NacSearchUsers                    = "searchUsers"
        const val NacResolveUser                    = "resolveUser"
        const val GetZincDraftJsonIntervalInMilliSeconds = 5000                    //5 seconds
        const val GetPeriodicallySavedDraftData     = "window.zincMobile.getPeriodicallySavedDraftData"
        const val GetDraftJsonAsync                 = "window.zincMobile.getDraftDataAsync"
        const val WebRequestContent                 = "window.zincMobile.resolveWebRequestResponse"
        const val SqlRequestContent                 = "window.zincMobile.resolveSqlRequestResponse"
        const val ZincGetWebRequest                 = "getWebRequest"
        const val ZincGetSqlRequest                 = "getSqlRequest"
        const val ZincRejectResourceRequest         = "window.zincMobile.rejectResourceRequest"
        const val ZincSaveDraft                     = "saveDraft"
    }

    object ZincResponse {
        @JvmField val NoError: String?              = null
        const val Unknown                           = "unknown"
        const val FileUploading                     = "FILE_UPLOADING"
    }

    object ZincWebViewConstants {
        const val WebViewEventsListenerString = "WebViewEventsListenerString"
    }

    class IntentReturnCodes {
        object Barcode {
            /**
             * Barcode codes occupy 100 to 199 and Attachment codes 0 to 99, so the ranges never
             * overlap and a code's range tells which feature it belongs to; BarcodeReturnId sits
             * at the bottom of its range.
             */
            const val MinCode = 100
            const val MaxCode = 199
            const val BarcodeReturnId = 100
        }

        object Attachment {
            const val MinCode = 0
            const val MaxCode = 99
            /**
             * 1027 lies outside both ranges, so a check against Attachment.MinCode..MaxCode does
             * not count it as an attachment code; CaptureFromGallery, CaptureImage and
             * CaptureVideo (0, 1 and 2) all lie inside.
             */
            const val ZincWebViewAttachmentSelected = 1027
            const val CaptureFromGallery = 0
            const val CaptureImage = 1
            const val CaptureVideo = 2
        }
    }

    object KnownCameraNamingFormats {
        /**
         * Date patterns: quoted letters are literal, and underscores and the dot are not pattern
         * letters, so they are literal too, leaving yyyy, MM, dd, HH, mm and ss as the fields. The
         * second form in each pair differs only by having no underscore after the year.
         */
        @JvmField val VideoFileNames = arrayOf("'VID'_yyyy_MMdd_HHmmss.'mp4'",       // exemplar: VID_2014_0828_160305.mp4
            "'VID'_yyyyMMdd_HHmmss.'mp4'")
        @JvmField val ImageFileNames = arrayOf("'IMG'_yyyy_MMdd_HHmmss.'jpg'",       // exemplar: IMG_2014_0511_190845.jpg
            "'IMG'_yyyyMMdd_HHmmss.'jpg'")
    }

    object Diagnostics {
        const val FolderName                           = "diagnostics"
        const val FileName                             = "Diagnostics.html"
        const val ZipFileName                          = "Diagnostics.zip"
        /**
         * Tokens for Diagnostics.html; the four are distinct and none is a prefix of another, so
         * replacing one never alters the others.
         */
        const val HtmlPlaceholderDiagnostics           = "BELDERO_MOBILE_DIAGNOSTICS_JSON"
        const val HtmlPlaceholderNmConfig              = "BELDERO_MOBILE_NM_JSON"
        const val HtmlPlaceholderAsConfig              = "BELDERO_MOBILE_APP_STUDIO_JSON"
        const val HtmlPlaceholderMergedConfig          = "BELDERO_MOBILE_MERGED_JSON"
    }

    object WebUrls {
        const val Authentication = "authenticate"
        const val Sources = "sources"
        const val Icons = "icons"
        const val NTXFormsRepositoryNwcAsyncServiceUrlGetForms = "forms/api/v1/mobile/forms"
        const val Tasks = "tasks"
        const val NTXFormsNwcAsyncUrlForms = "forms/api/v1/mobile/definitions"
        const val NTXFormsNwcAsyncSubmissionUrlForms = "forms/api/v1/mobile/submissions"
        const val NWCWebServiceTokenUrl = "webServiceToken"
        const val Container = "container"
        const val Forms = "forms"
        const val File = "file"
        const val Resources = "resource"
        const val Webservice = "_vti_bin/BelderoFormsServices/NfMobileAppService.svc/"
        const val FormsVersionWebService = "_vti_bin/BelderoWorkflow/NfRestService.svc/GetDevices"
        const val PeoplePickerSearchUsersForSPFx = "PeoplePicker"
        const val PeoplePickerSearchUsersForO365Cobalt = "PeoplePickerSearchUsers"
        const val SPFxAttachmentGetContainerId = "attachment/responsive"
        const val CobaltAttachment = "attachment"
        const val NwcAsyncFileUploadUrl = "mobile/api/v3/forms"
        const val CobaltAttachmentDownload = "task/download-attachment"
        const val EditableAttachmentPath = "Attachments"
        const val ReadOnlyAttachmentPath = "Attachments"
        const val FbaWebservice = "_vti_bin/BelderoMobile/FBA/NfMobileFbaAppService.svc/"
        const val DesktopUserAgent = "desktop"
        const val AuthDiscoveryUrlSuffix = "deviceauth/discover"
        /**
         * FormsSubmissionMobileClient, AndroidPhoneUserAgent and AndroidTabletUserAgent have the
         * same texts as FormLayoutModel.GenericPhone, AndroidPhone and AndroidTablet; they are
         * separate constants, so changing one set leaves the other as it was.
         */
        const val FormsSubmissionMobileClient = "beldero-mobile"
        const val AndroidPhoneUserAgent = "beldero-mobile-ap"
        const val AndroidTabletUserAgent = "beldero-tablet-at"
        const val Upload = "upload"
        const val SearchEntities = "SearchEntities"
        const val SearchEntitiesMaxSearchResultsCount = 10
        const val JsonFileName = "formdata.json"
        /**
         * This one and the next end with '=', so the term is appended directly. Concatenation does
         * no URL encoding, so a term containing spaces, '&' or '#' has to be encoded first, or it
         * breaks the query.
         */
        const val GetSearchUserNAC = "mobile/v1/user-profile/users?searchTerm="
        const val ResolveUserNAC = "mobile/v1/user-profile/resolve-user?value="
        const val TimeStampUrlParameter = "TimeStamp"
        /**
         * One %s for the list id, which String.format inserts verbatim, without URL encoding.
         */
        const val ListLookup = "RefData?id=%s"
        const val ClassicListLookupUrlFormat = "listlookup/%s?id=%s"
        const val ZincOnPremUserProfileLookupUrlFormat = "UserProfileLookup"
        const val ZincOnPremWebRequestUrlFormat = "WebRequestProxy"
        const val ZincOnPremSqlRequestUrlFormat = "RunSqlRequest"
        /**
         * Seven %s slots filled in order: listId, siteUrl, viewName, labelColumn, filterColumn,
         * contextType and contextId. A site URL contains '/' and ':', so each argument should be
         * URL-encoded before formatting.
         */
        const val ZincOnPremListLookupUrlFormat = "ListLookup?listId=%s&siteUrl=%s&viewName=%s&labelColumn=%s&filterColumn=%s&contextType=%s&contextId=%s"

        /**
         * The same seven query slots as ZincOnPremListLookupUrlFormat plus one more %s before them
         * in the path, so String.format needs eight arguments and throws
         * MissingFormatArgumentException when given seven.
         */
        const val ZincListLookupUrlFormat = "listlookup/%s?listId=%s&siteUrl=%s&viewName=%s&labelColumn=%s&filterColumn=%s&contextType=%s&contextId=%s"
        const val ZincUserProfileLookupUrlFormat = "UserProfileLookup/responsive"
        const val ZincWebRequestUrlFormat = "WebRequest/responsive"
        const val ZincDataSourcesUrlFormat = "datasources/%s/%s"

        const val ZincLatestVersion = "latest"

        const val ZincNwcRuntimeEngineLatestUrlPrefix = "https://static."
        const val ZincNwcRuntimeEngineDefaultPackage = "branch/master"
        /**
         * Uses a named {zincPackageId} token rather than %s, so String.format leaves it untouched;
         * it has to be filled by text replacement, e.g. with ZincNwcRuntimeEngineDefaultPackage.
         * ZincNwcRuntimeEngineBinaryUrl works the same way.
         */
        const val ZincNwcRuntimeEngineVersionUrl = "nwc/zinc-mobile/{zincPackageId}/config/latest.json"
        /**
         * One %s path segment; the three Engine/%s/download formats below have the same
         * single-slot shape.
         */
        const val ZincNwcRuntimeEngineDownloadUrl = "zincEngine/%s/download"
        const val ZincNwcRuntimeEngineBinaryUrl = "nwc/zinc-mobile/{zincPackageId}/bin/mobile-runtime.zip"

        const val ZincO365RuntimeEngineDownloadUrl = "Engine/%s/download"
        const val ZincO365RuntimeEngineVersionUrl = "Engine/latest/version"

        const val ZincOnPremRuntimeDownloadUrl = "Engine/%s/download"
        const val ZincOnPremRuntimeEngineVersionUrl = "Engine/latest/version"

        const val ZincSPFxRuntimeEngineDownloadUrl = "Engine/%s/download"
        const val ZincSPFxRuntimeEngineVersionUrl = "Engine/latest/version"

    }

    object BackgroundService {
        /**
         * Intent extra key in the same package-qualified style as
         * Navigation.NTX_NAVIGATION_PARAMTER.
         */
        const val BELDERO_NOTIFICATION_LAUNCH_ARG = "com.beldero.android.notification_launch_arg"
        /**
         * -1 is a "not chosen" default, distinct from TimerIntervalManual's 0, so a setting that
         * was never touched can be told apart from an explicit choice of manual refresh.
         */
        const val AutoRefreshFormsDefault = -1
        const val AutoRefreshTaskDefault = -1
        const val TimerIntervalManual = 0
        const val TimerInterval15mins = 15
        const val TimerInterval30mins = 30
        /**
         * 60 × 8 = 480 minutes, or eight hours; it matches
         * Analytics.Label.AutoRefreshForms480Minutes.
         */
        const val TimerInterval480mins = 60 * 8
        const val TimerInterval60mins = 60
    }

    object Rules {
        /**
         * Raw-string regex: the backslashes escape both braces, so as a pattern it matches the
         * literal {Control:Self}; the plain-text version is in Controls.Rules.
         */
        const val ControlSelfPlaceHolder        = """\{Control:Self\}"""
        /**
         * MessageFormat syntax: '{' and '}' inside single quotes are literal braces and {0} is the
         * argument, so MessageFormat.format(ControlSelfWithIdFormatter, "abc") gives
         * "{Control:abc}".
         */
        const val ControlSelfWithIdFormatter    = "'{'Control:{0}'}'"
    }

    /**
     * HTTP header names are case-insensitive on the wire, so a server's "etag" is the same header
     * as ETAG here; a plain String equality check against these constants is still case-sensitive.
     */
    object HttpHeaders {
        const val NTXNwcAsyncHTTPHeaderClient = "ntx-client"
        const val NTXNwcAsyncHTTPHeaderTenancy = "ntx-tenancy"
        const val NTXNwcAsyncHTTPHeaderLastModified = "ntx-nm-last-modified"
        const val ACCEPT = "Accept"
        const val ACCEPT_CHARSET = "Accept-Charset"
        const val ACCEPT_ENCODING = "Accept-Encoding"
        const val ACCEPT_LANGUAGE = "Accept-Language"
        const val CONTENT_TYPE = "Content-Type"
        const val USER_AGENT = "User-Agent"
        const val CUSTOM_SPFx_Tenant_Id = "X-NTX-Tenant-Id"
        const val COOKIE = "Cookie"
        const val CUSTOM_X_INSTANCE_TOKEN = "X-Instance-Token"
        const val CUSTOM_X_O365_CHANGE_TOKEN = "X-NTX-Forms-O365-Change-Token"
        const val CUSTOM_X_O365_Zinc_Mobile_Version = "X-NTX-Forms-O365-Zinc-Mobile-Version"
        const val CUSTOM_X_O365_Version = "X-NTX-Forms-O365-Version"
        const val CUSTOM_X_ATTACHMENT_LOCATION = "X-Attachment-Location"
        const val CHANGE_TOKEN = "ChangeToken"
        const val WWW_Authenticate = "WWW-Authenticate"
        const val NF_VERSION = "NF_Version"
        const val NM_ZINC_VERSION = "NM-ZincVersion"
        const val NM_APP_VERSION = "NM-AppVersion"
        const val CUSTOM_X_OnPrem_Zinc_Mobile_Version = "X-NTX-Forms-OnPrem-Zinc-Mobile-Version"
        const val CUSTOM_X_APP_VERSION = "X-NTX-Forms-Mobile-Version"
        const val ETAG = "ETag"
        const val NM_CHANGETOKEN = "NM_ChangeToken"
        const val NM_ETAG = "NM_ETag"
        const val NM_LASTMODIFIED = "NM_LastModified"
        const val CUSTOM_X_CORRELATIONID = "X-NTX-Correlation-ID"
        const val NM_SOURCE_ID = "NM_SourceId"
        const val NL_AUTHENTICATION_TOKEN = "NL_AuthenticationToken"
        const val CUSTOM_X_FILE_NAME = "X-File-Name"
        const val Authorization = "Authorization"
    }

    object HttpMethods {
        /**
         * Method names are case-sensitive in HTTP, which is why all five are upper case.
         */
        const val Post = "POST"
        const val Get = "GET"
        const val Head = "HEAD"
        const val Put = "PUT"
        const val Delete = "DELETE"
    }

    object HttpHeaderContentTypes {
        /**
         * These MIME types carry no parameters, so a Content-Type such as "application/json;
         * charset=utf-8" does not equal Json under exact string comparison.
         */
        const val Xml = "application/xml"
        const val Json = "application/json"
        const val OctetStream = "application/octet-stream"
    }

    object ApiVersion {
        const val DefaultBaseApiVersion = "2.1.0.0"
        const val ApiVersion2200 = "2.2.0.0"
        const val ApiVersion2210 = "2.2.1.0"
        const val ApiVersion2300 = "2.3.0.0"
        const val ApiVersion2320 = "2.3.2.0"
        const val ApiVersion2400 = "2.4.0.0"
        const val ApiVersion2600 = "2.6.0.0"
        const val ApiVersionSupportingFba = "101.2.1.0"
        // Unknown is not yet set
        const val ApiVersionUnknown = "0.0.0.0"
        /**
         * Same text as Office365.NfVersionV2.
         */
        const val DefaultBaseApiVersionO365 = "200.0.0.0"
    }

    object UniversalForm {
        const val FormWidgetTypeRepeatingSection = "repeating-section"
        /**
         * Same text as NwcForm.FormWidgetTypePeoplePickerCore. FormWidgetTypePeoplePicker is a
         * prefix of it, so a startsWith("people-picker") test matches both widget types and only
         * exact equality tells them apart.
         */
        const val FormWidgetTypeNACPeoplePicker = "people-picker-core"
        const val FormWidgetTypeSignature = "signature"
        const val FormWidgetTypePeoplePicker = "people-picker"
        const val FormWidgetTypeWebRequest = "web-service"
        const val FormWidgetTypeListLookup = "list-lookup"
        const val FormWidgetTypeSqlRequest = "sql-request"
        const val FormWidgetTypeImage = "image"
        const val ContextVariableUserProfileLookup = "userProfileLookup"
    }

    object Environment {
        /**
         * Always "\n", whatever System.lineSeparator() returns on the device.
         */
        const val NewLine = "\n"
        const val LoggerDelimiter = " ~ "
    }

    object Appium {
        /**
         * If used as a SharedPreferences file name, renaming it starts from an empty file and
         * leaves values written under the old name behind.
         */
        const val APPIUM_SHARED_PREF = "appiumSharedPrefs"
        const val APPIUM_DATA_ZIP = "appium.zip"
        const val APPIUM_BUILD_APP = "appiumBuildApp"
    }

    object BorderLinePosition {
        const val Top = "Top"
        const val Bottom = "Bottom"
        const val Left = "Left"
        const val Right = "Right"
    }

    object FormLayoutModel {
        const val XmlPropertyNameDisplayName = "DisplayName"
        const val XmlPropertyNameDeviceName = "DeviceName"
        /**
         * AndroidPhone is GenericPhone plus a suffix, and AndroidTablet is GenericTablet plus one,
         * so a prefix test for a generic name also matches the Android name; only exact equality
         * separates them.
         */
        const val GenericPhone = "beldero-mobile"
        const val AndroidPhone = "beldero-mobile-ap"
        const val GenericTablet = "beldero-tablet"
        const val AndroidTablet = "beldero-tablet-at"
        const val XmlPropertyNameWidth = "Width"
        const val XmlPropertyNameHeight = "Height"
        const val XmlPropertyNameTitle = "Title"

        object WPControlSizes {
            /**
             * Minimum heights per control kind; LabelMinHeight (30) is the smallest and
             * HyperlinkColumnMinHeight (140) the largest.
             */
            const val DateTimeMinHeight = 45
            const val MultiLineTextBoxMinHeight = 62
            const val BooleanMinHeight = 38
            const val ChoiceControlMinHeight = 45
            const val AttachmentMinHeight = 124
            const val HyperlinkColumnMinHeight = 140
            const val LabelMinHeight = 30
            const val TextBoxMinHeight = 45
            const val BarcodeMinHeight = 45
            const val PeoplePickerMinHeight = 45
            const val GeoLocationMinHeight = 45
        }
    }

    object Favourites {
        /**
         * #AARRGGBB form as read by android.graphics.Color.parseColor, where the leading FF means
         * fully opaque.
         */
        const val FavouritesSwipeBackgroundColor = "#FF2070D0"
    }

    object MSAnalyticsConstants {
        const val AnalyticsKeySource            =   "AppSource"
        const val AnalyticsKeyAppName           =   "AppName"
        const val AnalyticsKeyPackage           =   "PackageBundleName"
        const val MSAnalyticsInterval           =   300
    }

    object RemoteConfigConstants {
        /**
         * As with the other storage names, renaming this value leaves anything saved under the old
         * name unreachable.
         */
        const val SharedPrefs = "remoteConfigSharedPrefs"
        /**
         * Action text for a broadcast; a sender and a receiver only meet when both use this exact
         * string.
         */
        const val UpdatedBroadcastAction = "RemoteConfigUpdate"

        object Keys {
            const val CanCopySentItems = "canCopySentItems"
            const val SentItemsRetentionPeriod = "sentItemsRetentionPeriod"
            const val AttachmentResized = "attachmentResized"
            const val SavePhotosToGallery = "savePhotosToGallery"
            const val FetchDataIntervalInMinutes = "fetchDataIntervalInMinutes"
        }
    }

    object CrashlyticsLaunchKeys {
        const val LaunchContext = "launch_context"
        const val LaunchContextNormal = "normal"
        const val LaunchContextFreshInstall = "fresh install"
        /**
         * Two %s slots filled in argument order, the earlier version first as the wording reads:
         * String.format(LaunchContextUpgrade, "a", "b") gives "upgraded from a to b".
         */
        const val LaunchContextUpgrade = "upgraded from %s to %s"
    }

    object ApiUrlSchema {
        const val Responsive = "responsive"
        const val ContextTask = "task"
        const val ContextForm = "form"
        const val Classic = "classic"
    }

    object WorkManagerHelperConstants {
        /**
         * If used with WorkManager's unique-work calls, a second enqueue under the same name is
         * settled by the chosen ExistingWorkPolicy rather than starting a parallel job.
         */
        const val FORM_DOWNLOAD_WORK = "FormDownloadWork"
        const val TASK_DOWNLOAD_WORK = "TaskDownloadWork"
    }

    object DatabaseAppSettings {
        /**
         * A stored setting key; changing its text makes a value saved under the old key
         * unreachable.
         */
        const val AppInstallationId = "AppInstallationId"
    }

    object DeepLinkProcessPageViewModelProperties {
        const val StatusImage = "statusImage"
        const val HeadingText = "headingText"
        const val MessageText = "messageText"
        const val NavigationCommandText = "navigationCommandText"
        const val NavigationCommandEnabled = "navigationCommandEnabled"
    }

    object CustomContentDocumentViewPageViewModelProperties {
        const val PropertyCustomContent = "PropertyCustomContent"
    }

    object CustomContentListingViewModelProperties {
        const val PropertyItems = "PropertyItems"
    }

    object CustomContentMediaGalleryViewModelProperties {
        const val PageTitle = "pageTitle"
    }

    object CustomContentMediaGalleryViewPageViewModelProperties {
        const val PropertyCustomContent = "PropertyCustomContent"
    }

    class Analytics {
        object Category {
            /**
             * Each category name is paired with an integer: App_Usage 0, Microsoft 1, Office365 2,
             * Corporate 3, CorporateFba 4, NWC 5 and SPFx 6. The suffixes after App_Usage_ match
             * the texts in Analytics.Label.
             */
            const val EventCategoryAppUsage = "App_Usage"
            const val EventCategoryAppUsageValue = 0
            const val EventCategoryAppUsageMicrosoft = "App_Usage_Microsoft"
            const val EventCategoryAppUsageMicrosoftValue = 1
            const val EventCategoryAppUsageOffice365 = "App_Usage_Office365"
            const val EventCategoryAppUsageOffice365Value = 2
            const val EventCategoryAppUsageCorporate = "App_Usage_Corporate"
            const val EventCategoryAppUsageCorporateValue = 3
            const val EventCategoryAppUsageCorporateFba = "App_Usage_CorporateFba"
            const val EventCategoryAppUsageCorporateFbaValue = 4
            const val EventCategoryAppUsageNWC = "App_Usage_NWC"
            const val EventCategoryAppUsageNWCValue = 5
            const val EventCategoryAppUsageSPFx = "App_Usage_SPFx"
            const val EventCategoryAppUsageSPFxValue = 6
            const val UserPropertyCategory = "Category"
        }
        object Event {
            const val ScreenView = "ScreenView"
            const val SubmitButtonPressed = "SubmitButtonPressed"
            const val RequestTrial = "TrialAccount"
            const val ChangePin = "ChangePin"
            const val SetPin = "SetPin"
            const val ForgotPin = "ForgotPin"
            const val SignIn = "SignIn"
            const val MFASignIn = "SignInWithMFA"
            const val AddAnotherAccount = "AddAnotherAccount"
            const val DeleteAccount = "DeleteAccount"
            const val UpdateAccount = "UpdateAccount"
            const val Download_Attachment = "DownloadAttachment"
            const val UploadedAttachment = "UploadedAttachment"
            const val HTTPRequestErrorResult = "HTTPRequestErrorResult"
            const val Submitted = "Submitted"
            const val SubmittedRetry = "SubmittedRetry"
            const val SubmittedToServer = "SubmittedToServer"
            const val SubmissionInOutboxTime = "SubmissionInOutboxTime"
            const val SentToOutbox = "SentToOutbox"
            const val DraftCloning = "DraftItemCopied"
            const val FormFavourite = "FormFavouriteAction"
            const val TaskApprovalUsingMeatballs = "TaskApprovalUsingMeatballs"
            const val ListLookupUsage = "ListLookupUsage"
            const val ListForceRefresh = "ListForceRefresh"
            const val ListSearch = "ListSearch"
            const val ListingItemOpened = "ListingItemOpened"
            const val MDM = "MDMconfig"
            const val FormsDeltaResults = "FormsDeltaResults"
            const val TasksDeltaResults = "TasksDeltaResults"
            const val PeoplePickerSearch = "PeoplePickerSearch"
            const val PeoplePickerSearchKeyboard = "PeoplePickerSearchKeyboard"
            const val TaskSorting = "TaskSorting"
            const val PhotoGalleryOrStoragePermissionDenied = "PhotoGalleryOrStoragePermissionDenied"
            const val CameraPermissionDenied = "CameraPermissionDenied"
            const val LocationPermissionDenied = "LocationPermissionDenied"
            const val NotificationPermissionDenied = "NotificationPermissionDenied"
            const val AuthErrorBannerDisplayed = "AuthErrorBannerDisplayed"
            const val AccountErrorBannerDisplayed = "AccountErrorBannerDisplayed"
            const val ItemClosedSavedDraft = "ItemClosedSavedDraft"
            const val EditImage = "EditImage"
            const val EditImageAction = "EditImageAction"
            const val DownloadNewFormsSettingChanged = "DownloadNewFormsSettingChanged"
            const val DownloadNewItemsSettingChanged = "DownloadNewItemsSettingChanged"
            const val AutoDownloadAttachmentsSettingChanged = "AutoDownloadAttachmentsSettingChanged"
            const val CachedDataRetentionPeriodSettingChanged = "CachedDataRetentionPeriodSettingChanged"
            const val ShowAccountColorsSettingChanged = "ShowAccountColorsSettingChanged"
            const val SentItemsRetentionPeriodSettingChanged = "SentItemsRetentionPeriodSettingChanged"
            const val SavePhotosToGalleryToggled = "SavePhotosToGalleryToggled"
            const val UseMobileNetworkSettingToggled = "UseMobileNetworkSettingToggled"
            const val PhotoUploadResizeToggled = "PhotoUploadResizeToggled"
            const val LaunchFromNotification = "LaunchFromNotification"
            const val BarcodeType = "BarcodeType"
            const val SignatureControlUsage = "SignatureControlUsage"
            const val DeviceLocale = "DeviceLocale"
            const val RefreshO365RuntimeEngine = "RefreshO365RuntimeEngine"
            const val RefreshSPFxRuntimeEngine = "RefreshSPFxRuntimeEngine"
            const val RefreshNWCRuntimeEngine = "RefreshNWCRuntimeEngine"
            const val ZincPeoplePickerIncluded = "ZincPeoplePickerIncluded"
            const val ZincUserProfileLookupIncluded = "ZincUserProfileLookupIncluded"
            const val ZincWebRequestInForm = "ZincWebRequestInForm"
            const val NMSession = "NMSession"
            const val UniversalWebData = "UniversalWebData"
            const val NacPluginControlIncluded = "NacPluginControlIncluded"
            const val NacPeoplePickerIncluded = "NacPeoplePickerIncluded"
            const val DeepLink = "DeepLink"
            const val DeleteProfile = "DeleteProfile"
            const val DeleteLocalStorage = "DeleteLocalStorage"
            const val ManuallyUpdateCachedData = "ManuallyUpdateCachedData"
            const val Count = "Count"
            const val SentItemViewed = "SentItemViewed"
            const val SentItemCopied = "SentItemCopied"
            const val SignOut = "SignOut"
        }
        object FirebaseTracing {
            const val AuthenticationTypeAttribute = "AuthenticationType"
            const val FormTypeAttribute = "FormType"
            const val TenantUrlAttribute = "TenantUrl"
            const val UnknownAttribute = "Unknown"
            const val ZincEngineLoadTimeTrace = "ZincEngineLoadTimeTrace"
            const val ZincFormRenderTimeTrace = "ZincFormRenderTimeTrace"
        }
        object Label {
            const val Microsoft = "Microsoft"
            const val Office365 = "Office365"
            const val Corporate = "Corporate"
            const val CorporateFba = "CorporateFba"
            const val NWC = "NWC"
            const val SPFx = "SPFx"

            const val TrialAccount = "TrialAccount"
            const val Task = "Task"
            const val Form = "Form"

            const val Favourite = "Favourite"
            const val Unfavourite = "Unfavourite"

            /**
             * Labels for the SentItemsRetentionPeriods values: Never is 0, 1Day is Hours24 (1440),
             * 7Days is Hours168, 14Days is Hours336, 30Days is Hours720, 90Days is Hours2160 and
             * Infinite is -1.
             */
            const val RetentionPeriodNever = "RetentionPeriodNever"
            const val RetentionPeriod1Day = "RetentionPeriod1Day"
            const val RetentionPeriod7Days = "RetentionPeriod7Days"
            const val RetentionPeriod14Days = "RetentionPeriod14Days"
            const val RetentionPeriod30Days = "RetentionPeriod30Days"
            const val RetentionPeriod90Days = "RetentionPeriod90Days"
            const val RetentionPeriodInfinite = "RetentionPeriodInfinite"

            const val TaskAttachmentsAutoDownloadAlways = "Always"
            const val TaskAttachmentsAutoDownloadWifiOnly = "Wifi Only"
            const val TaskAttachmentsAutoDownloadOptionManual = "Manual"
            /**
             * The forms labels cover 15, 30, 60 and 480 minutes plus manual, the same spans as the
             * BackgroundService intervals, while the task labels stop at 60 minutes.
             */
            const val AutoRefreshForms15Minutes = "15 Minutes"
            const val AutoRefreshForms30Minutes = "30 Minutes"
            const val AutoRefreshForms60Minutes = "60 Minutes"
            const val AutoRefreshForms480Minutes = "480 Minutes"
            const val AutoRefreshFormsManually = "Manually"
            const val AutoRefreshTasks15Minutes = "15 Minutes"
            const val AutoRefreshTasks30Minutes = "30 Minutes"
            const val AutoRefreshTasks60Minutes = "60 Minutes"
            const val AutoRefreshTasksManually = "Manually"

            const val WebDataRequestTypeUserProfile = "UserProfile"
            const val WebDataRequestTypeList = "List"
            const val WebDataRequestTypeDataSource = "DataSource"
            const val WebDataRequestTypeSqlRequest = "SQLRequest"
            const val WebDataRequestTypeWebRequest = "WebRequest"
            const val WebDataRequestTypePeoplePicker = "PeoplePicker"
            const val WebDataRequestTypeImage = "Image"
            const val WebDataRequestTypeGeneric = "Generic"
            const val WebDataRequestTypeManagedMetadata = "ManagedMetadata"
        }
        object ScreenName {
            /**
             * Screen names need not match the ViewPage texts: SignInEmail here is "SignIn" while
             * ViewPage.Logon is "SignInEmail", and Sent is "SentItems".
             */
            const val SignInEmail = "SignIn"
            const val SignInPinPad = "SignInPinPad"
            const val FormListing = "FormListing"
            const val TaskListing = "TaskListing"
            const val TaskView = "TaskView"
            const val FormView = "FormView"
            const val SettingsAccount = "SettingsAccount"
            const val Settings = "Settings"
            const val Drafts = "Drafts"
            const val Outbox = "Outbox"
            const val Sent = "SentItems"
            const val SettingsDataDownloads = "SettingsDataDownloads"
            const val SettingsLocalStorage = "SettingsLocalStorage"
            const val SettingsDiagnostics = "SettingsDiagnostics"
            const val SettingsPhotoMedia = "SettingsPhotoMedia"
            const val SettingsSecurity = "SettingsSecurity"
            const val Geolocation = "Geolocation"
            const val Camera = "Camera"
            const val DeepLink = "DeepLink"
            const val PhotoView = "PhotoView"
            const val PhotoGallery = "PhotoGallery"
        }
        object Parameter {
            // User
            const val BelderoUserId = "BelderoUserId"

            // Content
            const val IsOnline = "IsOnline"
            const val IsDraft = "IsDraft"

            // Attachments
            const val AttachmentSize = "AttachmentSize"
            const val AttachmentType = "AttachmentType"

            // Item and HTTP
            const val ItemTypeDresscode = "Dresscode"
            const val ItemTypeUniversal = "Universal"
            const val ItemTypeClassic = "Classic"
            const val DurationSeconds = "DurationSeconds"
            const val HTTPRequestStatusCode = "HTTPRequestStatusCode"
            const val HTTPRequestUrl = "HTTPRequestURL"

            const val SubmissionTime = "SubmissionTime"
            const val SubmissionCompletedInBackground = "CompletedInBackground"
            const val SubmissionSuccess = "Success"
            const val SubmissionNetworkType = "NetworkType"
            const val SubmissionAttachmentsCount = "AttachmentsCount"
            const val SubmissionType = "SubmissionType"
        }
    }

    object PushNotification {
        const val BELDERO_PUSH_MESSAGE_TYPE_KEY = "belderoPush"
        const val BELDERO_PUSH_MESSAGE_TYPE_NEW_TASK = "NewTask"
        const val BELDERO_PUSH_MESSAGE_TYPE_DIAGNOSTICS = "Diagnostics"
        /**
         * Two distinct integers, a request code and a notification id as named; posting a
         * notification with an id already shown replaces that notification instead of adding a
         * second one.
         */
        const val BELDERO_PUSH_NOTIFICATION_MESSAGE_REQUEST_CODE = 82734
        const val BELDERO_PUSH_NOTIFICATION_ID = 92875
        const val BELDERO_PUSH_MESSAGE_CORRELATIONID_KEY = "correlationId"
        const val QueueDataForPartial = "partial"
        const val QueueDataForFull = "full"
        const val KnownRegistrationId = "11111111-1111-1111-1111-111111111111"
        const val SilentNotification_ItemsProcessed = "SilentNotification_ItemsProcessed"
    }

    object PeoplePicker {
        /**
         * Markers placed before a people value: "NONRESOLVED:" + text flags it as unresolved, and
         * since each marker ends with its colon, removePrefix(NonResolvedPrefix) gives back the
         * original text.
         */
        const val NonResolvedPrefix = "NONRESOLVED:"
        const val AttemptToResolvePrefix = "ATTEMPTED:"

        /**
         * These type codes differ from the default-value codes below: "secgroup" pairs with
         * "securitygroup" and "spgroup" with "sharepointgroup", while "user" is the same in both,
         * so the group types need mapping between the two sets.
         */
        const val SecurityGroupType = "secgroup"
        const val UserType = "user"
        const val SharepointGroupType = "spgroup"

        const val DefaultValueSecurityGroupType = "securitygroup"
        const val DefaultValueUserType = "user"
        const val DefaultValueSharepointGroupType = "sharepointgroup"

        const val JsonSelectionSet = "SelectionSet"
        const val JsonSharepointGroup = "SharepointGroup"
    }

    object SignaturePrefix {
        // Used for finding file name prefix
        const val FileNamePattern = "(NMSig__(\\d{17})_)"
        /**
         * Four groups: everything before the marker, the whole NMSig__<17 digits>_ marker, the 17
         * digits alone, and everything after. For "x/NMSig__<17 digits>_a.png", group 1 is "x/"
         * and group 4 is "a.png", because the greedy first group still has to leave the marker to
         * match.
         */
        const val FileNamePatternSplit = "(.*)(NMSig__(\\d{17})_)(.*)"
        /**
         * 17 letters (4 + 2 + 2 + 2 + 2 + 2 + 3), exactly the length of the \d{17} run in
         * FileNamePattern.
         */
        const val FileNameTimestampFormat = "yyyyMMddHHmmssSSS"
        /**
         * String.format(FileNamePrefix, stamp) with a 17-digit stamp gives NMSig__<17 digits>_,
         * which FileNamePattern matches; a stamp of any other length does not match.
         */
        const val FileNamePrefix = "NMSig__%s_"
        /**
         * Raw string, so \d reaches the regex engine as written. A match begins with three parent
         * steps, must contain the same 17-digit signature marker as FileNamePattern, and ends with
         * a run of non-quote characters.
         */
        const val PathContainingSigPattern = """(?:../){3}[^"]+?(?:NMSig__\d{17}_).+?[^"]+"""
    }

    object RelativePaths {
        /**
         * Three parent-directory steps; DataPathFromRuntime below appends Data/ to them.
         */
        const val RootPathFromRuntime = "../../../"
        /**
         * Joined from the constant above to give "../../../Data/", which is the start of what
         * RegexPatternRelativeFilePath captures.
         */
        const val DataPathFromRuntime = RootPathFromRuntime + "Data/"

        /**
         * Matches a '/', then as much as possible, then a dot and word or colon characters; in
         * "/a/b/c.png" the whole text matches, and within one line the greedy middle runs to the
         * last such dot.
         */
        const val RegexPatternRootPathInDraftJson = """\/.*\.[\w:]+"""
        /**
         * Captures three ../ steps and everything after them up to the next double quote, so in
         * "src":"../../../Data/1/x.png" it captures ../../../Data/1/x.png.
         */
        const val RegexPatternRelativeFilePath = "((?:../){3}[^\"]+)"
        /**
         * For "/Data/1/2/Forms/3/attachments/f.png", group 1 is "/Data/1/", group 2 is "2" and
         * group 3 is "/Forms/3/attachments/". The trailing '/' means the bare folder path from
         * FormsAttachmentPathTemplateZincFinal matches only once a file name follows.
         */
        const val RegexPatternAttachmentPath = "(/Data/\\d+/)(\\d+)(/Forms/\\d+/attachments/)"
        /**
         * Group 1 takes everything before "/files/Data/", and since the greedy .* prefers the last
         * occurrence, "/root/files/Data/1/x" gives "/root".
         */
        const val RegexPatternRootPathInFullPath = "(?<=)(.*)(?:/files/Data/)"
    }

}
