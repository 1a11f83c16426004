/*
 * Supplies device metrics, the default task refresh in minutes, build and app versions, a tablet
 * check, the user agent and the form layout model strings.
 */
package com.beldero.android.core.contract

interface IConstantHelper {
    fun getActivityHorizontalMargin(): Int
    fun getDeviceWidthPixels(): Int
    fun getDeviceDensity(): Float
    fun defaultAutoRefreshTasksInMinutes(): Int
    fun currentBuildVersion(): String
    fun currentApplicationVersion(): String
    fun isTablet(): Boolean
    fun userAgent(): String
    fun formLayoutModel(): String
    fun genericFormLayoutModel(): String
}
