/*
 * Fetches data-source results for a form on behalf of an account, and implements the queue-service
 * contract with fixed, inert answers. getDataSource finds the form's stored item definition and
 * re-serializes the caller's request through ZincDataSourcesRequest. It then builds an engine
 * request with generateWebDataWebRequest and passes it to webDataService.getData. The reply is
 * serialized in one of two shapes, chosen by whether the form is opening. Among the queue methods,
 * canExecuteRequest depends on login state, executeRequest always reports false, and both message
 * getters return null.
 */
package com.beldero.android.service

import com.beldero.android.core.contract.IAccountSettingRepository
import com.beldero.android.core.contract.IDatabaseStorageHelper
import com.beldero.android.core.contract.IJsonHelper
import com.beldero.android.core.contract.INetworkHelper
import com.beldero.android.core.contract.IProfileRepository
import com.beldero.android.core.contract.IQueueHelper
import com.beldero.android.core.contract.IWebDataService
import com.beldero.android.core.contract.IWebServiceUrlHelper
import com.beldero.android.core.contract.IZincDataSourcesService
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.QueueRequest
import com.beldero.android.core.model.ZincDataSourcesRequest
import com.beldero.android.core.model.ZincDataSourcesResponse
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.webData.WebDataEngineRequest
import com.beldero.android.core.model.webData.WebDataEngineResponse
import com.beldero.android.extension.StringExtensions.empty
import javax.inject.Inject

class ZincDataSourcesService @Inject constructor(
    private val accountSettingRepository: IAccountSettingRepository,
    private val networkHelper: INetworkHelper,
    private val jsonHelper: IJsonHelper,
    private val profileRepository: IProfileRepository,
    private val queueHelper: IQueueHelper,
    private val webDataService: IWebDataService,
    private val webServiceUrlHelper: IWebServiceUrlHelper,
    private val databaseStorageHelper: IDatabaseStorageHelper
) : IZincDataSourcesService {

    /**
     * Builds an unauthenticated JSON data-source request that does not force a refresh; the
     * caller's JSON becomes the body and formId tags the request.
     */
    override fun generateWebDataWebRequest(webRequestUrl: String, requestJson: String, formId: String): WebDataEngineRequest {
        val webDataEngineRequest = WebDataEngineRequest().apply {
            requestType = Enums.WebDataRequestType.DataSource
            url = webRequestUrl
            authenticate = false
            contentType = Enums.HtmlRequestContentType.Json
            forceRefresh = false
            request = requestJson
            // Inside apply the bare name formId resolves to the parameter, so this.formId is
            // needed to target the request's own property.
            this.formId = formId
        }
        return webDataEngineRequest
    }

    /**
     * Queued work is allowed only while a profile is logged in.
     */
    override fun canExecuteRequest(): Boolean = profileRepository.isLoggedIn()

    override fun executeRequest(request: QueueRequest): Boolean {
        return false
    }

    override fun executionComplete(request: QueueRequest, isSuccessful: Boolean) {
        // No execution is required
    }

    /**
     * Returns null when no item definition is stored for this form, profile and account, when the
     * request cannot be re-serialized, or when webDataService returns no response.
     */
    override fun getDataSource(account: Account, requestJson: String, formId: String, isFormOpening: Boolean, force: Boolean): String? {

        val item = databaseStorageHelper.getItemDefinition(formId, account.profileId, account.accountId) ?: return null

        // The body sent is the re-serialized ZincDataSourcesRequest, not the raw requestJson, so
        // only what that model holds reaches the server.
        val request = jsonHelper.deserializeObjectNoCase(requestJson, ZincDataSourcesRequest::class.java) as ZincDataSourcesRequest?
        val getDataSourcesRequestJson = jsonHelper.serializeObjectNoCase(request, ZincDataSourcesRequest::class.java) ?: return null

        // A null data-source URL becomes an empty string; force is passed through to getData while
        // the fourth argument is fixed at false.
        val webRequest = generateWebDataWebRequest(webServiceUrlHelper.getDataSourceUrl(account, item).orEmpty(), getDataSourcesRequestJson, formId)
        val dataSourceResponse = webDataService.getData(account, webRequest, isFormOpening, false, force)

        if (dataSourceResponse != null) {
            var engineResponseJson: String?
            if (isFormOpening) {
                val data = ZincDataSourcesResponse().apply {
                    requestId = request!!.requestId
                    response.data = dataSourceResponse.response ?: empty()
                    response.status = dataSourceResponse.statusCode
                }
                engineResponseJson = jsonHelper.serializeObjectNoCase(data, ZincDataSourcesResponse::class.java)
            } else {
                // Outside form opening, the whole WebDataEngineResponse is serialized unchanged.
                engineResponseJson = jsonHelper.serializeObjectNoCase(dataSourceResponse, WebDataEngineResponse::class.java)
            }
            return engineResponseJson
        }
        return null
    }

    /**
     * The queue gets no error or progress text from this service, and the next method reports that
     * an active profile is required.
     */
    override fun getExecutionErrorMessage(): String? = null

    override fun getExecutionInProgressMessage(): String? = null

    override fun requireActiveProfile(): Boolean = true
}
