/*
 * Extends IBindable, so property listeners can be registered on it. Exposes task, draft and outbox
 * counts with refresh and reset calls, and a submitting flag setter.
 */
package com.beldero.android.core.contract

interface IApplicationMaster : IBindable {
    fun getQueueHelper(): IQueueHelper
    fun getTaskCount(): Int
    fun getDraftCount(): Int
    fun getOutboxCount(): Int
    fun getHideTasks(): Boolean
    fun setIsSubmitting(value: Boolean)
    fun refreshDraftCount()
    fun refreshOutboxCount()
    fun resetAllCounts()
    fun refreshTaskCount()
    fun refreshCounts()
}
