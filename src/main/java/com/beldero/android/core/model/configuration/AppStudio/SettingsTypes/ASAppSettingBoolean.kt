/*
 * Boolean setting whose default value must be passed to the constructor.
 */
package com.beldero.android.core.model.configuration.AppStudio.SettingsTypes

class ASAppSettingBoolean(defaultValue: Boolean) : ASAppSetting() {
    @JvmField var defaultValue: Boolean = defaultValue
}
