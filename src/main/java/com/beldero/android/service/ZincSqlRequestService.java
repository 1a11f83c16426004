/*
 * Sends SQL lookup requests for forms to the server's SQL request endpoint through the web data
 * layer and returns the result as JSON. getSqlRequest reads one JSON payload in two shapes,
 * chooses which post data to send, and builds the request with generateWebDataSqlRequest. It then
 * either wraps the response with the caller's requestId or returns the raw response serialized.
 * The queue-facing methods report readiness from the login state and require an active profile.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IWebDataService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IZincSqlRequestService;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.QueueRequest;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.webData.WebDataEngineRequest;
import com.beldero.android.core.model.webData.WebDataEngineResponse;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataOnPrem;
import com.beldero.android.core.model.zincSqlRequest.ZincSqlRequest;
import com.beldero.android.core.model.zincSqlRequest.ZincSqlRequestPostData;
import com.beldero.android.core.model.zincSqlRequest.ZincSqlRequestResponse;
import com.beldero.android.core.model.zincSqlRequest.ZincSqlRequestResponseData;

import java.util.List;

import javax.inject.Inject;

public class ZincSqlRequestService implements IZincSqlRequestService {
    private final IJsonHelper jsonHelper;
    private final IProfileRepository profileRepository;
    private final IWebDataService webDataService;
    private final IWebServiceUrlHelper webServiceUrlHelper;

    @Inject
    public ZincSqlRequestService(IJsonHelper jsonHelper, IProfileRepository profileRepository, IWebDataService webDataService, IWebServiceUrlHelper webServiceUrlHelper) {
        this.jsonHelper = jsonHelper;
        this.profileRepository = profileRepository;
        this.webDataService = webDataService;
        this.webServiceUrlHelper = webServiceUrlHelper;
    }

    @Override
    public void updateExpiredCachedData(Boolean userWaiting) {

    }

    public void cacheData(Account account, String formId, List<ZincDefinitionMetadataOnPrem.SqlRequest> sqlRequestControl) {
    }

    /**
     * Unlike the list lookup request, this one carries a body and the formId, so the web data
     * layer can keep SQL results for each form.
     */
    private WebDataEngineRequest generateWebDataSqlRequest(String requestUrl, String requestData, String formId) {
        WebDataEngineRequest wDER = new WebDataEngineRequest();
        wDER.requestType = Enums.WebDataRequestType.SqlRequest;
        wDER.url = requestUrl;
        wDER.authenticate = false;
        wDER.contentType = Enums.HtmlRequestContentType.Json;
        wDER.forceRefresh = false;
        wDER.request = requestData;
        wDER.formId = formId;
        return wDER;
    }

    public boolean executeRequest(QueueRequest request) {
        return false;
    }

    public String getExecutionInProgressMessage() {
        return null;
    }

    public String getExecutionErrorMessage() {
        return null;
    }

    public void executionComplete(QueueRequest request, boolean wasSuccessful) {

    }

    /**
     * Queued work runs only while the profile reports that it is logged in.
     */
    public boolean canExecuteRequest() {
        return profileRepository.isLoggedIn();
    }

    public boolean requireActiveProfile() {
        return true;
    }

    public String getSqlRequest(Account account,
                                String formId,
                                String sqlRequestJson,
                                boolean wrapReturn,
                                boolean forceRefresh) {
        // The same JSON is read twice: once as the full request, which carries requestId and a
        // nested postData, and once as if the post data fields sat at the top level.
        ZincSqlRequest request = jsonHelper.deserializeObjectNoCase(sqlRequestJson, ZincSqlRequest.class);
        ZincSqlRequestPostData postData = jsonHelper.deserializeObjectNoCase(sqlRequestJson, ZincSqlRequestPostData.class);
        // Setting formId before the check below means the formId condition depends only on the
        // caller's formId.
        postData.formId = formId;
        final String databaseServiceSqlRequestEndpoint = webServiceUrlHelper.getSqlRequestUrl(account);

        // Use the top-level post data only when every field is present, otherwise the nested postData
        String requestData;
        // Uses the top-level fields only when all nine are present. For example, a payload with
        // server, database and the other fields at the top level but no timeout falls back to
        // request.postData. That fallback object does not receive formId here; the formId goes on
        // the engine request instead.
        if (postData.authType != null && postData.database != null && postData.displayField != null && postData.formId != null && postData.queryType != null && postData.secureStoreTargetApp != null && postData.server != null && postData.timeout != null && postData.valueField != null) {
            requestData = jsonHelper.serializeObjectNoCase(postData, ZincSqlRequestPostData.class);
        } else {
            requestData = jsonHelper.serializeObjectNoCase(request.postData, ZincSqlRequestPostData.class);
        }

        WebDataEngineRequest webDataEngineRequest = generateWebDataSqlRequest(databaseServiceSqlRequestEndpoint, requestData, formId);
        // The fourth flag is false here, whereas the list lookup passes true. forceRefresh is
        // passed through from the caller.
        WebDataEngineResponse response = webDataService.getData(account, webDataEngineRequest, wrapReturn, false, forceRefresh);
        if (response != null) {
            // Wrapped output keeps only result, status and error, under the caller's requestId.
            // Unwrapped output serializes the whole engine response.
            if (wrapReturn) {
                ZincSqlRequestResponse sqlRequestResponse = new ZincSqlRequestResponse();
                sqlRequestResponse.response = new ZincSqlRequestResponseData();
                sqlRequestResponse.requestId = request.requestId;
                sqlRequestResponse.response.result = response.response;
                sqlRequestResponse.response.status = response.statusCode;
                sqlRequestResponse.response.error = response.error;

                return jsonHelper.serializeObjectNoCase(sqlRequestResponse, ZincSqlRequestResponse.class);
            } else {
                return jsonHelper.serializeObjectNoCase(response, WebDataEngineResponse.class);
            }
        }

        // Reached only when getData returns no response.
        return null;
    }
}
