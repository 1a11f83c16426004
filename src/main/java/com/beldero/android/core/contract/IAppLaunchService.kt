/*
 * Declares app launch and terminate hooks, plus applying a setting from an intent Uri and scheme.
 */
package com.beldero.android.core.contract

import android.app.Activity
import android.net.Uri

interface IAppLaunchService {
    fun performAppLaunch()
    fun performAppTerminate()
    fun applyCustomSetting(intentData: Uri, appBaseActivity: Activity, scheme: String)
}
