/*
 * Refreshes forms in the background through WorkManager. doWork first checks connectivity, login,
 * the forms feature flag and the forms navigation node, and returns success without touching the
 * network if any check fails. Otherwise it refreshes the forms repository on the worker thread,
 * then shows either the inherited authorization error or a changed-data message. Any exception
 * becomes a retry request.
 */
package com.beldero.android.workers

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import com.beldero.android.R
import com.beldero.android.core.contract.IDatabaseStorageHelper
import com.beldero.android.core.contract.IFormsRepository
import com.beldero.android.core.contract.INavigationService
import com.beldero.android.core.contract.INetworkHelper
import com.beldero.android.core.contract.INotificationService
import com.beldero.android.core.contract.IProfileRepository
import com.beldero.android.core.contract.IProfileService
import com.beldero.android.core.contract.IUIHelper
import com.beldero.android.core.model.Constants
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.ItemIdResponse
import com.beldero.android.core.model.RepositoryResponse
import com.beldero.android.helper.NTXLog
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class FormDownloadWorker @AssistedInject constructor(
        @Assisted context: Context,
        @Assisted workerParams: WorkerParameters,
        networkRepository: INetworkHelper,
        profileRepository: IProfileRepository,
        profileService: IProfileService,
        navigationService: INavigationService,
        formsRepository: IFormsRepository,
        databaseStorageHelper: IDatabaseStorageHelper,
        uiHelper: IUIHelper,
        notificationService: INotificationService): DownloadWorker(context, workerParams, uiHelper, notificationService) {
    var mNetworkRepository: INetworkHelper = networkRepository
    var mProfileRepository: IProfileRepository = profileRepository
    var mProfileService: IProfileService = profileService
    var mNavigationService: INavigationService = navigationService
    var mFormsRepository: IFormsRepository = formsRepository

    override fun doWork(): Result {
        try {
            // Returning success keeps WorkManager from scheduling a retry for a run skipped
            // because the device is offline, the user is logged out or forms are unavailable.
            if (!mNetworkRepository.isOnline ||
                    !mProfileRepository.isLoggedIn() ||
                    !mProfileService.isFormsEnabled() ||
                    !mNavigationService.hasNavigationNode(Enums.NavigationNodeType.Forms)){
                return Result.success()
            }

            // The refresh runs on the worker thread, and doWork returns only after it completes.
            // Errors thrown by the refresh reach the catch below, which asks WorkManager to
            // run the work again later.
            run {
                var res : RepositoryResponse<ItemIdResponse> = mFormsRepository.refreshItems(true, true, false)
                // An Unauthorized status suppresses the changed-data message, even when
                // webDataHasChanged is also set.
                if (res.statusCode == Constants.HttpStatusCodeType.Unauthorized){
                    showAuthorizationErrorNotification()
                }
                else if (res.webDataHasChanged){
                    mUiHelper.showNonBlockingMessage(mContext.getString(R.string.FormsAutoRefreshToastTitle), Enums.NonBlockingMessageType.Information)
                }
            }

        }
        catch (ex: Exception){
            // Retry hands the work back to WorkManager, which runs it again under the request's
            // backoff policy.
            Log.e(NTXLog.format(Enums.LoggingTag.App, "doWork"), ex.localizedMessage)
            return Result.retry()
        }

        return Result.success()
    }

}
