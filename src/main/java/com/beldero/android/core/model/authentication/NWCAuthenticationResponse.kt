/*
 * NWC authentication result that adds a URL, source id and email to the shared base fields.
 */
package com.beldero.android.core.model.authentication

import com.beldero.android.core.model.Enums

class NWCAuthenticationResponse : AuthenticationResponseBase() {
    @JvmField var url: String? = null
    @JvmField var sourceId: String? = null
    @JvmField var email: String? = null

    init {
        authenticationType = Enums.AuthenticationType.NWC
    }
}
