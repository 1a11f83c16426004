/*
 * Contract for objects that run QueueRequests: a readiness check, execution with a Boolean result,
 * a completion callback, optional error and progress messages, and a profile requirement.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.QueueRequest

interface IQueueRequestExecuter {

    fun canExecuteRequest(): Boolean

    fun executeRequest(request: QueueRequest): Boolean

    fun executionComplete(request: QueueRequest, success: Boolean)

    fun getExecutionErrorMessage(): String?

    fun getExecutionInProgressMessage(): String?

    fun requireActiveProfile(): Boolean
}
