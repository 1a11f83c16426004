/*
 * Office365 authentication result that adds user id, URL, display name and domain name.
 */
package com.beldero.android.core.model.authentication

import com.beldero.android.core.model.Enums

class Office365AuthenticationResponse : AuthenticationResponseBase() {
    @JvmField var userId: String? = null
    @JvmField var url: String? = null
    var displayName: String? = null
    @JvmField var domainName: String? = null

    init {
        authenticationType = Enums.AuthenticationType.Office365
    }
}
