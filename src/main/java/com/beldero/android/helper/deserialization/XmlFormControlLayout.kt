/*
 * Describes where one form control sits, with size, position and stacking values kept as strings,
 * and can hold child layouts of the same type, forming a tree.
 */
package com.beldero.android.helper.deserialization

import java.util.ArrayList

class XmlFormControlLayout {
    @JvmField var FormControlUniqueId: String? = null
    @JvmField var FormControlLayouts: ArrayList<XmlFormControlLayout> = ArrayList()
    @JvmField var Height: String? = null
    @JvmField var Width: String? = null
    @JvmField var Left: String? = null
    @JvmField var Top: String? = null
    @JvmField var ZIndex: String? = null
    var FromTemplate: String? = null
}
