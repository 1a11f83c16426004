/*
 * Pairs a status code, starting at 0, with an optional message.
 */
package com.beldero.android.core.model.httpclientmodel

class HttpRequestSendTestPushResult {
    @JvmField var statusCode: Int = 0
    @JvmField var message: String? = null
}
