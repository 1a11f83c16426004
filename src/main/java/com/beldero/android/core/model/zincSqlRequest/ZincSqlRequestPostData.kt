/*
 * Holds twelve settings for one query request, eleven strings plus a list of stored-procedure
 * parameters. An instance is filled either all at once by the full constructor or field by field
 * after the empty one.
 */
package com.beldero.android.core.model.zincSqlRequest

import com.beldero.android.core.model.StoredProcParams

class ZincSqlRequestPostData {

    lateinit var authType: String

    lateinit var database: String

    lateinit var displayField: String

    lateinit var formId: String

    lateinit var query: String

    lateinit var queryType: String

    lateinit var secureStoreTargetApp: String

    lateinit var server: String

    lateinit var storedProcName: String

    lateinit var storedProcParams: ArrayList<StoredProcParams>

    lateinit var timeout: String

    lateinit var valueField: String

    /**
     * Leaves every lateinit field unset, so reading one before assignment throws
     * UninitializedPropertyAccessException.
     */
    constructor() {}

    constructor(authType: String,
                database: String,
                displayField: String,
                formId: String,
                query: String,
                queryType: String,
                secureStoreTargetApp: String,
                server: String,
                storedProcName: String,
                storedProcParams: ArrayList<StoredProcParams>,
                timeout: String,
                valueField: String) {

        this.authType = authType
        this.database = database
        this.displayField = displayField
        this.formId = formId
        this.query = query
        this.queryType = queryType
        this.secureStoreTargetApp = secureStoreTargetApp
        this.server = server
        this.storedProcName = storedProcName
        // Keeps the caller's list instance, so later changes to that list show here.
        this.storedProcParams = storedProcParams
        this.timeout = timeout
        this.valueField = valueField
    }
}
