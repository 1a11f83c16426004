package com.beldero.android.core.contract

/**
 * Helper Interface to sign out the user
 */
interface ISignoutHelper {
	/**
	 * Sign out the user
	 *
	 * @param deleteLocalStorage true to also delete the local storage
	 *
	 */
	fun signoutUser(deleteLocalStorage: Boolean)
}
