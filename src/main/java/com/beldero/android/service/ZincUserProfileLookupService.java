/*
 * Turns user-profile lookup definitions into queued background work and answers profile lookups
 * through the shared web-data service and its cache. cacheData builds each lookup's engine request
 * and derives its signature, and it enqueues a lookup only when no cache entry matches. The queue
 * later hands the serialized request back to executeRequest, which resolves the account and calls
 * getUserProfile. getUserProfile rebuilds the request, fetches through the web-data service and
 * returns the response text, merging the results into the original input when a refresh is forced.
 * updateExpiredCachedData walks the profile's cached lookups and re-enqueues the ones past
 * retention, or all of them for a user action.
 */
package com.beldero.android.service;

import android.util.Base64;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IWebDataService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IZincUserProfileLookupService;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.QueueRequest;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.core.model.webData.WebDataCacheEntry;
import com.beldero.android.core.model.webData.WebDataEngineRequest;
import com.beldero.android.core.model.webData.WebDataEngineResponse;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataO365;
import com.beldero.android.core.model.zincUserProfile.ZincUserProfile;
import com.beldero.android.core.model.zincUserProfile.ZincUserProfileRequest;

import java.util.List;

import javax.inject.Inject;

public class ZincUserProfileLookupService implements IZincUserProfileLookupService {

    private final IAccountSettingRepository accountRepository;
    private final INetworkHelper networkHelper;
    private final IJsonHelper jsonHelper;
    private final IProfileRepository profileRepository;
    private final IQueueHelper queueHelper;
    private final IWebDataService webDataService;
    private final IWebServiceUrlHelper webServiceUrlHelper;
    private final IDatabaseStorageHelper databaseStorageHelper;

    @Inject
    public ZincUserProfileLookupService(IAccountSettingRepository accountRepository, INetworkHelper networkHelper, IJsonHelper jsonHelper,
            IProfileRepository profileRepository, IQueueHelper queueHelper, IWebDataService webDataService,
            IWebServiceUrlHelper webServiceUrlHelper, IDatabaseStorageHelper databaseStorageHelper) {
        this.accountRepository = accountRepository;
        this.networkHelper = networkHelper;
        this.jsonHelper = jsonHelper;
        this.profileRepository = profileRepository;
        this.queueHelper = queueHelper;
        this.webDataService = webDataService;
        this.webServiceUrlHelper = webServiceUrlHelper;
        this.databaseStorageHelper = databaseStorageHelper;
    }

    /**
     * Builds the unauthenticated JSON engine request that both cacheData and getUserProfile use,
     * so for the same url, formId and body the two paths give equal requests and therefore equal
     * inputs to generateSignature.
     */
    private WebDataEngineRequest generateWebDataUserProfileLookupRequest(String url, String formId, String serializedRequest) {
        WebDataEngineRequest webDataRequest = new WebDataEngineRequest();
        // The UserProfile request type is also the key updateExpiredCachedData uses to list this
        // service's cache entries.
        webDataRequest.requestType = Enums.WebDataRequestType.UserProfile;
        webDataRequest.url = url;
        webDataRequest.authenticate = false;
        webDataRequest.contentType = Enums.HtmlRequestContentType.Json;
        webDataRequest.forceRefresh = false;
        webDataRequest.request = serializedRequest;
        webDataRequest.formId = formId;
        return webDataRequest;
    }

    /**
     * Enqueues a background lookup for each definition that has no cache entry yet. The URL
     * depends only on the account and formId, so it is computed once before the loop. An empty
     * list enqueues nothing.
     */
    @Override
    public void cacheData(Account account, String formId, List<ZincDefinitionMetadataO365.UserProfileLookup> userProfileLookupList) {
        String url = webServiceUrlHelper.getUserProfileLookupUrl(account, formId);
        for (ZincDefinitionMetadataO365.UserProfileLookup userProfileLookup : userProfileLookupList) {
            ZincUserProfileRequest userProfileRequest = new ZincUserProfileRequest(userProfileLookup.getAccountName(), userProfileLookup.getProperties(), formId);
            String request = this.jsonHelper.serializeObjectNoCase(userProfileRequest, ZincUserProfileRequest.class);
            WebDataEngineRequest webDataRequest = generateWebDataUserProfileLookupRequest(url, formId, request);
            // The signature is part of the cache lookup key below, along with the profile,
            // account, request type, URL and formId.
            String requestSignature = webDataService.generateSignature(webDataRequest);
            WebDataCacheEntry cacheEntry = this.databaseStorageHelper.getWebDataCacheEntry(account.profileId,
                    account.accountId, webDataRequest.requestType, webDataRequest.url, requestSignature, formId);

            // Existing entries, fresh or stale, are left alone here; refreshing stale ones is the
            // job of updateExpiredCachedData.
            if (cacheEntry == null) {
                enqueueCacheUserProfile(account, userProfileRequest, formId, false);
            }
        }
    }

    /**
     * Public so other callers can queue a lookup with user-action priority; cacheData always
     * passes false.
     */
    public void enqueueCacheUserProfile(Account account, ZincUserProfileRequest userProfileRequest, String formId, boolean userAction) {
        QueueRequest serviceRequest = createQueueRequestForUserProfileLookup(account, userProfileRequest, formId, userAction);
        queueHelper.enqueue(serviceRequest);
    }

    private QueueRequest createQueueRequestForUserProfileLookup(Account account, ZincUserProfileRequest userProfileRequest, String formId,
            boolean userAction) {
        QueueRequest request = new QueueRequest();
        request.accountId = account.accountId;
        request.profileId = account.profileId;
        request.sourceUrl = null;
        request.serviceType = Enums.QueueServiceType.UniversalUserProfileLookup;
        request.data = this.jsonHelper.serializeObjectNoCase(userProfileRequest, ZincUserProfileRequest.class);
        // The signature is the Base64 of the serialized body with no line breaks, so two requests
        // with identical data get identical signatures; for example, a body of {} yields e30=.
        request.signature = Base64.encodeToString(request.data.getBytes(), Base64.NO_WRAP);
        request.formId = formId;

        // The priority carries the userAction flag through the queue: executeRequest turns
        // UserAction priority back into userAction true for getUserProfile.
        if (userAction) {
            request.priority = Enums.QueuePriority.UserAction;
        } else {
            request.priority = Enums.QueuePriority.Background;
        }

        return request;
    }

    @Override
    public boolean canExecuteRequest() {
        // Only execute if there is an active profile
        return this.profileRepository.isLoggedIn();
    }

    /**
     * Returns true without any lookup when the request has no profile id or its account no longer
     * exists. Otherwise it returns true only when getUserProfile got a response.
     */
    @Override
    public boolean executeRequest(QueueRequest request) {
        if (request.profileId == 0) {
            return true;
        }

        Account account = accountRepository.get(request.accountId);

        if (account == null) {
            return true;
        }

        // forceRefresh is false here, which leaves it to the web-data service whether cached data
        // is used; a null result makes this method return false.
        String response = getUserProfile(account, request.data, request.formId, false, request.priority == Enums.QueuePriority.UserAction);
        return response != null;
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
     * Expects serializedRequest to be a JSON profile lookup that carries accountName and
     * properties. It returns the raw response text, or on a forced refresh a copy of the input
     * with the fetched results set, or null when the web-data service returns nothing.
     */
    @Override
    public String getUserProfile(Account account, String serializedRequest, String formId, boolean forceRefresh, boolean userAction) {
        // The input is read as a ZincUserProfile rather than as a request so that its results
        // field can be filled and sent back on a forced refresh.
        ZincUserProfile userProfileRequest = jsonHelper.deserializeObjectNoCase(serializedRequest, ZincUserProfile.class);
        String url = webServiceUrlHelper.getUserProfileLookupUrl(account, formId);
        // The outgoing body is rebuilt from accountName and properties with the formId argument,
        // so no other field of the input reaches the request or its signature.
        ZincUserProfileRequest actualRequest = new ZincUserProfileRequest(userProfileRequest.accountName, userProfileRequest.properties, formId);
        String request = this.jsonHelper.serializeObjectNoCase(actualRequest, ZincUserProfileRequest.class);

        if (account.authenticationType != Enums.AuthenticationType.SPFx) {
            actualRequest.formId = formId;
        }

        WebDataEngineRequest webDataRequest = generateWebDataUserProfileLookupRequest(url, formId, request);
        WebDataEngineResponse response = this.webDataService.getData(account, webDataRequest, forceRefresh, false, userAction);

        if (response != null) {
            // Only a forced refresh changes the shape of the output; if the response does not
            // parse into a profile, the raw text is returned, as on the non-forced path.
            if (forceRefresh) {
                ZincUserProfile zincUserProfile = this.jsonHelper.deserializeObjectNoCase(response.response, ZincUserProfile.class);
                if (zincUserProfile != null) {
                    userProfileRequest.results = zincUserProfile.results;
                    return jsonHelper.serializeObjectNoCase(userProfileRequest, ZincUserProfile.class);
                }

                return response.response;
            } else {
                return response.response;
            }
        }

        return null;
    }

    /**
     * Queues refresh lookups for this profile's cached user-profile entries; nothing happens while
     * offline or when the store returns no list.
     */
    @Override
    public void updateExpiredCachedData(Boolean userAction) {
        // If there is no active network connection abort processing
        if (!networkHelper.isOnline()) {
            return;
        }

        // Get profile information
        final Profile profile = profileRepository.get();

        // Grab all existing UserProfile cache entries in the data store for this profile
        List<WebDataCacheEntry> userProfileLookupEntries =
                databaseStorageHelper.getWebDataCacheEntries(profile.profileId, Enums.WebDataRequestType.UserProfile);
        if (userProfileLookupEntries == null) {
            return;
        }

        // Check each entry for retention lapse and queue for refresh
        for (WebDataCacheEntry entry : userProfileLookupEntries) {
            // A user action skips the retention check, so every entry is re-queued. Otherwise only
            // the entries past the profile's retention length in minutes are queued, and they go
            // in with Background priority.
            if (userAction || webDataService.isCachedDataLapseRetentionPeriod(entry, profile.cachedDataRetentionLengthInMinutes)) {
                Account account = accountRepository.get(entry.accountId);
                // Entries whose account has been removed are skipped rather than queued, because
                // the queue request needs the account and profile ids.
                if (account == null) {
                    continue;
                }
                // The entry's stored request is read back as a lookup request and re-queued under
                // the entry's own formId.
                enqueueCacheUserProfile(
                        account,
                        jsonHelper.deserializeObjectNoCase(entry.request, ZincUserProfileRequest.class),
                        entry.formId,
                        userAction);
            }
        }
    }
}
