/*
 * Lays out the controls of one panel: the constructor sets the size, rendering keeps only controls
 * whose parent panel matches, and a height change picks the base setter or setHeightNoNotification
 * by visibility and nesting.
 */
package com.beldero.android.core.model

import com.beldero.android.core.model.control.BaseControlModel

import java.util.UUID

class PanelLayoutModel(private val parentPanelUniqueId: UUID?, height: Int, width: Int, private val controlLayoutModel: ControlLayoutModel) : FormLayoutModel() {

    init {
        this.setHeightNoNotification(height)
        this.setWidth(width)
    }

    /**
     * Returns null when there are no layouts; otherwise keeps rendered layouts whose control's
     * parent panel id equals parentPanelUniqueId, so a null id matches controls with no parent
     * panel. Throws if a rendered layout has no FormControl.
     */
    override fun getControlLayoutsForRender(): List<ControlLayoutModel>? {
        if (getControlLayoutsValue() == null) {
            return null
        }
        val renderControlLayouts = mutableListOf<ControlLayoutModel>()
        getControlLayoutsValue()!!.forEach {
            if (it.RenderOnForm) {
                val control: BaseControlModel = it.FormControl!!
                val parentPanel = control.parentPanel
                if (parentPanel?.uniqueId == parentPanelUniqueId) {
                    renderControlLayouts.add(it)
                }
            }
        }

        return renderControlLayouts
    }

    override fun setHeight(value: Int) {
            // Uses the base setter if this panel's control is visible or the panel is nested; a
            // hidden top-level panel only stores the value.
            if (controlLayoutModel.FormControl!!.visible || parentPanelUniqueId != null) {
                super.setHeight(value)
            } else {
                this.setHeightNoNotification(value)
            }
        }
}
