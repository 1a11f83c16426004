/*
 * Pairs a request id with its response data; reading either unset throws.
 */
package com.beldero.android.core.model.zincSqlRequest

class ZincSqlRequestResponse {

    lateinit var requestId: String

    lateinit var response: ZincSqlRequestResponseData
}
