/*
 * Groups the control layouts of one form layout with its size, title and styling values, all as
 * nullable strings. FormControlLayouts starts as an empty list.
 */
package com.beldero.android.helper.deserialization

import java.util.ArrayList

class XmlFormLayout {
    @JvmField var FormControlLayouts: ArrayList<XmlFormControlLayout> = ArrayList()
    var HorizontalAlignment: String? = null
    var IsMobileAppLayout: String? = null
    @JvmField var Width: String? = null
    @JvmField var Height: String? = null
    @JvmField var Title: String? = null
    @JvmField var DisplayName: String? = null
    @JvmField var DeviceName: String? = null
    var BackgroundImageUrl: String? = null
    var FontColor: String? = null
    var BackgroundColor: String? = null
    var Bold: String? = null
    var Italics: String? = null
}
