/*
 * Per-profile user settings: the PIN hash and remaining attempts, last-viewed dates, and
 * attachment download and resize options. It also holds network, telemetry, gallery and lock
 * preferences, plus refresh intervals and retention lengths in minutes.
 */
package com.beldero.android.core.model.cachingmodel

import com.beldero.android.core.model.Constants
import com.beldero.android.core.model.Enums

import java.util.Date

class Profile {
    @JvmField var email: String? = null
    @JvmField var pinHashed: String? = null
    @JvmField var tasksLastViewed: Date? = null
    @JvmField var formsLastViewed: Date? = null
    @JvmField var whatsNewVersionLastViewed: Int = 0
    @JvmField var numberOfAttemptsRemaining: Int = 0
    @JvmField var autoDownloadOption = Enums.TaskAttachmentsAutoDownloadOption.Manual
    @JvmField var useMeteredNetworks = true
    @JvmField var isTelemetryOptOut = false
    @JvmField var savePhotosToGallery = true
    /**
     * Tasks and forms take separate default refresh intervals from Constants.BackgroundService.
     */
    @JvmField var autoRefreshTasksInMinutes = Constants.BackgroundService.TimerInterval15mins
    @JvmField var autoRefreshFormsInMinutes = Constants.BackgroundService.TimerInterval480mins
    @JvmField var attachmentResized = true
    /**
     * Both retention lengths start at 0 and get no other default here.
     */
    @JvmField var cachedDataRetentionLengthInMinutes: Int = 0
    @JvmField var sentItemsRetentionLengthInMinutes: Int = 0
    @JvmField var showAccountColors = false
    @JvmField var profileId: Int = 0
    @JvmField var lockOnFingerPrint: Boolean = false
    @JvmField var lockOnPin: Boolean = false
    @JvmField var dismissedSPFxTasksBanner: Boolean = false
}
