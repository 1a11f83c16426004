/*
 * Attachment control name, index, mode and file items, empty by default.
 */
package com.beldero.android.core.model

class ZincAttachment {
    @JvmField var controlName: String? = null

    @JvmField var index: Int = 0

    @JvmField var mode: String? = null

    @JvmField var fileItems: List<ZincFileItem> = ArrayList()
}
