package com.beldero.android.core.contract

import com.beldero.android.core.model.AttachmentItem
import com.beldero.android.core.model.Task
import com.beldero.android.core.model.cachingmodel.Account

/**
 * Extends IQueueRequestExecuter in addition to the two attachment calls below.
 */
interface IAttachmentRepository : IQueueRequestExecuter {
	/**
	 * Get information about attachment
	 *
	 * @param item AttachmentItem
	 * @param account Account
	 */
	fun getAttachment(item: AttachmentItem, account: Account)
	/**
	 * Both calls return Unit, so results are not handed back to the caller directly.
	 */
	fun addTaskAttachments(task: Task, account: Account)
}
