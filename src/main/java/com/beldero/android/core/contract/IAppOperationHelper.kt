/*
 * Declares one Boolean query about whether app notifications are enabled.
 */
package com.beldero.android.core.contract

interface IAppOperationHelper {
    fun isAppNotificationEnabled(): Boolean
}
