/*
 * Declares most of INavigationHelper's members, without fragment frame navigation, plus
 * configuration navigation nodes. Here storeNavigationParams takes non-null params and returns a
 * nullable id. hasNavigationNode checks by node type, and categories come back as NavigationNode
 * values.
 */
package com.beldero.android.core.contract

import android.app.Activity
import android.net.Uri
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.configuration.NM.NavigationNode
import java.io.Serializable

interface INavigationService {
    fun navigateTo(view: String, parameters: Serializable?)
    fun navigateTo(viewName: String, parameters: Serializable?, forceClearBackStack: Boolean)
    fun launchIntentForUri(uri: Uri)
    fun registerCurrentView(view: Activity)
    fun getCurrentView(): Activity
    fun finishActivity()
    fun navigateBack()
    fun storeNavigationParams(params: Any): String?
    fun retrieveNavigationParams(uniqueId: String): Any?
    fun refreshNavigationNodes()
    fun getNavigationCategories() : List<NavigationNode>
    fun hasNavigationNode(navigationNodeType: Enums.NavigationNodeType): Boolean
    fun getSettingsNavigationCategory(): NavigationNode
    fun restartApp()
    fun setLockOnBackgroundPinPageOpen(open: Boolean)

}
