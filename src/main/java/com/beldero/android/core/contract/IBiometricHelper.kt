/*
 * Checks biometric support and returns a Triple of Boolean, Int and String. Shows a prompt, with
 * an overload that takes a nullable email, and takes a nullable events listener.
 */
package com.beldero.android.core.contract

import androidx.fragment.app.FragmentActivity

import kotlin.Triple

interface IBiometricHelper {
    fun checkIfBiometricSupportAndEnabled(): Triple<Boolean, Int, String>
    fun showBiometricPrompt(fragment: FragmentActivity)
    fun setBiometricEventsListener(biometricListener: BiometricEventsListener?)
    fun showBiometricPrompt(
        fragment: FragmentActivity,
        email: String?
    )

}
