package com.beldero.android.core.model

/**
 * A section header in a grouped listing; the rows that follow it belong to the group. Headers are
 * equal when their names are, so a grouping can tell whether a header is already present.
 */
class ItemGroup {
    @JvmField var groupName: String? = null

    override fun equals(other: Any?): Boolean {
        return other is ItemGroup && groupName == other.groupName
    }

    override fun hashCode(): Int {
        return groupName?.hashCode() ?: 0
    }
}
