/*
 * Adds a list of SQL request descriptions, nullable but starting empty, to everything inherited
 * from ZincDefinitionMetadataO365, along with an open factory for its entries.
 */
package com.beldero.android.core.model.zincDefinitionMetadata

import com.beldero.android.core.model.StoredProcParams
import java.util.ArrayList

open class ZincDefinitionMetadataOnPrem : ZincDefinitionMetadataO365() {
    var sqlRequests: List<SqlRequest>? = ArrayList()

    open fun newZincSqlRequest(): SqlRequest {
        return SqlRequest()
    }

    /**
     * Every field is nullable. All fields except storedProcParams are plain strings, so values
     * such as timeout stay as text.
     */
    class SqlRequest {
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
}
