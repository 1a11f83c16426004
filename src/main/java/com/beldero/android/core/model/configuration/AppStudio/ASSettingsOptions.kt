/*
 * User options: lists of retention choices for sent items and cached data, fetch intervals for
 * forms and tasks, and toggles for photos, cellular data, account colors and attachment resizing.
 * Each value except the two lists is a setting object that carries its own enabled, visible and
 * default value rather than a bare value.
 */
package com.beldero.android.core.model.configuration.AppStudio

import com.beldero.android.core.model.configuration.AppStudio.SettingsTypes.ASAppSettingBoolean
import com.beldero.android.core.model.configuration.AppStudio.SettingsTypes.ASAppSettingInteger
import com.beldero.android.core.model.configuration.AppStudio.SettingsTypes.ASCachedDataRetentionPeriod
import com.beldero.android.core.model.configuration.AppStudio.SettingsTypes.ASSentItemsRetentionPeriod

class ASSettingsOptions {
    /**
     * Each period entry carries its own display text, length, default flag and order, so this
     * class does not mark which entry is chosen.
     */
    @JvmField var sentItemsRetentionPeriods: List<ASSentItemsRetentionPeriod>? = null
    @JvmField var cachedDataRetentionPeriods: List<ASCachedDataRetentionPeriod>? = null
    @JvmField var fetchFormsIntervalInMinutes: ASAppSettingInteger? = null
    @JvmField var fetchTasksIntervalInMinutes: ASAppSettingInteger? = null
    @JvmField var savePhotosToGallery: ASAppSettingBoolean? = null
    @JvmField var useCellularData: ASAppSettingBoolean? = null
    @JvmField var showAccountColors: ASAppSettingBoolean? = null
    @JvmField var attachmentResized: ASAppSettingBoolean? = null
}
