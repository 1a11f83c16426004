package com.beldero.android.core.contract.httpheaderhelpers

import org.apache.http.client.methods.HttpRequestBase

/**
 * Adds one pre-check step on top of the base header contract.
 */
interface IHttpHeaderCorporateHelper : IHttpHeaderHelperBase {
    /**
     * Add corporate specific headers, to the GET request used as a pre-check before a POST.
     */
    fun createGetRequestPreCheckHeaders(requestBase: HttpRequestBase)
}
