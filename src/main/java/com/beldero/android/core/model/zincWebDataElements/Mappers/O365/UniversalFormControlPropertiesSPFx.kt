/*
 * Repeats the same ten nullable string fields as UniversalFormControlPropertiesO365 but shares no
 * supertype with it, so neither type can stand in for the other.
 */
package com.beldero.android.core.model.zincWebDataElements.Mappers.O365

open class UniversalFormControlPropertiesSPFx {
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
