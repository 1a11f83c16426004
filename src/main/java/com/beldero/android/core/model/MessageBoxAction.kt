/*
 * Message box button with its text and a command id, which is 0 by default; the class is open for
 * subclasses.
 */
package com.beldero.android.core.model

open class MessageBoxAction {
    @JvmField var buttonText: String? = null
    @JvmField var commandId:Int = 0
}
