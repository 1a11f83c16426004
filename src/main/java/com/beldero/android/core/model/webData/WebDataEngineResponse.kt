/*
 * Carries the outcome of one web-data request as public mutable fields, all filled from the seven
 * constructor arguments.
 */
package com.beldero.android.core.model.webData

import com.beldero.android.core.model.Enums
import java.util.Date

class WebDataEngineResponse(requestType: Enums.WebDataRequestType?, requestUrl: String?, response: String?, statusCode: Int, isCachedData: Boolean, lastUpdated: Date?, error: String?) {
    @JvmField var requestType: Enums.WebDataRequestType? = null
    @JvmField var response: String? = null
    @JvmField var statusCode: Int = 0
    @JvmField var lastUpdated: Date? = null
    @JvmField var error: String? = null
    @JvmField var url: String? = null
    @JvmField var isCachedData: Boolean? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * after the null and 0 defaults above and replaces them. The requestUrl argument lands in url.
     */
    init {
        this.requestType = requestType
        this.response = response
        this.statusCode = statusCode
        this.lastUpdated = lastUpdated
        this.error = error
        url = requestUrl
        this.isCachedData = isCachedData
    }
}
