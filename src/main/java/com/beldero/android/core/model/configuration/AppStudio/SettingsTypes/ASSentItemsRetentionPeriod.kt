/*
 * One sent items retention choice, with the same nullable display, length, default and order
 * fields.
 */
package com.beldero.android.core.model.configuration.AppStudio.SettingsTypes

class ASSentItemsRetentionPeriod {
    @JvmField var displayString: String? = null
    @JvmField var lengthInMinutes: Int? = null
    @JvmField var isDefault: Boolean? = null
    @JvmField var order: Int? = null
}
