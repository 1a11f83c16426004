/*
 * Wraps WorkManager to schedule, cancel and query the periodic task and form download workers.
 * Callers build a request with one of the create methods, which tag it so that removeWorkRequest
 * and isWorkerRunningForTag can find it later. The request is then passed to
 * enqueuePeriodicWorkRequest under a unique name. All methods go through one WorkManager instance
 * obtained from the injected context.
 */
package com.beldero.android.ui.code

import android.content.Context

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.beldero.android.core.contract.IWorkManagerHelper
import com.beldero.android.workers.FormDownloadWorker
import com.beldero.android.workers.TaskDownloadWorker

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class WorkManagerHelper @Inject constructor(context: Context)  : IWorkManagerHelper {
    private val mContext = context
    private val workManager : WorkManager = WorkManager.getInstance(context)
    override fun enqueuePeriodicWorkRequest(workTag: String, periodicWorkRequest: PeriodicWorkRequest) {
        // REPLACE cancels any existing periodic work with the same unique name before enqueuing
        // this one, so re-enqueuing restarts the schedule rather than adding a second copy.
        workManager.enqueueUniquePeriodicWork(workTag, ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest)
    }

    override fun removeWorkRequest(tag: String) {
        workManager.cancelAllWorkByTag(tag)
    }

    override fun removeAllWorkRequests() {
        workManager.cancelAllWork()
    }

    override fun createPeriodicTaskDownloadWorkRequest(interval: Long): PeriodicWorkRequest {
        // Interval and initial delay are in minutes. WorkManager raises any interval below its
        // 15-minute minimum to that minimum.
        return PeriodicWorkRequest.Builder(TaskDownloadWorker::class.java, interval, TimeUnit.MINUTES)
            .addTag("TaskDownloadWork").build()
    }

    override fun createPeriodicTaskDownloadWorkRequest(delay: Long, interval: Long): PeriodicWorkRequest {
        return PeriodicWorkRequest.Builder(TaskDownloadWorker::class.java, interval, TimeUnit.MINUTES)
            .setInitialDelay(delay, TimeUnit.MINUTES)
            .addTag("TaskDownloadWork").build()
    }

    override fun createPeriodicFormDownloadWorkRequest(interval: Long): PeriodicWorkRequest {
        return PeriodicWorkRequest.Builder(FormDownloadWorker::class.java, interval, TimeUnit.MINUTES)
            .addTag("FormDownloadWork").build()
    }

    override fun createPeriodicFormDownloadWorkRequest(delay: Long, interval: Long): PeriodicWorkRequest {
        return PeriodicWorkRequest.Builder(FormDownloadWorker::class.java, interval, TimeUnit.MINUTES)
            .setInitialDelay(delay, TimeUnit.MINUTES)
            .addTag("FormDownloadWork").build()
    }

    override fun isWorkerRunningForTag(tag: String): Boolean {
        // get() blocks the calling thread until WorkManager answers. Enqueued work counts as
        // running; an empty result, or one holding only finished, blocked or cancelled work,
        // returns false.
        val workInfoList = workManager.getWorkInfosByTag(tag).get()
        var isRunning = false
        for (workInfo in workInfoList) {
            if (workInfo.state == WorkInfo.State.RUNNING || workInfo.state == WorkInfo.State.ENQUEUED) {
                isRunning = true
                break
            }
        }
        return isRunning
    }
}
