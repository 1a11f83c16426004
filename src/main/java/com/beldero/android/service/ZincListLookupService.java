/*
 * Caches lookup lists for forms by queueing background jobs and running them later against the web
 * data layer. There are two ways in. cacheAllLists and enqueueCacheList queue a full fetch whose
 * list parameters are serialized into the request data. checkAndRecacheAllListsIfNeeded queues a
 * change-token recheck for each stored List cache entry of an account. When the queue calls
 * executeRequest, the presence of a change token picks the branch: a recheck through
 * checkAndRecacheListIfNeeded, or a full fetch through cacheEntireList and getFilteredList.
 * Callers can also call getFilteredList directly with wrapReturn set, which is the only case where
 * items are filtered on the device.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IWebDataService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IZincListLookupService;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.QueueRequest;
import com.beldero.android.core.model.ZincList;
import com.beldero.android.core.model.ZincListContent;
import com.beldero.android.core.model.ZincListItem;
import com.beldero.android.core.model.ZincListParameters;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.webData.WebDataCacheEntry;
import com.beldero.android.core.model.webData.WebDataEngineRequest;
import com.beldero.android.core.model.webData.WebDataEngineResponse;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataO365;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import net.sf.cglib.core.CollectionUtils;
import net.sf.cglib.core.Predicate;

public class ZincListLookupService implements IZincListLookupService {
    private final IAccountSettingRepository accountRepository;
    /**
     * Used only to decide whether a response status counts as success in getFilteredList.
     */
    private final IHttpServiceHelper httpServiceHelper;
    private final IJsonHelper jsonHelper;
    /**
     * Consulted by canExecuteRequest, so queued work waits until the profile reports it is logged
     * in.
     */
    private final IProfileRepository profileRepository;
    private final IQueueHelper queueHelper;
    private final IWebDataService webDataService;
    private final IWebServiceUrlHelper webServiceUrlHelper;
    private final IDatabaseStorageHelper databaseStorageHelper;

    @Inject
    public ZincListLookupService(IAccountSettingRepository accountRepository, IHttpServiceHelper httpServiceHelper, IJsonHelper jsonHelper,
                                 IProfileRepository profileRepository, IQueueHelper queueHelper, IWebDataService webDataService,
                                 IWebServiceUrlHelper webServiceUrlHelper, IDatabaseStorageHelper databaseStorageHelper) {
        this.accountRepository = accountRepository;
        this.httpServiceHelper = httpServiceHelper;
        this.jsonHelper = jsonHelper;
        this.profileRepository = profileRepository;
        this.queueHelper = queueHelper;
        this.webDataService = webDataService;
        this.webServiceUrlHelper = webServiceUrlHelper;
        this.databaseStorageHelper = databaseStorageHelper;
    }

    @Override
    public void cacheAllLists(Account account, String formId, List<ZincDefinitionMetadataO365.ListLookupControl> listLookupControls) {
        // Mutates each control's listId in place before reading it back, so callers see the
        // stripped id afterwards. Every listId must be non-null, because stripListIdOnly calls
        // contains on it.
        for (ZincDefinitionMetadataO365.ListLookupControl listLookupControl : listLookupControls) {
            listLookupControl.setListId(stripListIdOnly(listLookupControl.getListId()));

            enqueueCacheList(account, formId, new ZincListParameters(
                    listLookupControl.getSiteUrl(),
                    listLookupControl.getListId(),
                    listLookupControl.getViewName(),
                    listLookupControl.getLabelColumn(),
                    listLookupControl.getFilterColumn()));
        }
    }

    @Override
    public void checkAndRecacheAllListsIfNeeded(Account account) {
        // Only cache entries of type List for this profile and account are considered. An empty
        // result enqueues nothing.
        for (WebDataCacheEntry webDataCacheEntry : databaseStorageHelper.getWebDataCacheEntries(account.profileId, account.accountId, Enums.WebDataRequestType.List)) {
            String sourceUrl = webDataCacheEntry.url;
            String currentChangeToken = webDataCacheEntry.changeToken;
            // Entries without a stored url or change token are skipped, because executeRequest
            // needs a non-null change token to take the recheck branch.
            if (sourceUrl != null && currentChangeToken != null) {
                QueueRequest queueRequest = createQueueRequestForZincListLookup(sourceUrl, account, currentChangeToken);
                queueHelper.enqueue(queueRequest);
            }
        }
    }

    /**
     * Builds a recheck request. The change token doubles as the signature, and formId stays null
     * because the cached url already identifies the list.
     */
    public QueueRequest createQueueRequestForZincListLookup(String sourceUrl, Account account, String changeToken) {
        QueueRequest queueRequest = new QueueRequest();
        queueRequest.instanceId = -1;
        queueRequest.formId = null;
        queueRequest.accountId = account.accountId;
        queueRequest.profileId = account.profileId;
        queueRequest.serviceType = Enums.QueueServiceType.UniversalListLookup;
        queueRequest.priority = Enums.QueuePriority.Background;
        queueRequest.changeToken = changeToken;
        queueRequest.signature = queueRequest.changeToken;
        queueRequest.sourceUrl = sourceUrl;
        return queueRequest;
    }

    private String stripListIdOnly(String listId) {
        // Keeps the text before the first ";#" separator. For example, "abc;#Title" becomes "abc",
        // ";#x" becomes an empty string, and an id with no separator is returned unchanged.
        return listId.contains(";#") ?  listId.split(";#")[0] : listId;
    }

    @Override
    public void enqueueCacheList(Account account, String formId, ZincListParameters listParameters) {
        final QueueRequest queueRequest = createQueueRequestForZincListLookup(account, formId, listParameters);
        queueHelper.enqueue(queueRequest);
    }

    /**
     * Builds a full-fetch request. changeToken is not set here, and executeRequest routes any
     * request whose changeToken is null to cacheEntireList. The serialized parameters travel in
     * data and are read back by getFilteredList.
     */
    private QueueRequest createQueueRequestForZincListLookup(Account account, String formId, ZincListParameters listParameters) {
        QueueRequest queueRequest = new QueueRequest();
        queueRequest.instanceId = -1;
        queueRequest.formId = formId;
        queueRequest.accountId = account.accountId;
        queueRequest.profileId = account.profileId;
        queueRequest.sourceUrl = null;
        queueRequest.serviceType = Enums.QueueServiceType.UniversalListLookup;
        queueRequest.priority = Enums.QueuePriority.Background;
        queueRequest.resourceId = generateListLookupResourceId(listParameters);
        queueRequest.data = jsonHelper.serializeObjectNoCase(listParameters, ZincListParameters.class);

        return queueRequest;
    }

    public String generateListLookupResourceId(ZincListParameters listParameters) {
        // Joins the four list settings with "|". For example, listId "L1", view "All", label
        // "Title" and filter "Cat" give "L1|All|Title|Cat". A null field is rendered as the text
        // "null".
        return String.format("%s|%s|%s|%s", listParameters.listId, listParameters.listView, listParameters.labelColumn, listParameters.filterColumn);
    }

    @Override
    public boolean canExecuteRequest() {
        return profileRepository.isLoggedIn();
    }

    @Override
    public boolean executeRequest(QueueRequest request) {
        // A request with profile id 0, or whose account no longer exists, returns true without
        // doing any network work.
        if (request.profileId == 0) {
            return true;
        }

        Account account = accountRepository.get(request.accountId);

        if (account == null) {
            return true;
        }

        if (request.changeToken != null) {
            return checkAndRecacheListIfNeeded(request, account, request.changeToken);
        } else {
            return cacheEntireList(account, request);
        }
    }

    /**
     * Always returns true, whatever getData produced. Passing the stored change token lets the web
     * data layer decide whether the cached list has to be fetched again.
     */
    public boolean checkAndRecacheListIfNeeded(QueueRequest request, Account account, String changeToken) {
        WebDataEngineRequest webDataEngineRequest = generateWebDataListLookupRequest(request.sourceUrl, changeToken);
        webDataService.getData(account, webDataEngineRequest, false, true, false);

        return true;
    }

    /**
     * Success means only that getFilteredList got a response back. An error status still produces
     * non-null JSON and so still counts as success. wrapReturn is false, so no filtering is
     * applied.
     */
    public boolean cacheEntireList(Account account, QueueRequest request) {
        String filteredListJson = getFilteredList(account, request.formId, request.data, false);
        if (filteredListJson != null) {
            return true;
        }

        return false;
    }

    @Override
    public String getFilteredList(Account account, String formId, String listParametersJson, boolean wrapReturn) {
        String filteredResponseJson = null;

        ZincListParameters listParameters = jsonHelper.deserializeObjectNoCase(listParametersJson, ZincListParameters.class);

        // Drops empty filter strings. For example, ["", "A"] becomes ["A"], and ["", ""] becomes
        // an empty list, which turns off filtering below. filterValue must be non-null.
        listParameters.filterValue.removeAll(Collections.singleton(""));

        Enums.DbItemType formDbItemType = databaseStorageHelper.getItemTypeForFormId(formId);
        Enums.FormSchema formSchema = databaseStorageHelper.getSchemaForFormId(formId);

        String requestUrl = webServiceUrlHelper.getListLookupUrl(account, formId, formDbItemType, formSchema, null, listParameters);
        // A null change token marks this as a plain fetch rather than a recheck.
        WebDataEngineRequest webDataEngineRequest = generateWebDataListLookupRequest(requestUrl, null);

        WebDataEngineResponse response = webDataService.getData(account, webDataEngineRequest, wrapReturn, true, false);
        // A null response leaves filteredResponseJson null, and that is the only way this method
        // returns null.
        if (response != null) {
            ZincList zincList = new ZincList();
            // Echoes the caller's requestId so the caller can match this answer to its request.
            zincList.requestId = listParameters.requestId;
            // 304 (not modified) counts as success
            if (!httpServiceHelper.statusOk(response.statusCode) && response.statusCode != 304) {
                zincList.error = response.error;
                zincList.items = null;
            } else {
                // If the body deserializes to null, items stays unset but the ZincList is still
                // serialized.
                ZincListContent listContent = jsonHelper.deserializeObjectNoCase(response.response, ZincListContent.class);
                if (listContent != null) {
                    // Filtering happens only for wrapped, direct calls that have at least one
                    // non-empty filter value. Background caching keeps the full list.
                    if (listParameters.filterValue.size() > 0 && wrapReturn) {
                        listContent = filterListJson(listContent, listParameters.filterValue);
                    }

                    zincList.items = listContent.items;
                }
            }

            filteredResponseJson = jsonHelper.serializeObjectNoCase(zincList, ZincList.class);
        }


        return filteredResponseJson;
    }

    public ZincListContent filterListJson(ZincListContent listContent, final List<String> filterValue) {
        // A null item list is passed back untouched, because there is nothing to filter.
        if (listContent.items == null) {
            return listContent;
        }

        // Keeps only the items for which the predicate returns true. The list is replaced on the
        // same listContent object, which is also returned.
        listContent.items = (List<ZincListItem>) CollectionUtils.filter(listContent.items,
                new Predicate() {
                    @Override
                    public boolean evaluate(Object arg) {
                        ZincListItem zincListItem = (ZincListItem) arg;
                        // An item is kept if any one of its filterValues appears in the requested
                        // values. For example, with a request of ["A"], an item with ["B","A"] is
                        // kept and an item with ["C"] is dropped.
                        for (String s : zincListItem.filterValues) {
                            if (filterValue.contains(s)) {
                                return true;
                            }
                        }

                        return false;
                    }
                });

        return listContent;
    }

    /**
     * Shared by both paths. requestUrl is the full lookup url for a fetch or the cached url for a
     * recheck, and currentChangeToken is null for a fetch.
     */
    public WebDataEngineRequest generateWebDataListLookupRequest(String requestUrl, String currentChangeToken) {
        WebDataEngineRequest webDataEngineRequest = new WebDataEngineRequest();
        webDataEngineRequest.requestType = Enums.WebDataRequestType.List;
        webDataEngineRequest.url = requestUrl;
        webDataEngineRequest.authenticate = false;
        webDataEngineRequest.contentType = Enums.HtmlRequestContentType.Json;
        webDataEngineRequest.forceRefresh = false;
        webDataEngineRequest.changeToken = currentChangeToken;

        return webDataEngineRequest;
    }

    @Override
    public String getExecutionInProgressMessage() {
        return null;
    }

    @Override
    public String getExecutionErrorMessage() {
        return null;
    }

    @Override
    public void executionComplete(QueueRequest request, boolean wasSuccessful) {

    }

    @Override
    public boolean requireActiveProfile() {
        return true;
    }
}
