/*
 * Sync summary: change flag, new, deleted and updated counts, and synced item responses.
 */
package com.beldero.android.core.model

class SyncResult {

    @JvmField var hasChanged: Boolean = false

    @JvmField var newItems: Int = 0

    @JvmField var deletedItems: Int = 0

    @JvmField var updatedItems: Int = 0

    @JvmField var syncedItems: List<ItemIdResponse>? = null
}
