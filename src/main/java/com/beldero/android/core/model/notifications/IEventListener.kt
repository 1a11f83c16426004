/*
 * Single callback through which a listener receives each notification message.
 */
package com.beldero.android.core.model.notifications

import com.beldero.android.core.contract.INotificationMessage

interface IEventListener {
    fun process(message: INotificationMessage)
}
