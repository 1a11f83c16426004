/*
 * Refreshes tasks in the background through WorkManager, with the same gate checks, authorization
 * handling and retry-on-exception as the forms worker. When the refreshed data has changed, it
 * counts the items fetched from the server after the profile's tasksLastViewed time. If there is
 * at least one such item and the app is in the background, it posts a system notification that
 * opens the tasks page. No notification is produced when tasksLastViewed is null or when no item
 * is newer.
 */
package com.beldero.android.workers

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import com.beldero.android.R
import com.beldero.android.core.contract.INavigationService
import com.beldero.android.core.contract.INetworkHelper
import com.beldero.android.core.contract.INotificationService
import com.beldero.android.core.contract.IProfileRepository
import com.beldero.android.core.contract.IProfileService
import com.beldero.android.core.contract.ITasksRepository
import com.beldero.android.core.contract.IUIHelper
import com.beldero.android.core.model.Constants
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.ItemIdResponse
import com.beldero.android.core.model.RepositoryResponse
import com.beldero.android.helper.NTXLog
import com.beldero.android.ui.code.Foreground
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.ArrayList
import java.util.Date

@HiltWorker
class TaskDownloadWorker @AssistedInject constructor(
        @Assisted context: Context,
        @Assisted workerParams: WorkerParameters,
        networkRepository: INetworkHelper,
        profileRepository: IProfileRepository,
        profileService: IProfileService,
        navigationService: INavigationService,
        tasksRepository: ITasksRepository,
        uiHelper: IUIHelper,
        notificationService: INotificationService): DownloadWorker(context, workerParams, uiHelper, notificationService) {
    var mNetworkRepository: INetworkHelper = networkRepository
    var mProfileRepository: IProfileRepository = profileRepository
    var mProfileService: IProfileService = profileService
    var mNavigationService: INavigationService = navigationService
    var mTasksRepository: ITasksRepository = tasksRepository

    override fun doWork(): Result {
        try {
            if (!mNetworkRepository.isOnline ||
                    !mProfileRepository.isLoggedIn() ||
                    !mProfileService.isTasksEnabled() ||
                    !mNavigationService.hasNavigationNode(Enums.NavigationNodeType.Tasks)){
                // A skipped run reports success, so WorkManager does not schedule a retry for it.
                return Result.success()
            }

            // The refresh runs on the worker's own background thread, and exceptions thrown
            // inside it are handled by the catch below.
            run {

                var res  : RepositoryResponse<ItemIdResponse> = mTasksRepository.refreshItems(true, true, false)

                if (res.statusCode == Constants.HttpStatusCodeType.Unauthorized){
                    showAuthorizationErrorNotification()
                }
                else if (res.webDataHasChanged){

                    val changedNewTaskItems : ArrayList<ItemIdResponse> = ArrayList()
                    // The profile is read only after the refresh has finished, so the comparison
                    // uses the tasksLastViewed value current at that moment.
                    val lastViewed : Date? = mProfileRepository.get().tasksLastViewed

                    if (lastViewed != null){
                        // There was a prior successful fetch, we need to check how many tasks are new since then.
                        for (item in res.items!!){
                            // Items with no fetch time are skipped. after() is strict, so an item
                            // fetched at exactly lastViewed is not counted; for example, with
                            // lastViewed at 10:00, items fetched at 09:59, 10:00 and 10:01 give
                            // one new item.
                            item.timeFetchedFromServer?.let {
                                if(it.after(lastViewed)){
                                    changedNewTaskItems.add(item)
                                }
                            }
                        }

                        if (changedNewTaskItems.size == 0){
                            // run is inline, so this return leaves doWork itself, not just the
                            // lambda.
                            return Result.success()
                        }

                        // In the foreground nothing is shown for new tasks. The list is only
                        // checked for being non-empty; its size never appears in the notification.
                        if (Foreground.get(mContext as Application).isBackground()){
                            val message = mContext.resources.getString(R.string.ScheduledTaskGlobalToastTasksOnlyChangedMessage)
                            val title = mContext.resources.getString(R.string.TasksAutoRefreshToastTitle)
                            mUiHelper.showSimpleNotification(title, message, Enums.ApplicationLaunchEntryPointType.TasksPage)
                        }
                    }
                }
            }
        }
        catch (ex: Exception){
            Log.e(NTXLog.format(Enums.LoggingTag.App, "doWork"), ex.localizedMessage)
            return Result.retry()
        }

        return Result.success()
    }
}
