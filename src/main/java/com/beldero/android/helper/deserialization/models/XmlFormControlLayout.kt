/*
 * Positions one form control on a layout by offsets, size and z-order, with nested child layouts
 * of the same type.
 */
package com.beldero.android.helper.deserialization.models

class XmlFormControlLayout {
    @JvmField var FormControlUniqueId: String? = null
    @JvmField var Top: String? = null
    @JvmField var Left: String? = null
    @JvmField var Width: String? = null
    @JvmField var Height: String? = null
    @JvmField var ZIndex: String? = null
    var FromTemplate: String? = null
    @JvmField var FormControlLayouts: ArrayList<XmlFormControlLayout>? = null

    /**
     * Starts FormControlLayouts as an empty list despite its nullable type.
     */
    constructor() {
        FormControlLayouts = ArrayList()
    }
}
