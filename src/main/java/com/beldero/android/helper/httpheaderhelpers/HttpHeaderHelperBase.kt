/*
 * Supplies the shared request and response header logic for the HTTP header helpers.
 * createCommonHeaders sets charset, encoding, content type, language, user agent and
 * caller-supplied headers. It then stores in _isContactingApiServer whether the request URL starts
 * with one of the account's base URLs, and subclasses read that flag right after calling it, so
 * the call must come before any check of the flag. The HttpExecuteRequest POST path instead builds
 * its headers and string body from the request's own fields. retrieveGetResponseHeaders copies the
 * first value of selected response headers into the result.
 */
package com.beldero.android.helper.httpheaderhelpers

import com.beldero.android.core.contract.IConstantHelper
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderHelperBase
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.httpclientmodel.HttpExecuteRequest
import com.beldero.android.core.model.httpclientmodel.HttpGetRequest
import com.beldero.android.core.model.httpclientmodel.HttpPostRequest
import com.beldero.android.core.model.httpclientmodel.HttpRequest
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult
import com.beldero.android.extension.isNullOrEmpty
import java.io.UnsupportedEncodingException
import org.apache.http.HttpResponse
import org.apache.http.client.methods.HttpDelete
import org.apache.http.client.methods.HttpPost
import org.apache.http.client.methods.HttpPut
import org.apache.http.client.methods.HttpRequestBase
import org.apache.http.client.methods.HttpUriRequest
import org.apache.http.entity.StringEntity

/**
 * _constantHelper supplies the user agent here and, for subclasses, the application version.
 */
abstract class HttpHeaderHelperBase(protected val _constantHelper: IConstantHelper) : IHttpHeaderHelperBase {
    /**
    Contacting cloud api servers or webservices
    */
    protected var _isContactingApiServer: Boolean = false

    // IHttpHeaderHelper Member(s)
    override fun createGetRequestHeaders(request: HttpRequest, requestBase: HttpRequestBase) {
    }

    /**
     * uriRequest must be an HttpPut when httpMethod is "PUT" and an HttpPost when it is "POST", as
     * the casts below require. Any other method gets headers but no body, and a null or empty body
     * attaches no entity.
     */
    @Throws(UnsupportedEncodingException::class)
    override fun createPostHttpHeaders(request: HttpExecuteRequest, uriRequest: HttpUriRequest) {
        uriRequest.setHeader("Accept-Charset", "utf-8")
        uriRequest.setHeader("Accept-Encoding", "gzip, deflate")

        if (!request.body.isNullOrEmpty()) {
            // The body is encoded as UTF-8 whatever sendContentType says.
            val stringEntity = StringEntity(request.body, "UTF-8")
            if (request.httpMethod == "PUT") {
                (uriRequest as HttpPut).entity = stringEntity
            } else if (request.httpMethod == "POST") {
                (uriRequest as HttpPost).entity = stringEntity
            }
        }

        if (!request.acceptContentType.isNullOrEmpty()) {
            uriRequest.setHeader("Accept", request.acceptContentType)
        }
        if (!request.sendContentType.isNullOrEmpty()) {
            uriRequest.setHeader("Content-Type", request.sendContentType)
        }
        if (!request.correlationId.isNullOrEmpty()) {
            uriRequest.setHeader("X-NTX-Correlation-ID", request.correlationId)
        }

        if (!request.accountSetting?.language.isNullOrEmpty()) {
            uriRequest.setHeader("Accept-Language", request.accountSetting?.language)
        }
        // A null or empty user agent leaves the User-Agent header unset.
        if (!_constantHelper.userAgent().isNullOrEmpty()) {
            uriRequest.setHeader("User-Agent", _constantHelper.userAgent())
        }
    }

    // HttpPostRequest
    @Throws(UnsupportedEncodingException::class)
    override fun createPostHttpHeaders(request: HttpRequest, httpPost: HttpPost) {
        // Routes through createCommonHeaders, so a POST also refreshes _isContactingApiServer.
        this.createCommonHeaders(request, httpPost)
    }

    override fun retrieveGetResponseHeaders(response: HttpResponse, result: HttpRequestResult) {
        // NM_LastModified takes priority and ChangeToken is read only when it is absent; both end
        // up in result.lastModified. A missing header leaves the matching result field as it was.
        if (response.containsHeader("NM_LastModified")) {
            val lastModifiedHeaders = response.getHeaders("NM_LastModified")
            if (lastModifiedHeaders.size > 0) {
                result.lastModified = lastModifiedHeaders[0].value
            }
        } else if (response.containsHeader("ChangeToken")) {
            val serverChangeTokenHeaders = response.getHeaders("ChangeToken")
            if (serverChangeTokenHeaders.size > 0) {
                result.lastModified = serverChangeTokenHeaders[0].value
            }
        }

        if (response.containsHeader("NF_Version")) {
            val nFVersionHeaders = response.getHeaders("NF_Version")
            if (nFVersionHeaders.size > 0) {
                result.nfVersion = nFVersionHeaders[0].value
            }
        }

        if (response.containsHeader("ETag")) {
            val eTagHeaders = response.getHeaders("ETag")
            if (eTagHeaders.size > 0) {
                result.eTag = eTagHeaders[0].value
            }
        }

        if (response.containsHeader("WWW-Authenticate")) {
            val wwwAuthenticateHeaders = response.getHeaders("WWW-Authenticate")
            if (wwwAuthenticateHeaders.size > 0) {
                result.wwwAuthenticate = wwwAuthenticateHeaders[0].value
            }
        }
    }

    // Common Private Function(s)
    protected fun createCommonHeaders(request: HttpRequest, requestBase: HttpRequestBase) {
        requestBase.setHeader("Accept-Charset", "utf-8")
        requestBase.setHeader("Accept-Encoding", "gzip, deflate")

        var contentTypeHeader = "Accept"
        // Accept always starts as application/json. For GET-style requests the content-type branch
        // below may overwrite it, while for POST, PUT and DELETE the branch writes Content-Type
        // and Accept stays JSON.
        requestBase.setHeader(contentTypeHeader, "application/json")

        if (requestBase is HttpPost || requestBase is HttpPut || requestBase is HttpDelete) {
            contentTypeHeader = "Content-Type"
        }

        if (request.contentType == Enums.HtmlRequestContentType.Json) {
            requestBase.setHeader(contentTypeHeader, "application/json")
        } else if (request.contentType == Enums.HtmlRequestContentType.OctetStream) {
            if (request is HttpPostRequest) {
                requestBase.setHeader(contentTypeHeader, "application/octet-stream")
            } else if (request is HttpGetRequest) {
                requestBase.setHeader(contentTypeHeader, "image/*")
            }
        } else if (request.contentType == Enums.HtmlRequestContentType.FormData) {
            if (request is HttpPostRequest) {
                requestBase.setHeader(contentTypeHeader, "multipart/form-data")
            }
        } else if (request.contentType == Enums.HtmlRequestContentType.Zip) {
            requestBase.setHeader(contentTypeHeader, "application/zip")
        } else if (request.contentType == Enums.HtmlRequestContentType.Xml) {
            requestBase.setHeader(contentTypeHeader, "application/xml")
        }

        if (!request.accountSetting?.language.isNullOrEmpty()) {
            requestBase.setHeader("Accept-Language", request.accountSetting?.language)
        }

        if (!_constantHelper.userAgent().isNullOrEmpty()) {
            requestBase.setHeader("User-Agent", _constantHelper.userAgent())
        }

        // Add any custom headers set on the request
        val customHttpHeaders = request.customHttpHeaders
        // Custom headers are applied last, so one with the same name replaces any header set
        // above.
        if (customHttpHeaders != null && customHttpHeaders.size > 0) {
            for ((key, value) in customHttpHeaders) {
                requestBase.setHeader(key, value)
            }
        }

        // The flag is stored on the instance, so it reflects the most recent request that passed
        // through this method.
        _isContactingApiServer = isContactingApiServer(request)
    }

    /**
     * Checks the APIM base URL before the web service URL, using a plain prefix match, and returns
     * false when neither is set. serviceUrl must be non-null whenever either base URL is set, or
     * the !! throws.
     */
    fun isContactingApiServer(request: HttpRequest): Boolean {
        val requestUrl = request.serviceUrl

        if (request.accountSetting?.APIMBaseUrl != null) {
            if (requestUrl!!.startsWith(request.accountSetting!!.APIMBaseUrl!!)) {
                return true
            }
        }

        if (request.accountSetting?.webServiceUrl != null) {
            if (requestUrl!!.startsWith(request.accountSetting!!.webServiceUrl!!)) {
                return true
            }
        }
        return false
    }
}
