/*
 * Open base for setting types, adding enabled and visible flags that both start false.
 */
package com.beldero.android.core.model.configuration.AppStudio.SettingsTypes

open class ASAppSetting {
    @JvmField var enabled: Boolean = false
    @JvmField var visible: Boolean = false
}
