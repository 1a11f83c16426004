/*
 * Groups forms by category or name into lists of Any; only the category grouping may return null.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.Form

interface IFormsGroupingHelper {
    fun groupByCategory(forms: List<Form>, includeFavouritesCategory: Boolean): List<Any>?

    fun groupByName(forms: List<Form>, includeFavouritesCategory: Boolean): List<Any>
}
