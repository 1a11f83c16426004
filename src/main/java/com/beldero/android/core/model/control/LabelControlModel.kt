/*
 * Extends the HTML form text model with two nullable strings, associatedControl and
 * associatedControlTextSet, both starting as null.
 */
package com.beldero.android.core.model.control

class LabelControlModel : HtmlFormControlModel() {
    @JvmField
    var associatedControl: String? = null
    @JvmField
    var associatedControlTextSet: String? = null
}
