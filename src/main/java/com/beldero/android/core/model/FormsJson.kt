/*
 * Summary of one form in a list, with its ids, descriptive fields, state and fetch time.
 */
package com.beldero.android.core.model

import java.util.Date

class FormsJson {
    @JvmField var id:String? = null
    @JvmField var name:String? = null
    @JvmField var description:String? = null
    @JvmField var category:String? = null
    @JvmField var icon:String? = null
    @JvmField var state:Enums.ItemState? = null
    @JvmField var formType:String? = null
    @JvmField var sourceId:String? = null
    @JvmField var timeFetchedFromServer:Date? = null
    /**
     * Held as a String here, while FormJson keeps the same flag as a Boolean.
     */
    @JvmField var attachmentRequired:String? = null
}
