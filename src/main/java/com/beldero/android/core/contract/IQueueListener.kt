/*
 * Callbacks that receive the original QueueRequest when a request starts, completes or fails.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.QueueRequest

interface IQueueListener {

    fun onRequestCompleted(originalRequest: QueueRequest)

    fun onRequestStarted(originalRequest: QueueRequest)

    fun onRequestFailed(originalRequest: QueueRequest)
}
