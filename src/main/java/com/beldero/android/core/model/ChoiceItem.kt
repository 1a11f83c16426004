/*
 * A selectable option of a choice control, with a display text and a select value; equality rests
 * on the select value alone. Setting IsSelected stores the flag through BindableBase and fires
 * "isSelected". It then calls refreshValueAfterChangingItemSelectedState on the owning
 * ChoiceControlModel, if there is one.
 */
package com.beldero.android.core.model

import com.beldero.android.core.model.control.ChoiceControlModel
import com.beldero.android.core.type.Ref
import com.beldero.android.extension.StringExtensions
import com.beldero.android.helper.JsonHelper

open class ChoiceItem : BindableBase
{
    @JvmField
    var DisplayValue: String? = null
    @JvmField
    var SelectValue: String? = null

    @JsonHelper.JsonExclude
    private lateinit var _isSelected:Ref<Boolean>

    open var IsSelected:Boolean
        get() = _isSelected!!.get()
        set(value) {

            // Returning early on an unchanged value means the parent is not refreshed for no-op
            // writes.
            if (_isSelected!!.get() == value) return

            setRefProperty(_isSelected!!, value, "isSelected")

            // An item with no Parent only notifies its own listeners.
            val model = Parent ?: return

            model.refreshValueAfterChangingItemSelectedState()
        }

    @JsonHelper.JsonExclude
    @JvmField
    var Parent: ChoiceControlModel<*>? = null

    @JsonHelper.JsonExclude
    @JvmField
    var DisplayRowIndex:Int = 0

    @JsonHelper.JsonExclude
    @JvmField
    var DisplayColumnIndex:Int = 0

    constructor(): super() {
        init();
    }

    private fun init() {
        DisplayValue = ""
        _isSelected = Ref(false)
        SelectValue = ""
    }

    // Two items are equal when their SelectValue strings match under StringExtensions.equals,
    // whatever their DisplayValue; for example two items with SelectValue "A" but different labels
    // are equal.
    open fun equals(other: ChoiceItem?): Boolean
    {
        return if (other == null) {
            false
        } else StringExtensions.equals(SelectValue, other.SelectValue)
    }

    override fun equals(other: Any?): Boolean
    {
        return other is ChoiceItem && equals(other as ChoiceItem?)
    }

    // Hashes SelectValue only, giving 0 when it is null.
    override fun hashCode(): Int {
        return if (SelectValue != null) SelectValue.hashCode() else 0
    }

    override fun toString(): String {
        return DisplayValue ?: ""
    }
}
