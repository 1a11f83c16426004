/*
 * Lookup item with an id and a label, whose text form is the id alone, or an empty string when the
 * id is null.
 */
package com.beldero.android.core.model

class ListLookupControlJson {

    @JvmField public var id:String? = null
    @JvmField public var label:String? = null

    override fun toString(): String {
        return id ?: ""
    }
}
