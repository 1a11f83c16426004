/*
 * Base worker that returns success at once and gives subclasses a shared way to report an
 * authorization failure: a system notification only while the app is in the background, plus an
 * in-app notification post in every case.
 */
package com.beldero.android.workers

import android.app.Application
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.beldero.android.R
import com.beldero.android.core.contract.INotificationService
import com.beldero.android.core.contract.IUIHelper
import com.beldero.android.core.model.Enums
import com.beldero.android.ui.code.Foreground

open class DownloadWorker(
        context: Context,
        workerParams: WorkerParameters,
        protected var mUiHelper: IUIHelper,
        protected var mNotificationService: INotificationService
): Worker(context, workerParams) {
    protected val mContext: Context = context

    override fun doWork(): Result {
        return Result.success()
    }

    fun showAuthorizationErrorNotification() {
        // Both casts require the worker's context to be the Application; any other context type
        // throws ClassCastException.
        if (Foreground.get(mContext as Application).isBackground()) {
            val res = (mContext as Application).resources
            val msg = res.getString(R.string.AccountAuthorizationError)
            mUiHelper.showSimpleNotification("Beldero", msg, Enums.ApplicationLaunchEntryPointType.Default)
        }
        mNotificationService.post("AccountNotification_AuthorizationError")
    }
}
