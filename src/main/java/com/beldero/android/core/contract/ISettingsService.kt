/*
 * Declares the actions a settings screen can ask for: opening sub-screens, turning
 * lock-on-background on or off for PIN or biometric, checking and changing the PIN, managing local
 * storage and accounts, updating the outbox count, and rescheduling background refresh from minute
 * intervals.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.cachingmodel.Account

interface ISettingsService {

	fun openDataAndDownloads()
	fun openPhotosMedia()
	fun openLockOnBackground()
	fun lockOnBackgroundForPin(enabled:Boolean)
	fun lockOnBackgroundForBiometric(enabled:Boolean)
	fun isProfilePinSet():Boolean
	fun setChangePin()
	fun openLocalStorage()
	fun deleteLocalStorage()
	fun openAccountHandler(account: Account)
	fun addNewAccount()
	fun updateAddAccountButtonVisibility(): Boolean
	fun processOutboxAndUpdateOutboxCount()
	fun updateBackgroundServices(autoRefreshTasksInMinutes: Int, autoRefreshFormsInMinutes: Int)
	fun triggerBackgroundService(triggerInMinutes: Int, intervalInMinutes: Int, autoRefreshFormsInMinutes: Int)
}
