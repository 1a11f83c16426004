/*
 * Bindable cached lookup-list entry with an id, label, list and parent list. Its enabled flag sits
 * in a Ref that starts true.
 */
package com.beldero.android.core.model.cachingmodel

import com.beldero.android.core.model.BindableBase
import com.beldero.android.core.type.Ref

class CachedListLookupItem : BindableBase() {
    @JvmField var listItemId: String? = null
    @JvmField var label: String? = null
    @JvmField var listId: Int = 0
    @JvmField var parentListId: String? = null
    private val _isEnabled = Ref<Boolean>()
    var isEnabled: Boolean?
        get() = _isEnabled.get()
        set(value) {
            // A null value is ignored and the current flag is kept.
            if (value != null) {
                setRefProperty(_isEnabled, value, "isEnabled")
            }
        }

    init {
        _isEnabled.set(true)
    }
}
