/*
 * Declares the queue facade. It enqueues and removes requests, removes them in bulk by profile or
 * by account, profile and form, counts and checks items per service type, and triggers a service
 * type. IQueueOperationListener instances are added and removed here, and that listener's four
 * callbacks match triggerQueueService, raiseUserSettingChanged, enqueue and removeAll by name.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.QueueRequest

interface IQueueHelper {

    fun triggerQueueService(serviceType: Enums.QueueServiceType)

    fun enqueue(request: QueueRequest)

    fun remove(request: QueueRequest)

    fun raiseUserSettingChanged()

    fun itemsInQueueTable(accountId: Int, serviceType: Enums.QueueServiceType): Int

    fun isQueueEmpty(profileId: Int, serviceType: Enums.QueueServiceType): Boolean

    fun stopQueueProcessing()

    fun removeAssociatedRequests(accountId: Int, profileId: Int, formId: String)

    fun addOperationListener(eventListener: IQueueOperationListener)

    fun removeOperationListener(eventListener: IQueueOperationListener)

    /**
     * The return type is a non-null QueueRequest, so an implementer needs a rule for an empty
     * queue.
     */
    fun retrieveFirstItemFromQueue(profileId: Int, serviceType: Enums.QueueServiceType, previousItemId: Int): QueueRequest

    fun removeAll(profileId: Int)

    fun itemExists(sourceUrl: String, profileId: Int, serviceType: Enums.QueueServiceType): Boolean

    /**
     * This overload drops the sourceUrl filter and checks only profile and service type.
     */
    fun itemExists(profileId: Int, serviceType: Enums.QueueServiceType): Boolean

}
