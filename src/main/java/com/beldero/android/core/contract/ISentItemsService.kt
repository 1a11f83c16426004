package com.beldero.android.core.contract

import com.beldero.android.core.model.cachingmodel.CachedFormInstance
import java.util.Date

/**
 * Contract for sent-item retention, deletion and copying. isItemLapseRetentionPeriod returns a
 * nullable Boolean, so callers must handle null separately from true and false.
 */
interface ISentItemsService {
	/**
	 * Deletes all sent item data that are purgeable and meeting the retention length period
	 */
	fun deleteExpiredSentItems()

	/**
	 * Refresh purging of items if required
	 */
	fun purgeItems()

	/**
	 * Determines is a sent item is in the retention period
	 */
	fun isItemLapseRetentionPeriod(currentUTCDate: Date, instance: CachedFormInstance, sentItemsRetentionLengthInMinutes: Int): Boolean?

	/**
	 * Complete image uploads and delete sent items retrieved from the server as a batch.
	 */
	fun deleteSentItems(items: MutableList<CachedFormInstance>)

	/**
	 * Create a copy of a form instance in an editable state
	 */
	fun createCopy(instance: CachedFormInstance): Int

	/**
	 * True if the form instance can be copied
	 */
	fun canCopyInstance(instanceId: Int, accountId: Int, profileId: Int): Boolean
}
