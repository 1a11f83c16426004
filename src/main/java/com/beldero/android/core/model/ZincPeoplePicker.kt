/*
 * Holds the state of one people-picker selection: the account, the multi-select flag and entity
 * limit, the chosen CachedPeople, the form instance, and the ids tying it to a row, field and
 * request.
 */
package com.beldero.android.core.model

import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.cachingmodel.CachedFormInstance
import com.beldero.android.core.model.cachingmodel.CachedPeople
import com.beldero.android.extension.StringExtensions

class ZincPeoplePicker {
    @JvmField var account: Account? = null
    @JvmField var multiSelect: Boolean = false
    @JvmField var maximumEntities: Int = 0
    /**
     * selectedPeople is a mutable ArrayList, while selectionSet is typed as a read-only List that
     * Kotlin code replaces rather than edits.
     */
    @JvmField var selectedPeople = java.util.ArrayList<CachedPeople>()
    @JvmField var selectionSet: List<String> = ArrayList()
    @JvmField var sharePointGroup: String? = null
    /**
     * Defaults to empty rather than null, unlike controlId and requestId.
     */
    @JvmField var itemId: String = StringExtensions.empty() // row id
    @JvmField var controlId: String? = null // field id
    @JvmField var requestId: String? = null // unique Id
    @JvmField var searchText: String = StringExtensions.empty()
    @JvmField var instance: CachedFormInstance = CachedFormInstance()
}
