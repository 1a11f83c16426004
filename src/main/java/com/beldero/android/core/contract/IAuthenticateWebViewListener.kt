/*
 * Declares callbacks for a web sign-in flow: navigation start, completion and cancel, an error
 * code, and success with response data, MFA flag and cookie, which returns a Boolean.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.Enums

interface IAuthenticateWebViewListener {
    fun navigationStarting(url: String)
    fun navigationCompleted(url: String)
    fun navigationCancelled()
    fun success(responseData: String, authenticatedWithMultiFactor: Boolean, cookie: String): Boolean
    fun error(result: Enums.AuthenticationErrorCode)
}
