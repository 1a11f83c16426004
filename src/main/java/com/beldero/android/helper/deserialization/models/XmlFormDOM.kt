/*
 * Top-level model of a parsed form, with its identity and descriptive text plus lists of layouts,
 * controls and rules.
 */
package com.beldero.android.helper.deserialization.models

import java.io.Serializable

class XmlFormDOM : Serializable {
    @JvmField var Id: String? = null
    @JvmField var Name: String? = null
    @JvmField var FormType: String? = null
    @JvmField var Description: String? = null
    @JvmField var Category: String? = null
    @JvmField var Version: String? = null
    @JvmField var UseServerTimezone: String? = null
    @JvmField var Icon: String? = null
    /**
     * IsResponsive is the only nullable Boolean; every other scalar is a string.
     */
    @JvmField var IsResponsive: Boolean? = null
    @JvmField var Layouts = ArrayList<XmlFormLayout>()
    @JvmField var FormsControl: ArrayList<XmlFormControl> = ArrayList()
    @JvmField var Rules: ArrayList<XmlFormRule> = ArrayList()

    companion object {
        // Java serialization checks this fixed value, so changing it makes earlier serialized
        // forms unreadable.
        private const val serialVersionUID = -2005218459654063603L
    }
}
