/*
 * Adds a Boolean default value to AppSetting's visible and enabled flags.
 */
package com.beldero.android.core.model.configuration.NM.SettingsTypes

class AppSettingBoolean(defaultValue: Boolean) : AppSetting() {
    @JvmField var defaultValue: Boolean = defaultValue
}
