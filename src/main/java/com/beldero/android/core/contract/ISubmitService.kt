package com.beldero.android.core.contract

import com.beldero.android.core.model.cachingmodel.Account

/**
 * Interface for the submit service
 */
interface ISubmitService {

	/**
	 * Checks if the active tab has tasks or forms has errored items exist.  If any exists, then it should show a alert/notification.
	 * Returns false if no errored items exist.
	 */
	fun sendErroredOutboxItemNotification(): Boolean

	/**
	 * Attempts to submit all outbox items in the active account's tab for the given account.  It attempts to submit all outbox
	 * items including items that have an error state.
	 *
	 */
	fun submitOutboxItemsAsyncIncludingErroredItems()

	/**
	 * Takes the account explicitly. The Async variant that includes errored items works on the
	 * active account's tab instead.
	 */
	fun submitOutboxItems(account: Account)

	/**
	 * Attempts to submit all outbox items
	 * Submission is asynchronous
	 *
	 */
	fun submitOutboxItemsAsync()
}
