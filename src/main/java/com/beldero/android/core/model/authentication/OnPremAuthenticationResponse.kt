/*
 * On-premises authentication result carrying a username and password, whose init block sets its
 * type to Corporate.
 */
package com.beldero.android.core.model.authentication

import com.beldero.android.core.model.Enums

class OnPremAuthenticationResponse : AuthenticationResponseBase() {
    @JvmField var password: String? = null
    @JvmField var username: String? = null

    init {
        authenticationType = Enums.AuthenticationType.Corporate
    }
}
