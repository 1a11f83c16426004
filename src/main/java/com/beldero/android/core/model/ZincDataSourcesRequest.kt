package com.beldero.android.core.model

import com.beldero.android.extension.StringExtensions

class ZincDataSourcesRequest {
    /**
     * Gets or sets the identifier for the attached request
     */
    var requestId: String = StringExtensions.empty()

    /**
     * Gets or sets the identifier of the data source the request is for
     */
    @JvmField var dataSourceId: String = StringExtensions.empty()

    /**
     * Gets or sets the request body data
     */
    var body: HashMap<String, Any?> = HashMap()

    /**
     * Generates a request body signature
     * @returns The request body signature
     */
    fun requestBodySignature(): String {
        var sig = StringExtensions.empty()
        // Sorting the keys makes the signature independent of map iteration order.
        for (x in body.keys.sorted()) {
            // Null values are replaced by StringExtensions.empty().
            val b = body[x] ?: StringExtensions.empty()
            // Entries are appended as key:value with no separator between them.
            sig += x + ":" + b
        }

        return sig
    }
}
