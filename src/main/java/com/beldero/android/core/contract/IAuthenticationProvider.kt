package com.beldero.android.core.contract

import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.authentication.AuthenticationResponseBase

/**
 * buildAuthenticationResponseForUri is generic in its return type only, so the caller's expected
 * type chooses T. T's bound is nullable, so T itself may be a nullable type.
 */
interface IAuthenticationProvider {
    /**
     * Get the token that signals the logon flow is complete.
     *
     * @return Logon complete token
     */
    fun getLogonCompleteToken(): String

    /**
     * Get the authentication start URI for a base URL
     * @param baseUrl base URL
     * @return Authentication start URI
     */
    fun getStartUri(baseUrl: String): String

    /**
     * Generate the authentication response for a given URI and Authentication URI string
     *
     * @param authenticationResponse Authentication response
     * @param logonStartUri Authentication start URI
     * @return AuthenticationResponseBase object
     */
    fun <T : AuthenticationResponseBase?> buildAuthenticationResponseForUri(
        authenticationResponse: String,
        logonStartUri: String
    ): T
    fun getAuthenticationType(): Enums.AuthenticationType
    /**
     * The authentication type is settable, so the value a provider reports can change after it is
     * created.
     */
    fun setAuthenticationType(authenticationType: Enums.AuthenticationType)
}
