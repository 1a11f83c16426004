/*
 * Turns JSON people-picker requests into web data requests and wraps each reply as JSON. Each
 * public call deserializes the incoming request and gets a URL from webServiceUrlHelper. It then
 * builds the request with generateWebDataWebRequest and fetches it through webDataService.getData.
 * Finally it copies the body and status code into a NACPeoplePickerResponse tagged with the
 * caller's requestId. Only resolveUser checks connectivity first, and when offline it answers
 * locally instead of calling getData.
 */
package com.beldero.android.core.model.NACPeoplePicker

import com.beldero.android.core.contract.IAccountSettingRepository
import com.beldero.android.core.contract.IJsonHelper
import com.beldero.android.core.contract.INetworkHelper
import com.beldero.android.core.contract.IProfileRepository
import com.beldero.android.core.contract.IWebDataService
import com.beldero.android.core.contract.IWebServiceUrlHelper
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.webData.WebDataEngineRequest
import com.beldero.android.core.model.webData.WebDataEngineResponse
import com.beldero.android.extension.StringExtensions

import javax.inject.Inject

class NACPeoplePickerService @Inject constructor(
        private val accountSettingRepository: IAccountSettingRepository,
        private val networkHelper: INetworkHelper,
        private val jsonHelper: IJsonHelper,
        private val profileRepository: IProfileRepository,
        private val webDataService: IWebDataService,
        private val webServiceUrlHelper: IWebServiceUrlHelper
) : INACPeoplePickerService {
    /**
     * Every request built here is unauthenticated, JSON-typed and has forceRefresh false; the
     * caller's force flag reaches getData as a separate argument instead. The URL is used as
     * given, even when empty.
     */
    override fun generateWebDataWebRequest(webRequestUrl: String, formId: String): WebDataEngineRequest {
        val webDataEngineRequest = WebDataEngineRequest()
        webDataEngineRequest.requestType = Enums.WebDataRequestType.NACPeoplePicker
        webDataEngineRequest.url = webRequestUrl
        webDataEngineRequest.authenticate = false
        webDataEngineRequest.contentType = Enums.HtmlRequestContentType.Json
        webDataEngineRequest.forceRefresh = false
        webDataEngineRequest.formId = formId
        return webDataEngineRequest
    }

    /**
     * Returns null only when getData returns null. A null search URL becomes an empty string, so
     * the request still goes to getData. Example: input {"requestId":"r1","searchTerm":"ann"}
     * yields JSON with requestId r1, data holding the fetched body and status holding its status
     * code.
     */
    override fun searchUsers(account: Account, requestJson: String, formId: String, force: Boolean): String? {
        // The requestId read here is echoed back in the reply so the caller can match it to this
        // request.
        val nacSearchUserRequest: NACSearchUserRequest = jsonHelper.deserializeObjectNoCase(requestJson, NACSearchUserRequest::class.java)
        val searchUsersUrl: String? = webServiceUrlHelper.getNacSearchUsersUrl(account, nacSearchUserRequest.searchTerm)
        val webDataEngineRequest: WebDataEngineRequest = generateWebDataWebRequest(searchUsersUrl ?: "", formId)
        val webDataEngineResponse: WebDataEngineResponse? = webDataService.getData(account, webDataEngineRequest, false, false, force)

        if (webDataEngineResponse != null) {
            val nacPeoplePickerResponse = NACPeoplePickerResponse()
            nacPeoplePickerResponse.requestId = nacSearchUserRequest.requestId
            // A null body becomes an empty string because data is non-null.
            nacPeoplePickerResponse.response.data = webDataEngineResponse.response ?: ""
            nacPeoplePickerResponse.response.status = webDataEngineResponse.statusCode
            return jsonHelper.serializeObjectNoCase(nacPeoplePickerResponse, NACPeoplePickerResponse::class.java)
        }

        return null
    }

    /**
     * Unlike searchUsers, this checks networkHelper.isOnline before building any request. When
     * online it returns null if getData returns null; when offline it never returns null.
     */
    override fun resolveUser(account: Account, requestJson: String, formId: String, force: Boolean): String? {
        val nacResolveUserRequest: NACResolveUserRequest = jsonHelper.deserializeObjectNoCase(requestJson, NACResolveUserRequest::class.java)
        val nacPeoplePickerResponse = NACPeoplePickerResponse()
        // Set before the branch so both the online and offline replies carry the caller's
        // requestId.
        nacPeoplePickerResponse.requestId = nacResolveUserRequest.requestId

        if (networkHelper.isOnline) {
            val resolveUserUrl: String? = webServiceUrlHelper.getNacResolveUserUrl(account, nacResolveUserRequest.userEmail)
            val webDataEngineRequest: WebDataEngineRequest = generateWebDataWebRequest(resolveUserUrl ?: "", formId)
            val webDataEngineResponse: WebDataEngineResponse? = webDataService.getData(account, webDataEngineRequest, false, false, force)

            if (webDataEngineResponse != null) {
                nacPeoplePickerResponse.response.data = webDataEngineResponse.response ?: ""
                nacPeoplePickerResponse.response.status = webDataEngineResponse.statusCode
                return jsonHelper.serializeObjectNoCase(nacPeoplePickerResponse, NACPeoplePickerResponse::class.java)
            }

            return null
        } else {
            // Offline: answer with an empty successful response
            nacPeoplePickerResponse.response.data = StringExtensions.empty()
            // The offline reply therefore looks the same as an online reply whose body was empty
            // with status 200.
            nacPeoplePickerResponse.response.status = 200
            return jsonHelper.serializeObjectNoCase(nacPeoplePickerResponse, NACPeoplePickerResponse::class.java)
        }
    }
}
