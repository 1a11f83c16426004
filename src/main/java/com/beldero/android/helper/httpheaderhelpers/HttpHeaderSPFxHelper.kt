/*
 * Builds and reads the HTTP headers for SPFx form-service requests, on top of
 * HttpHeaderHelperBase. It follows the same flow as the O365 helper, with two differences. First,
 * every custom GET header set and both POST variants add an X-NTX-Tenant-Id header when the
 * account has a tenant id. Second, only form shape URLs are excluded from delta handling.
 * Responses are processed by the base before the version and change-token headers are copied into
 * the result.
 */
package com.beldero.android.helper.httpheaderhelpers

import com.beldero.android.core.contract.IConstantHelper
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderSPFxHelper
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

class HttpHeaderSPFxHelper @Inject constructor(constantHelper: IConstantHelper) : HttpHeaderHelperBase(constantHelper), IHttpHeaderSPFxHelper {

    /**
     * Custom headers are added only when _isContactingApiServer is set and the request is not
     * anonymous. Because they come after the common headers, they replace any common headers with
     * the same names.
     */
    override fun createGetRequestHeaders(request: HttpRequest, requestBase: HttpRequestBase) {
        createCommonHeaders(request, requestBase)

        if (_isContactingApiServer && !request.isAnonymousRequest) {
            createCustomGetHttpHeaders(request, requestBase)
        }
    }

    /**
     * The first value of each header is copied into the result. A missing header leaves the field
     * as the base call set it.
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
        // The tenant header is sent only when both accountSetting and tenantId are non-null.
        // Otherwise the header is omitted rather than sent empty.
        request.accountSetting?.tenantId?.let {
            uriRequest.setHeader("X-NTX-Tenant-Id", it)
        }
        // The password field of the account setting is used as the bearer token, formatted with
        // Locale.ENGLISH.
        uriRequest.setHeader("Authorization", String.format(Locale.ENGLISH, "Bearer %s", request.accountSetting?.password))
        uriRequest.setHeader("X-NTX-Forms-Mobile-Version", _constantHelper.currentApplicationVersion())
    }

    @Throws(UnsupportedEncodingException::class)
    override fun createPostHttpHeaders(request: HttpRequest, httpPost: HttpPost) {
        super.createPostHttpHeaders(request, httpPost)
        request.accountSetting?.tenantId?.let {
            httpPost.setHeader("X-NTX-Tenant-Id", it)
        }
        httpPost.setHeader("Authorization", String.format(Locale.ENGLISH, "Bearer %s", request.accountSetting?.password))
        httpPost.setHeader("X-NTX-Forms-Mobile-Version", _constantHelper.currentApplicationVersion())
    }

    /**
     * The headers are applied in this order: change token, delta headers, tenant, version,
     * authorization. A delta-eligible HttpGetRequest with a non-null lastModified overwrites the
     * change token taken from changeToken.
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

        // The tenant id is added for every authenticated API-server GET, whether or not the URL is
        // delta-eligible.
        request.accountSetting?.tenantId?.let {
            requestBase.setHeader("X-NTX-Tenant-Id", it)
        }

        requestBase.setHeader("X-NTX-Forms-Mobile-Version", _constantHelper.currentApplicationVersion())
        requestBase.setHeader("Authorization", String.format(Locale.ENGLISH, "Bearer %s", request.accountSetting?.password))
    }

    /**
     * Only "/forms/classic/" and "/forms/responsive/" URLs are excluded. A URL containing
     * "/tasks/classic/" therefore counts as delta-eligible here, unlike in the O365 helper, and
     * gets NM_ETag and the lastModified change token.
     */
    private fun isDeltaRequest(url: String): Boolean =
            //form shape requests are not delta-eligible
            !(url.contains(String.format("/forms/%s/", "classic")) ||
                            url.contains(String.format("/forms/%s/", "responsive")))
}
