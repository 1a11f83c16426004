package com.beldero.android.core.model

import com.beldero.android.core.type.Ref

/** A Row is a somewhat special type of position that can be hidden and also adds spacing to the next row */
class Row : Position() {

    init {
        // -1 marks a row with no height yet; isEmpty depends on this value.
        super.height = -1
    }

    // new row propeties
    @JvmField var Number: Int = 0
    @JvmField var SpacingToNextRow: Int = 0
    val heightWithRowSpacing: Int
        get() = height + SpacingToNextRow

    var controlLayouts: List<ControlLayoutModel> = ArrayList()

    private val visible = Ref<Boolean>(false)

    var isVisible: Boolean
        get() = visible.get()!!
        set(value) {
            super.setRefProperty(visible, value, "visible")
        }

    override var height: Int
        get() = super.height
        set(value) {
            super.height = value
            // heightWithRowSpacing is derived from height, so its listeners are told on every
            // height change. For example, height 40 with spacing 8 gives 48.
            super.raisePropertyChangeEvents("heightWithRowSpacing", null, null)
        }

    val isEmpty: Boolean
        get() = height == -1
}
