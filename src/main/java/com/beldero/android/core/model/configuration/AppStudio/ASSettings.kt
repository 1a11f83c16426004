/*
 * Groups the diagnostics, security and options sections of app settings; each starts null.
 */
package com.beldero.android.core.model.configuration.AppStudio

class ASSettings {
    @JvmField var diagnostics: ASSettingsDiagnostics? = null
    @JvmField var security: ASSettingsSecurity? = null
    @JvmField var options: ASSettingsOptions? = null
}
