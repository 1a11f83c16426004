/*
 * Keeps cached lookup lists for form list-lookup controls in the local database and refreshes them
 * from a web service. A control asks for its list through getLookupListByListKey, which reads the
 * cache and, on a miss, either enqueues a background queue request or fetches at once. Queued
 * requests come back through executeRequest and reach the same fetchStoreAndLinkList path. A fetch
 * sends the cached change token, treats 304 as "reuse the stored list", and on 200 replaces the
 * stored list and its items while moving form references to the new row. Form references record
 * which forms use a list, so deleteListsForForm drops a list only when no form still refers to it.
 * The two static lock fields hold one shared object, so profile-wide enqueueing and each fetch run
 * one at a time across all instances.
 */
package com.beldero.android.repository;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IXmlFormDomParser;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.BooleanClass;
import com.beldero.android.core.model.Enums.DbItemType;
import com.beldero.android.core.model.Enums.FormSchema;
import com.beldero.android.core.model.Enums.LoggingTag;
import com.beldero.android.core.model.Enums.QueuePriority;
import com.beldero.android.core.model.Enums.QueueServiceType;
import com.beldero.android.core.model.Form;
import com.beldero.android.core.model.QueueRequest;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.Task;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedListLookupFormReference;
import com.beldero.android.core.model.cachingmodel.CachedListLookupItem;
import com.beldero.android.core.model.cachingmodel.CachedListLookupList;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.ChoiceControlModel;
import com.beldero.android.core.model.control.ListLookupControlModel;
import com.beldero.android.core.model.control.ListLookupItemControlModel;
import com.beldero.android.core.model.control.RepeatingSectionControlModel;
import com.beldero.android.core.model.httpclientmodel.HttpGetRequest;
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult;
import com.beldero.android.core.model.repeatingSection.RepeatingSectionItem;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListLookupRepository implements IListLookupRepository {
    /**
     * Both lock fields refer to the same Boolean object, assigned here, so a thread in
     * getLookupListsForProfile and a thread in fetchStoreAndLinkList exclude one another; because
     * the fields are static this holds across every instance, and reassigning either field would
     * separate the two locks.
     */
    private static Boolean _updateLookupListsLock = true;
    private static Boolean _listLookupFetchLock = _updateLookupListsLock;

    private static final Logger log = LoggerFactory.getLogger(ListLookupRepository.class);
    private final IJsonHelper _jsonHelper;
    private final IQueueHelper _queueHelper;
    private final IHttpServiceHelper _httpServiceHelper;
    private final IWebServiceUrlHelper _webServiceUrlHelper;
    private final INetworkHelper _networkHelper;
    private final IFormHelper _formHelper;
    private final IAccountSettingRepository _accountRepository;
    private final IDatabaseStorageHelper _databaseStorageHelper;
    private final IControlDeserializationHelper _controlHelper;
    private IXmlFormDomParser _domParser;
    private IUIHelper _uiHelper;
    private IResourceResolver _resourceResolver;
    private IProfileRepository _profileRepository;

    /**
     * Every collaborator comes from the injector; the constructor only stores them and starts no
     * work, so the object is ready to use right after construction.
     */
    @Inject
    public ListLookupRepository(IDatabaseStorageHelper databaseStorageHelper,
            IFormHelper formHelper,
            IControlDeserializationHelper controlDeserializationHelper,
            IJsonHelper jsonHelper,
            IQueueHelper queueHelper,
            IWebServiceUrlHelper webServiceUrlHelper,
            IHttpServiceHelper httpServiceHelper,
            IXmlFormDomParser domParser,
            INetworkHelper networkHelper, IUIHelper uiHelper,
            IResourceResolver resourceResolver,
            IAccountSettingRepository accountRepository,
            IProfileRepository profileRepository) {
        _accountRepository = accountRepository;
        _databaseStorageHelper = databaseStorageHelper;
        _formHelper = formHelper;
        _controlHelper = controlDeserializationHelper;
        _jsonHelper = jsonHelper;
        _queueHelper = queueHelper;
        _webServiceUrlHelper = webServiceUrlHelper;
        _httpServiceHelper = httpServiceHelper;
        _domParser = domParser;
        _networkHelper = networkHelper;
        _uiHelper = uiHelper;
        _resourceResolver = resourceResolver;
        _profileRepository = profileRepository;
    }

    @Override
    public RepositoryResponse<ListLookupControlModel> getLookupListByListKey(Account account,
            ListLookupControlModel controlModel,
            String searchString,
            Boolean ignoreMissingCache,
            Boolean enqueueUpdate,
            BooleanClass notModified) {
        RepositoryResponse<CachedListLookupList> response = new RepositoryResponse<>();
        // A null notModified is replaced by a local flag so the later getValue check can always
        // read it; the caller then cannot see whether a fetch returned 304.
        if (notModified == null) {
            notModified = new BooleanClass();
        }
        // attempt to find the list in cache
        CachedListLookupList foundLookupList = null;
        // With ignoreMissingCache true the cache is not read at all, so the list counts as missing
        // and is always re-fetched or re-queued; getLookupListsForSerializedFormXml passes its
        // requireResync flag here to force a refresh.
        if (!ignoreMissingCache) {
            foundLookupList = _databaseStorageHelper.getListLookupListByKey(account.profileId, account.accountId, controlModel.listKey);
        }
        // if the list is not in the cache, either queue a fetch or fetch it now
        if (foundLookupList == null) {
            if (controlModel != null) {
                // The waiting flag is raised before any fetch or enqueue begins so the control can
                // show that its choices are still loading.
                controlModel.setWaitingForData(true);
            }

            // With enqueueUpdate true nothing is fetched on this thread: a background queue
            // request carrying the list key and form id is added and an empty response with no
            // items is returned at once; executeRequest later handles that request through
            // fetchStoreAndLinkList.
            if (enqueueUpdate) {
                QueueRequest queueRequest = createQueueRequestForListLookup(account.profileId, account.accountId, controlModel.listKey, controlModel.formId);
                _queueHelper.enqueue(queueRequest);
                if (controlModel != null) {
                    controlModel.setWaitingForData(false);
                }
                return new RepositoryResponse<>();
            } else {
                // if enqueueUpdate has not been set to true, then synchronously fetch the list from the server
                // the list will be added to the database, or if not found on the server,
                // then foundLookupList will be null.
                foundLookupList = fetchStoreAndLinkList(account, controlModel.listKey, controlModel.formId, notModified);
                // if fetch returned null, then list could not be fetched from DB and/or could not be found on server
                if (foundLookupList == null) {
                    if (!enqueueUpdate) {
                        // The user gets a non-blocking message and the control is marked invalid;
                        // an offline device with no cached copy also ends here, because
                        // fetchStoreAndLinkList then returns the empty cache lookup.
                        _uiHelper.showNonBlockingMessage(_resourceResolver.getLookupListCantFetchList());
                        if (controlModel != null) {
                            controlModel.setValid(false);
                        }
                    }
                    // The not-found response carries no items, which is how callers tell it apart
                    // from a found list.
                    RepositoryResponse<ListLookupControlModel> notFoundResponse = new RepositoryResponse<>();
                    notFoundResponse.statusCode = response.statusCode;
                    notFoundResponse.errorMessage = response.errorMessage;
                    return notFoundResponse;
                }
            }
        }

        // Not modified (a fetch that got 304) leaves the choices already shown only on a refresh
        // that skipped the cache; after this caller's own cache miss the stored list fills the control.
        if (ignoreMissingCache && notModified.getValue()) {
            if (controlModel != null) {
                controlModel.setWaitingForData(false);
            }

            return null;
        } else {
            // The control's own filter value, holding the selected parent ids, together with
            // showAllIfNoMatches decides which cached items go into the control, and searchString
            // narrows them further in the database query.
            RepositoryResponse<ListLookupControlModel> modelResponse = createModelFromFoundList(
                    searchString, controlModel.getFilterValue(), controlModel.showAllIfNoMatches, controlModel, response, foundLookupList);

            if (controlModel != null) {
                controlModel.setWaitingForData(false);
            }

            return modelResponse;
        }
    }

    @Override
    public void deleteListsForForm(int profileId, int accountId, String formId) {
        // get resource Ids of lists used in the form
        List<Integer> listIds = _databaseStorageHelper.getListLookupReferenceIdsByForm(profileId, formId);
        // A null result means no lists are recorded for this form, so nothing is removed.
        if (listIds == null) {
            return;
        }

        // for each list remove the form reference and delete the list once no references remain
        for (int listId : listIds) {
            // Each list is unlinked from this form first and its remaining references are counted
            // afterwards; for example a list shared by two forms keeps one reference and survives,
            // while a list used only by this form drops to zero and is deleted, with true passed
            // where insertListLookupList passes false.
            _databaseStorageHelper.deleteListLookupReference(profileId, formId, listId);
            List<Integer> listForms = _databaseStorageHelper.getListLookupReferenceIdsByList(profileId, listId);
            // A null reference result is not treated as zero, so the list is kept in that case.
            if (listForms != null && listForms.size() == 0) {
                _databaseStorageHelper.deleteListLookupListById(listId, true);
            }
        }
    }

    @Override
    public <T extends BaseForm> void getLookupListsForSerializedForm(String serializedForm,
            Account account,
            DbItemType itemType,
            Boolean requireResync) {

        // The account's authentication type picks the handling: NWC accounts go to the Zinc
        // variant and every other type to the XML variant, which receives T explicitly because no
        // argument lets the compiler infer it.
        switch (account.authenticationType) {
            case NWC:
                this.getLookupListsForSerializedFormZinc(serializedForm, account, itemType, requireResync);
                break;

            default:
                this.<T>getLookupListsForSerializedFormXml(serializedForm, account, itemType, requireResync);
                break;
        }

    }

    public <T extends BaseForm> void getLookupListsForSerializedFormXml(String serializedForm,
                                                                     Account account,
                                                                     DbItemType itemType,
                                                                     Boolean requireResync) {

        // Nothing happens for a null or empty form, or for one whose text lacks the SharePoint
        // lookup control marker, so forms without lookup controls skip the full deserialize and
        // parse.
        if (!StringExtensions.isNullOrEmpty(serializedForm)) {
            if (serializedForm.contains("d3p1:SharePointLookupFormControlProperties")) {
                // deserialize
                T baseForm = null;
                int profileId = account.profileId;
                // itemType picks the concrete class, Form for forms and Task for every other type,
                // and the result is cast unchecked to T.
                if (itemType == DbItemType.Form) {
                    baseForm = (T) _jsonHelper.deserializeObject(serializedForm, Form.class);
                } else {
                    baseForm = (T) _jsonHelper.deserializeObject(serializedForm, Task.class);
                }

                _formHelper.htmlDecodeProperties(baseForm);

                // Set the xml dom in memory for form processing
                baseForm.setFormDom(_domParser.parse(baseForm.getFormXml()));

                // Parse the form xml and fill in the controls layout information
                Profile profile = _profileRepository.get();
                // After this call the form's control list holds the layout-populated controls that
                // getLookupListsForForm walks, built with the current profile.
                _controlHelper.populateFormModelWithControlsLayoutOptional(baseForm,
                        profile,
                        account,
                        null,
                        itemType,
                        true,
                        false);

                // requireResync becomes ignoreMissingCache and enqueueUpdate is fixed to true, so
                // each missing list (or, on resync, every list) is queued as a background request
                // and nothing is fetched on this thread.
                getLookupListsForForm(baseForm, account, requireResync, /*enqueueUpdate*/true, /*fetchInForeground*/false);
            }
        }
    }

    public  <T extends BaseForm> void getLookupListsForSerializedFormZinc(String serializedForm,
                                                                          Account account,
                                                                          DbItemType itemType,
                                                                          Boolean requireResync) {
    }

    @Override
    public <T extends BaseForm> void getLookupListsForForm(T baseForm,
            Account account,
            Boolean ignoreMissingCache,
            Boolean enqueueUpdate,
            Boolean fetchInForeground) {

        // Controls inside repeating sections are flattened in with the top-level ones so their
        // lookups are loaded too.
        List<BaseControlModel> listLookupControls = getFormAndSubFormControls(baseForm.getFormControls());
        for (BaseControlModel controlModel : listLookupControls) {
            // if the control is a list lookup, load its list
            if (controlModel.getClass() == ListLookupControlModel.class) {
                // The return value is dropped because getLookupListByListKey writes the choices
                // into the control model itself; no search string and no notModified flag are
                // passed.
                getLookupListByListKey(account, (ListLookupControlModel)controlModel, /*searchString*/null, ignoreMissingCache, enqueueUpdate, /*notModified*/null);
            }
        }
    }

    @Override
    public void getLookupListsForProfile(Account account, Boolean fetchInForeground) {
        // Holding the shared lock keeps this enqueue loop from interleaving with a fetch that is
        // storing a list.
        synchronized (_updateLookupListsLock) {
            // get all cached lists for this account
            List<CachedListLookupList> listIds = _databaseStorageHelper.getListLookupListsByAccount(account.accountId);
            // queue the requests to load the lookups
            for (CachedListLookupList cachedList : listIds) {
                // The form id comes from the list's form reference so the queued request can
                // rebuild the form-specific service URL in callRefDataService.
                String formId = _databaseStorageHelper.getFormIdForListLookupReference(cachedList.id, account.profileId, account.accountId);
                QueueRequest queueRequest = createQueueRequestForListLookup(account.profileId, account.accountId, cachedList.listKey, formId);
                _queueHelper.enqueue(queueRequest);
            }
        }
    }

    /**
     * Converts a collection of ListLookupItems from DB cached format into a collection of popover models
     */
    public List<ListLookupItemControlModel> convertDbCachedToListLookupModelItems(List<CachedListLookupItem> dbListItems, ChoiceControlModel parentModel) {
        // Each cached row becomes one choice linked back to parentModel; rows that
        // convertListLookupModelToDbCached split by parent id come back as separate choices with
        // the same id and label but different ParentListId values.
        List<ListLookupItemControlModel> lookupValues = new ArrayList<>();
        for (CachedListLookupItem item : dbListItems) {
            ListLookupItemControlModel controlValue = new ListLookupItemControlModel();
            controlValue.Parent = parentModel;
            controlValue.setId(item.listItemId);
            controlValue.setLabel(item.label);
            controlValue.ParentListId = item.parentListId;

            lookupValues.add(controlValue);
        }

        return lookupValues;
    }

    /**
     * Deserializes the supplied ResponseString into ListLookupControlModel
     */
    public ListLookupControlModel deserializeJsonResponse(String serviceJsonResponse) {
        String responseString = serviceJsonResponse;
        // A null body yields an empty model rather than null; only the JSON helper can return null
        // from this method, and fetchListFromWeb reports that case as status 417.
        if (responseString == null) {
            return new ListLookupControlModel();
        } else {
            // deserializeJsonResponse the json response from the service - this will include a list of items and the change token for the service response
            ListLookupControlModel results = (ListLookupControlModel) _jsonHelper.deserializeObject(responseString, ListLookupControlModel.class);
            return results;
        }
    }

    /**
     * Converts a collection of ListLookupItems from popover model format into a collection of DbCached format.
     * Items with several parent ids are stored as one cached item per parent id.
     */
    public CachedListLookupList convertListLookupModelToDbCached(ListLookupControlModel serviceResponse, String listKey) {
        CachedListLookupList lookupList = new CachedListLookupList();
        // The service's change token is stored with the list and sent back on the next fetch,
        // which is what lets the service answer 304.
        lookupList.listKey = listKey;
        lookupList.changeToken = serviceResponse.changeToken;
        for (ListLookupItemControlModel currentListItem : serviceResponse.results) {
            // check for null values in item collection
            if (currentListItem == null) {
                // Null entries in the result collection are skipped, so they produce no cached
                // rows.
                continue;
            }

            List<String> parentItemIds = currentListItem.filtervalue;
            // An item with no parent filter is stored once, with no parentListId.
            if (parentItemIds == null || parentItemIds.size() == 0) {
                CachedListLookupItem cachedListItem = new CachedListLookupItem();
                cachedListItem.listItemId = currentListItem.getId();
                cachedListItem.label = currentListItem.getLabel();

                lookupList.getItems().add(cachedListItem);
            } else {
                // Example: an item whose filter values are A, B and C becomes three cached rows
                // sharing its id and label, one per parent, so the parent-id query in
                // createModelFromFoundList finds it under any of them.
                for (String parentItemId : parentItemIds) {
                    // Parent ids get the same date normalisation as the filter values in
                    // createModelFromFoundList, so a date-time parent id and a date-only filter
                    // value compare equal.
                    String idSanitizedParentId = formatDateTimeFilters(parentItemId);

                    CachedListLookupItem cachedListItem = new CachedListLookupItem();
                    cachedListItem.listItemId = currentListItem.getId();
                    cachedListItem.label = currentListItem.getLabel();
                    cachedListItem.parentListId = idSanitizedParentId;

                    lookupList.getItems().add(cachedListItem);
                }
            }
        }

        return lookupList;
    }

    public RepositoryResponse<CachedListLookupList> fetchListFromWeb(Account account,
            String listKey,
            String changeToken,
            String formId) {
        RepositoryResponse<CachedListLookupList> response = new RepositoryResponse<>();

        try {
            // Any exception thrown while building or sending the request ends up in the catch
            // below.
            HttpRequestResult result = callRefDataService(listKey, account, changeToken, formId);
            // return appropriate status code
            if (!statusOk(result.statusCode)) {
                response.statusCode = result.statusCode;
                response.errorMessage = result.responseString;
                response.items.add(new CachedListLookupList());

                return response;
            }

            // convert into a the popover model of a list
            ListLookupControlModel serviceResponse = deserializeJsonResponse(result.responseString);
            // if the response was empty, then error on the service call
            if (serviceResponse == null) {
                // 417 marks a body that deserialized to null.
                response.statusCode = 417;
                response.items.add(new CachedListLookupList());

                return response;
            }

            // On success the response holds exactly one list that is not stored yet; fetchList
            // writes it to the database.
            CachedListLookupList list = convertListLookupModelToDbCached(serviceResponse, listKey);
            response.items.add(list);
            response.statusCode = 200;

            return response;
        } catch (Exception e) {
            log.error(NTXLog.format(LoggingTag.ListLookup, "fetchListFromWeb"), e);

            // 420 marks an exception; unlike the other failure paths no item is added, so items
            // stays empty.
            response.statusCode = 420;
            response.errorMessage = e.getMessage();

            return response;
        }
    }

    private QueueRequest createQueueRequestForListLookup(int profileId, int accountId, String resourceId, String formId) {
        QueueRequest queueRequest = new QueueRequest();
        queueRequest.instanceId = -1; // no association with a form instance
        queueRequest.accountId = accountId;
        queueRequest.formId = formId;
        queueRequest.profileId = profileId;
        // The list key travels in resourceId; executeRequest hands it back as the list key to
        // getLookupListByListKeyInBackground.
        queueRequest.resourceId = resourceId;

        queueRequest.serviceType = QueueServiceType.ListLookup;
        // Background priority marks these refreshes as non-interactive queue work.
        queueRequest.priority = QueuePriority.Background;

        return queueRequest;
    }

    private RepositoryResponse<ListLookupControlModel> createModelFromFoundList(
             String searchString,
             String parentListIds,
             Boolean showAllIfNoMatches,
             ListLookupControlModel listLookupControlModel,
             RepositoryResponse<CachedListLookupList> response,
             CachedListLookupList foundLookupList) {
        // Status and message are copied from the incoming response but overwritten with 200 before
        // the return, so any call that reaches the end reports 200.
        RepositoryResponse<ListLookupControlModel> listResponse = new RepositoryResponse<>();
        listResponse.statusCode = response.statusCode;
        listResponse.errorMessage = response.errorMessage;
        listResponse.items.add(listLookupControlModel);

        // When showAllIfNoMatches is false and no parent value is set, the control gets an empty
        // choice list without any database query; otherwise the items are read from the cache,
        // with an empty parent-id list when parentListIds is null.
        if (!showAllIfNoMatches &&
            StringExtensions.isNullOrWhiteSpace(parentListIds)) {
            foundLookupList.setItems(new ArrayList<CachedListLookupItem>());
        } else  {
            List<String> parentListItemIds = new ArrayList<>();
            if (parentListIds != null) {
                // dropdowns return array as string delimited in ',
                if (parentListIds.startsWith("'") && parentListIds.endsWith("'")) {
                    parentListIds = parentListIds.substring(1, parentListIds.length() - 1);
                }

                // strip surrounding [' and ']
                if (parentListIds.startsWith("['") && parentListIds.endsWith("']")) {
                    parentListIds = parentListIds.substring(2, parentListIds.length() - 2);
                }

                // Examples: 'A','B' loses its outer quotes at the first step and ['A','B'] loses
                // [' and '] at the second; both become A','B, which splits on ',' into A and B,
                // while a single bare value such as A yields a one-element list.
                parentListItemIds = Arrays.asList(parentListIds.split("','"));

                // Arrays.asList returns a fixed-size list backed by the array, which allows set
                // but not add or remove, so each id is replaced in place.
                for (int i = 0; i < parentListItemIds.size(); i++) {
                    String parentId = parentListItemIds.get(i);
                    String idSanitzedParentId = formatDateTimeFilters(parentId);

                    parentListItemIds.set(i, idSanitzedParentId);
                }
            }


            // get all list items from db cache that match supplied search criteria
            List<CachedListLookupItem> itemList =
                    _databaseStorageHelper.getListLookupItems(foundLookupList.id, searchString, parentListItemIds);
            // The loaded rows replace the list's in-memory items so the conversion below reads
            // only the filtered set.
            foundLookupList.setItems(itemList);
        }
        // convert db cache items to control view format
        listLookupControlModel.setChoicesDisplayListLookup(convertDbCachedToListLookupModelItems(foundLookupList.getItems(), listLookupControlModel));

        listResponse.statusCode = 200;
        return listResponse;
    }

    private String formatDateTimeFilters(String value) {
        String modifiedString = value;

        // A value with no T is returned unchanged.
        int i = modifiedString.lastIndexOf('T');
        if (i == -1) {
            return value;
        }

        // Everything before the last T is tried as a yyyy-MM-dd date with lenient parsing off, so
        // an impossible month or day fails; on success the time part is dropped, otherwise the
        // whole value is kept. For example XYZT1 gives XYZ, which fails to parse, so XYZT1 is
        // returned.
        String possibleDate = modifiedString.substring(0, i); // chop of timestamp
        Boolean isDate = true;
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            df.setLenient(false);
            // DateFormat.parse only needs the text to start with a date, so trailing characters
            // after a valid date still count as a match.
            df.parse(possibleDate);
        } catch (ParseException e) {
            isDate = false;
        }

        if (isDate) {
            modifiedString = possibleDate;
        }

        return modifiedString;
    }

    private List<BaseControlModel> getFormAndSubFormControls(List<BaseControlModel> formControls) {
        List<BaseControlModel> allControls = new ArrayList<>();
        for (BaseControlModel control : formControls) {
            allControls.add(control);

            // Each repeating section is followed by the controls of every item's sub-form,
            // gathered recursively, so nested sections at any depth are included in depth-first
            // order.
            if (control instanceof RepeatingSectionControlModel) {
                RepeatingSectionControlModel subFormControllModel = (RepeatingSectionControlModel)control;
                if (subFormControllModel != null && subFormControllModel.getItems() != null) {
                    List<RepeatingSectionItem> subFormModelItems = subFormControllModel.getItems();
                    for (RepeatingSectionItem item : subFormModelItems) {
                        allControls.addAll(getFormAndSubFormControls(item.getForm().getFormControls()));
                    }
                }
            }
        }

        return allControls;
    }

    private CachedListLookupList fetchStoreAndLinkList(Account account, String listKey, String formId, BooleanClass notModified) {
        // Under the shared lock only one fetch-and-store runs at a time, so two threads cannot
        // both delete and reinsert rows for the same list key.
        synchronized (_listLookupFetchLock) {
            // if the device is not online, return the cached list (if any) and stop processing
            if (!_networkHelper.isOnline()) {
                // Offline returns whatever is cached, which may be null; notModified is left
                // untouched and no form reference is added.
                return _databaseStorageHelper.getListLookupListByKey(account.profileId, account.accountId, listKey);
            }

            CachedListLookupList list = null;
            RepositoryResponse<CachedListLookupList> foregroundFetchResponse = fetchList(account, listKey, formId);
            // A 304 reuses the stored row and raises notModified, so getLookupListByListKey can
            // skip refilling a control whose caller forced a refresh.
            if (foregroundFetchResponse.statusCode == 304) {
                // list hasn't been modified on the server
                list = _databaseStorageHelper.getListLookupListByKey(account.profileId, account.accountId, listKey);
                if (notModified != null) {
                    notModified.setValue(true);
                }
            } else if (foregroundFetchResponse.statusCode == 200) {
                // On 200 fetchList has already stored the list, so this row carries its new
                // database id.
                list = foregroundFetchResponse.items.get(0);
            } else {
                // fetch failed
                return null;
            }

            // if the call resulted in a list, then link to available set of forms
            if (list != null && !StringExtensions.isNullOrEmpty(formId)) {

                // Linking needs a form id; a list fetched with an empty form id is stored but tied
                // to no form, so deleteListsForForm never reaches it.
                insertListLookupFormReference(account.profileId, account.accountId, list.id, formId);
            }

            return list;
        }
    }

    private void insertListLookupFormReference(int profileId, int accountId, int listId, String formId) {

        // get resource Ids of lists used in the form
        List<Integer> listIds = _databaseStorageHelper.getListLookupReferenceIdsByForm(profileId, formId);
        // The form's existing references are checked first so each form and list pair is stored
        // only once.
        if (listIds != null && listIds.contains(listId)) {
            // already related, do nothing
            return;
        }

        // insert reference
        CachedListLookupFormReference ref = new CachedListLookupFormReference();
        ref.accountId = accountId;
        ref.formId = formId;
        ref.listId = listId;
        ref.profileId = profileId;

        _databaseStorageHelper.insertLookupListReference(ref);
    }

    private RepositoryResponse<CachedListLookupList> fetchList(Account account, String listKey, String formId) {
        CachedListLookupList foundLookupList;
        // The cached row, if there is one, supplies the change token; with no cached row a null
        // token is sent.
        foundLookupList = _databaseStorageHelper.getListLookupListByKey(account.profileId, account.accountId, listKey);

        // fetch from the web, passing the cached change token if there is one
        RepositoryResponse<CachedListLookupList> response = fetchListFromWeb(
                account,
                listKey,
                foundLookupList != null ? foundLookupList.changeToken : null,
                formId);

        if (response.statusCode == 304) {
            // list hasn't been modified on the server
            return response;
        }

        if (response.statusCode != 200) {
            // fetch failed
            return response;
        }

        // The single item comes from convertListLookupModelToDbCached, which leaves profile and
        // account unset, so they are filled in here before the list is stored.
        foundLookupList = response.items.get(0);

        foundLookupList.profileId = account.profileId;
        foundLookupList.accountId = account.accountId;

        // update cache - delete the old list and insert into cache the new list (and items)
        CachedListLookupList list = insertListLookupList(account.profileId, account.accountId, foundLookupList);

        // The stored list, now carrying its database id, replaces the unsaved one in the response.
        response.items.set(0, list);
        return response;
    }

    private CachedListLookupList insertListLookupList(int profileId, int accountId, CachedListLookupList list) {
        // if a list with that key already exists, delete it.
        CachedListLookupList existingList = _databaseStorageHelper.getListLookupListByKey(profileId, accountId, list.listKey);
        // An existing row with the same profile, account and key is deleted before the new one is
        // inserted.
        if (existingList != null) {
            _databaseStorageHelper.deleteListLookupListById(existingList.id, false);
        }

        // lastUpdated records the time of this refresh.
        list.lastUpdated = new Date();
        // insert the list and the list id returned
        list.id = _databaseStorageHelper.insertListLookupList(list, profileId, accountId);
        if (existingList != null) {
            // update existing references to list to point to the new list
            _databaseStorageHelper.updateLookupListReferences(existingList.id, list.id);
        }

        // insert all items associated to the list
        _databaseStorageHelper.insertListLookupItems(list.getItems(), list.id);

        return list;
    }

    private Boolean statusOk(int statusCode) {
        // Only 2xx codes pass, so a 304 counts as not OK here and is handled separately by the
        // callers.
        return statusCode >= 200 && statusCode <= 299;
    }

    private HttpRequestResult callRefDataService(String listKey, Account accountSetting, String changeToken, String formId) {
        // create the request
        HttpGetRequest request = new HttpGetRequest();
        // The form's item type and schema are read from the database for formId and go into the
        // URL together with the list key, while the change token rides on the request itself.
        DbItemType formType = _databaseStorageHelper.getItemTypeForFormId(formId);
        FormSchema schema = _databaseStorageHelper.getSchemaForFormId(formId);
        request.serviceUrl = _webServiceUrlHelper.getListLookupUrl(accountSetting, formId, formType, schema, listKey, null);
        request.changeToken = changeToken;
        request.accountSetting = accountSetting;

        // call the service
        return _httpServiceHelper.get(request);
    }

    /**
     * Returns a 200 result without any network call, its JSON body chosen by which fragment the
     * lower-cased list key contains, with an empty result set for any other key.
     */
    private HttpRequestResult returnStubListLookupHttpRequestResult(String listKey, String formId) {
        // dummy implementation to return a list
        String refData = "{'results':[],'controlId':'def-456'}";

        // return collection of items matching list key
        if (listKey.toLowerCase().contains("countr")) {
            refData = "{'results': [{ 'id': 'AU','label': 'Australia' },{ 'id': 'C,O','label': 'Com,ma' },{ 'id': 'SW','label': 'Sweden' },{ 'id': 'KH','label': 'Kazakhstan' },{ 'id': 'RU','label': 'Russia' },{ 'id': 'CA','label': 'Canada' },{ 'id': 'ET','label': 'Ethiopia' },{ 'id': 'PU','label': 'Peru' },{ 'id': 'PO','label': 'Poland' },{ 'id': 'FR','label': 'France' },{ 'id': 'ME','label': 'Middle Earth' },],'changeToken': 'abc-123'}";
        } else if (listKey.toLowerCase().contains("state")) {
            refData = "{'results': [{'id': 'VICAU','label': 'Victoria','filtervalue': ['AU']},{'id': 'VICCA','label': 'Victoria','filtervalue': ['CA']},{'id': 'QLD','label': 'Queensland','filtervalue': ['AU']},{'id': 'LOR','label': 'Lorraine','filtervalue': ['FR']},{'id': 'SIAC','label': 'State in a comma','filtervalue': ['C,O']},{'id': 'ANT','label': 'Antarctic State','filtervalue': ['AU','FR','RU','ME']}],'changeToken': 'def-456'}";
        } else if (listKey.toLowerCase().contains("cit")) {
            refData = "{'results': [{'id': 'MEL','label': 'Melbourne','filtervalue': ['VICAU']},{'id': 'SAN','label': 'San Fransicso','filtervalue': ['SF']},{'id': 'BRI','label': 'Brisbane','filtervalue': ['QLD']},{'id': 'GEE','label': 'Geelong','filtervalue': ['VICAU']},{'id': 'CAP','label': 'Capital of Canada','filtervalue': ['VICCA']},{'id': 'MET','label': 'Metz','filtervalue': ['LOR']},{'id': 'NAN','label': 'Nancy','filtervalue': ['LOR']},{'id': 'BAS','label': 'Antarctic Base','filtervalue': ['ANT']}],'changeToken': 'def-789'}";
        }

        HttpRequestResult result = new HttpRequestResult();
        result.statusCode = 200;
        result.responseString = refData;

        return result;
    }

    /**
     * Determines whether this repository can execute a list lookup request.
     *
     * @return true if a profile is logged in, otherwise false
     */
    @Override
    public boolean canExecuteRequest() {
        return _profileRepository.isLoggedIn();
    }

    /**
     * Executes a queued list lookup request. Requests without a profile or account are treated as obsolete.
     *
     * @param request the list lookup request
     * @return always true
     */
    @Override
    public boolean executeRequest(QueueRequest request) {
        // if the request is not associated to a profile, then it's obsolete => return true;
        if (request.profileId == 0) {
            return true;
        }

        // if no account, it's obsolete => return true;
        if (_accountRepository.get(request.accountId) == null) {
            return true;
        }

        // Only ListLookup requests do any work; other service types also return true.
        if (request.serviceType == QueueServiceType.ListLookup) {
            // The account is looked up again inside getLookupListByListKeyInBackground.
            getLookupListByListKeyInBackground(request.profileId, request.accountId, request.resourceId, request.formId);
        }

        return true;
    }

    @Override
    public void executionComplete(QueueRequest request, boolean success) {}

    @Override
    public String getExecutionInProgressMessage() {
        // No progress or error text is supplied; both message getters return null.
        return null;
    }

    @Override
    public String getExecutionErrorMessage() {
        return null;
    }

    @Override
    public boolean requireActiveProfile() {
        // Queued list requests belong to a profile, so this reports that an active profile is
        // required.
        return true;
    }

    private void getLookupListByListKeyInBackground(int profileId, int accountId, String listKey, String formId) {
        Account account = _accountRepository.get(accountId);
        // A null notModified means no 304 flag is reported, and the returned list is discarded
        // because fetchStoreAndLinkList has already stored and linked it.
        fetchStoreAndLinkList(account, listKey, formId, null);
    }
}
