/*
 * Holds one form rule: its id, the actions and formatting it applies as string values, and the ids
 * of the controls it targets. clone gives a shallow copy.
 */
package com.beldero.android.helper.deserialization.models

class XmlFormRule: Cloneable {
    @JvmField var Id: String? = null
    @JvmField var Disable: String? = null
    @JvmField var Hide: String? = null
    @JvmField var FieldValue: String? = null
    @JvmField var ExpressionValue: String? = null
    @JvmField var Title: String? = null
    @JvmField var Bold: String? = null
    @JvmField var Color: String? = null
    @JvmField var BackgroundColor: String? = null
    @JvmField var Italics: String? = null
    @JvmField var ValidationMessage: String? = null
    @JvmField var RuleType: String? = null
    var FontSize: String? = null
    var FontType: String? = null
    var FontTypeValue: String? = null
    var CssClass: String? = null
    var Expression: String? = null
    var Align: String? = null
    var Underline: String? = null
    var StrikeThrough: String? = null
    var Clear: String? = null
    @JvmField var ControlIds: ArrayList<String> = ArrayList()

    /**
     * Object.clone copies fields one for one, so the clone shares the original's ControlIds list,
     * and adding an id to either list shows in both.
     */
    override public fun clone(): XmlFormRule {
        try {
            return super.clone() as XmlFormRule
        } catch (e: CloneNotSupportedException) {
            return null!!
        }
    }
}
