package com.beldero.android.core.model.customContent

import com.beldero.android.core.model.Enums

import java.io.Serializable

/**
 * Serializable, so any field added later must also be serializable.
 */
class CustomContentItem : Serializable {

    var relativePath: String? = null

    var absolutePath: String? = null

    var description: String? = null

    var displayName: String? = null

    var icon: String? = null

    var customContentType: Enums.CustomContentItemType = Enums.CustomContentItemType.None

    /**
     * Defaults to -1 until an order is assigned.
     */
    var order: Int = -1
}
