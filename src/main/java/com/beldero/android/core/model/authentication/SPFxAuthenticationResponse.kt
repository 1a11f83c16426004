/*
 * SPFx authentication result that adds user id, URL, display name, domain name and tenant id to
 * the base fields, and whose init block sets its type to SPFx.
 */
package com.beldero.android.core.model.authentication

import com.beldero.android.core.model.Enums

class SPFxAuthenticationResponse : AuthenticationResponseBase() {
    @JvmField var userId: String? = null
    @JvmField var url: String? = null
    @JvmField var displayName: String? = null
    @JvmField var domainName: String? = null
    @JvmField var tenantId: String? = null

    init {
        authenticationType = Enums.AuthenticationType.SPFx
    }
}
