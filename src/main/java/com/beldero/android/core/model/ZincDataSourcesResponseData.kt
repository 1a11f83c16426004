package com.beldero.android.core.model

import com.beldero.android.extension.StringExtensions

/**
 * status stays 0 until a real HTTP status is set.
 */
class ZincDataSourcesResponseData {
    /**
     * Gets or sets the HTTP status for the response
     */
    var status: Int = 0

    /**
     * Gets the data body
     */
    var data: String = StringExtensions.empty()
}
