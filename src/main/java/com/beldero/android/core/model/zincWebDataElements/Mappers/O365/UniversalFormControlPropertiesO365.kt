/*
 * Open mutable holder of ten nullable string settings for one control; every field starts null, so
 * readers must handle absent values, and subclasses may add fields.
 */
package com.beldero.android.core.model.zincWebDataElements.Mappers.O365

open class UniversalFormControlPropertiesO365 {
    var url: String? = null
    var sourceSite: String? = null
    var sourceList: String? = null
    var sourceView: String? = null
    var sourceListColumn: String? = null
    var filterByColumn: String? = null
    var templateFormJson: String? = null
    var requestHeader: String? = null
    var authType: String? = null
    var secureStoreTargetApp: String? = null
}
