package com.beldero.android.core.model

import java.util.Date

/**
 * One entry of a form or task listing as the server sends it. Entries are equal when their
 * itemId is equal, which is how listings from the server are matched to the stored ones.
 */
class ItemIdResponse {
    @JvmField var itemId: String? = null
    @JvmField var state: Enums.ItemState? = null
    /**
     * Null when the server does not say; the caller then works the schema out itself.
     */
    @JvmField var schemaType: Enums.FormSchema? = null
    @JvmField var favourite: Boolean = false
    @JvmField var formId: String? = null
    @JvmField var workflowId: String? = null
    @JvmField var workflowPublishedId: String? = null
    @JvmField var timeFetchedFromServer: Date? = null

    constructor()

    constructor(itemId: String?) {
        this.itemId = itemId
    }

    override fun equals(other: Any?): Boolean {
        return other is ItemIdResponse && itemId == other.itemId
    }

    override fun hashCode(): Int {
        return itemId?.hashCode() ?: 0
    }
}
