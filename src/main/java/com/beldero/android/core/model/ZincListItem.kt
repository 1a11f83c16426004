/*
 * One list entry: its id, a label and filter values.
 */
package com.beldero.android.core.model

class ZincListItem {
    @JvmField var itemId: String? = null
    @JvmField var label: String? = null
    @JvmField var filterValues: List<String>? = null
}
