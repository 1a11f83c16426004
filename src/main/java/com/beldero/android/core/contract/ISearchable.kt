/*
 * Contract for a list that filters its items by search text.
 */
package com.beldero.android.core.contract

interface ISearchable {
    fun filterItems(filter: String)
    fun getFilter(): String
    fun searchBarOpened()
}
