/*
 * Runs the security settings screen, where the user turns on locking with a PIN, a biometric, or
 * both when the app goes to the background. onCreate binds the views and obtains the
 * SettingsPageViewModel. onStart reloads the profile, copies its lock flags into the switches and
 * attaches listeners that keep the two options consistent: turning biometric on forces PIN on, and
 * turning PIN off forces biometric off. When the PIN switch is turned on, the isLockOnPinSwitchOn
 * flag defers the final decision to onResume, which keeps PIN locking only if the profile really
 * has a PIN. The biometric row is shown only when the device reports biometrics as supported and
 * enabled and a PIN is set.
 */
package com.beldero.android.ui.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch

import com.beldero.android.R
import com.beldero.android.core.contract.IAnalyticsHelper
import com.beldero.android.core.contract.IBiometricHelper
import com.beldero.android.core.contract.IResourceResolver
import com.beldero.android.core.contract.IUIHelper
import com.beldero.android.core.model.Enums
import com.beldero.android.viewmodel.SettingsPageViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SettingsSecurityPage : Hilt_SettingsSecurityPage() {
    lateinit var view_settings_options_biometric_lock_layout: LinearLayout
    lateinit var view_settings_options_pin_lock: Switch
    lateinit var viewModel: SettingsPageViewModel

    /**
     * This is true from the moment the PIN switch is turned on until onResume handles it. While it
     * is true, onStart does not overwrite the switches from the view model.
     */
    private var isLockOnPinSwitchOn = false

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    @Inject
    lateinit var resourceResolver: IResourceResolver

    @Inject
    lateinit var uiHelper: IUIHelper

    @Inject
    lateinit var biometricHelper: IBiometricHelper

    lateinit var view_settings_options_biometric_lock_switch: Switch

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.logScreenMeasurement("SettingsSecurity")
        setContentView(R.layout.view_settings_security)
        this.view_settings_options_biometric_lock_layout = findViewById<LinearLayout>(R.id.view_settings_options_biometric_lock_layout)
        this.view_settings_options_pin_lock = findViewById<Switch>(R.id.view_settings_options_pin_lock)
        this.view_settings_options_biometric_lock_switch = findViewById<Switch>(R.id.view_settings_options_biometric_lock_switch)
        // This must run in onCreate because onStart and onResume read the lateinit viewModel.
        this.initializeDataContext()

        actionBar?.title = resourceResolver.settingsTabSecurityLockOnBackground
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun showBiometricOptionIfBiometricEnrolledAndPinSet() {
        // first is compared with true so that a null first element counts as false. Both the
        // device condition and the profile PIN condition are needed.
        if (biometricHelper.checkIfBiometricSupportAndEnabled().first == true && viewModel.isProfilePinSet()) {
            view_settings_options_biometric_lock_layout.visibility = View.VISIBLE
        } else {
            view_settings_options_biometric_lock_layout.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The pin switch was turned on: keep it only if a pin has actually been set
        if (this.isLockOnPinSwitchOn) {
            // For example, if the user turns the PIN switch on but the profile still has no PIN
            // when the screen resumes, lockOnPin becomes false, the change is reported, and the
            // switch is unchecked.
            this.viewModel.lockOnPin = this.viewModel.isProfilePinSet()
            this.viewModel.lockOnBackgroundPinValueChanged(this.viewModel.lockOnPin)
            view_settings_options_pin_lock.isChecked = this.viewModel.lockOnPin
            this.isLockOnPinSwitchOn = false
        }
        showBiometricOptionIfBiometricEnrolledAndPinSet()
    }

    override fun onStart() {
        super.onStart()
        this.viewModel.reloadProfile()

        // onStart runs before onResume, so skipping this while a PIN choice is pending stops that
        // choice from being reset before onResume checks it.
        if (!this.isLockOnPinSwitchOn) {
            view_settings_options_pin_lock.isChecked = this.viewModel.lockOnPin
            view_settings_options_biometric_lock_switch.isChecked = this.viewModel.lockOnFingerPrint
        }

        view_settings_options_biometric_lock_switch.setOnCheckedChangeListener { _, isChecked ->
            this.viewModel.lockOnBackgroundBiometricValueChanged(isChecked)
            this.viewModel.lockOnFingerPrint = isChecked

            // Biometric lock depends on PIN lock, so turning biometric on also turns PIN on.
            // Checking the PIN switch here fires its listener, which sets isLockOnPinSwitchOn, so
            // onResume will later confirm that a PIN exists.
            if (isChecked && !this.viewModel.lockOnPin) {
                this.viewModel.lockOnPin = true
                this.viewModel.lockOnBackgroundPinValueChanged(true)
                view_settings_options_pin_lock.isChecked = true
            }
        }

        view_settings_options_pin_lock.setOnCheckedChangeListener { _, isChecked ->
            this.isLockOnPinSwitchOn = isChecked
            this.viewModel.lockOnBackgroundPinValueChanged(isChecked)
            this.viewModel.lockOnPin = isChecked

            // Turning PIN off also clears biometric. Unchecking that switch fires the biometric
            // listener with false, and that listener does not turn PIN back on because its branch
            // needs isChecked.
            if (!isChecked && this.viewModel.lockOnFingerPrint) {
                this.viewModel.lockOnFingerPrint = false
                this.viewModel.lockOnBackgroundBiometricValueChanged(false)
                view_settings_options_biometric_lock_switch.isChecked = false
            }
        }
    }

    /**
     * configure returns a view model for the requested type. The cast throws if that view model is
     * not a SettingsPageViewModel.
     */
    fun initializeDataContext() {
        val vm = this.configure(Enums.ViewModelsType.SettingsPageViewModel)
        this.viewModel = vm as SettingsPageViewModel
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow closes this screen. Any other item falls through to the superclass.
            android.R.id.home -> {
                this.finish()
                return super.onOptionsItemSelected(item)
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
