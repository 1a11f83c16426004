/*
 * Declares callbacks for a credential prompt: submitted with host, or cancelled.
 */
package com.beldero.android.core.contract

interface IAuthChallengeListener {
    fun onAuthChallengeSubmitted(username: String, password: String, authHost: String)
    fun onAuthChallengeCancelled()
}
