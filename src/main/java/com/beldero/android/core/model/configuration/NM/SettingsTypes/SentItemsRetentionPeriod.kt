/*
 * Retention period without localizations or @JvmField, separate from the same-named class one
 * package up.
 */
package com.beldero.android.core.model.configuration.NM.SettingsTypes

class SentItemsRetentionPeriod {
    var displayString: String? = null
    var isDefault: Boolean = false
    var order = -1
    var lengthInMinutes = -1
}
