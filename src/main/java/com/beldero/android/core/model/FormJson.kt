/*
 * Gson-mapped form payload with the form XML, its descriptive fields and flags, a parsed
 * XmlFormDOM and the fetch time.
 */
package com.beldero.android.core.model

import com.google.gson.annotations.SerializedName
import com.beldero.android.helper.deserialization.models.XmlFormDOM
import java.util.Date

class FormJson {
    /**
     * Read from either "FormXml" or "Data" and written as "FormXml"; the other fields use their
     * own names.
     */
    @SerializedName(value = "FormXml", alternate = ["Data"])
    @JvmField var formXml:String? = null
    @JvmField var insertRefContentData:String? = null
    @JvmField var id:String? = null
    @JvmField var name:String? = null
    @JvmField var accountId:Int = 0
    @JvmField var description:String? = null
    @JvmField var category:String? = null
    @JvmField var icon:String? = null
    @JvmField var isTask:Boolean = false
    @JvmField var state:Enums.ItemState? = null
    @JvmField var formType : String? = null
    @JvmField var formDom : XmlFormDOM? = null
    @JvmField var timeFetchedFromServer:Date? = null
    @JvmField var useServerTimeZone:Boolean = false
    @JvmField var attachmentRequired: Boolean = false
}
