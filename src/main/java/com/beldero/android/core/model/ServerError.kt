package com.beldero.android.core.model

/**
 * The error body that the server sends with a failed request. Either field may be missing.
 */
class ServerError {
    @JvmField var CorrelationId: String? = null
    @JvmField var ErrorMessage: String? = null
}
