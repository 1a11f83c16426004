/*
 * Registers the background form and task downloaders with refresh intervals in minutes, and
 * reports whether each one is registered. Each register call has an overload that also takes
 * triggerAfterMins. updateBackgroundServices takes both the task and form intervals at once.
 */
package com.beldero.android.core.contract

interface IBackgroundTaskOsHelper {
    fun registerBackgroundDownloadFormService(triggerAfterMins: Int,
                                              autoRefreshTasksInMinutes: Int)

    fun registerBackgroundDownloadFormService(autoRefreshTasksInMinutes: Int)

    fun isFormDownloaderServiceRegistered(): Boolean

    fun registerBackgroundDownloadTaskService(triggerAfterMins: Int,
                                              autoRefreshTasksInMinutes: Int)

    fun registerBackgroundDownloadTaskService(autoRefreshTasksInMinutes: Int)

    fun isTaskDownloaderServiceRegistered(): Boolean

    fun updateBackgroundServices(autoRefreshTasksInMinutes: Int,
                                 autoRefreshFormsInMinutes: Int)
}
