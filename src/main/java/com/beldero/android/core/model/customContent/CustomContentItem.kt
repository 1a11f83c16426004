/*
 * Serializable record of one custom content entry, holding its paths, labels, icon, type and
 * order.
 */
package com.beldero.android.core.model.customContent

import com.beldero.android.core.model.Enums

import java.io.Serializable

class CustomContentItem : Serializable {

    @JvmField var relativePath: String? = null

    @JvmField var absolutePath: String? = null

    @JvmField var description: String? = null

    @JvmField var displayName: String? = null

    @JvmField var icon: String? = null

    @JvmField var customContentType: Enums.CustomContentItemType = Enums.CustomContentItemType.None

    /**
     * Starts at -1, and the type starts as None, until they are set.
     */
    var order: Int = -1
}
