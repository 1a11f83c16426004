/*
 * Declares push handling. Remote notifications arrive as String maps and local ones as Android
 * Bundles, and processing each yields a Boolean. The contract also holds a device token, a change
 * signature with a setter and getter, and a last-updated Date that is set with no argument. Device
 * sync comes in two forms: a full sync by sync type and a partial sync.
 */
package com.beldero.android.core.contract

import android.os.Bundle

import com.beldero.android.core.model.Enums

import java.util.Date

interface IPushNotificationHelper {

    fun processRemoteNotification(notification: Map<String, String>): Boolean

    val deviceToken: String

    fun setChangeSignature(signature: String)

    fun getChangeSignature(): String

    fun processLocalNotification(notification: Bundle): Boolean

    fun syncDeviceToPushNotificationService(syncType: Enums.PushNotificationSyncType)

    fun setLastUpdated()

    fun getLastUpdated(): Date

    fun partialSyncDeviceToPushNotificationService()
}
