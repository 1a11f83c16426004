/*
 * Holds the fields shared by authentication results: server URL, identity, cookies, token, error
 * text and code, type and multi-factor flag. authenticationType starts null for subclasses to set,
 * and errorCode starts as the string form of NoError.
 */
package com.beldero.android.core.model.authentication

import com.beldero.android.core.model.Enums

open class AuthenticationResponseBase {
    @JvmField var webServiceUrl: String? = null
    @JvmField var identity: String? = null
    @JvmField var cookies: String? = null
    @JvmField var authenticationToken: String? = null
    @JvmField var error: String? = null
    @JvmField var authenticationType: Enums.AuthenticationType? = null
    @JvmField var errorCode: String? = Enums.AuthenticationErrorCode.NoError.toString()
    @JvmField var authenticatedWithMultiFactor: Boolean = false

    // Resets the error code to its default value.
    fun AuthenticationResponseBase() {
        errorCode = Enums.AuthenticationErrorCode.NoError.toString()
    }
}
