/*
 * User options built from AppSetting wrappers: attachment resizing and saving photos to the
 * gallery default on, while cellular data and account colors default off.
 */
package com.beldero.android.core.model.configuration.NM

import com.beldero.android.core.model.Constants
import com.beldero.android.core.model.configuration.NM.SettingsTypes.AppSettingBoolean
import com.beldero.android.core.model.configuration.NM.SettingsTypes.AppSettingInteger

class SettingsOptions {
    @JvmField var attachmentResized = AppSettingBoolean(true)
    @JvmField var savePhotosToGallery = AppSettingBoolean(true)
    /**
     * The fetch interval's default comes from Constants.BackgroundService.TimerInterval15mins.
     */
    @JvmField var fetchDataIntervalInMinutes = AppSettingInteger(Constants.BackgroundService.TimerInterval15mins)
    @JvmField var useCellularData = AppSettingBoolean(false)
    @JvmField var showAccountColors = AppSettingBoolean(false)
    /**
     * Both retention-period lists start null rather than empty, so readers must handle null before
     * choosing an entry.
     */
    @JvmField var cachedDataRetentionPeriods: List<CachedDataRetentionPeriod>? = null
    @JvmField var sentItemsRetentionPeriods: List<SentItemsRetentionPeriod>? = null
}
