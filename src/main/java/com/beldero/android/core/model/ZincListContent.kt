/*
 * List items with a change token and an error string.
 */
package com.beldero.android.core.model

/**
 * Zinc SharePoint list columns
 */
class ZincListContent {

    @JvmField var changeToken: String? = null

    @JvmField var items: List<ZincListItem>? = null

    @JvmField var error: String? = null
}
