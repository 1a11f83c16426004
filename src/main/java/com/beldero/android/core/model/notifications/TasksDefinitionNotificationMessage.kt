/*
 * Notification message carrying an identifier, a nullable list of choice items and a form id, all
 * set in the constructor and read-only.
 */
package com.beldero.android.core.model.notifications

import com.beldero.android.core.contract.INotificationMessage
import com.beldero.android.core.model.ChoiceItem

class TasksDefinitionNotificationMessage(identifier: String?, items: List<ChoiceItem>?, formId: String?) : INotificationMessage {
    val Identifier: String?
    val items: List<ChoiceItem>?
    val formId: String?
    init {
        this.Identifier = identifier
        this.items = items
        this.formId = formId
    }
}
