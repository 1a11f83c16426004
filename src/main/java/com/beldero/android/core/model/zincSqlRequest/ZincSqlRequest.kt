/*
 * Holds a request id and its post data; reading either unset throws.
 */
package com.beldero.android.core.model.zincSqlRequest

class ZincSqlRequest {

    lateinit var requestId: String
    lateinit var postData: ZincSqlRequestPostData
}
