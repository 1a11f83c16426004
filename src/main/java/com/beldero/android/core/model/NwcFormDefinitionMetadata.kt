package com.beldero.android.core.model

import com.beldero.android.extension.StringExtensions

/**
 * Class representing the form definition metadata of the NWC HTML form.
 */
class NwcFormDefinitionMetadata {
    var formName: String = StringExtensions.empty()
    var formDescription: String = StringExtensions.empty()
    var TimeZone: String = StringExtensions.empty()
    var Region: String = StringExtensions.empty()
    var TimeFormat: String = StringExtensions.empty()
    /**
     * JvmField lets Java code use this mutable list directly; it starts empty.
     */
    @JvmField
    var dataLookups: MutableList<ZincDataLookup> = ArrayList()

    /**
     * Returns a new empty lookup; the caller must add it to dataLookups.
     */
    fun newZincDataLookup(): ZincDataLookup {
        return ZincDataLookup()
    }

    /**
     * Class representing the Zinc data lookup of the NWC HTML form.
     */
    class ZincDataLookup {
        /**
         * Each lookup starts with an empty map.
         */
        var value: HashMap<String, String> = HashMap()
    }
}
