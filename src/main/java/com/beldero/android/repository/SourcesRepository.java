/*
 * Fetches the list of sources for one account over HTTP and wraps the outcome in a
 * RepositoryResponse. getSources first checks connectivity and returns a bare response with status
 * 408 and no items when the device is offline. Otherwise it builds a GET request from the
 * account's source URL and copies the HTTP status into the response. It then either carries the
 * error body and exception forward or deserializes the body into a list of Source. The four
 * helpers are set once by the injected constructor and only read afterwards.
 */
package com.beldero.android.repository;

import com.google.gson.reflect.TypeToken;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.ISourcesRepository;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.Source;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.httpclientmodel.HttpGetRequest;
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

public class SourcesRepository implements ISourcesRepository
{
    private IWebServiceUrlHelper _webServiceUrlHelper;
    private INetworkHelper _networkHelper;
    private IHttpServiceHelper _httpServiceHelper;
    private IJsonHelper _jsonHelper;

    @Inject
    public SourcesRepository(IHttpServiceHelper httpServiceHelper,
                             IWebServiceUrlHelper webServiceUrlHelper,
                             INetworkHelper networkHelper,
                             IJsonHelper jsonHelper)
    {
        _httpServiceHelper = httpServiceHelper;
        _webServiceUrlHelper = webServiceUrlHelper;
        _networkHelper = networkHelper;
        _jsonHelper = jsonHelper;
    }

    @Override
    public RepositoryResponse<Source> getSources(Account accountSetting)
    {
        // The response starts without items, message or exception, so callers should check
        // statusCode before reading items.
        RepositoryResponse repositoryResponse = new RepositoryResponse();

        if (!_networkHelper.isOnline())
        {
            // Offline is reported as a request timeout
            repositoryResponse = new RepositoryResponse();
            repositoryResponse.statusCode = 408;
            return repositoryResponse;
        }

        HttpGetRequest request = new HttpGetRequest();
        request.serviceUrl = _webServiceUrlHelper.getSourceUrl(accountSetting);
        request.accountSetting = accountSetting;
        HttpRequestResult httpRequestResult = _httpServiceHelper.get(request);

        // The status is copied before branching so callers see it in both outcomes; for example a
        // 404 leaves items unset and puts the server's body text into errorMessage.
        repositoryResponse.statusCode = httpRequestResult.statusCode;

        if (!isStatusOK(repositoryResponse.statusCode))
        {
            repositoryResponse.errorMessage = httpRequestResult.responseString;
            repositoryResponse.exception = httpRequestResult.exception;
        }
        else
        {
            // The anonymous TypeToken subclass keeps the generic ArrayList<Source> type available
            // at runtime, which a plain ArrayList.class could not express, and that type is handed
            // to deserializeCollection.
            Type type = new TypeToken<ArrayList<Source>>() {}.getType();
            repositoryResponse.items = (ArrayList) _jsonHelper.deserializeCollection(httpRequestResult.responseString, type);
        }

        return repositoryResponse;
    }

    private boolean isStatusOK(int code)
    {
        // Both ends are inclusive, so 200 and 299 count as success while 300 or 408 do not.
        return ((code >= 200) && (code <= 299));
    }
}
