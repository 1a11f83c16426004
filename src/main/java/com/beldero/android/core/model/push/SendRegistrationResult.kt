/*
 * Reports how sending a registration went: successful starts false, and the response code and
 * message stay null until set.
 */
package com.beldero.android.core.model.push

class SendRegistrationResult {
    @JvmField
    var successful: Boolean = false
    @JvmField
    var responseCode: Int? = null
    @JvmField
    var responseMessage: String? = null
}
