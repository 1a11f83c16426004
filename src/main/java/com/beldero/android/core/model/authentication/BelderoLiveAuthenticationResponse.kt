package com.beldero.android.core.model.authentication

import com.beldero.android.core.model.Enums

class BelderoLiveAuthenticationResponse : AuthenticationResponseBase() {

    /**
     * Runs after the base constructor's null default, so new instances report BelderoLive.
     */
    init {
        authenticationType = Enums.AuthenticationType.BelderoLive
    }
}
