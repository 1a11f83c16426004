/*
 * Describes one outgoing web-data request as public mutable fields, with defaults applied once at
 * construction through the init block.
 */
package com.beldero.android.core.model.webData

import com.beldero.android.core.model.Enums
import com.beldero.android.extension.StringExtensions

class WebDataEngineRequest {
    @JvmField var requestType: Enums.WebDataRequestType? = null
    @JvmField var url: String? = null
    @JvmField var changeToken: String? = null
    @JvmField var formId: String? = null
    @JvmField var request: String? = null
    @JvmField var forceRefresh: Boolean? = null
    @JvmField var contentType: Enums.HtmlRequestContentType? = null
    @JvmField var authenticate: Boolean? = null
    @JvmField var params: String? = null

    init {
       initialize()
    }

    /**
     * Every new instance starts authenticated, Generic, Json, not forced to refresh, with request
     * set to StringExtensions.empty(). url, changeToken, formId and params stay null.
     */
    private fun initialize() {
        authenticate = true
        requestType = Enums.WebDataRequestType.Generic
        contentType = Enums.HtmlRequestContentType.Json
        forceRefresh = false
        request = StringExtensions.empty()
    }
}
