package com.beldero.android.core.model.notifications

import com.beldero.android.core.contract.INotificationMessage

/**
 * Outbox result message. The action button text is optional, and every argument may be null.
 */
class OutboxProcessedNotificationMessage(messageIdentifier: String?, success: Boolean?, messageText: String?, actionButtonText: String?) : INotificationMessage {

    /**
     * Read-only from outside. It is set once in init and is null when the three-argument
     * constructor is used.
     */
    var actionButtonText: String? = null
        private set

    val messageIdentifier: String?
    val success: Boolean?
    val messageText: String?
    init {
        this.messageIdentifier = messageIdentifier
        this.success = success
        this.messageText = messageText
        this.actionButtonText = actionButtonText
    }

    /**
     * Constructs an instance of the notification message without an action button.
     *
     * @param messageIdentifier The identifier for the notification message, used to pass along information if necessary.
     * @param success           True if the message is displaying success information.
     * @param messageText       The message text to display.
     */
    constructor(messageIdentifier: String?, success: Boolean?, messageText: String?) : this(messageIdentifier, success, messageText, null)
}
