/*
 * Root of the configuration tree, holding one instance of each section class in this package.
 * Every field is non-null and starts as a new default instance or an empty ArrayList, so nested
 * reads need no null checks.
 */
package com.beldero.android.core.model.configuration.NM

class Config {
    @JvmField var configVersion: Long = 0
    @JvmField var appStudioConfigVersion: Long = 0
    @JvmField var deeplinkDefaults: DeeplinkDefaults = DeeplinkDefaults()
    @JvmField var logonAccounts: List<LogonEntry> = ArrayList()
    @JvmField var navigation: List<NavigationNode> = ArrayList()
    @JvmField var navigationSetting: NavigationNode = NavigationNode()
    @JvmField var pushNotifications: PushNotifications = PushNotifications()
    @JvmField var appConfig: AppConfig = AppConfig()
    @JvmField var settings: Settings = Settings()
    @JvmField var theme: Theme = Theme()
    @JvmField var zincSettings: ZincSettings = ZincSettings()
}
