/*
 * Builds periodic WorkManager requests for form and task downloads, each with an interval-only
 * overload and a delay-plus-interval overload, and enqueues, removes or checks running work by
 * tag.
 */
package com.beldero.android.core.contract

import androidx.work.PeriodicWorkRequest

interface IWorkManagerHelper {
    fun createPeriodicFormDownloadWorkRequest(interval: Long): PeriodicWorkRequest
    fun createPeriodicFormDownloadWorkRequest(delay: Long, interval: Long): PeriodicWorkRequest
    fun createPeriodicTaskDownloadWorkRequest(interval: Long): PeriodicWorkRequest
    fun createPeriodicTaskDownloadWorkRequest(delay: Long, interval: Long): PeriodicWorkRequest
    fun enqueuePeriodicWorkRequest(workTag: String, periodicWorkRequest: PeriodicWorkRequest)
    fun removeWorkRequest(tag: String)
    fun removeAllWorkRequests()
    fun isWorkerRunningForTag(tag: String): Boolean
}
