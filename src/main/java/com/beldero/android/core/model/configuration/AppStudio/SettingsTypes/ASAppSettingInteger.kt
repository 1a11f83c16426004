/*
 * Integer setting whose default value must be passed to the constructor.
 */
package com.beldero.android.core.model.configuration.AppStudio.SettingsTypes

class ASAppSettingInteger(defaultValue: Int) : ASAppSetting() {
    @JvmField var defaultValue: Int = defaultValue
}
