/*
 * Declares navigation by view name with Serializable parameters, tracking of the current Activity,
 * and a parameter store. storeNavigationParams returns a String id that retrieveNavigationParams
 * takes back.
 */
package com.beldero.android.core.contract

import android.app.Activity
import android.net.Uri
import com.beldero.android.core.model.Constants
import java.io.Serializable

interface INavigationHelper {
    fun navigateTo(view: String, parameters: Serializable?)
    fun navigateTo(viewName: String, parameters: Serializable?, forceClearBackStack: Boolean)
    fun launchIntentForUri(uri: Uri)
    fun registerCurrentView(view: Activity)
    fun getCurrentView(): Activity
    fun finishActivity()
    fun navigateBack()
    fun storeNavigationParams(params: Any?): String
    fun retrieveNavigationParams(uniqueId: String): Any?
    fun navigateFrameContentToFragment(tasklisting: Constants.ViewFragment)
    fun restartApp()
    fun setLockOnBackgroundPinPageOpen(open: Boolean)
}
