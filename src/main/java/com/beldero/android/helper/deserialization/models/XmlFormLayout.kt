/*
 * Describes one device layout of a form, with its size and styling as strings and the control
 * layouts it places.
 */
package com.beldero.android.helper.deserialization.models

class XmlFormLayout {
    @JvmField var Title: String? = null
    @JvmField var DeviceName: String? = null
    @JvmField var DisplayName: String? = null
    @JvmField var Width: String? = null
    @JvmField var Height: String? = null
    var BackgroundColor: String? = null
    var BackgroundImageUrl: String? = null
    var HorizontalAlignment: String? = null
    var FontColor: String? = null
    var Bold: String? = null
    var Italics: String? = null
    var IsMobileAppLayout: String? = null
    /**
     * The constructor sets this to an empty list, so it is non-null on creation.
     */
    @JvmField var FormControlLayouts: ArrayList<XmlFormControlLayout>? = null

    constructor() {
        FormControlLayouts = ArrayList()
    }
}
