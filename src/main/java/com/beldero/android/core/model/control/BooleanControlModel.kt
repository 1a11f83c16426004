/*
 * Boolean control model whose default and starting value are both false.
 */
package com.beldero.android.core.model.control

import com.beldero.android.extension.ValueConverterHelper

class BooleanControlModel : BaseBindableControlModel() {

    init {
        this.DefaultValue = false
        this.value = this.DefaultValue
    }

    /**
     * A String value is converted from its text form. Any other value is cast, so null or a
     * non-Boolean throws.
     */
    fun isValueAsBoolean(): Boolean {
        return if (value is String)
            ValueConverterHelper.valueAsBooleanFromStringRepresentation(value as String)
        else
            value as Boolean
    }
}
