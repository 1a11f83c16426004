package com.beldero.android.core.contract

import android.content.Context
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.MessageBoxAction

/**
 * Every call to showProgressNotification needs a matching hideQueueProgressNotification, as its
 * doc warns. The two names differ, so search for both when changing either. showConfirmation
 * accepts a null context, while showAlert requires one.
 */
interface IUIHelper {

    /**
     * showConfirmation and showAlert share this listener, so one implementation may have to serve
     * both. which arrives as an Int, not as a MessageBoxAction.
     */
    interface IUIHelperShowConfirmationListener {
        fun onClick(which: Int)
    }

    /**
     * Shows the a blocking progress notification dialog, you must remember to hide it.
     *
     * @param title
     * @param message
     */
    fun showProgressNotification(title: String, message: String)

    /**
     * Hides the progress notification dialog
     */
    fun hideQueueProgressNotification()

    /**
     * Displays an error notification message
     *
     * @param title the title of the message that you want to show
     * @param message  the message body of the message that you want to show
     */
    fun showQueueErrorNotification(title: String, message: String)

    /**
     * Shows a non-blocking message
     *
     * @param message the message that needs to be displayed
     */
    fun showNonBlockingMessage(message: String)

    /**
     * Shows a non-blocking message
     *
     * @param message the message that needs to be displayed
     */
    fun showNonBlockingMessage(message: String, messageType: Enums.NonBlockingMessageType)


    /**
     * Clear the non-blocking message
     */
    fun clearNonBlockingMessage()

    /**
     * Show a blocking notification
     * @param context to reference for rendering/binding alert
     * @param title alert tite
     * @param message alert message
     * @param buttons Type MessageBoxAction (contain list of string as title for button and type (enum) positive or negative)
     * @param listener listener for alert
     */
    fun showConfirmation(context: Context?, title: String?, message: String, buttons: List<MessageBoxAction>, listener: IUIHelperShowConfirmationListener)

    /**
     * Show simple blocking notification
     * @param context context
     * @param title message title
     * @param message message content
     * @param button title of button
     * @param listener listener for alert
     */
    fun showAlert(context: Context, title: String?, message: String, button: String, listener: IUIHelperShowConfirmationListener)

    /**
     * shows simple notification with message
     *
     * @param title     title of notification
     * @param message   message body
     * @param entryPointType type of notification for redirect purpose
     */
    fun showSimpleNotification(title: String, message: String, entryPointType: Enums.ApplicationLaunchEntryPointType)

    /**
     * shows simple notification with message
     *
     * @param title     title of notification
     * @param message   message body
     * @param entryPointType type of notification for redirect purpose
     * @param msgData, any additional information that should be sent along with the 'click the notification' intent
     *
     */
    fun showSimpleNotification(title: String, message: String, entryPointType: Enums.ApplicationLaunchEntryPointType, msgData: Map<String, String?>?)
}
