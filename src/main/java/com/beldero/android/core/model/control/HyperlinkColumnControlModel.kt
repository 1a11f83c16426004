package com.beldero.android.core.model.control

import com.beldero.android.core.model.Hyperlink

class HyperlinkColumnControlModel : BaseBindableControlModel() {
    var actualValue: Hyperlink?
        get() = getValue() as? Hyperlink
        set(value) {
            setValue(value)
        }
    init {
        actualValue = Hyperlink()
    }
}
