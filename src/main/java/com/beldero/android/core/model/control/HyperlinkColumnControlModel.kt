/*
 * Exposes the base value as a Hyperlink and starts it as a new Hyperlink instance.
 */
package com.beldero.android.core.model.control

import com.beldero.android.core.model.Hyperlink

class HyperlinkColumnControlModel : BaseBindableControlModel() {
    /**
     * Reading gives null whenever value holds something other than a Hyperlink, because of the
     * safe cast.
     */
    var actualValue: Hyperlink?
        get() = this.value as? Hyperlink
        set(value) {
            this.value = value
        }
    init {
        actualValue = Hyperlink()
    }
}
