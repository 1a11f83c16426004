/*
 * One cached data retention choice: display text, length in minutes, default flag and order, all
 * nullable.
 */
package com.beldero.android.core.model.configuration.AppStudio.SettingsTypes

class ASCachedDataRetentionPeriod {
    @JvmField var displayString: String? = null
    @JvmField var lengthInMinutes: Int? = null
    @JvmField var isDefault: Boolean? = null
    @JvmField var order: Int? = null
}
