/*
 * Collects a test push outcome: a success flag, a response code (0 by default), messages, any
 * caught exception, a header, a correlation id and whether to offer an email support button.
 */
package com.beldero.android.core.model.push

class TestPushResult {
    @JvmField
    var successful: Boolean = false
    @JvmField
    var responseCode: Int = 0
    @JvmField
    var responseMessage: String? = null
    @JvmField
    var message: String? = null
    @JvmField
    var exception: Exception? = null
    @JvmField
    var showEmailSupportButton: Boolean = false
    @JvmField
    var messageHeader: String? = null
    @JvmField
    var correlationId: String? = null

    constructor() {
    }
}
