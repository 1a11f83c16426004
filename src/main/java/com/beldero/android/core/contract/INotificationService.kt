/*
 * Declares a name-keyed publish and subscribe contract: a post goes out under a string name, with
 * or without an INotificationMessage payload. A subscriber registers an IEventListener under a
 * name and gets an IEventListener back. Unregistering works by name, by listener, or for
 * everything the subscriber holds.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.notifications.IEventListener

interface INotificationService {
    fun post(name: String, message: INotificationMessage)

    fun post(name: String)

    fun subscribeOnBackgroundThread(subscriber: Any, name: String,
                                    eventListener: IEventListener): IEventListener

    fun unregister(subscriber: Any, name: String)

    fun unregister(subscriber: Any, eventListener: IEventListener)

    fun unregister(subscriber: Any)
}
