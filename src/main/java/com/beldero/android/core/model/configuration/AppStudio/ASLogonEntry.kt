/*
 * One logon account: name, auth type, domain, URLs, a string settings map, sort order, and whether
 * the account supports forms and tasks.
 */
package com.beldero.android.core.model.configuration.AppStudio

import com.beldero.android.core.model.Enums

class ASLogonEntry {
    @JvmField var accountName: String? = null
    @JvmField var accountType: Enums.LaunchDataAuthType? = null
    @JvmField var domain: String? = null
    /**
     * Keys and values are both plain strings.
     */
    @JvmField var settings: Map<String, String>? = null
    @JvmField var url: String? = null
    @JvmField var webServiceUrl: String? = null
    @JvmField var order: Int? = null
    @JvmField var supportsForms: Boolean? = null
    @JvmField var supportsTasks: Boolean? = null
}
