/*
 * Gathers a snapshot of app, device, setting, permission and Zinc runtime values into public
 * mutable fields, with one AccountDiagnostic per entry in accounts. Every field is @JvmField, so
 * Java code reads and writes it directly with no getters or setters.
 */
package com.beldero.android.core.model.Diagnostic

class AppDiagnostics {
    @JvmField var reportTime: String? = null
    @JvmField var isAppStudio: Boolean = false
    @JvmField var appStudioAccountId: String? = null
    @JvmField var appStudioAppId: String? = null
    /**
     * Both config versions default to 0, which looks the same as a reported version of 0.
     */
    @JvmField var appStudioConfigVersion: Long = 0
    @JvmField var belderoMobileConfigVersion: Long = 0
    @JvmField var appName: String? = null
    @JvmField var appVersion: String? = null
    @JvmField var deviceModel: String? = null
    @JvmField var operatingSystem: String? = null
    @JvmField var operatingSystemVersion: String? = null
    @JvmField var userAgentMobile: String? = null
    @JvmField var currentProfileId: Int = 0
    @JvmField var webViewVersion:String ?= null
    @JvmField var autoDownloadAttachments: String? = null
    /**
     * Stays null, not empty, until a list is assigned.
     */
    @JvmField var accounts: List<AccountDiagnostic>? = null
    @JvmField var sentItemsPeriod: Int = 0
    @JvmField var downloadNewItems: Int = 0
    @JvmField var downloadNewFormsItems: Int = 0
    @JvmField var offlineValue: Boolean = false
    @JvmField var isPinSet: Boolean = false
    @JvmField var lockApp: String? = null
    @JvmField var useMobileNetwork: Boolean = false
    @JvmField var email: String? = null
    /**
     * Disk space figures are kept as strings, so any units or formatting come from whoever fills
     * them.
     */
    @JvmField var freeDiskspace: String? = null
    @JvmField var diskspaceUtilisedByApp: String? = null
    @JvmField var photoUploadResize: Boolean = false
    @JvmField var loggingValue: Boolean = false
    @JvmField var loggingMaxFileSizeValue: String? = null
    @JvmField var loggingMaxFilesToKeepValue: String? = null
    @JvmField var appDebugValue: Boolean = false
    @JvmField var appPushNotificationsValue: Boolean = false
    @JvmField var testPushValue: Boolean = false
    @JvmField var savePhotosToGallery:Boolean = false
    @JvmField var testPushValueCorrelationId: String? = null
    @JvmField var testPushValueErrorMessage: String? = null
    /**
     * Permission states are free-form strings rather than booleans.
     */
    @JvmField var locationPermission: String? = null
    @JvmField var cameraPermission: String? = null
    @JvmField var galleryPermission: String? = null
    @JvmField var microphonePermission:String? = null
    /**
     * Build branch and runtime version come in pairs, one pair each for OnPrem, NWC, SPFx and
     * O365, plus a top-level buildBranch at the end.
     */
    @JvmField var zincOnPremBuildBranch:String? = null
    @JvmField var zincOnPremRuntimeVersion:String? = null
    @JvmField var zincNWCBuildBranch:String? = null
    @JvmField var zincNWCRuntimeVersion:String? = null
    @JvmField var zincSPFxBuildBranch:String? = null
    @JvmField var zincSPFxRuntimeVersion:String? = null
    @JvmField var zincO365BuildBranch:String? = null
    @JvmField var zincO365RuntimeVersion:String? = null
    @JvmField var buildBranch:String? = null
}
