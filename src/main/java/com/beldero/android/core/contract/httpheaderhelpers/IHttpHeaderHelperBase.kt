package com.beldero.android.core.contract.httpheaderhelpers

import com.beldero.android.core.model.httpclientmodel.HttpExecuteRequest
import com.beldero.android.core.model.httpclientmodel.HttpRequest
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult
import java.io.UnsupportedEncodingException
import org.apache.http.HttpResponse
import org.apache.http.client.methods.HttpPost
import org.apache.http.client.methods.HttpRequestBase
import org.apache.http.client.methods.HttpUriRequest

/**
 * One implementation per account type supplies the headers. Both POST overloads must be kept
 * consistent for a given account type.
 */
interface IHttpHeaderHelperBase {
    /**
     * Add account type specific headers, to the GET request
     */
    fun createGetRequestHeaders(request: HttpRequest, requestBase: HttpRequestBase)

    /**
     * Add account type specific headers, to the POST request
     *
     * @param request  request.
     * @param httpPost request
     * @throws UnsupportedEncodingException
     */
    @Throws(UnsupportedEncodingException::class)
    fun createPostHttpHeaders(request: HttpRequest, httpPost: HttpPost)

    /**
     * Retrieve account type specific headers, from the GET response
     *
     * @param response      response.
     * @param requestResult result object
     */
    fun retrieveGetResponseHeaders(response: HttpResponse, requestResult: HttpRequestResult)

    /**
     * Add
     * account type specific headers, to the POST request
     *
     * @param request    request.
     * @param uriRequest request
     * @throws UnsupportedEncodingException
     */
    @Throws(UnsupportedEncodingException::class)
    fun createPostHttpHeaders(request: HttpExecuteRequest, uriRequest: HttpUriRequest)
}
