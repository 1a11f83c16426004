/*
 * Top-level holder of a form: its descriptive strings plus the lists of controls, layouts and
 * rules, each starting empty. IsResponsive is the only Boolean among otherwise string fields, so
 * it stays null when unset.
 */
package com.beldero.android.helper.deserialization

import java.io.Serializable
import java.util.ArrayList

class XmlFormDOM : Serializable {
    @JvmField var Version: String? = null
    @JvmField var Id: String? = null
    @JvmField var Name: String? = null
    @JvmField var Description: String? = null
    @JvmField var Icon: String? = null
    @JvmField var Category: String? = null
    @JvmField var UseServerTimezone: String? = null
    @JvmField var FormType: String? = null
    @JvmField var FormsControl: ArrayList<XmlFormControl> = ArrayList()
    @JvmField var Layouts: ArrayList<XmlFormLayout> = ArrayList()
    @JvmField var Rules: ArrayList<XmlFormRule> = ArrayList()
    @JvmField var IsResponsive: Boolean? = null
    companion object {
        /**
         * A fixed serialVersionUID keeps earlier serialized objects readable after compatible
         * changes to the class.
         */
        private const val serialVersionUID: Long = -2005218459654063603L
    }
}
