package com.beldero.android.core.model

import com.beldero.android.extension.StringExtensions

/**
 * requestId ties this response to the ZincDataSourcesRequest it answers.
 */
class ZincDataSourcesResponse {
    /**
     * Gets or sets the identifier for the attached request the response relates to
     */
    var requestId: String = StringExtensions.empty()

    /**
     * Gets or sets the response data
     */
    var response: ZincDataSourcesResponseData = ZincDataSourcesResponseData()
}
