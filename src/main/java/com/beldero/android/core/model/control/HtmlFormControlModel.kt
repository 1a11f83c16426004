/*
 * Gives a control model a text view of its base value: an empty string for null, otherwise
 * toString().
 */
package com.beldero.android.core.model.control

open class HtmlFormControlModel : BaseControlModel() {
    open fun getTextValue(): String? {
        val value = super.value
        return if (value == null) "" else value.toString()
    }
}
