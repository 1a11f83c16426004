/*
 * Pairs a request identifier with its response data; both must be assigned before either is read.
 */
package com.beldero.android.core.model.zincWebRequest

class ZincWebRequestResponse {
    lateinit var requestId: String
    lateinit var response: ZincWebRequestResponseData
}
