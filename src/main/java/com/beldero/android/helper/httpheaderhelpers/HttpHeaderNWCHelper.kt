/*
 * Adds request headers for a second account connection type on top of HttpHeaderHelperBase. A GET
 * first receives the common headers, which also decide whether the URL targets an account base
 * URL. If it does, the URL prefix selects the async header set for the APIM base URL, the custom
 * set for the web service URL, or both when both match. Both header sets send the account password
 * as a Bearer token for non-anonymous requests, and the HttpRequest POST path always adds it.
 */
package com.beldero.android.helper.httpheaderhelpers

import com.beldero.android.core.contract.IConstantHelper
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderNWCHelper
import com.beldero.android.core.model.httpclientmodel.HttpExecuteRequest
import com.beldero.android.core.model.httpclientmodel.HttpGetRequest
import com.beldero.android.core.model.httpclientmodel.HttpRequest
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult
import com.beldero.android.extension.isNullOrWhiteSpace
import java.io.UnsupportedEncodingException
import java.util.Locale
import javax.inject.Inject
import org.apache.http.HttpResponse
import org.apache.http.client.methods.HttpPost
import org.apache.http.client.methods.HttpRequestBase
import org.apache.http.client.methods.HttpUriRequest

class HttpHeaderNWCHelper @Inject constructor(constantHelper: IConstantHelper?) : HttpHeaderHelperBase(constantHelper!!), IHttpHeaderNWCHelper {
    // IHttpHeaderHelper Member(s)
    override fun createGetRequestHeaders(request: HttpRequest, requestBase: HttpRequestBase) {
        createCommonHeaders(request, requestBase)
        // Relies on createCommonHeaders above having just refreshed the flag.
        if (_isContactingApiServer) {
            if (request.isAnonymousRequest) {
                // Anonymous requests send the password field in NL_AuthenticationToken instead of
                // the Bearer Authorization header that the helpers below add.
                requestBase.setHeader("NL_AuthenticationToken", request.accountSetting?.password)
            }

            val requestUrl = request.serviceUrl
            // Both APIMBaseUrl and webServiceUrl must be non-null here, since each is unwrapped
            // with !!. When a URL starts with both, the second set runs last, and its values
            // replace same-named headers such as NM_ChangeToken and Authorization.
            if (requestUrl!!.startsWith(request.accountSetting?.APIMBaseUrl!!)) {
                createCustomAsyncGetHttpHeaders(request, requestBase)
            }

            if (requestUrl.startsWith(request.accountSetting?.webServiceUrl!!)) {
                createCustomGetHttpHeaders(request, requestBase)
            }
        }
    }

    /**
     * Returns the same requestBase it was given. Unlike createCustomGetHttpHeaders, these checks
     * test only for null, so empty or blank values are still sent.
     */
    fun createCustomAsyncGetHttpHeaders(request: HttpRequest, requestBase: HttpRequestBase): HttpRequestBase {
        requestBase.setHeader("ntx-client", "beldero-mobile")

        if (request.changeToken != null) {
            requestBase.setHeader("NM_ChangeToken", request.changeToken)
        }

        if (request.accountSetting?.sourceId != null) {
            requestBase.setHeader("ntx-tenancy", request.accountSetting!!.sourceId)
        }

        if (request.accountSetting?.accountIdentifier != null) {
            requestBase.setHeader("NM_ETag", request.accountSetting!!.accountIdentifier)
        }

        if (request is HttpGetRequest) {
            if (request.lastModified != null) {
                // On this path lastModified goes out as ntx-nm-last-modified, whereas the web
                // service path sends it as NM_LastModified.
                requestBase.setHeader("ntx-nm-last-modified", request.lastModified)
            }
        }

        if (!request.isAnonymousRequest) {
            requestBase.setHeader("Authorization", String.format(Locale.ENGLISH, "Bearer %s", request.accountSetting?.password))
        }

        return requestBase
    }

    override fun retrieveGetResponseHeaders(response: HttpResponse, result: HttpRequestResult) {
        super.retrieveGetResponseHeaders(response, result)
    }

    // HttpPost
    @Throws(UnsupportedEncodingException::class)
    override fun createPostHttpHeaders(request: HttpExecuteRequest, uriRequest: HttpUriRequest) {
        super.createPostHttpHeaders(request, uriRequest)
    }

    // HttpPostRequest
    @Throws(UnsupportedEncodingException::class)
    override fun createPostHttpHeaders(request: HttpRequest, httpPost: HttpPost) {
        super.createPostHttpHeaders(request, httpPost)

        if (!request.accountSetting?.sourceId.isNullOrWhiteSpace()) {
            httpPost.setHeader("NM_SourceId", request.accountSetting?.sourceId)
        }
        // Set without the isAnonymousRequest check used on the GET paths. Locale.ENGLISH keeps the
        // formatting independent of the device locale.
        httpPost.setHeader("Authorization", String.format(Locale.ENGLISH, "Bearer %s", request.accountSetting?.password))
    }

    // Private Function(s)
    private fun createCustomGetHttpHeaders(request: HttpRequest, requestBase: HttpRequestBase) {
        // Sent on every web service GET, anonymous or not.
        requestBase.setHeader("NM-AppVersion", _constantHelper.currentApplicationVersion())

        if (!request.changeToken.isNullOrWhiteSpace()) {
            requestBase.setHeader("NM_ChangeToken", request.changeToken)
        }

        if (!request.accountSetting?.sourceId.isNullOrWhiteSpace()) {
            requestBase.setHeader("NM_SourceId", request.accountSetting?.sourceId)
        }

        if (!request.accountSetting?.accountIdentifier.isNullOrWhiteSpace()) {
            requestBase.setHeader("NM_ETag", request.accountSetting?.accountIdentifier)
        }

        if (request is HttpGetRequest) {
            if (request.lastModified != null) {
                requestBase.setHeader("NM_LastModified", request.lastModified)
            }
        }

        if (!request.isAnonymousRequest) {
            requestBase.setHeader("Authorization", String.format(Locale.ENGLISH, "Bearer %s", request.accountSetting?.password))
        }
    }
}
