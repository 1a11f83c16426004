/*
 * Forwards web requests from form definitions to the web-request endpoint through the web-data
 * service and returns the outcome as JSON text. getWebRequest reads the incoming JSON twice: once
 * as a wrapper with nested postData, and once as top-level post data. It picks whichever shape
 * carries url and headers and sends it as an unauthenticated JSON request. executeRequest does no
 * work and returns false, so requests run only through getWebRequest. On a forced refresh the
 * reply is wrapped with the caller's requestId; otherwise the whole engine response is serialized.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IWebDataService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IZincWebRequestService;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.QueueRequest;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.webData.WebDataEngineRequest;
import com.beldero.android.core.model.webData.WebDataEngineResponse;
import com.beldero.android.core.model.zincWebRequest.ZincWebRequest;
import com.beldero.android.core.model.zincWebRequest.ZincWebRequestPostData;
import com.beldero.android.core.model.zincWebRequest.ZincWebRequestResponse;
import com.beldero.android.core.model.zincWebRequest.ZincWebRequestResponseData;

import javax.inject.Inject;

public class ZincWebRequestService implements IZincWebRequestService {

    private final IJsonHelper jsonHelper;
    private final IProfileRepository profileRepository;
    private final IWebDataService webDataService;
    private final IWebServiceUrlHelper webServiceUrlHelper;

    @Inject
    public ZincWebRequestService(IJsonHelper jsonHelper, IProfileRepository profileRepository, IWebDataService webDataService,
            IWebServiceUrlHelper webServiceUrlHelper) {
        this.jsonHelper = jsonHelper;
        this.profileRepository = profileRepository;
        this.webDataService = webDataService;
        this.webServiceUrlHelper = webServiceUrlHelper;
    }

    /**
     * Differs from the user-profile lookup builder only in its request type, WebRequest, and in
     * the order of its parameters.
     */
    private WebDataEngineRequest generateWebDataWebRequest(String url, String serializedRequest, String formId) {
        WebDataEngineRequest webDataRequest = new WebDataEngineRequest();
        webDataRequest.requestType = Enums.WebDataRequestType.WebRequest;
        webDataRequest.url = url;
        webDataRequest.authenticate = false;
        webDataRequest.contentType = Enums.HtmlRequestContentType.Json;
        webDataRequest.forceRefresh = false;
        webDataRequest.request = serializedRequest;
        webDataRequest.formId = formId;
        return webDataRequest;
    }

    @Override
    public boolean canExecuteRequest() {
        // Only execute if there is an active profile
        return this.profileRepository.isLoggedIn();
    }

    @Override
    public boolean executeRequest(QueueRequest request) {
        //background requests are not supported
        return false;
    }

    @Override
    public void executionComplete(QueueRequest request, boolean success) {
        // no-op
    }

    @Override
    public String getExecutionErrorMessage() {
        return null;
    }

    @Override
    public String getExecutionInProgressMessage() {
        return null;
    }

    @Override
    public boolean requireActiveProfile() {
        return true;
    }

    /**
     * Returns null when the web-data service gives no response; otherwise it returns JSON text
     * whose shape depends on forceRefresh.
     */
    @Override
    public String getWebRequest(Account account, String formId, String serializedRequest, boolean forceRefresh, boolean userAction) {
        ZincWebRequest webRequestRequest = jsonHelper.deserializeObjectNoCase(serializedRequest, ZincWebRequest.class);

        // Also deserialize the whole request as ZincWebRequestPostData, for requests that carry the post data at the top level
        ZincWebRequestPostData webRequestRequestPostData = jsonHelper.deserializeObjectNoCase(serializedRequest, ZincWebRequestPostData.class);
        // The formId is stamped only on the nested post data; the top-level copy parsed above
        // keeps whatever formId the input carried.
        if (webRequestRequest.postData != null) {
            webRequestRequest.postData.formId = formId;
        }

        // The URL depends only on the account, unlike the profile lookup URL, which also takes the
        // formId.
        String url = webServiceUrlHelper.getWebRequestUrl(account);

        // In a Zinc request, the fields url and headers don't belong to postData,
        // whereas in a iForm request these fields belong to postData
        String request;
        // The top-level shape is sent only when both url and headers are present at the top level;
        // if only one of them is there, the nested postData is sent instead.
        if (webRequestRequestPostData.url != null && webRequestRequestPostData.headers != null) {
            request = this.jsonHelper.serializeObjectNoCase(webRequestRequestPostData, ZincWebRequestPostData.class);
        } else {
            request = this.jsonHelper.serializeObjectNoCase(webRequestRequest.postData, ZincWebRequestPostData.class);
        }

        WebDataEngineRequest webDataRequest = generateWebDataWebRequest(url, request, formId);
        WebDataEngineResponse response = this.webDataService.getData(account, webDataRequest, forceRefresh, false, userAction);

        if (response != null) {
            // A forced refresh returns the client-facing wrapper, with the requestId echoed from
            // the input and the engine's result, status code and error copied into its response.
            if (forceRefresh) {
                ZincWebRequestResponse webRequestResponse = new ZincWebRequestResponse();

                webRequestResponse.response = new ZincWebRequestResponseData();
                webRequestResponse.requestId = webRequestRequest.requestId;
                webRequestResponse.response.result = response.response;
                webRequestResponse.response.status = response.statusCode;
                webRequestResponse.response.error = response.error;

                return jsonHelper.serializeObjectNoCase(webRequestResponse, ZincWebRequestResponse.class);
            } else {
                // Without a forced refresh, the full engine response object is serialized as it
                // stands, not just its body.
                return jsonHelper.serializeObjectNoCase(response, WebDataEngineResponse.class);
            }
        }

        return null;
    }
}
