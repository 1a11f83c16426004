/*
 * Schedules, queries and cancels two periodic background jobs, one downloading forms and one
 * downloading tasks, through an IWorkManagerHelper. Each job is identified by a fixed tag string,
 * used both to enqueue its periodic request and to check or remove it later.
 * updateBackgroundServices takes one interval per job and turns each job on with that interval, or
 * off when the interval is zero.
 */
package com.beldero.android.ui.code;

import com.beldero.android.core.contract.IBackgroundTaskOsHelper;
import com.beldero.android.core.contract.IWorkManagerHelper;

import javax.inject.Inject;

public class BackgroundTaskOsHelper implements IBackgroundTaskOsHelper {

    private IWorkManagerHelper workManagerHelper;

    @Inject
    public BackgroundTaskOsHelper(IWorkManagerHelper workManagerHelper) {
        this.workManagerHelper = workManagerHelper;
    }

    @Override
    public boolean isFormDownloaderServiceRegistered() {
        // These tag literals must match the ones in the register and unregister methods, since the
        // helper looks work up by tag alone.
        return workManagerHelper.isWorkerRunningForTag("FormDownloadWork");
    }

    @Override
    public boolean isTaskDownloaderServiceRegistered() {
        return workManagerHelper.isWorkerRunningForTag("TaskDownloadWork");
    }

    /**
     * This overload passes an initial delay and a flex interval to the request builder instead of
     * a single interval.
     */
    @Override
    public void registerBackgroundDownloadFormService(int initialDelayInMinutes, int flexIntervalInMinutes) {
        workManagerHelper.enqueuePeriodicWorkRequest("FormDownloadWork",
                workManagerHelper.createPeriodicFormDownloadWorkRequest(initialDelayInMinutes, flexIntervalInMinutes));
    }

    @Override
    public void registerBackgroundDownloadTaskService(int initialDelayInMinutes, int flexIntervalInMinutes) {
        workManagerHelper.enqueuePeriodicWorkRequest("TaskDownloadWork",
                workManagerHelper.createPeriodicTaskDownloadWorkRequest(initialDelayInMinutes, flexIntervalInMinutes));
    }

    @Override
    public void registerBackgroundDownloadFormService(int intervalInMinutes) {
        workManagerHelper.enqueuePeriodicWorkRequest("FormDownloadWork",
                workManagerHelper.createPeriodicFormDownloadWorkRequest(intervalInMinutes));
    }

    @Override
    public void registerBackgroundDownloadTaskService(int intervalInMinutes) {
        workManagerHelper.enqueuePeriodicWorkRequest("TaskDownloadWork",
                workManagerHelper.createPeriodicTaskDownloadWorkRequest(intervalInMinutes));
    }

    /**
     * Each interval is handled on its own: (0, 60) removes the task job and enqueues the form job
     * at 60 minutes; any non-zero value, negative included, goes to the register call.
     */
    @Override public void updateBackgroundServices(int updateTaskInterval, int updateFormInterval) {
        if (updateTaskInterval == 0) {
            unregisterBackgroundDownloadTaskService();
        }
        else {
            registerBackgroundDownloadTaskService(updateTaskInterval);
        }
        if (updateFormInterval == 0) {
            unregisterBackgroundDownloadFormService();
        }
        else {
            registerBackgroundDownloadFormService(updateFormInterval);
        }
    }

    private void unregisterBackgroundDownloadFormService() {
        workManagerHelper.removeWorkRequest("FormDownloadWork");
    }

    private void unregisterBackgroundDownloadTaskService() {
        workManagerHelper.removeWorkRequest("TaskDownloadWork");
    }
}
