/*
 * Declares control of queue processing: run, stop, suspend and resume, plus a cancellation flag
 * with a setter and getter. enqueueToProcess can start processing at once, clearQueue works by
 * profile, and stopAndRemoveAssociatedRequests targets a source, profile and form. Listeners are
 * registered here, and network-status and auto-download setting changes are pushed in.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.QueueRequest

interface IQueueService {

    fun isInValidSettingAndNetworkType(): Boolean

    fun resume()

    fun setCancellationRequested(cancellationRequested: Boolean)

    fun suspend()

    fun enqueueToProcess(request: QueueRequest, triggerProcessing: Boolean)

    fun isCancellationRequested(): Boolean

    fun runService()

    fun stopService()

    fun clearQueue(profileId: Int)

    fun addListenerForQueueRequests(listener: IQueueListener)

    fun removeListenerForQueueRequests(listener: IQueueListener)

    fun notifyNetworkUpdate(status: Int)

    fun notifyUserSettingUpdate(autoDownloadOption: Enums.TaskAttachmentsAutoDownloadOption)

    fun stopAndRemoveAssociatedRequests(sourceId: String, profileId: Int, formId: String)
}
