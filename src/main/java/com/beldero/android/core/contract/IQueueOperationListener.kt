/*
 * Queue-level callbacks: a trigger per service type, a settings change, each enqueued request, and
 * full removal.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.QueueRequest

interface IQueueOperationListener {

    fun onTriggerQueue(serviceType: Enums.QueueServiceType)

    fun onSettingsChanged()

    fun onItemEnqueued(request: QueueRequest)

    fun onRemoveAll()
}
