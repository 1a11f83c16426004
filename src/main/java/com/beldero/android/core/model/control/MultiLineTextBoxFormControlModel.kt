/*
 * A multi-line text control model with rich-text settings and a string view of its value.
 */
package com.beldero.android.core.model.control

import com.beldero.android.core.model.Enums

class MultiLineTextBoxFormControlModel : BaseBindableFormattableControlModel() {
    /**
     * The cast throws if value holds a non-null object that is not a String.
     */
    val stringValue: String?
        get() = this.value as String?
    @JvmField
    var IsRichText = false
    @JvmField
    var RichTextMode: Enums.ControlRichTextMode? = null
}
