/*
 * Holds one form rule: the controls it applies to, listed in ControlIds, and the expression,
 * styling, hide, disable and validation values it carries, all kept as nullable strings.
 */
package com.beldero.android.helper.deserialization

import java.util.ArrayList

class XmlFormRule : Cloneable {
    var Align: String? = null
    @JvmField var BackgroundColor: String? = null
    @JvmField var Bold: String? = null
    var Clear: String? = null
    @JvmField var Color: String? = null
    var CssClass: String? = null
    @JvmField var Disable: String? = null
    var Expression: String? = null
    @JvmField var ExpressionValue: String? = null
    @JvmField var FieldValue: String? = null
    var FontSize: String? = null
    var FontType: String? = null
    var FontTypeValue: String? = null
    @JvmField var Hide: String? = null
    @JvmField var Id: String? = null
    @JvmField var Italics: String? = null
    @JvmField var RuleType: String? = null
    var StrikeThrough: String? = null
    @JvmField var Title: String? = null
    var Underline: String? = null
    @JvmField var ValidationMessage: String? = null
    @JvmField var ControlIds: ArrayList<String> = ArrayList()

    /**
     * Makes the same shallow copy as XmlFormControl.clone. The strings are shared without harm,
     * but ControlIds is the same list in the copy and the original. The !! turns a caught
     * CloneNotSupportedException into a NullPointerException.
     */
    public override fun clone(): XmlFormRule {
        var rule: XmlFormRule? = null
        try {
            rule = super.clone() as XmlFormRule
        } catch (e: CloneNotSupportedException) {
            // leave the result null
        }
        return rule!!
    }
}
