/*
 * Adds an Int default to AppSetting; the constructor argument becomes defaultValue.
 */
package com.beldero.android.core.model.configuration.NM.SettingsTypes

class AppSettingInteger(initialValue: Int) : AppSetting() {
    @JvmField var defaultValue: Int = initialValue
}
