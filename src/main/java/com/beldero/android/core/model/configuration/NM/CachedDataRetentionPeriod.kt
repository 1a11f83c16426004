/*
 * One cached-data retention choice, listed by SettingsOptions; order and lengthInMinutes stay -1
 * until assigned.
 */
package com.beldero.android.core.model.configuration.NM

class CachedDataRetentionPeriod {
    @JvmField var displayString: String? = null
    @JvmField var isDefault: Boolean = false
    var localizations: List<Localization>? = null
    @JvmField var order = -1
    @JvmField var lengthInMinutes = -1
}
