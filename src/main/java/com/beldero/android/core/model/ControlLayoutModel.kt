/*
 * Places one form control on the layout and keeps its height in step with a panel's inner layout.
 * When FormControl is a PanelControlModel with an innerLayout, height is read from that layout and
 * written to both. As a listener, this class copies the inner layout's new height back whenever a
 * "height" event arrives.
 */
package com.beldero.android.core.model

import com.beldero.android.core.model.control.BaseControlModel
import com.beldero.android.core.model.control.PanelControlModel
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener
import java.util.UUID

class ControlLayoutModel : Position(), PropertyChangeListener {
    @JvmField var FormControl:BaseControlModel? = null
    @JvmField var RowNumber:Int = 0
    @JvmField var TopOffset:Int = 0
    /**
     * Both ids are random per instance and unrelated to each other until reassigned.
     */
    @JvmField var ControlLayoutUniqueId:UUID = UUID.randomUUID()
    @JvmField var ControlUniqueId:UUID = UUID.randomUUID()
    @JvmField var RenderOnForm:Boolean = true

    /**
     * The layout's own offset plus the top coordinate inherited from Position.
     */
    fun getTotalTopOffset(): Int { return TopOffset + this.top }

    override var height: Int
    get()
    {
        if (FormControl is PanelControlModel) {
            val PanelInnerLayout = (FormControl as PanelControlModel).innerLayout
            if (PanelInnerLayout != null) {
                return PanelInnerLayout.getHeight()
            }
        }
        return super.height
    }

    set(value)
    {
        super.height = value

        if (FormControl is PanelControlModel) {
            val PanelInnerLayout = (FormControl as PanelControlModel).innerLayout
            if (PanelInnerLayout != null) {
                PanelInnerLayout.setHeight(value)
            }
        }
    }

    override fun propertyChange(event: PropertyChangeEvent) {
        // Matches "height" ignoring case; the event source must be a FormLayoutModel, or the cast
        // below throws.
        if (event.propertyName.equals("height", true)) {
            innerLayout_HeightPropertyChanged(event)
        }
    }

    private fun innerLayout_HeightPropertyChanged(event: PropertyChangeEvent) {
        val newHeight = (event.source as FormLayoutModel).getHeight()
        // This also calls setHeight on the inner layout, which ends the cycle. For a new height of
        // 120, the layout already holds 120, so setRefProperty returns false without firing again.
        this.height = newHeight
    }

}
