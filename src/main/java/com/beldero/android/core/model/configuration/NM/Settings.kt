/*
 * Groups the diagnostics, options and security settings, each created eagerly with its own
 * defaults.
 */
package com.beldero.android.core.model.configuration.NM

class Settings {
    @JvmField var diagnostics: SettingsDiagnostics = SettingsDiagnostics()
    @JvmField var options: SettingsOptions = SettingsOptions()
    @JvmField var security: SettingsSecurity = SettingsSecurity()
}
