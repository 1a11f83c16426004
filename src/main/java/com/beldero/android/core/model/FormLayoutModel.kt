/*
 * Holds a form's control layouts, rows, titles and size, and offers filtered views of the layouts.
 * Each filter returns null for a null list and otherwise builds a new list on every call.
 * setHeight fires a "height" event that ControlLayoutModel listens for, while
 * setHeightNoNotification stores the height silently.
 */
package com.beldero.android.core.model

import com.beldero.android.core.model.control.BaseControlModel
import com.beldero.android.core.type.Ref

open class FormLayoutModel : BindableBase() {
    @JvmField var controlLayouts: List<ControlLayoutModel>? = null
    fun getControlLayoutsValue(): List<ControlLayoutModel>? { return controlLayouts }
    /**
     * Fires "controlLayoutsForRender" with null old and new values on the calling thread; writing
     * the public field directly skips this event.
     */
    fun setControlLayoutsValue(controlLayouts: List<ControlLayoutModel>?) {
        this.controlLayouts = controlLayouts
        super.raiseModelPropertyChange("controlLayoutsForRender", null, null)
    }

    /**
     * Keeps every layout with RenderOnForm set, including ones without a FormControl or inside a
     * panel. Example: A is top-level, B sits in a panel, C has RenderOnForm false and D has no
     * FormControl; the result is A, B and D.
     */
    fun getControlLayoutsForValidation(): List<ControlLayoutModel>? {

        if (controlLayouts == null) { return null }

        var filteredControlLayouts: MutableList<ControlLayoutModel> = ArrayList()

        for (control in controlLayouts!!) {
            if (control.RenderOnForm) {
                filteredControlLayouts.add(control)
            }
        }

        return filteredControlLayouts

    }

    /**
     * Keeps only top-level controls: rendered, with a FormControl and no parentPanel. For the same
     * A to D this gives A alone.
     */
    open fun getControlLayoutsForRender(): List<ControlLayoutModel>? {
        if (controlLayouts == null) { return null }

        var filteredControlLayouts: MutableList<ControlLayoutModel> = ArrayList()

        for (control in controlLayouts!!) {
            if (control.RenderOnForm && control.FormControl != null && control.FormControl!!.parentPanel == null) {
                filteredControlLayouts.add(control)
            }
        }

        return filteredControlLayouts
    }

    /**
     * Like the render list, but also keeps controls inside panels, giving A and B.
     */
    val controlLayoutsForRenderAcrossPanels: List<ControlLayoutModel>?
        get() {
            if (controlLayouts == null) { return null }

            var filteredControlLayouts: MutableList<ControlLayoutModel> = ArrayList<ControlLayoutModel>()

            for (control in controlLayouts!!) {
                if (control.RenderOnForm && control.FormControl != null) {
                    filteredControlLayouts.add(control)
                }
            }

            return filteredControlLayouts
        }

    @JvmField var Rows:ArrayList<Row>? = null
    var title:String? = null
    var displayName:String? = null
    var deviceName:String? = null

    @JvmField var height:Ref<Int> = Ref<Int>(0);
    fun getHeight(): Int { return height.get() }
    /**
     * Writes the Ref without any event, so listening ControlLayoutModels are not updated.
     */
    protected fun setHeightNoNotification(height: Int) { this.height.set(height) }
    /**
     * Fires "height" only when the value changes, through BindableBase's main-thread path.
     */
    open fun setHeight(height: Int) { setRefProperty(this.height, height, "height") }

    private val width:Ref<Int> = Ref<Int>(0);
    fun getWidth(): Int { return width.get() }
    fun setWidth(width:Int) { setRefProperty(this.width, width, "width") }
}
