/*
 * One logon account, listed in Config.logonAccounts and also usable as AppConfig.autoSignIn.
 */
package com.beldero.android.core.model.configuration.NM

import com.beldero.android.core.model.Enums

class LogonEntry {
    @JvmField var accountName: String? = null
    /**
     * accountType starts at the not-set enum value, order at -1, and both support flags start
     * true.
     */
    @JvmField var accountType: Enums.LaunchDataAuthType? = Enums.LaunchDataAuthType.LaunchDataAuthTypeNotSet
    @JvmField var domain: String? = null
    @JvmField var url: String? = null
    @JvmField var webServiceUrl: String? = null
    @JvmField var settings: Map<String, String>? = null
    @JvmField var order = -1
    @JvmField var supportsTasks = true
    @JvmField var supportsForms = true
}
