/*
 * File id of a deletion, with an error code string.
 */
package com.beldero.android.core.model

class ZincDeleteFileResponse {
    @JvmField var fileId: String? = null

    @JvmField var errorCode: String? = null
}
