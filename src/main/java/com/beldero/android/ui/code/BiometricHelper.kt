/*
 * Checks whether the device can authenticate with strong or weak biometrics, and shows a biometric
 * prompt either for the signed-in profile or for a profile found by email. The prompt appears only
 * when that profile has both fingerprint lock and PIN lock enabled; otherwise the call returns
 * without any callback. Callbacks run on the main-thread executor. Success and failure reach the
 * caller only through the listener registered with setBiometricEventsListener, so it should be set
 * before the prompt is shown.
 */
package com.beldero.android.ui.code

import android.content.Context

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.beldero.android.core.contract.BiometricEventsListener
import com.beldero.android.core.contract.IBiometricHelper
import com.beldero.android.core.contract.IProfileRepository
import com.beldero.android.core.contract.IResourceResolver

import java.util.concurrent.Executor

import javax.inject.Inject

class BiometricHelper @Inject constructor(
    private val context: Context,
    private val resourceResolver: IResourceResolver,
    private val profileRepository: IProfileRepository,
) :
    IBiometricHelper {

    /**
     * Both objects are built once from the injected context and reused for every check and prompt.
     */
    private var executor: Executor = ContextCompat.getMainExecutor(context)
    private var biometricManager: BiometricManager = BiometricManager.from(context)
    private var biometricEventsListener: BiometricEventsListener? = null

    override fun checkIfBiometricSupportAndEnabled(): Triple<Boolean, Int, String> {
        // Either a strong or a weak biometric is enough for a success result.
        return when (biometricManager.canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK)) {
            BIOMETRIC_SUCCESS ->
                Triple(true, BIOMETRIC_SUCCESS, "App can authenticate using biometrics.")
            BIOMETRIC_ERROR_NO_HARDWARE ->
                Triple(false,
                    BIOMETRIC_ERROR_NO_HARDWARE,
                    "No biometric features available on this device.")
            BIOMETRIC_ERROR_NONE_ENROLLED ->
                Triple(false,
                    BIOMETRIC_ERROR_NONE_ENROLLED,
                    "The user hasn't associated any biometric credentials with their account.")
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                Triple(false,
                    BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
                    "Biometric features are currently unavailable.")
            else -> {
                // Any other status, such as a security update being required, is reported as false
                // with code -1.
                Triple(false, -1, "Unknown")
            }
        }
    }

    override fun showBiometricPrompt(act: FragmentActivity, email: String?) {
        // The signed-in profile's flag is used when that profile has an email; otherwise the
        // profile looked up by the given email decides, and with neither the result is false.
        val isBiometricEnableInProfile =
            profileRepository.get().email?.let { profileRepository.isProfileBiometricSet() }
                ?: email?.let { profileRepository.get(it).lockOnFingerPrint }
                ?: false
        val isPinEnableInProfile = profileRepository.get().email?.let {
            profileRepository.isProfilePinLockSet()
        } ?: email?.let { profileRepository.get(it).lockOnPin }
        ?: false
        // The prompt appears only when both locks are enabled; if either is missing the method
        // ends silently and the listener receives nothing.
        if (isBiometricEnableInProfile && isPinEnableInProfile) {
            val promptInfo: BiometricPrompt.PromptInfo =
                BiometricPrompt.PromptInfo
                    .Builder()
                    .setTitle(resourceResolver.appName.toString())
                    .setSubtitle(resourceResolver.signInProfilePinFingerprintAuthTitle)
                    .setDescription(resourceResolver.signInProfilePinFingerprintAuthMessage)
                    .setNegativeButtonText(resourceResolver.signInProfilePinFingerprintAuthCancel
                        .toString())
                    .build()
            // Declared before it is assigned so the callback object below can refer to the prompt
            // it belongs to.
            var biometricPrompt: BiometricPrompt? = null
            biometricPrompt =
                BiometricPrompt(act,
                    executor,
                    object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            super.onAuthenticationError(errorCode, errString)
                            // Negative button pressed: cancel the prompt
                            if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                                biometricPrompt?.cancelAuthentication()
                            }
                        }

                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            // If no listener has been set, success and failure are dropped.
                            biometricEventsListener?.biometricAuthSuccess()
                        }

                        override fun onAuthenticationFailed() {
                            super.onAuthenticationFailed()
                            biometricEventsListener?.biometricAuthFailed()
                        }
                    })
            biometricPrompt.authenticate(promptInfo)
        }
    }

    override fun showBiometricPrompt(activity: FragmentActivity) {
        // With no email, only the signed-in profile's settings can enable the prompt.
        showBiometricPrompt(activity, null)
    }

    override fun setBiometricEventsListener(listener: BiometricEventsListener?) {
        // Replaces any earlier listener; passing null stops further events from being delivered.
        this.biometricEventsListener = listener
    }

}
