/*
 * Notification message holding one nullable success flag, fixed at construction.
 */
package com.beldero.android.core.model.notifications

import com.beldero.android.core.contract.INotificationMessage

class DraftChangedNotificationMessage(success: Boolean?) : INotificationMessage {
    val success: Boolean?
    init {
        this.success = success
    }
}
