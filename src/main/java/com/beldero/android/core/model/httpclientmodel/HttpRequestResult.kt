/*
 * Carries the outcome of one HTTP call: status, body text, any caught exception, response state,
 * caching headers, request URLs and the raw Apache response.
 */
package com.beldero.android.core.model.httpclientmodel

import com.beldero.android.core.model.Enums
import org.apache.http.HttpResponse

class HttpRequestResult {
    /**
     * Until it is set, a result reports status 500 with state Unknown.
     */
    @JvmField var statusCode: Int = 500
    @JvmField var responseString: String? = null
    @JvmField var exception: Exception? = null
    @JvmField var responseState: Enums.HttpResponseState = Enums.HttpResponseState.Unknown
    @JvmField var lastModified: String? = null
    @JvmField var eTag: String? = null
    @JvmField var originalRequestUrl: String? = null
    @JvmField var lastRequestUri: String? = null
    @JvmField var nfVersion: String? = null
    @JvmField var wwwAuthenticate: String? = null
    @JvmField var httpResponse: HttpResponse? = null
}
