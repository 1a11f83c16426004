/*
 * Adds GET-specific fields to the shared request settings and extends equality to cover them,
 * after the base fields already match.
 */
package com.beldero.android.core.model.httpclientmodel

import com.beldero.android.extension.StringExtensions

class HttpGetRequest : HttpRequest() {
    @JvmField var lastModified: String? = null
    @JvmField var responseSavePath: String? = null
    @JvmField var preserveStatusCodes: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other) || other !is HttpGetRequest) {
            return false
        }
        // lastModified uses plain equality, while responseSavePath goes through
        // StringExtensions.compare and matches when it returns 0.
        return lastModified == other.lastModified &&
            StringExtensions.compare(responseSavePath, other.responseSavePath) == 0 &&
            preserveStatusCodes == other.preserveStatusCodes
    }
}
