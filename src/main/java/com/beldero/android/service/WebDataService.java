/*
 * Fetches web data for an account by combining an on-device cache with live HTTP calls. getData
 * looks up a cache entry keyed by profile, account, request type, URL, signature and form id. It
 * then either answers from that entry or goes through getDataFromWebOrReturnCache, which calls
 * performWebRequest, retries via shouldRetryRequest and, on a 2xx, stores the body with
 * saveWebData and logs analytics. generateSignature turns the request body into the key part that
 * separates requests to the same URL, and isCachedDataLapseRetentionPeriod decides when an entry
 * is too old. getData may write the cached change token into the caller's request object, which
 * performWebRequest later reads.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IWebDataService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.ZincDataSourcesRequest;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.httpclientmodel.HttpGetRequest;
import com.beldero.android.core.model.httpclientmodel.HttpPostRequest;
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult;
import com.beldero.android.core.model.webData.WebDataCacheEntry;
import com.beldero.android.core.model.webData.WebDataEngineRequest;
import com.beldero.android.core.model.webData.WebDataEngineResponse;
import com.beldero.android.core.model.zincSqlRequest.ZincSqlRequestPostData;
import com.beldero.android.core.model.zincUserProfile.ZincUserProfileRequest;
import com.beldero.android.core.model.zincWebRequest.ZincWebRequestPostData;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.HttpServiceHelper;

import java.util.Date;

import javax.inject.Inject;

import org.apache.commons.lang3.ArrayUtils;

public class WebDataService implements IWebDataService {
    private IAnalyticsHelper analyticsHelper;
    private IDatabaseStorageHelper databaseStorageHelper;
    private IHttpServiceHelper httpServiceHelper;
    private IJsonHelper jsonHelper;
    private INetworkHelper networkHelper;
    private IWebServiceUrlHelper webServiceUrlHelper;
    private IDateTimeHelper dateTimeHelper;
    /**
     * Read on every cache decision to get the profile's retention setting, so a changed setting
     * applies to the next getData call.
     */
    private IProfileRepository profileRepository;

    @Inject
    public WebDataService(IAnalyticsHelper analyticsHelper, IDatabaseStorageHelper databaseStorageHelper, IHttpServiceHelper httpServiceHelper, IJsonHelper jsonHelper, INetworkHelper networkHelper, IWebServiceUrlHelper webServiceUrlHelper, IDateTimeHelper dateTimeHelper, IProfileRepository profileRepository) {
        this.analyticsHelper = analyticsHelper;
        this.databaseStorageHelper = databaseStorageHelper;
        this.httpServiceHelper = httpServiceHelper;
        this.jsonHelper = jsonHelper;
        this.networkHelper = networkHelper;
        this.webServiceUrlHelper = webServiceUrlHelper;
        this.dateTimeHelper = dateTimeHelper;
        this.profileRepository = profileRepository;
    }

    /**
     * DataSource, WebRequest and NACPeoplePicker requests always go to the network first; for them
     * the cache is only a fallback, and getData skips the hit-count update.
     */
    private Boolean webDataRequestRequiresLiveData(final WebDataEngineRequest webDataEngineRequest) {
        if (webDataEngineRequest.requestType == Enums.WebDataRequestType.DataSource || webDataEngineRequest.requestType == Enums.WebDataRequestType.WebRequest || webDataEngineRequest.requestType == Enums.WebDataRequestType.NACPeoplePicker) {
            return true;
        }

        return false;
    }

    /**
     * Returns whatever the chosen path builds; this can be null when the server answers 304 and no
     * cache entry exists.
     */
    @Override
    public WebDataEngineResponse getData(final Account accountSetting, final WebDataEngineRequest webDataEngineRequest, final boolean ignoreExpiry, final boolean useChangeToken, final boolean forceRefresh) {
        // The signature does not include the change token, so saveWebData gets the same key when
        // it recomputes it after the token is set below.
        final String signature = generateSignature(webDataEngineRequest);
        final Boolean webDataRequestRequiresLiveData = webDataRequestRequiresLiveData(webDataEngineRequest);
        // cacheResult may be null; every web path receives it so that a failed call can fall back
        // to it.
        final WebDataCacheEntry cacheResult = this.databaseStorageHelper.getWebDataCacheEntry(accountSetting.profileId, accountSetting.accountId, webDataEngineRequest.requestType, webDataEngineRequest.url, signature, webDataEngineRequest.formId);
        WebDataEngineResponse response;

        if (webDataRequestRequiresLiveData) {
            response = getDataFromWebOrReturnCache(accountSetting, webDataEngineRequest, cacheResult, 0);
        } else if (cacheResult != null) {
            // With change tokens the cache is never served directly: the stored token goes out
            // with the request so the server can answer 304, and the cached body is then reused
            // with the cached timestamp.
            if (useChangeToken) {
                // Set the change token to send to the webservice to check for changes
                if (cacheResult.changeToken != null) {
                    // This changes the caller's request object; performWebRequest only sends the
                    // token on the GET path, that is, when the request body is empty.
                    webDataEngineRequest.changeToken = cacheResult.changeToken;
                }

                // Make the web request
                response = getDataFromWebOrReturnCache(accountSetting, webDataEngineRequest, cacheResult, 0);
            } else {
                // Without change tokens the entry is served as it is unless forceRefresh is set or
                // the entry has lapsed; e.g. with retention 30, an entry 12 minutes old gives a
                // cached 200 response.
                if (!forceRefresh && !isCachedDataLapseRetentionPeriod(cacheResult, profileRepository.get().cachedDataRetentionLengthInMinutes)) {
                    // The served copy is stamped with the current time, not the entry's updated
                    // time, and carries status 200 and the flag value true that every response not
                    // built from a fresh 2xx result carries.
                    response = new WebDataEngineResponse(webDataEngineRequest.requestType, webDataEngineRequest.url, cacheResult.response, 200, true, dateTimeHelper.now(null), null);
                } else {
                    response = getDataFromWebOrReturnCache(accountSetting, webDataEngineRequest, cacheResult, 0);
                }
            }
        } else {
            // With no entry, a failed call yields a response with the server's status and error
            // body and a null payload.
            response = getDataFromWebOrReturnCache(accountSetting, webDataEngineRequest, cacheResult, 0);
        }

        // The hit count is bumped whenever the caller asks to ignore expiry, whichever path
        // produced the response, including a live download.
        if (ignoreExpiry && !webDataRequestRequiresLiveData) {
            this.databaseStorageHelper.updateWebCacheHitCount(accountSetting.profileId, accountSetting.accountId, webDataEngineRequest.requestType, webDataEngineRequest.url, signature, webDataEngineRequest.formId);
        }

        return response;
    }

    /**
     * Returns null for an empty request body and for request types without a branch below, such as
     * NACPeoplePicker, so those requests are cached under a null signature. Each branch joins
     * chosen fields with "~" and Base64-encodes the bytes without line breaks.
     */
    @Override
    public String generateSignature(WebDataEngineRequest engineRequest) {
        String result = null;

        if (StringExtensions.isNullOrEmpty(engineRequest.request)) {
            return null;
        }

        // Customise output for each request type
        if (engineRequest.requestType == Enums.WebDataRequestType.UserProfile) {
            final ZincUserProfileRequest userProfileRequest = jsonHelper.deserializeObjectNoCase(engineRequest.request, ZincUserProfileRequest.class);
            String fields = StringExtensions.empty();

            // Properties are joined with commas in the order given, so the same properties in
            // another order give a different signature; e.g. account "a" with properties x and y
            // gives "a~x,y" before encoding.
            for (final String field : userProfileRequest.properties) {
                if (StringExtensions.isNullOrEmpty(fields)) {
                    fields = String.format("%s", field);
                } else {
                    fields = String.format("%s,%s", fields, field);
                }
            }

            result = android.util.Base64.encodeToString(String.format("%s~%s", userProfileRequest.accountName, fields).getBytes(), android.util.Base64.NO_WRAP);
        } else if (engineRequest.requestType == Enums.WebDataRequestType.WebRequest) {
            final ZincWebRequestPostData postData = jsonHelper.deserializeObjectNoCase(engineRequest.request, ZincWebRequestPostData.class);
            // The headers object is formatted with %s, so its toString output becomes part of the
            // key.
            result = android.util.Base64.encodeToString(String.format("%s~%s", postData.url, postData.headers).getBytes(), android.util.Base64.NO_WRAP);
        } else if (engineRequest.requestType == Enums.WebDataRequestType.DataSource) {
            final ZincDataSourcesRequest dataSourcesRequest = jsonHelper.deserializeObjectNoCase(engineRequest.request, ZincDataSourcesRequest.class);
            // The DataSource key includes the engine URL as well as the data source id and the
            // body signature supplied by the request model.
            result = android.util.Base64.encodeToString(String.format("%s~%s~%s", engineRequest.url, dataSourcesRequest.dataSourceId, dataSourcesRequest.requestBodySignature()).getBytes(), android.util.Base64.NO_WRAP);
        } else if (engineRequest.requestType == Enums.WebDataRequestType.SqlRequest) {
            final ZincSqlRequestPostData sqlRequest = jsonHelper.deserializeObjectNoCase(engineRequest.request, ZincSqlRequestPostData.class);
            // Nine SQL request fields form the key in this fixed order; changing the order or the
            // set means existing cache rows no longer match.
            result = android.util.Base64.encodeToString(String.format("%s~%s~%s~%s~%s~%s~%s~%s~%s", sqlRequest.authType, sqlRequest.database, sqlRequest.displayField, sqlRequest.formId, sqlRequest.queryType, sqlRequest.secureStoreTargetApp, sqlRequest.server, sqlRequest.timeout, sqlRequest.valueField).getBytes(), android.util.Base64.NO_WRAP);
        }

        return result;
    }

    /**
     * Recurses with retryCount + 1 for each retry; with the limit in shouldRetryRequest a request
     * goes out at most four times (counts 0 to 3) before falling back to the cache.
     */
    private WebDataEngineResponse getDataFromWebOrReturnCache(final Account accountSetting, final WebDataEngineRequest webDataEngineRequest, final WebDataCacheEntry cacheResult, final int retryCount) {
        final HttpRequestResult httpRequestResult = performWebRequest(accountSetting, webDataEngineRequest);
        WebDataEngineResponse response = null;

        // Only a 2xx body is stored and logged, so cache entries never hold error bodies.
        if (this.httpServiceHelper.statusOk(httpRequestResult.statusCode)) {
            // Get the response string to return and log online activity as we are live!
            response = new WebDataEngineResponse(webDataEngineRequest.requestType, webDataEngineRequest.url, httpRequestResult.responseString, httpRequestResult.statusCode, false, this.dateTimeHelper.now(null), null);
            saveWebData(accountSetting, webDataEngineRequest, response, httpRequestResult);
            logWebDataDownload(webDataEngineRequest.requestType, accountSetting);
        } else if (httpRequestResult.statusCode == 304) {
            // Get the response from the cache as there have been no changes reported from the web service
            if (cacheResult != null) {
                // A 304 reuses the cached body but keeps status 304 and the entry's own updated
                // time; with no entry, response stays null.
                response = new WebDataEngineResponse(webDataEngineRequest.requestType, webDataEngineRequest.url, cacheResult.response, httpRequestResult.statusCode, true, cacheResult.updated, null);
            }
        } else {
            // Any other status, including the 0 that performWebRequest returns when offline, may
            // be retried before the cache fallback.
            if (shouldRetryRequest(accountSetting, webDataEngineRequest, httpRequestResult, retryCount)) {
                return getDataFromWebOrReturnCache(accountSetting, webDataEngineRequest, cacheResult, retryCount + 1);
            }

            // Get the response from the cache with a 200 status code
            if (cacheResult != null) {
                // The fallback reports 200 rather than the failing status, with the entry's
                // updated time as its age.
                response = new WebDataEngineResponse(webDataEngineRequest.requestType, webDataEngineRequest.url, cacheResult.response, 200, true, cacheResult.updated, null);
            } else {
                // Without a cache entry the caller gets the failing status and the server's body
                // in the error slot, with no data.
                response = new WebDataEngineResponse(webDataEngineRequest.requestType, webDataEngineRequest.url, null, httpRequestResult.statusCode, true, null, httpRequestResult.responseString);
            }
        }

        return response;
    }

    /**
     * A 401 is retried for any account and request type; the wider set (e.g. 429, 503) is retried
     * only for DataSource requests on NWC accounts. Status 0 is never retried, and once retryCount
     * reaches 3 nothing is.
     */
    private Boolean shouldRetryRequest(final Account accountSetting, final WebDataEngineRequest webDataEngineRequest, final HttpRequestResult httpRequestResult, final int retryCount) {
        Boolean result = false;
        if (retryCount >= 3) {
            return result;
        }

        if (httpRequestResult.statusCode == 401) {
            result = true;
        } else if (accountSetting.authenticationType == Enums.AuthenticationType.NWC && webDataEngineRequest.requestType == Enums.WebDataRequestType.DataSource) {
            if (ArrayUtils.contains(new int[]{401, 429, 408, 502, 503, 504}, httpRequestResult.statusCode)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Writes a new entry from a 2xx result, holding the body, its timestamp, the change token from
     * the response headers, the raw request body and its signature, so the next getData with the
     * same key finds it.
     */
    private void saveWebData(final Account accountSetting, final WebDataEngineRequest webDataEngineRequest, final WebDataEngineResponse webDataEngineResponse, final HttpRequestResult httpRequestResult) {
        // Get the new change token from the response headers
        final String changeToken = getChangeTokenFromHttpResponse(httpRequestResult);
        final String signature = generateSignature(webDataEngineRequest);
        final WebDataCacheEntry cacheEntry = new WebDataCacheEntry(accountSetting.profileId, accountSetting.accountId, webDataEngineRequest.requestType, webDataEngineRequest.url, webDataEngineResponse.response, webDataEngineResponse.lastUpdated, changeToken, webDataEngineRequest.request, signature, webDataEngineRequest.formId);

        this.databaseStorageHelper.saveWebDataCacheEntry(cacheEntry);
    }

    /**
     * Makes no call while offline; it then returns status 0 and an empty body, so callers take the
     * failure path. A non-empty request body selects a JSON POST, otherwise a GET is sent; only
     * the GET carries the change token and honours the authenticate flag.
     */
    private HttpRequestResult performWebRequest(final Account accountSetting, final WebDataEngineRequest webDataEngineRequest) {
        HttpRequestResult httpRequestResult = new HttpRequestResult();
        httpRequestResult.responseString = StringExtensions.empty();
        httpRequestResult.statusCode = 0;
        HttpRequestResult postResponse;

        if (!networkHelper.isOnline()) {
            return httpRequestResult;
        }

        if (!StringExtensions.isNullOrEmpty(webDataEngineRequest.request)) {
            HttpPostRequest postRequest = new HttpPostRequest();
            postRequest.accountSetting = accountSetting;
            postRequest.contentType = Enums.HtmlRequestContentType.Json;
            postRequest.serviceUrl = webDataEngineRequest.url;
            postRequest.timeout = 14400000; // 4 hours
            final String requestContent = webDataEngineRequest.request;
            postResponse = this.httpServiceHelper.asyncPost(postRequest, requestContent);

            // On success the helper's own result object is returned whole, so saveWebData can read
            // the change token from it; on failure only the status and body are copied into the
            // new result.
            if (this.httpServiceHelper.statusOk(postResponse.statusCode)) {
                return postResponse;
            }

            httpRequestResult.statusCode = postResponse.statusCode;
            httpRequestResult.responseString = postResponse.responseString;

            return httpRequestResult;
        }

        HttpGetRequest getRequest = new HttpGetRequest();
        getRequest.serviceUrl = webDataEngineRequest.url;
        getRequest.accountSetting = accountSetting;
        getRequest.contentType = webDataEngineRequest.contentType;
        getRequest.isAuthenticationCheckDisabled = !webDataEngineRequest.authenticate;
        getRequest.changeToken = webDataEngineRequest.changeToken;

        return this.httpServiceHelper.get(getRequest);
    }

    /**
     * Uses the static HttpServiceHelper.getO365ChangeToken rather than the injected
     * httpServiceHelper.
     */
    private String getChangeTokenFromHttpResponse(final HttpRequestResult httpRequestResult) {
        return HttpServiceHelper.getO365ChangeToken(httpRequestResult);
    }

    private void logWebDataDownload(final Enums.WebDataRequestType requestType, final Account accountSetting) {
        this.analyticsHelper.logUniversalWebData(requestType, accountSetting);
    }

    /**
     * -1 means the entry never lapses. Otherwise the age is cut to whole minutes and must exceed
     * the setting: with setting 10, an entry 659000 ms old (10 whole minutes) is kept, while one
     * 11 minutes old lapses. With setting 0, any entry at least a minute old lapses. entry.updated
     * must be non-null.
     */
    @Override
    public Boolean isCachedDataLapseRetentionPeriod(final WebDataCacheEntry entry, final int cachedDataRetentionLengthInMinutes) {
        Boolean result = false;

        // -1 = Always keep
        // Time = Keep for up to X minutes else always refresh

        if (cachedDataRetentionLengthInMinutes == -1) {
            // Return false
        } else {
            // Age is measured against the system clock, not dateTimeHelper.
            final Date now = new java.util.Date();
            final long diff = now.getTime() - entry.updated.getTime();
            final long diffMinutes = diff / (60 * 1000);

            if (diffMinutes > cachedDataRetentionLengthInMinutes) {
                result = true;
            }
        }

        return result;
    }
}
