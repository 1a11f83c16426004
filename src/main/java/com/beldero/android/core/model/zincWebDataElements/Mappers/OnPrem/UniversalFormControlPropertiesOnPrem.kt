package com.beldero.android.core.model.zincWebDataElements.Mappers.OnPrem

import com.beldero.android.core.model.StoredProcParams
import java.util.ArrayList

/**
 * The properties of a sql-request control. Every field is nullable and starts null.
 */
open class UniversalFormControlPropertiesOnPrem {
    var authType: String? = null
    var database: String? = null
    var server: String? = null
    var secureStoreTargetApp: String? = null
    var valueField: String? = null
    var displayField: String? = null
    var query: String? = null
    var queryType: String? = null
    var storedProcName: String? = null
    var storedProcParams: ArrayList<StoredProcParams>? = null
    var timeout: String? = null
}
