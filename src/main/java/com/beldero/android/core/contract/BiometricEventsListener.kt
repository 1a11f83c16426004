/*
 * Declares four no-argument callbacks, one for each biometric prompt outcome: success, error,
 * failure and cancel.
 */
package com.beldero.android.core.contract

interface BiometricEventsListener {
    fun biometricAuthSuccess()
    fun biometricAuthError()
    fun biometricAuthFailed()
    fun biometricAuthCancel()
}
