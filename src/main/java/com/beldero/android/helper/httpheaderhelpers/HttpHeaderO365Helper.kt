/*
 * Builds the outgoing HTTP headers for O365 form-service requests and reads the service's headers
 * back from responses, on top of HttpHeaderHelperBase. A GET first receives the base's common
 * headers. When _isContactingApiServer is set and the request is not anonymous, it then receives a
 * change token, the delta headers, the app version and a bearer token. Each POST variant lets the
 * base write its headers first and then adds the bearer token and version. Responses are processed
 * by the base before the version and change-token headers are copied into the result.
 */
package com.beldero.android.helper.httpheaderhelpers

import com.beldero.android.core.contract.IConstantHelper
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderO365Helper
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

class HttpHeaderO365Helper @Inject constructor(constantHelper: IConstantHelper) : HttpHeaderHelperBase(constantHelper), IHttpHeaderO365Helper {

    /**
     * The custom headers are written after createCommonHeaders, and setHeader replaces any earlier
     * header with the same name, so these values win over any that the common step set under the
     * same names.
     */
    override fun createGetRequestHeaders(request: HttpRequest, requestBase: HttpRequestBase) {
        createCommonHeaders(request, requestBase)

        if (_isContactingApiServer && !request.isAnonymousRequest) {
            createCustomGetHttpHeaders(request, requestBase)
        }
    }

    /**
     * Only the first value of each header is kept. If a header is absent, the result field keeps
     * whatever the base call left in it.
     */
    override fun retrieveGetResponseHeaders(response: HttpResponse, result: HttpRequestResult) {
        super.retrieveGetResponseHeaders(response, result)
        if (response.containsHeader("X-NTX-Forms-O365-Version")) {
            val headerArr = response.getHeaders("X-NTX-Forms-O365-Version")
            if (headerArr.isNotEmpty()) {
                result.nfVersion = headerArr[0].value
            }
        }

        if (response.containsHeader("X-NTX-Forms-O365-Change-Token")) {
            val headerArr = response.getHeaders("X-NTX-Forms-O365-Change-Token")
            if (headerArr.isNotEmpty()) {
                result.lastModified = headerArr[0].value
            }
        }
    }

    @Throws(UnsupportedEncodingException::class)
    override fun createPostHttpHeaders(request: HttpExecuteRequest, uriRequest: HttpUriRequest) {
        super.createPostHttpHeaders(request, uriRequest)
        // The account setting's password field is sent as the bearer token. Locale.ENGLISH keeps
        // the formatted text independent of the device locale.
        uriRequest.setHeader("Authorization", String.format(Locale.ENGLISH, "Bearer %s", request.accountSetting?.password))
        uriRequest.setHeader("X-NTX-Forms-Mobile-Version", _constantHelper.currentApplicationVersion())
    }

    @Throws(UnsupportedEncodingException::class)
    override fun createPostHttpHeaders(request: HttpRequest, httpPost: HttpPost) {
        super.createPostHttpHeaders(request, httpPost)
        httpPost.setHeader("Authorization", String.format(Locale.ENGLISH, "Bearer %s", request.accountSetting?.password))
        httpPost.setHeader("X-NTX-Forms-Mobile-Version", _constantHelper.currentApplicationVersion())
    }

    /**
     * The change-token header may be written twice. For a delta-eligible HttpGetRequest with a
     * non-null lastModified, the second setHeader overwrites the first. Example: with changeToken
     * "a" and lastModified "b", a list URL sends "b", while a URL containing "/forms/classic/"
     * sends "a".
     */
    private fun createCustomGetHttpHeaders(request: HttpRequest, requestBase: HttpRequestBase) {

        //change token is taken from the request field
        if (!request.changeToken.isNullOrWhiteSpace()) {
            requestBase.setHeader("X-NTX-Forms-O365-Change-Token", request.changeToken)
        }

        //if we made a deltaeligible request, ensure we attach header it requires
        if (isDeltaRequest(request.serviceUrl!!)) {
            if (!request.accountSetting?.accountIdentifier.isNullOrWhiteSpace()) {
                requestBase.setHeader("NM_ETag", request.accountSetting?.accountIdentifier)
            }
            if (request is HttpGetRequest) {
                if (request.lastModified != null) {
                    requestBase.setHeader("X-NTX-Forms-O365-Change-Token", request.lastModified)
                }
            }
        }

        requestBase.setHeader("X-NTX-Forms-Mobile-Version", _constantHelper.currentApplicationVersion())
        requestBase.setHeader("Authorization", String.format(Locale.ENGLISH, "Bearer %s", request.accountSetting?.password))
    }

    /**
     * Each String.format yields a fixed segment such as "/forms/classic/". A URL that contains any
     * of the four form or task segments anywhere, including in its query, is treated as not
     * delta-eligible, and every other URL is eligible.
     */
    private fun isDeltaRequest(url: String): Boolean =
            //form and task shape requests are not delta-eligible
            !(url.contains(String.format("/forms/%s/", "classic")) ||
                    url.contains(String.format("/forms/%s/", "responsive")) ||
                    url.contains(String.format("/tasks/%s/", "classic")) ||
                    url.contains(String.format("/tasks/%s/", "responsive")))
}
