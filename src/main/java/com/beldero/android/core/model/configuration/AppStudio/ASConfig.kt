/*
 * Root of the configuration tree, grouping settings, logon accounts, navigation, push and Zinc
 * settings, theme, the app config and deeplink defaults.
 */
package com.beldero.android.core.model.configuration.AppStudio

import com.beldero.android.core.model.configuration.NM.PushNotifications
import com.beldero.android.core.model.configuration.NM.ZincSettings

class ASConfig {
    @JvmField var settings: ASSettings? = null
    @JvmField var logonAccounts: List<ASLogonEntry>? = null
    @JvmField var navigation: List<ASNavigationNode>? = null
    @JvmField var configVersion: Long? = null
    @JvmField var pushNotifications: PushNotifications? = null
    @JvmField var zincSettings: ZincSettings? = null
    @JvmField var theme: ASTheme? = null
    @JvmField var appConfig: ASAppConfig? = null
    @JvmField var deeplinkDefaults: ASDeeplinkDefaults? = null
    /**
     * Built eagerly as an empty node, so on a fresh instance it is never null, unlike every other
     * field here.
     */
    @JvmField var navigationSetting = ASNavigationNode()
}
