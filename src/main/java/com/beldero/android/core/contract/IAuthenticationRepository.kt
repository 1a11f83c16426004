/*
 * Declares two server calls: a capability check on a URL and a credential check against a service
 * URL.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.authentication.AuthenticationServerCapabilityResponse

/**
 * Authentication repository interface
 */
interface IAuthenticationRepository {
    /**
     * Both calls return nullable types, so callers must handle a null result.
     */
    fun checkAuthenticationServerCapability(url: String): AuthenticationServerCapabilityResponse?
    fun authenticate(serviceUrl: String, userName: String, password: String): Enums.AuthenticationErrorCode?
}
