/*
 * Adds a non-null String default value to AppSetting's flags.
 */
package com.beldero.android.core.model.configuration.NM.SettingsTypes

class AppSettingString(defaultValue: String) : AppSetting() {
    @JvmField var defaultValue: String = defaultValue
}
