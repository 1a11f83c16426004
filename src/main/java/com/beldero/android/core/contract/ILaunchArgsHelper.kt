/*
 * Declares reading LaunchArgs from a Uri and acting on them for an action against an Activity.
 */
package com.beldero.android.core.contract

import android.app.Activity
import android.net.Uri
import com.beldero.android.core.model.deeplink.LaunchArgs

interface ILaunchArgsHelper {
    fun retriveLaunchArgs(uri: Uri):LaunchArgs
    fun postExecuteLaunchArgs(args: LaunchArgs, action: String, view: Activity)
}
