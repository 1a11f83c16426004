/*
 * Declares an Appium build check on a Context, a state setter and getter, and a mock-data
 * transfer.
 */
package com.beldero.android.core.contract

import android.content.Context

interface IAppiumHelper {
    fun isAppiumTestBuild(context: Context): Boolean
    fun setAppiumBuildState(appiumState: Boolean)
    fun isAppStateAppiumBuild(): Boolean
    fun transferAppiumMockDataContents(): Boolean
}
