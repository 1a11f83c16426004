/*
 * Keeps the device's cached list of forms or tasks in step with the server for each configured
 * account, and downloads each item's definition. refreshItems walks the accounts and calls
 * getItemsForSource for a delta fetch. That method passes the server's list to syncItems, which
 * counts and prunes the changes and returns the items whose definitions must be fetched. Those are
 * queued through getItemDefinition, and the queue later calls executeRequest, which downloads the
 * definition, caches its lookups, icons and images, and reads it back through getItem. Subclasses
 * supply the item type, URLs, JSON parsing, filtering and definition saving, while the static
 * updateItemIds list carries Updated form ids from syncItems to saveItemDefinitionEntry.
 */
package com.beldero.android.repository;

import com.google.gson.reflect.TypeToken;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IControlsSerializeHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IFormMigrationHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IPeoplePickerHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IRepositoryResponseValidator;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IResourcesRepository;
import com.beldero.android.core.contract.ISchemaHelper;
import com.beldero.android.core.contract.ISupportResourceIcon;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IXmlFormDomParser;
import com.beldero.android.core.contract.IZincListLookupService;
import com.beldero.android.core.contract.IZincUserProfileLookupService;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserNwc;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserO365;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserOnPrem;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.CachedDefinitionEntry;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.ControlJson;
import com.beldero.android.core.model.Enums.AuthenticationType;
import com.beldero.android.core.model.Enums.DbItemState;
import com.beldero.android.core.model.Enums.DbItemType;
import com.beldero.android.core.model.Enums.FormSchema;
import com.beldero.android.core.model.Enums.ItemState;
import com.beldero.android.core.model.Enums.LoggingTag;
import com.beldero.android.core.model.Enums.QueuePriority;
import com.beldero.android.core.model.Enums.QueueServiceType;
import com.beldero.android.core.model.ItemIdResponse;
import com.beldero.android.core.model.QueueRequest;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.SyncResult;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.core.model.configuration.NM.AppConfig;
import com.beldero.android.core.model.httpclientmodel.HttpGetRequest;
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult;
import com.beldero.android.core.model.queue.QueueDataForItemDefinition;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataNwc;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataO365;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataO365.ListLookupControl;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataO365.UserProfileLookup;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataO365.WebRequest;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataOnPrem;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataOnPrem.SqlRequest;
import com.beldero.android.extension.ListExtensions;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Semaphore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/// <summary>
/// This is a repository for all Form or Task functionality, completed or
/// prepared to be completed.
/// </summary>
public abstract class BaseItemsRepository<T extends BaseForm> extends InstanceRepository {

    /**
     * One logger is shared by every subclass; each message is tagged TasksListing or FormsListing
     * according to getItemType(), or DownloadResources for icon failures.
     */
    private final static Logger log = LoggerFactory.getLogger(BaseItemsRepository.class);

    //region Protected parameters
    protected IAccountSettingRepository _accountSettingRepository;
    /**
     * Used to populate a parsed Classic form model with its controls when a draft is built from a
     * definition.
     */
    protected IControlDeserializationHelper _controlHelper;
    /**
     * The same helper is also handed to the superclass; this field serves item ids, cached item
     * JSON, definition saves, favourites and source versions.
     */
    protected IDatabaseStorageHelper _databaseStorageHelper;
    /**
     * Used for icon resolution and for Zinc image URLs; the separate _resourcesRepository field
     * below comes from its own constructor argument and is only used to store cached images for
     * non-Zinc definitions.
     */
    private IResourcesRepository _resourceRepository;
    protected INetworkHelper _networkHelper;
    protected IHttpServiceHelper _httpServiceHelper;
    protected IPeoplePickerHelper _peoplePickerHelper;
    protected IResourcesRepository _resourcesRepository;
    protected IFormHelper _formHelper;
    protected IProfileRepository _profileRepository;
    protected IRepositoryResponseValidator _responseValidator;
    /**
     * Holds background definition downloads; requests are added by getItemDefinition and later
     * handed back to executeRequest, whose boolean result decides whether they stay queued.
     */
    protected IQueueHelper _queueHelper;
    protected ISchemaHelper _schemaHelper;
    protected IAnalyticsHelper _analyticsHelper;
    /**
     * Serializes queue payloads and deserializes both the payloads and the server's JSON lists of
     * item ids.
     */
    protected IJsonHelper jsonHelper;
    protected IZincJsonParserNwc _zincJsonParserNwc;
    protected IZincJsonParserO365 _zincJsonParserO365;
    protected IZincJsonParserOnPrem _zincJsonParserOnPrem;
    protected IZincListLookupService _zincListLookupService;
    protected IZincUserProfileLookupService _zincUserProfileLookupService;
    protected IFormMigrationHelper _formMigrationHelper;

    // Ids of items the server reported as updated, pending definition save
    private static ArrayList<String> updateItemIds;

    //endregion

    //region Constructor

    /**
     * Constructor
     */
    public BaseItemsRepository(IAccountSettingRepository accountSettingRepository,
                               IControlsSerializeHelper controlsSerializeHelper,
                               IControlDeserializationHelper controlDeserializationHelper,
                               IDatabaseStorageHelper databaseStorageHelper,
                               IHttpServiceHelper httpServiceHelper,
                               IWebServiceUrlHelper webServiceUrlHelper,
                               ILocalStorageHelper localStorageHelper,
                               INetworkHelper networkHelper,
                               IJsonHelper jsonHelper,
                               IPeoplePickerHelper peoplePickerHelper,
                               IXmlFormDomParser xmlFormDomParser,
                               IResourcesRepository resourceRepository,
                               IResourceResolver resourceResolver,
                               IAnalyticsHelper analyticsHelper,
                               IResourcesRepository resourcesRepository,
                               IListLookupRepository listLookupRepository, IFormHelper formHelper,
                               IAttachmentHelper attachmentHelper,
                               IConfigService configService,
                               IProfileRepository profileRepository,
                               IRepositoryResponseValidator responseValidator,
                               IQueueHelper queueHelper,
                               ISchemaHelper schemaHelper,
                               INotificationService notificationService,
                               IZincJsonParserNwc zincJsonParserNwc,
                               IZincJsonParserO365 zincJsonParserO365,
                               IZincJsonParserOnPrem zincJsonParserOnPrem,
                               IZincListLookupService zincListLookupService,
                               IZincUserProfileLookupService zincUserProfileLookupService,
                               IFormMigrationHelper formMigrationHelper) {

        // Helpers the base repository needs go up first; _storageHelper, _configService,
        // _listLookupRepository, _resourceResolver, _notificationService and _domParser used in
        // this class are inherited, not set here.
        super(databaseStorageHelper, controlsSerializeHelper, webServiceUrlHelper,
                localStorageHelper, resourceResolver, xmlFormDomParser, listLookupRepository,
                attachmentHelper, profileRepository, configService, notificationService);

        _accountSettingRepository = accountSettingRepository;
        _controlHelper = controlDeserializationHelper;
        _databaseStorageHelper = databaseStorageHelper;
        _resourceRepository = resourceRepository;
        _networkHelper = networkHelper;
        _httpServiceHelper = httpServiceHelper;
        _peoplePickerHelper = peoplePickerHelper;
        _resourcesRepository = resourcesRepository;
        _formHelper = formHelper;
        _profileRepository = profileRepository;
        _responseValidator = responseValidator;
        _queueHelper = queueHelper;
        _schemaHelper = schemaHelper;
        _analyticsHelper = analyticsHelper;
        this.jsonHelper = jsonHelper;
        _zincJsonParserNwc = zincJsonParserNwc;
        _zincJsonParserO365 = zincJsonParserO365;
        _zincJsonParserOnPrem = zincJsonParserOnPrem;
        _zincListLookupService = zincListLookupService;
        _zincUserProfileLookupService = zincUserProfileLookupService;
        _formMigrationHelper = formMigrationHelper;
        // updateItemIds is static, so every repository instance shares one list, and building any
        // instance replaces it with an empty one, discarding ids recorded by syncItems through
        // other instances.
        updateItemIds = new ArrayList<>();
    }

    //endregion

    //region Public Methods

    @Override
    public RepositoryResponse<ItemIdResponse> refreshItems(boolean forceRefresh,
                                                           boolean skipLookupRecache,
                                                           boolean isRefreshingLookups) {

        // The aggregate starts at status 200, so when every account is skipped (for example SPFx
        // accounts in the task repository) the call still reports 200, though
        // isPartiallySuccessful stays false.
        final RepositoryResponse<ItemIdResponse> responseToReturn = new RepositoryResponse<>();

        final List<RepositoryResponse<ItemIdResponse>> responses = new ArrayList<>();

        final List<Account> accounts = _accountSettingRepository.get();

        responseToReturn.statusCode = 200;

        for (Account account : accounts) {

            // An account whose stored error code is "401" ends the whole refresh with null rather
            // than a response, so callers must handle null; accounts earlier in the list have
            // already been flushed and fetched by then.
            if (account.errorCode == String.valueOf(401))
                return null;

            // SPFx accounts are only listed by the form repository; any other item type skips them
            // completely, including the filter flush below.
            if (account.authenticationType == AuthenticationType.SPFx) {
                if (getItemType() != DbItemType.Form)
                    continue;
            }

            // Runs before the fetch because a filter change clears the account's items and its
            // delta token, which forces getItemsForSource to do a full download for this account.
            flushExistingFilterData(account);

            // Each account is fetched in turn on the calling thread; results are only collected
            // here and merged in the second loop.
            RepositoryResponse<ItemIdResponse> response = getItemsForSource(account, forceRefresh);

            responses.add(response);

            // Lookup lists are re-cached only on a forced refresh, and not when the caller is
            // already refreshing lookups or has asked to skip re-caching.
            if (forceRefresh && !isRefreshingLookups && !skipLookupRecache) {

                // Clear cached LookupLists and re-retrieve in thread 

                final Account finalAccount = account;
                // The re-cache runs on a plain thread that is never joined, so refreshItems
                // returns before the lookup lists are rebuilt, and an exception inside it does not
                // reach the returned response.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //get lookup lists
                        _listLookupRepository.getLookupListsForProfile(finalAccount, true);
                        _zincListLookupService.checkAndRecacheAllListsIfNeeded(finalAccount);
                    }
                });
                thread.start();
            }
        }

        // Responses are merged in account order. A success sets statusCode back to 200 and a
        // failure overwrites it, so the final code is the last account's outcome: for responses
        // 500 then 200 the result is 200, for 200 then 500 it is 500, and in both cases
        // isPartiallySuccessful is true.
        for (RepositoryResponse<ItemIdResponse> response : responses) {

            // 304 counts as success: it means the server reported no change or the device could
            // not reach the server, and in both cases the cached ids are in response.items.
            if (isStatusOK(response.statusCode) || response.statusCode == 304) {

                responseToReturn.isPartiallySuccessful = true;
                responseToReturn.statusCode = 200;

                // Items of all successful accounts are appended to one list; the changed-item
                // counters are summed across accounts.
                if (response.items != null)
                    responseToReturn.items.addAll(response.items);

                responseToReturn.numberOfDeletedItems += response.numberOfDeletedItems;
                responseToReturn.numberOfUpdateItems += response.numberOfUpdateItems;
                responseToReturn.numberOfNewItems += response.numberOfNewItems;

                if (response.webDataHasChanged)
                    responseToReturn.webDataHasChanged = true;

                // A forced refresh that succeeds clears an error stored earlier on the account;
                // the saved copy is reloaded by id so the clear is written to stored settings
                // rather than to the in-memory account.
                if (forceRefresh) {
                    if (response.account != null) {
                        Account savedAccount = _accountSettingRepository
                                .get(response.account.accountId);

                        if (savedAccount != null &&
                                !StringExtensions.isNullOrEmpty(savedAccount.errorMessage)) {
                            savedAccount.errorCode = null;
                            savedAccount.errorMessage = null;
                            _accountSettingRepository.save(savedAccount);
                        }
                    }
                }

            } else {
                // The failure is stored on the saved account as code and validator message, so the
                // listing can show it later even after this response is discarded.
                int errorCode = response.statusCode;
                String errorMessage = _responseValidator.getErrorMessageForResponse(response);

                if (response.account != null) {

                    Account savedAccount = _accountSettingRepository
                            .get(response.account.accountId);

                    if (savedAccount != null) {
                        savedAccount.errorCode = String.valueOf(errorCode);
                        savedAccount.errorMessage = errorMessage;
                        _accountSettingRepository.save(savedAccount);
                    }
                }

                // Status, exception and message are copied from the failing response, replacing
                // whatever an earlier account set.
                responseToReturn.statusCode = response.statusCode;
                responseToReturn.exception = response.exception;
                responseToReturn.errorMessage = errorMessage;

                // A non-empty specific message is replaced with the generic tasks-and-forms
                // listing error text; an empty one stays empty.
                if (!StringExtensions.isNullOrEmpty(responseToReturn.errorMessage))
                    responseToReturn.errorMessage = _resourceResolver
                            .getErrorInTasksAndFormsListing();
            }

            // isDataFromWeb becomes true as soon as any one account's data came from the server,
            // and is never reset by a later account.
            responseToReturn.isDataFromWeb = responseToReturn.isDataFromWeb || response.isDataFromWeb;
        }

        // With no accounts configured the refresh is reported as a success with no items.
        if (accounts.size() == 0) {
            responseToReturn.isPartiallySuccessful = true;
            responseToReturn.statusCode = 200;
        }

        // A status of 0 can only arrive by copying a failed response that never received a status
        // code, because both the start value and the success branch use 200; it is reported as the
        // network-not-available message.
        if (responseToReturn.statusCode == 0) {
            responseToReturn.errorMessage = _resourceResolver.getErrorMessageNetworkNotAvailable();
        }

        return responseToReturn;
    }

    /**
     * Get the Form or Task details associated with a specified account setting and item
     * identifier.
     *
     * @param account
     * @param item
     * @param forceRefresh Whether to force retrieval from server (ignoring cache).
     * @return
     */
    protected RepositoryResponse<T> getItem(Account account, ItemIdResponse item,
                                            FormSchema formSchema, boolean forceRefresh) {
        // The definition is read through getItemDefinition with downloadNow true, so cached JSON
        // is used unless forceRefresh is set or nothing is cached, in which case it is downloaded
        // at once when the device is online.
        RepositoryResponse<T> repositoryResponse = new RepositoryResponse<>();

        try {
            HttpRequestResult httpRequestResult = getItemDefinition(account, item,
                    formSchema, forceRefresh, true, false);

            // null means there was neither cached JSON nor an immediate download (for example
            // while offline), so the caller receives a not-downloaded-yet message and no status
            // code is set.
            if(httpRequestResult == null) {
                repositoryResponse.errorMessage =
                        _resourceResolver.getErrorMessageDefinitionNotDownloadedYet();
                return repositoryResponse;
            }

            repositoryResponse.statusCode = httpRequestResult.statusCode;

            // On a failing status the raw response text becomes the error message and no item is
            // parsed.
            if (!isStatusOK(repositoryResponse.statusCode)) {
                repositoryResponse.exception = httpRequestResult.exception;
                repositoryResponse.errorMessage = httpRequestResult.responseString;
                return repositoryResponse;
            }

            // An OK result with empty text gives a response with no items and no error message.
            if (!StringExtensions.isNullOrEmpty(httpRequestResult.responseString)) {

                // The subclass parses the JSON; accountId and schema are then set from the
                // caller's values, overwriting whatever the parsed text held.
                T task = getObjectFromString(httpRequestResult.responseString);
                task.accountId = account.accountId;
                task.schema = formSchema;

                _formHelper.htmlDecodeProperties(task);

                repositoryResponse.items.add(task);
            }
        } catch (Exception ex) {
            // Any failure while reading or parsing is logged and returned in the response rather
            // than thrown, with the exception's message as errorMessage.
            log.error(NTXLog.format(
                    getItemType() == DbItemType.Task ? LoggingTag.TasksListing : LoggingTag.FormsListing,
                    "getItem"), ex);
            repositoryResponse.exception = ex;
            repositoryResponse.errorMessage = ex.getMessage();
        }

        return repositoryResponse;
    }

    /**
     * Gets the Form or Task definition associated with the item / account passed in
     *
     * @param account
     * @param item
     * @param forceRefresh
     * @param downloadNow
     * @param isAutofavouriteOfSelectedItem
     * @return
     */
    protected HttpRequestResult getItemDefinition(Account account, ItemIdResponse item,
                                                  FormSchema formSchema, boolean forceRefresh,
                                                  boolean downloadNow,
                                                  boolean isAutofavouriteOfSelectedItem) {

        // Without forceRefresh and with downloadNow, cached JSON is returned if it exists. Without
        // forceRefresh or downloadNow, an existing cached copy means nothing needs doing and null
        // is returned. In every other case a queue request is built below.
        HttpRequestResult httpRequestResult = null;

        int profileId = account.profileId;

        if (!forceRefresh) {
            if (downloadNow) {
                httpRequestResult = _databaseStorageHelper.getItemJson(
                        account.accountId,
                        item.itemId,
                        getItemType(),
                        profileId);
            } else if (_databaseStorageHelper.isItemJsonExists(
                    account.accountId,
                    item.itemId,
                    getItemType(),
                    profileId)) {
                // This null tells a sync caller that the definition is already cached, so no
                // background request is queued for it.
                return null;
            }
        }

        // Reached on a forced refresh or when no cached JSON was found; with downloadNow false and
        // no cached copy, httpRequestResult is still null here.
        if (forceRefresh || httpRequestResult == null) {

            // The payload carries schema, favourite flag and item so executeRequest can later
            // repeat exactly this download from the queue.
            QueueDataForItemDefinition data = new QueueDataForItemDefinition(
                    formSchema, isAutofavouriteOfSelectedItem, item);

            String stringData = jsonHelper.serializeObject(data, QueueDataForItemDefinition.class);

            QueueRequest qe = new QueueRequest();
            // executeRequest drops any queued request whose profileId is 0, so this id must be the
            // account's real profile.
            qe.profileId = profileId;
            qe.formId = item.itemId;
            qe.data = stringData;
            qe.accountId = account.accountId;
            // The service type routes the request to task or form definition handling; Background
            // priority is used whether the request is queued or only removed.
            qe.serviceType = (getItemType() == DbItemType.Task)
                    ? QueueServiceType.TasksDefinitions : QueueServiceType.FormsDefinitions;
            qe.priority = QueuePriority.Background;

            // With downloadNow the result is returned directly; offline it stays null and nothing
            // is queued, so the caller sees the not-downloaded-yet case.
            if (downloadNow) {
                if (_networkHelper.isOnline()) {
                    httpRequestResult = downloadItemDefinitionFromWeb(account, item, formSchema,
                            isAutofavouriteOfSelectedItem);
                    // After an immediate download the equivalent background request is removed, so
                    // a copy queued by an earlier sync does not download the same definition
                    // again.
                    _queueHelper.remove(qe);
                }
            } else // download later
            {
                // Queued for the background worker, which later calls executeRequest; this method
                // then returns null.
                _queueHelper.enqueue(qe);
            }
        }

        return httpRequestResult;
    }

    /**
     * Saves a downloaded item definition, marking it as updated when the server reported it as updated
     *
     * @param formId
     * @param account
     * @param httpRequestResult
     * @param entry
     */
    protected void saveItemDefinitionEntry(ItemIdResponse formId, Account account,
                                           HttpRequestResult httpRequestResult,
                                           CachedDefinitionEntry entry) {
        // Non-OK results are never saved. An id recorded in updateItemIds by syncItems (a form the
        // server marked Updated) is saved as Updated, any other as Inserted; the id is then
        // removed, so a later save of the same item counts as Inserted.
        if (!isStatusOK(httpRequestResult.statusCode))
            return;

        ItemState itemState = (updateItemIds != null && updateItemIds.contains(formId.itemId))
                ? ItemState.Updated : ItemState.Inserted;

        _databaseStorageHelper.saveItemDefinition(
                account.accountId, formId, httpRequestResult,
                account.profileId, getItemType(), entry, itemState);

        BaseItemsRepository.updateItemIds.remove(formId.itemId);
    }

    /**
     * Get form instances that are in the device's form outbox
     *
     * @return List
     */
    protected List<CachedFormInstance> getOutboxItems() {

        // Uses getAll, so outbox instances from every stored account are collected, each with its
        // icon resolved with a forced refresh.
        List<Account> accounts = _accountSettingRepository.getAll();
        List<CachedFormInstance> outboxItems = new ArrayList<>();
        for (Account account : accounts) {
            List<CachedFormInstance> providedItems = _storageHelper.getOutboxItems(account.accountId, getItemType());
            // The raw List cast is needed because a List<CachedFormInstance> is not a
            // List<ISupportResourceIcon> under Java generics, even though the icon helper only
            // needs the interface.
            retrieveIconResources(account, (List) providedItems, true);
            outboxItems.addAll(providedItems);
        }

        return outboxItems;
    }

    /**
     * Get form instances that have been sent from device and are currently in SentBox
     *
     * @return List
     */
    protected List<CachedFormInstance> getSentItems() {

        // Same walk as the outbox, reading each account's sent instances of this item type and
        // resolving their icons.
        List<Account> accounts = _accountSettingRepository.getAll();
        List<CachedFormInstance> sentItems = new ArrayList<>();
        for (Account account : accounts) {
            List<CachedFormInstance> providedItems = _storageHelper.getSentItems(account.accountId, getItemType());
            retrieveIconResources(account, (List) providedItems, true);
            sentItems.addAll(providedItems);
        }

        return sentItems;
    }

    /**
     * Download and store icon that is used for form and icon header in the form and task listing
     *
     * @param account
     * @param item
     * @param forceRefresh
     */
    protected void retrieveIconResource(Account account, ISupportResourceIcon item, boolean forceRefresh) {
        try {
            // The default resource name passed depends on item type, DefaultFormsIcon for forms
            // and DefaultTasksIcon otherwise, along with the item's schemas.
            String icons = item.getIcons();

            String uri = _resourceRepository.getResource(icons,
                    account,
                    forceRefresh,
                    (getItemType() == DbItemType.Form) ? "DefaultFormsIcon" : "DefaultTasksIcon",
                    item.getSchemas());

            // When no URI can be resolved the item keeps whatever icon URI it already had.
            if (uri == null)
                return;

            // Icon values starting with "Icon" are stored on the item as-is instead of the
            // resolved URI; other values, including null or empty ones, get the URI from the
            // resources repository.
            if (!StringExtensions.isNullOrEmpty(icons) && icons.startsWith("Icon"))
                item.setIconUri(item.getIcons());
            else
                item.setIconUri(uri);

        } catch (Exception ex) {
            // Failures are only logged, so a missing icon never stops listing or definition
            // processing.
            log.error(NTXLog.format(LoggingTag.DownloadResources, "retrieveIconResources"), ex);
        }
    }

    /**
     * Retrieve and cache icon resources for list of items
     *
     * @param account
     * @param itemList
     * @param forceRefresh
     */
    protected void retrieveIconResources(Account account,
                                         List<ISupportResourceIcon> itemList,
                                         boolean forceRefresh) {
        // Each item is handled separately and retrieveIconResource catches its own exceptions, so
        // one failing icon does not stop the rest of the list.
        for (ISupportResourceIcon item : itemList) {
            retrieveIconResource(account, item, true);
        }
    }

    //endregion

    //region Private Methods

    private RepositoryResponse<ItemIdResponse> getItemsForSource(Account account, boolean forceRefresh) {

        // Returns the cached ids when nothing needs fetching, a 304 with cached ids when the
        // device is offline or the build is not a valid corporate branding build, or the synced
        // delta from the server; the account is attached so refreshItems can store errors against
        // it.
        final RepositoryResponse<ItemIdResponse> response = new RepositoryResponse<>();
        response.account = account;

        try {

            // Cached ids for this profile, account and item type; syncItems later edits this same
            // list in place.
            List<ItemIdResponse> itemResponses = _databaseStorageHelper.getItemIds(
                    account.profileId, account.accountId, getItemType());

            // Non-forced calls answer from cache first; the web branch below may still replace
            // status and items.
            if (!forceRefresh) {
                response.items = (ArrayList<ItemIdResponse>) itemResponses;
                response.statusCode = 200;
            }

            HttpRequestResult httpRequestResult = null;

            // The server is contacted only on a forced refresh or when no last-updated token is
            // stored for this item type, as after the filter flush resets it.
            boolean fetchFromWeb = true;

            if (!forceRefresh && account.getLastUpdated(getItemType()) != null)
                fetchFromWeb = false;

            if (fetchFromWeb) {
                response.isDataFromWeb = true;

                // we shall download updates from the net only if network available and the build is of corp branding type
                if (_networkHelper.isOnline() && _configService.isValidCorporateBrandingBuild()) {
                    HttpGetRequest httpRequest = new HttpGetRequest();
                    // The subclass builds the listing URL; timeout is 30 * 60 * 1000 = 1,800,000
                    // in the request's unit, and lastModified carries the stored token for the
                    // delta request.
                    httpRequest.serviceUrl = getItemsUrl(account);
                    httpRequest.accountSetting = account;
                    httpRequest.timeout = 30 * 60 * 1000;
                    httpRequest.lastModified = account.getLastUpdated(getItemType());

                    httpRequestResult = _httpServiceHelper.get(httpRequest);

                    // The web status replaces the cached 200 set above, so a forced fetch that
                    // fails reports the server's code.
                    response.statusCode = httpRequestResult.statusCode;

                    if (isStatusOK(httpRequestResult.statusCode)) {
                        // Cache the "last modified" value that the server returned to us. This will be supplied
                        // in subsequent delta requests.
                        account.setLastUpdated(getItemType(), httpRequestResult.lastModified);
                        _accountSettingRepository.save(account);
                    }
                } else {
                    // Offline or in a build that is not a valid corporate branding build, the
                    // cached ids are returned as 304 and marked as not from the web, which
                    // refreshItems counts as a success.
                    response.items = (ArrayList<ItemIdResponse>) itemResponses;
                    response.statusCode = 304;
                    response.isDataFromWeb = false;
                    return response;
                }
            }

            // Analytics receive the status of every fetch for forms and tasks, whether it came
            // from the server or the cache.
            if (getItemType() == DbItemType.Form)
                _analyticsHelper.logFormsDeltaResults(account, response.statusCode);
            else if (getItemType() == DbItemType.Task)
                _analyticsHelper.logTasksDeltaResults(account, response.statusCode);

            if (response.statusCode == 304) {
                if (itemResponses != null)
                    response.items = (ArrayList<ItemIdResponse>) itemResponses;

                if (httpRequestResult.nfVersion != null) {
                    _databaseStorageHelper.updateSourceVersion(account.accountId, httpRequestResult.nfVersion);
                    account.serviceVersion = httpRequestResult.nfVersion;
                    // Cached account settings are cleared so the new service version is read again
                    // from storage.
                    _accountSettingRepository.clearCachedAccountSettings();
                } else if (StringExtensions.isNullOrWhiteSpace(account.serviceVersion)) {
                    _databaseStorageHelper.updateSourceVersion(account.accountId, "2.1.0.0");
                    account.serviceVersion = "2.1.0.0";
                    _accountSettingRepository.clearCachedAccountSettings();
                }
                return response;
            }

            // A failing server status returns the server's text and exception; the stored token is
            // only updated on OK, so the next call repeats the same delta request.
            if (!isStatusOK(response.statusCode)) {
                response.errorMessage = httpRequestResult.responseString;
                response.exception = httpRequestResult.exception;
                return response;
            }

            // Only web data is synced; a cache-only answer reaches here with fetchFromWeb false
            // and returns the cached ids with status 200.
            if (fetchFromWeb) {
                // Persist the list of items from the web...
                SyncResult syncedItems = syncItems(account, itemResponses, httpRequestResult.responseString, getItemType() == DbItemType.Task, getItemType());

                response.webDataHasChanged = syncedItems.hasChanged;
                response.numberOfNewItems = syncedItems.newItems;
                response.numberOfUpdateItems = syncedItems.updatedItems;
                response.numberOfDeletedItems = syncedItems.deletedItems;
                // From here response.items holds only new or changed items, not the whole cached
                // list.
                response.items = (ArrayList<ItemIdResponse>) syncedItems.syncedItems;

                //Track Form Count for Analytics
                try {
                    if (response.numberOfNewItems > 0 || response.numberOfUpdateItems > 0 || response.numberOfDeletedItems > 0) {

                        // itemResponses has already been shortened by syncItems. For example, 10
                        // cached ids with 2 updated and 1 deleted leave 7, and with 3 inserts the
                        // logged count is 7 + (3 - 1) = 9.
                        int iCount = (itemResponses != null ? itemResponses.size() : 0) +
                                (response.numberOfNewItems -
                                syncedItems.deletedItems); //assume that all deleted item ids belong to the cached forms/tasks

                        if (getItemType() == DbItemType.Task)
                            _analyticsHelper.logTasksCountEvent(account, iCount);
                        else
                            _analyticsHelper.logFormsCountEvent(account, iCount);


                        //perform form migration
                        if (getItemType() == DbItemType.Form) {
                            // Migration gets its own copy so it cannot alter the list used for
                            // queuing definitions below.
                            ArrayList<ItemIdResponse> syncedFormItems = new ArrayList<>(syncedItems.syncedItems);
                            _formMigrationHelper.migrateNewFormsForAccount(account, syncedFormItems);
                        }
                    }
                } catch (Exception ex) {
                    // Analytics or migration failures are logged and do not stop the definition
                    // requests below.
                    log.error(NTXLog.format(getItemType() == DbItemType.Task ? LoggingTag.TasksListing : LoggingTag.FormsListing,
                            "AnalyticsTracking"), ex);
                }

                if (syncedItems.syncedItems != null) {
                    //Start downloading definition for updated source
                    List<ItemIdResponse> syncedItemsToBeProcessed = new ArrayList<>(syncedItems.syncedItems);

                    // The list is reversed, so definition requests are queued starting from the
                    // last item the server returned.
                    Collections.reverse(syncedItemsToBeProcessed);

                    for (ItemIdResponse form : syncedItemsToBeProcessed) {
                        // Items without a server schema get one from item type and authentication
                        // type, which is then mapped to the mobile schema the definition request
                        // needs.
                        if (form.schemaType == null)
                            form.schemaType = _schemaHelper.workOutSchemaForItemTypeAndAuthType(
                                    getItemType(), account.authenticationType);

                        // forceRefresh and downloadNow are both false, so a definition already
                        // cached is skipped and the rest are enqueued; updated items had their
                        // definitions deleted in syncItems, so they are queued again, with the
                        // favourite flag restored there.
                        getItemDefinition(account, form,
                                _schemaHelper.mapServerSchemaToMobileSchema(account, form.schemaType),
                                false, false, form.favourite);
                    }
                }

                // The source version is stored and cached account settings are cleared only when
                // the server sent a version that differs from the account's.
                if (httpRequestResult.nfVersion != null && account.serviceVersion != httpRequestResult.nfVersion) {
                    _databaseStorageHelper.updateSourceVersion(account.accountId, httpRequestResult.nfVersion);
                    account.serviceVersion = httpRequestResult.nfVersion;
                    _accountSettingRepository.clearCachedAccountSettings();
                }

                // All returned items get the same fetch time.
                assignTimeFetchedFromServer(response.items);
            }

        } catch (Exception ex) {
            // Errors are logged and the partly filled response is still returned; on a forced
            // refresh that fails before the web call the status code is never set, which
            // refreshItems reports as network unavailable.
            log.error(NTXLog.format(
                    getItemType() == DbItemType.Task ? LoggingTag.TasksListing : LoggingTag.FormsListing,
                    "getItemsForSource"), ex);
        }

        return response;
    }

    /**
     * Every item gets the same Date, taken once before the loop; null or empty lists are left
     * untouched.
     */
    private void assignTimeFetchedFromServer(List<ItemIdResponse> responses) {
        Date now = new Date();
        if (responses == null || responses.isEmpty())
            return;
        for (ItemIdResponse response : responses) {
            response.timeFetchedFromServer = now;
        }
    }

    /**
     * Parses a JSON array of item ids; the anonymous TypeToken subclass keeps the generic type
     * ArrayList<ItemIdResponse> available at run time despite erasure. Returns null for null or
     * empty text or when parsing yields null.
     */
    public List<ItemIdResponse> getItemResponsesFromJson(String source) {
        if (!StringExtensions.isNullOrEmpty(source)) {

            Type listType = new TypeToken<ArrayList<ItemIdResponse>>() {
            }.getType();

            List<ItemIdResponse> items = jsonHelper.deserializeCollection(source, listType);

            if (items != null)
                return items;
        }

        return null;
    }


    /**
     * Saves T draft by deserializing the T definition
     *
     * @param item
     * @param account
     */
    protected void createItemInstaceFromDefinition(T item, Account account) {
        // No controls are deserialized and no existing controls are passed, so a Classic item only
        // gets an instance row, while other schemas store their definition text.
        saveItemDraftFromDefinition(item, account, false, false, null);
    }


    /**
     * Creates the stored instance for a downloaded definition. Returns the same item with
     * instanceId set, the null it was given, or null after any exception, so callers must check
     * the result.
     */
    protected T saveItemDraftFromDefinition(T item, Account account, boolean forSubform,
                                            boolean deserializeControls, List<ControlJson> existingControlsJson) {

        if (item == null)
            return item;

        try {

            // Classic items are first saved with no serialized content and an instance count of 0,
            // only to obtain the instance id stored on the item.
            if (item.schema == FormSchema.Classic) {

                item.instanceId = _databaseStorageHelper.saveItemInstance(
                        account.accountId,
                        item.id,
                        item.name,
                        item.description,
                        item.getIcons(),
                        null,
                        StringExtensions.empty(),
                        account.profileId,
                        getItemType(),
                        0,
                        item.schema,
                        item.definitionId,
                        forSubform).id;

                // Control deserialization needs the XML parsed into a DOM first; the profile and
                // existing control JSON guide how controls are populated.
                if (deserializeControls) {
                    item.setFormDom(_domParser.parse(item.getFormXml()));
                    Profile profile = _profileRepository.get();
                    _controlHelper.populateFormModelWithControls(item, profile,
                            account, existingControlsJson, getItemType(), true);
                    _peoplePickerHelper.savePeoplePickerDefaultValues(item, account);
                    // XML and insert-reference data are cleared before serializing, so the stored
                    // JSON holds the parsed model instead of the raw definition.
                    item.setFormXml(null);
                    item.setInsertRefContentData(null);
                    String jsonRepresentation = serializeObject(item);
                    // The second save writes the serialized model and the item's real instance
                    // ids; its returned record is the one that receives the draft.
                    CachedFormInstance instance = _databaseStorageHelper.saveItemInstance(
                            account.accountId,
                            item.id,
                            item.name,
                            item.description,
                            item.getIcons(),
                            jsonRepresentation,
                            StringExtensions.empty(),
                            account.profileId,
                            getItemType(),
                            item.getInstanceIds(),
                            item.schema,
                            item.definitionId,
                            false);

                    // Without control layouts the instance is kept but no draft is written.
                    if (item.getDefaultFormLayouts().getControlLayoutsValue() == null)
                        return item;

                    // The draft JSON is built from the populated controls and saved on the
                    // instance just stored.
                    instance.draftJson = getSerializedControls(item.getFormControls(), false, item);
                    saveDraft(instance);

                }
            } else {
                // Non-Classic definitions are stored as their raw text in the slot the Classic
                // path uses for serialized JSON, with an empty string in the next slot, and the
                // text is set back on the item afterwards.
                String xml = item.getFormXml();
                String jsonRepresentation = StringExtensions.empty();

                item.instanceId = _databaseStorageHelper.saveItemInstance(
                        account.accountId,
                        item.id,
                        item.name,
                        item.description,
                        item.getIcons(),
                        xml,
                        jsonRepresentation,
                        account.profileId,
                        getItemType(),
                        0,
                        item.schema,
                        item.definitionId,
                        forSubform).id;

                item.setFormXml(xml);
                item.setInsertRefContentData(null);
            }

            return item;
        } catch (Exception ex) {
            log.error(NTXLog.format(
                    getItemType() == DbItemType.Task ? LoggingTag.TasksListing : LoggingTag.FormsListing,
                    "saveItemDraftFromDefinition"), ex);
            // Any failure is logged and turned into null; the Classic path may already have stored
            // an instance row by then.
            return null;
        }
    }

    /**
     * Reads T from the concrete class's direct superclass; it returns null when that superclass is
     * not parameterized, such as a subclass of a subclass that already fixed T, and the cast
     * throws if T's argument is itself generic.
     */
    private Class<?> getGenericClass() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            ParameterizedType type1 = (ParameterizedType) type;
            return (Class<?>) type1.getActualTypeArguments()[0];
        }

        return null;
    }

    private void processSqlRequests(Account account,
                                    List<SqlRequest> sqlRequests, String serverId) {

    }

    /**
     * Only in corporate branding builds: compares the filter timestamp stored on the account with
     * the current config and, when a filter that was in force has changed or been removed, deletes
     * the account's items and clears its delta token.
     */
    public void flushExistingFilterData(Account accountSettingInfo) {

        AppConfig appConfig = _configService.getConfig().appConfig;

        if (_configService.isCorporateBrandingBuild()) {

            // Filters count as configured when either the form or the task selection list has any
            // entry.
            boolean are_filters_configured =
                    ListExtensions.any(appConfig.formSelectionList) ||
                            ListExtensions.any(appConfig.taskSelectionList);

            // True when the stored timestamp differs from the not-enabled marker, meaning a filter
            // was in force at the last check.
            boolean was_filter_removed =
                    accountSettingInfo.corporateBrandingFiltersLastUpdated.compareTo(
                            Constants.Filters.NotEnabledFiltersLastUpdatedAsUtc) != 0;

            // The current timestamp is the config's updated date while filters exist, otherwise
            // the not-enabled marker, so removing every filter also counts as a change.
            Date corporateBranding_filters_updated =
                    are_filters_configured
                            ? appConfig.updatedDate
                            : Constants.Filters.NotEnabledFiltersLastUpdatedAsUtc;

            // Example: stored value is the marker and filters now appear with date D, so nothing
            // is flushed and D is saved; when filters are later changed or removed, the stored D
            // differs from the new value, so items are deleted and the token is reset.
            if (was_filter_removed &&
                    (corporateBranding_filters_updated.compareTo(
                            accountSettingInfo.corporateBrandingFiltersLastUpdated) != 0)) {

                //  There was a filter at some point
                //  flush existing items
                _storageHelper.deleteItems(accountSettingInfo.accountId);

                //  reset delta sync ticket
                accountSettingInfo.setLastUpdated(getItemType(), null);
            }

            // The flush case always changes the timestamp, so this save also persists the cleared
            // delta token.
            if (accountSettingInfo.corporateBrandingFiltersLastUpdated
                    .compareTo(corporateBranding_filters_updated) != 0) {

                accountSettingInfo.corporateBrandingFiltersLastUpdated =
                        corporateBranding_filters_updated;

                _accountSettingRepository.save(accountSettingInfo);
            }
        }
    }
    //endregion

    private HttpRequestResult downloadItemDefinitionFromWeb(Account account, ItemIdResponse item,
                                                            FormSchema formSchema, boolean forceFavourite) {

        // Fetches one definition and keeps local storage consistent with the answer: 403, 404 and
        // 500 delete the cached definition, OK either saves it or deletes it, and any other status
        // changes nothing. The result is returned in every case.
        HttpGetRequest httpGetRequest = new HttpGetRequest();
        httpGetRequest.serviceUrl = getItemsUrl(item.itemId, formSchema, account);
        httpGetRequest.accountSetting = account;
        httpGetRequest.lastModified = null; // this ensures we aren't using If-Modified-Since

        HttpRequestResult httpRequestResult = _httpServiceHelper.get(httpGetRequest);

        // If we receive an error instead of the file definition, this will attempt
        // to remove this form off the device.
        if (httpRequestResult.statusCode == 403 || httpRequestResult.statusCode == 404 ||
                httpRequestResult.statusCode == 500) {

            // Deleting also removes the item's queued requests and cached lookup lists.
            deleteItemDefinition(account.accountId, account.profileId, getItemType(), item.itemId);

        } else if (isStatusOK(httpRequestResult.statusCode))
        {

            // The pattern matches an empty FormLayouts element with its closing slash escaped as
            // \/, as it appears inside JSON text; such definitions are deleted instead of saved.
            if (!httpRequestResult.responseString.contains("<FormLayouts><\\/FormLayouts>")) {
                saveItemDefinition(item, formSchema, account, httpRequestResult,
                        forceFavourite);

            } else {
                // definitions without form layouts are removed
                deleteItemDefinition(account.accountId, account.profileId,
                        getItemType(), item.itemId);
            }
        }

        return httpRequestResult;
    }

    /**
     * Executes a queued item definition download request.
     *
     * @param request
     * @return true when the request can be removed from the queue
     */
    public boolean executeRequest(QueueRequest request) {

        // true lets the queue drop the request and false keeps it for another attempt; requests
        // with profile id 0 are dropped.
        if (request.profileId == 0) {
            // Requests without a profile are removed from the queue
            return true;
        }

        // lookup fullAccountSetting
        Account account = _accountSettingRepository.get(request.accountId);
        // A request whose account no longer exists can never run, so it is dropped.
        if (account == null) {
            // cannot proceed. no account
            return true;
        }

        // Requests for disabled accounts stay queued until the account is enabled.
        if (!account.enabled)
            return false;

        // The payload is the QueueDataForItemDefinition that getItemDefinition serialized; its
        // schema and favourite flag drive the download.
        QueueDataForItemDefinition data =
                (QueueDataForItemDefinition) jsonHelper
                        .deserializeObject(request.data, QueueDataForItemDefinition.class);

        ItemIdResponse item = data.item;

        // Download definition. Return if Ok or removing
        HttpRequestResult requestResult =
                downloadItemDefinitionFromWeb(account, item, data.schemaMobile, data.favourite);

        // A failed download is dropped when the device is online and kept when it is offline; a
        // 403, 404 or 500 has already removed the local definition by then.
        if (requestResult == null || requestResult.exception != null || !isStatusOK(requestResult.statusCode)
                || requestResult.responseString == null)
            if (_networkHelper.isOnline())
                // if request failed while offline keep the request and wait for network return
                return true;
            else
                return false;

        // Download list lookups
        getListLookupRepository()
                .getLookupListsForSerializedForm(requestResult.responseString, account, getItemType(), false);

        // Load the item from its cached definition
        RepositoryResponse<T> tasksResponse = getItem(account, item, data.schemaMobile, false);

        // getItem reads, without forcing, the definition the subclass just saved; if nothing was
        // saved the items stay empty, only the lookups above were handled, and the request still
        // counts as done.
        if (tasksResponse.items != null && tasksResponse.items.size() > 0) {
            BaseForm task = tasksResponse.items.get(0);

            // Cache form definition icon image if required
            retrieveIconResource(account, task, false);

            // Zinc definitions are parsed for their own image URLs and lookups by authentication
            // type; other schemas have cached images taken from the raw response text.
            if (_schemaHelper.isZincSchema(data.schemaMobile)) {

                String formJson = task.getFormXml();

                // Initiate processing of Zinc image urls and lookups and perform post-processing
                if (account.authenticationType == AuthenticationType.NWC) {

                    // NWC metadata feeds image caching and a name and description check for
                    // migration; list and user profile lookups are not processed for NWC.
                    ZincDefinitionMetadataNwc metaData = (ZincDefinitionMetadataNwc) _zincJsonParserNwc.parseUniversalFormJson(formJson, account);

                    if (metaData != null) {

                        List<String> imageUrls = metaData.getImageUrls();

                        processImages(account, imageUrls);

                        _formMigrationHelper.checkNACNameDescription(data.item.itemId, metaData);
                    }

                } else if (account.authenticationType == AuthenticationType.Office365) {

                    // Office 365 metadata feeds images, list lookups and user profile lookups,
                    // keyed by the parsed item's id.
                    ZincDefinitionMetadataO365 metaData = (ZincDefinitionMetadataO365) _zincJsonParserO365.parseUniversalFormJson(formJson, account);

                    if (metaData != null) {
                        processImages(account, metaData.getImageUrls());
                        processListLookups(account, metaData.getListLookups(), task.id);
                        processUserProfileLookups(account, metaData.getUserProfileLookups(), task.id);
                    }

                } else if (account.authenticationType == AuthenticationType.Corporate
                        || account.authenticationType == AuthenticationType.CorporateFba) {

                    // Corporate and Corporate FBA accounts use the on-premises parser with the
                    // same three steps; any other authentication type gets no Zinc
                    // post-processing.
                    ZincDefinitionMetadataOnPrem metaData = (ZincDefinitionMetadataOnPrem) _zincJsonParserOnPrem.parseUniversalFormJson(formJson, account);

                    if (metaData != null) {
                        processImages(account, metaData.getImageUrls());
                        processListLookups(account, metaData.getListLookups(), task.id);
                        processUserProfileLookups(account, metaData.getUserProfileLookups(), task.id);
                    }
                }
            } else {
                // A fresh random id is passed as the server id on each call.
                String serverId = UUID.randomUUID().toString();
                _resourcesRepository.storeCachedImages(requestResult.responseString, account, serverId);
            }
        }

        return true;
    }

    /**
     * Each call passes a fresh random server id along with the URLs.
     */
    private void processImages(Account account, List<String> imageUrls) {
        String serverId = UUID.randomUUID().toString();
        _resourceRepository.processImageUrls(imageUrls, account, serverId);
    }

    /**
     * Null or empty lookup lists are skipped; otherwise every list for the form is cached in one
     * call.
     */
    private void processListLookups(Account account, List<ListLookupControl> listLookups, String formId) {
        if (listLookups != null && listLookups.size() > 0) {
            _zincListLookupService.cacheAllLists(account, formId, listLookups);
        }
    }

    /**
     * Null or empty lookup lists are skipped; otherwise the user profile data for the form is
     * cached in one call.
     */
    private void processUserProfileLookups(Account account, List<UserProfileLookup> userProfileLookups, String formId) {
        if (userProfileLookups != null && userProfileLookups.size() > 0) {
            _zincUserProfileLookupService.cacheData(account, formId, userProfileLookups);
        }
    }

    private void processWebRequests(Account account, List<WebRequest> webRequests, String formId) {
    }

    /**
     * Merges the server's delta with the cached ids. Updated and deleted entries are removed from
     * syncedFormIds in place and their definitions deleted. The result counts states and lists
     * inserted or updated items not left in the cache; e.g. cache [A,B,C] with server [A Updated,
     * D Inserted, C Deleted] gives counts 1/1/1, cache [B], and synced items [A, D].
     */
    @Override
    public SyncResult syncItems(Account account, List<ItemIdResponse> syncedFormIds,
                                String serverResponse, boolean keepFormInstanceUntilSubmitted, DbItemType dbItemType) {
        SyncResult result = new SyncResult();
        result.hasChanged = false;

        // The subclass filter runs before the empty checks, so a delta that is filtered down to
        // nothing reports no change.
        List<ItemIdResponse> itemIdResponses = getItemsFromJsonString(serverResponse);

        itemIdResponses = filterItems(itemIdResponses);

        if (syncedFormIds == null && itemIdResponses == null)
            return result;

        // With no server entries the result has hasChanged false and zero counts, and the cached
        // list is left untouched.
        if (itemIdResponses == null || itemIdResponses.size() == 0)
            return result;

        int index, deleted;

        // A null cache becomes an empty local list, so every server entry is treated as unknown
        // here.
        if (syncedFormIds == null)
            syncedFormIds = new ArrayList<ItemIdResponse>();

        // For Office 365 tasks, server entries already cached (matched through indexOf, i.e.
        // ItemIdResponse.equals) are removed unless marked Deleted; if none remain, no change is
        // reported.
        if ((dbItemType == DbItemType.Task) &&
                (account.authenticationType == AuthenticationType.Office365)) {

            List<ItemIdResponse> remoteItems = null;

            for (ItemIdResponse localItem : syncedFormIds) {
                index = itemIdResponses.indexOf(localItem);

                if (index != -1) {
                    remoteItems = itemIdResponses;

                    if (remoteItems.get(index).state != ItemState.Deleted)
                        remoteItems.remove(localItem);
                }
            }

            if (remoteItems != null)
                itemIdResponses = remoteItems;

            if (itemIdResponses.size() == 0)
                return result;
        }

        // Time is stamped before counting, so every returned item carries the fetch time.
        assignTimeFetchedFromServer(itemIdResponses);

        result.hasChanged = true;

        // States are counted over all server entries, including deletions of items that were never
        // cached.
        deleted = 0;
        for (ItemIdResponse item :
                itemIdResponses) {
            if (item.state == ItemState.Deleted)
                deleted++;
        }
        result.deletedItems = deleted;

        int updated = 0;
        for (ItemIdResponse item :
                itemIdResponses) {
            if (item.state == ItemState.Updated)
                updated++;
        }
        result.updatedItems = updated;

        int inserted = 0;
        for (ItemIdResponse item :
                itemIdResponses) {
            if (item.state == ItemState.Inserted)
                inserted++;
        }
        result.newItems = inserted;

        ArrayList<ItemIdResponse> formsProcessed = new ArrayList<>();

        // Only Updated forms are recorded in the shared list, so their definitions are later saved
        // with the Updated state.
        for (ItemIdResponse item : itemIdResponses) {
            if ((getItemType() == DbItemType.Form) && (item.state == ItemState.Updated)) {
                updateItemIds.add(item.itemId);
            }

            if (item.state == ItemState.Deleted ||
                    item.state == ItemState.Updated)
                formsProcessed.add(item);
        }

        //Remove old.
        if (syncedFormIds.size() > 0) {
            // Each deleted or updated entry is matched to a cached one by itemId; entries with no
            // cached match are skipped here.
            for (ItemIdResponse processedItem : formsProcessed) {
                ItemIdResponse existingItem = null;

                for (ItemIdResponse existingForm : syncedFormIds) {

                    if (existingForm.itemId.equals(processedItem.itemId)) {
                        existingItem = existingForm;
                        break;
                    }
                }

                if (existingItem != null) {

                    // Removing it from the caller's list makes the item count as new below, so its
                    // definition is fetched again.
                    syncedFormIds.remove(existingItem);

                    // The favourite flag is read before the definition is deleted, so the new
                    // download keeps the item's favourite status.
                    processedItem.favourite = _databaseStorageHelper.isFormFavourite(account.profileId,
                            account.accountId, processedItem.itemId);

                    // Deleting the definition also clears its queued requests and lookup lists, so
                    // stale downloads for the old version are not run.
                    deleteItemDefinition(account.accountId, account.profileId, dbItemType, existingItem.itemId);

                    //remove the draft
                    if (keepFormInstanceUntilSubmitted && processedItem.state == ItemState.Deleted) {
                        // Instance cleanup runs only for deleted items when instances are kept
                        // until submitted, which getItemsForSource sets for tasks.
                        CachedFormInstance dbInstance = _storageHelper.getInstance(account.accountId, existingItem.itemId, account.profileId);
                        //don't delete the form instance when the instance is submitted and the definition has been deleted
                        if (dbInstance != null && dbInstance.state == DbItemState.Submitted) {
                            // A submitted instance is only marked as having its definition
                            // removed, and continue skips deleting its drafts.
                            _storageHelper.setInstanceDefinitionRemovedByServer(dbInstance.id);
                            continue;
                        } else {
                            //delete below
                            if (dbInstance != null) {
                                // The unsubmitted instance's draft folder is removed before its
                                // draft records.
                                deleteDraftInstanceFolder(dbInstance.profileId, dbInstance.accountId, dbInstance.id, dbInstance.type);
                            }
                        }

                        _storageHelper.deleteDraftsByItemId(account.accountId, existingItem.itemId, dbItemType);
                    }
                }
            }
        }

        // Inserted or Updated entries whose id is no longer in the cached list are returned for
        // download; deleted entries never are.
        List<ItemIdResponse> newItemResponses = new ArrayList<>();

        for (ItemIdResponse itemIdResponse : itemIdResponses) {

            if (itemIdResponse.state != ItemState.Inserted &&
                    itemIdResponse.state != ItemState.Updated)
                continue;

            boolean found = false;

            for (ItemIdResponse item : syncedFormIds) {
                if (item.itemId.equals(itemIdResponse.itemId)) {
                    found = true;
                    break;
                }
            }

            if (!found)
                newItemResponses.add(itemIdResponse);
        }

        // Listeners are told only when at least one item needs a definition download.
        if (newItemResponses.size() > 0)
            _notificationService.post("NewUpdateItemsAvailable");

        result.syncedItems = newItemResponses;

        return result;
    }

    @Override
    public void deleteItemDefinition(int selectedProfileAccountId, int profileId,
                                     DbItemType itemType, String itemId) {

        // Removes the definition, any queued requests for the item and its cached lookup lists, so
        // nothing later brings back data for it.
        _storageHelper.deleteItemDefinition(selectedProfileAccountId, itemId, profileId,
                itemType);

        _queueHelper.removeAssociatedRequests(selectedProfileAccountId, profileId, itemId);

        _listLookupRepository.deleteListsForForm(profileId,
                selectedProfileAccountId, itemId);
    }

    /**
     * Same parsing as getItemResponsesFromJson except for the extra true flag given to the JSON
     * helper; null or empty text gives null.
     */
    public List<ItemIdResponse> getItemsFromJsonString(String responseJson) {

        if (!StringExtensions.isNullOrEmpty(responseJson)) {

            Type listType = new TypeToken<ArrayList<ItemIdResponse>>() {
            }.getType();

            List<ItemIdResponse> items = jsonHelper.deserializeCollection(responseJson, listType, true);

            return (items != null)
                    ? items
                    : null;
        }

        return null;
    }

    @Override
    public String serializeBaseObject(BaseForm item) {
        // The cast to T is unchecked; a form of another concrete type only fails when the
        // subclass's serializeObject receives it.
        return serializeObject((T) item);
    }

    //region Abstract Methods
    protected interface ItemPostJsonDeserialization<T extends BaseForm> {
        /**
         * Callback applied to one deserialized item.
         */
        void execute(T item);
    }

    /**
     * Parses definition JSON into T; getItem sets account and schema afterwards.
     */
    public abstract T getObjectFromString(String responseString);

    /**
     * Listing URL for an account, sent with the stored last-updated token.
     */
    protected abstract String getItemsUrl(Account account);

    /**
     * URL of one item's definition for the given id and schema.
     */
    protected abstract String getItemsUrl(String serverId, FormSchema formSchema, Account account);

    /**
     * Empty by default.
     */
    protected void retrieveItems(List<T> items, Account account, Semaphore semaphore) {
    }

    /**
     * Called only after an OK download whose text has form layouts; the favourite flag comes from
     * the queue payload.
     */
    protected abstract void saveItemDefinition(ItemIdResponse item, FormSchema formSchema,
                                               Account accountSettingInfo,
                                               HttpRequestResult httpRequestResult,
                                               boolean isFavourite);

    //endregion

    public abstract List<ItemIdResponse> filterItems(List<ItemIdResponse> itemIdResponses);

    /**
     * Produces the JSON stored for Classic instances and backs serializeBaseObject.
     */
    protected abstract String serializeObject(T object);
}
