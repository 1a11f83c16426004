/*
 * Mutable settings for one HTTP call, defaulting to a PUT that sends and accepts JSON with the
 * shared default timeout. The URL, body, correlation id and account start null.
 */
package com.beldero.android.core.model.httpclientmodel

import com.beldero.android.core.model.Constants
import com.beldero.android.core.model.cachingmodel.Account

class HttpExecuteRequest {
    @JvmField var httpMethod: String = "PUT"
    @JvmField var timeout: Int = Constants.General.DefaultHttpClientTimeout
    @JvmField var body: String? = null
    @JvmField var serviceUrl: String? = null
    @JvmField var correlationId: String? = null
    @JvmField var sendContentType: String = "application/json"
    @JvmField var acceptContentType: String = "application/json"
    @JvmField var accountSetting: Account? = null
}
