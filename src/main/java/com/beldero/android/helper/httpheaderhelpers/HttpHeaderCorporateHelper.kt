/*
 * Adds request headers for one kind of account connection, building on HttpHeaderHelperBase. A GET
 * first gets the shared headers from createCommonHeaders, which also records whether the URL
 * targets one of the account's base URLs. Only then, and only for non-anonymous requests, does
 * createCustomGetHttpHeaders add change-tracking, version and token headers. Both POST overloads
 * apply the base headers first and then, for CorporateFba accounts, add the token and any cookies.
 * Response headers are read entirely by the base class.
 */
package com.beldero.android.helper.httpheaderhelpers

import com.beldero.android.core.contract.IConstantHelper
import com.beldero.android.core.contract.httpheaderhelpers.IHttpHeaderCorporateHelper
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.httpclientmodel.HttpExecuteRequest
import com.beldero.android.core.model.httpclientmodel.HttpGetRequest
import com.beldero.android.core.model.httpclientmodel.HttpRequest
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult
import com.beldero.android.extension.isNullOrWhiteSpace
import java.io.UnsupportedEncodingException
import javax.inject.Inject
import org.apache.http.HttpResponse
import org.apache.http.client.methods.HttpPost
import org.apache.http.client.methods.HttpRequestBase
import org.apache.http.client.methods.HttpUriRequest

class HttpHeaderCorporateHelper @Inject constructor(constantHelper: IConstantHelper?) : HttpHeaderHelperBase(constantHelper!!), IHttpHeaderCorporateHelper {
    // IHttpHeaderCorporate Member(s)

    override fun createGetRequestPreCheckHeaders(requestBase: HttpRequestBase) {
        // add "Accept-Charset: utf-8" header to ensure UTF-8 responses
        requestBase.setHeader("Accept-Charset", "utf-8")
        // The pre-check request gets only these three headers. It skips createCommonHeaders, so it
        // does not update _isContactingApiServer.
        requestBase.setHeader("Accept", "application/json")
        requestBase.setHeader("User-Agent", _constantHelper.userAgent())
    }

    override fun createGetRequestHeaders(request: HttpRequest, requestBase: HttpRequestBase) {
        // This must run first, because createCommonHeaders sets _isContactingApiServer, which the
        // next check reads.
        createCommonHeaders(request, requestBase)
        if (_isContactingApiServer && !request.isAnonymousRequest) {
            createCustomGetHttpHeaders(request, requestBase)
        }
    }

    override fun retrieveGetResponseHeaders(response: HttpResponse, result: HttpRequestResult) {
        super.retrieveGetResponseHeaders(response, result)
    }

    // IHttpHeaderHelper Member(s)
    // HttpPost
    @Throws(UnsupportedEncodingException::class)
    override fun createPostHttpHeaders(request: HttpExecuteRequest, uriRequest: HttpUriRequest) {
        // Base headers come first so the token and cookie headers below sit on top of them;
        // setHeader replaces any earlier header with the same name.
        super.createPostHttpHeaders(request, uriRequest)
        if (request.accountSetting != null) {
            // Only CorporateFba accounts carry the token, and the value sent in
            // NL_AuthenticationToken is the account's password field.
            if (request.accountSetting?.authenticationType === Enums.AuthenticationType.CorporateFba) {
                uriRequest.setHeader("NL_AuthenticationToken", request.accountSetting?.password)
                if (request.accountSetting!!.hasCookies()) {
                    uriRequest.setHeader("Cookie", request.accountSetting?.cookies)
                }
            }
        }
    }

    // HttpPostRequest
    @Throws(UnsupportedEncodingException::class)
    override fun createPostHttpHeaders(request: HttpRequest, httpPost: HttpPost) {
        // Applies the same token and cookie rule as the HttpUriRequest overload, after
        // createCommonHeaders has run through the base.
        super.createPostHttpHeaders(request, httpPost)
        if (request.accountSetting != null) {
            if (request.accountSetting?.authenticationType === Enums.AuthenticationType.CorporateFba) {
                httpPost.setHeader("NL_AuthenticationToken", request.accountSetting?.password)
                if (request.accountSetting!!.hasCookies()) {
                    httpPost.setHeader("Cookie", request.accountSetting?.cookies)
                }
            }
        }
    }

    // Private Function(s)
    private fun createCustomGetHttpHeaders(request: HttpRequest, requestBase: HttpRequestBase) {
        if (!request.changeToken.isNullOrWhiteSpace()) {
            requestBase.setHeader("NM_ChangeToken", request.changeToken)
        }
        if (!request.accountSetting?.accountIdentifier.isNullOrWhiteSpace()) {
            requestBase.setHeader("NM_ETag", request.accountSetting?.accountIdentifier)
        }
        if (request is HttpGetRequest) {
            if (request.lastModified != null) {
                // The same value goes out under both names. retrieveGetResponseHeaders in the base
                // reads NM_LastModified first and falls back to ChangeToken, so either reply form
                // fills result.lastModified.
                requestBase.setHeader("NM_LastModified", request.lastModified)
                requestBase.setHeader(
                    "ChangeToken",
                    request.lastModified
                )
            }
        }
        // The !! means accountSetting must be non-null on this path; a null setting throws here
        // instead of skipping the token.
        if (request.accountSetting?.isTokenBasedLogon()!!) { // for token based logon the auth token is sent in the NL_AuthenticationToken header
            requestBase.setHeader("NL_AuthenticationToken", request.accountSetting?.password)
            if (request.accountSetting!!.hasCookies()) {
                requestBase.setHeader("Cookie", request.accountSetting?.cookies)
            }
        }
        // Sent on every custom GET, whatever the logon type.
        requestBase.setHeader("X-NTX-Forms-Mobile-Version", _constantHelper.currentApplicationVersion())
    }
}
