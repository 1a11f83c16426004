/*
 * Groups a version number with a single item and a list of items, all unset by default.
 */
package com.beldero.android.core.model.customContent

class CustomContentSlot {

    var version: Int = 0

    var item: CustomContentItem? = null

    @JvmField var items: List<CustomContentItem>? = null
}
