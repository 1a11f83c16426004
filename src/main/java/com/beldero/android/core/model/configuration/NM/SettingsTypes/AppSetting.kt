/*
 * Base for typed settings, holding visible and enabled flags, both false initially.
 */
package com.beldero.android.core.model.configuration.NM.SettingsTypes

open class AppSetting {
    @JvmField var visible: Boolean = false
    @JvmField var enabled: Boolean = false
}
