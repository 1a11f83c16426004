/*
 * Notification message holding an identifier and message text. Only the text is exposed, and the
 * identifier stays private.
 */
package com.beldero.android.core.model.notifications

import com.beldero.android.core.contract.INotificationMessage

class PushNotificationSilentMessage(identifier: String?, message: String?) : INotificationMessage {
    private val Identifier: String?
    val messageText: String?
    init {
        this.Identifier = identifier
        this.messageText = message
    }
}
