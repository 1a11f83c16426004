/*
 * Receives a possibly null authentication response, or a separate cancellation callback.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.authentication.AuthenticationResponseBase

interface IAuthenticationResponseListener {
    fun onExecuted(response: AuthenticationResponseBase?)
    fun onCancelled()
}
