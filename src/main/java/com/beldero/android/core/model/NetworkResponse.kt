/*
 * Wraps a result with a status, data and message: success always leaves message null, while error
 * keeps any data passed.
 */
package com.beldero.android.core.model

data class NetworkResponse<T>(val status: Status, val data: T?, val message: String?) {

    companion object {

        fun <T> success(data: T?): NetworkResponse<T> {
            return NetworkResponse(Status.SUCCESS, data, null)
        }

        fun <T> error(msg: String?, data: T?): NetworkResponse<T> {
            return NetworkResponse(Status.ERROR, data, msg)
        }
    }
}
