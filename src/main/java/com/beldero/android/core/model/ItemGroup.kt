package com.beldero.android.core.model

/**
 * A section header in a grouped listing; the rows that follow it belong to the group.
 */
class ItemGroup {
    @JvmField var groupName: String? = null
}
