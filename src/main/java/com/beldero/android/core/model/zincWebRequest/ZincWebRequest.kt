/*
 * Pairs a request identifier with its post data; both must be assigned before either is read.
 */
package com.beldero.android.core.model.zincWebRequest

class ZincWebRequest {
    lateinit var requestId: String
    lateinit var postData: ZincWebRequestPostData
}
