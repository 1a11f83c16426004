/*
 * Declares an app-start hook, listener registration for requests, a start for all processing, and
 * item counts per account and service type.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.Enums

interface IQueueRepository {

    fun onAppStart()

    fun addListenerForQueueRequests(listener: IQueueListener)

    fun removeListenerForQueueRequests(listener: IQueueListener)

    fun startAllQueueProcessing()

    fun itemsInQueueTable(accountId: Int, serviceType: Enums.QueueServiceType): Int
}
