/*
 * List items tied to a request id, with an error string.
 */
package com.beldero.android.core.model

class ZincList {
    @JvmField var requestId: String? = null
    @JvmField var items: List<ZincListItem>? = null
    @JvmField var error: String? = null
}
