/*
 * Notification message carrying one nullable authentication type, set once by the constructor and
 * read-only afterwards.
 */
package com.beldero.android.core.model.notifications

import com.beldero.android.core.contract.INotificationMessage
import com.beldero.android.core.model.Enums

class OTAFileNotificationMessage(authenticationType: Enums.AuthenticationType?) : INotificationMessage {
    val authenticationType: Enums.AuthenticationType?
    init {
        this.authenticationType = authenticationType
    }
}
