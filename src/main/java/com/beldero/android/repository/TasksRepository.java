/*
 * Task-specific repository built on BaseItemsRepository, supplying the task URLs, item type, JSON
 * conversion and save hooks that the base class calls while fetching items. getTasksFromDatabase
 * rebuilds Task models from cached definitions for every account, drops those already queued in
 * the outbox outside draft state, and broadcasts the total as a badge count. When a task
 * definition is fetched, saveItemDefinition resolves its schema, applies the configured workflow
 * filter and stores the definition. For a 200 response whose task has attachments, it then creates
 * a draft instance, rewrites the attachment paths and URLs, and registers the attachments. The
 * class also serves as a queue request handler that only runs while the profile is logged in.
 */
package com.beldero.android.repository;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IAttachmentRepository;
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
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IXmlFormDomParser;
import com.beldero.android.core.contract.IZincListLookupService;
import com.beldero.android.core.contract.IZincUserProfileLookupService;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserNwc;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserO365;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserOnPrem;
import com.beldero.android.core.model.AttachmentItem;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.CachedDefinitionEntry;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.ItemIdResponse;
import com.beldero.android.core.model.QueueRequest;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.Task;
import com.beldero.android.core.model.TasksJson;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.configuration.AppStudio.SettingsTypes.Selection;
import com.beldero.android.core.model.configuration.NM.AppConfig;
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TasksRepository extends BaseItemsRepository<Task> implements ITasksRepository
{
    private static final Logger log = LoggerFactory.getLogger(TasksRepository.class);

    /**
     * Used only in saveItemDefinition to register a fetched task's attachments.
     */
    private IAttachmentRepository _attachmentRepository;
    /**
     * Application context, needed only to reach LocalBroadcastManager for the badge count.
     */
    private Context _context;

    @Inject
    public TasksRepository(IAccountSettingRepository accountSettingRepository,
                           INetworkHelper networkHelper,
                           IWebServiceUrlHelper webServiceUrlHelper,
                           IControlDeserializationHelper controlDeserializationHelper,
                           IControlsSerializeHelper controlsSerializeHelper,
                           IDatabaseStorageHelper databaseStorageHelper,
                           ILocalStorageHelper localStorageHelper,
                           IHttpServiceHelper httpServiceHelper,
                           IJsonHelper jsonHelper,
                           IPeoplePickerHelper peoplePickerHelper,
                           IXmlFormDomParser parser,
                           IResourcesRepository resourcesRepository,
                           IResourceResolver resourceResolver,
                           IAttachmentRepository attachmentRepository,
                           IAnalyticsHelper analyticsHelper,
                           IResourcesRepository typeFaceRepository,
                           IListLookupRepository listLookupRepository,
                           IFormHelper formHelper,
                           IQueueHelper queueHelper,
                           IAttachmentHelper attachmentHelper,
                           IConfigService appConfigService,
                           IProfileRepository profileRepository,
                           IRepositoryResponseValidator repositoryResponseValidator,
                           INotificationService notificationService,
                           android.content.Context appContext,
                           ISchemaHelper schemaHelper,
                           IZincJsonParserNwc zincJsonParserNwc,
                           IZincJsonParserO365 zincJsonParserO365,
                           IZincJsonParserOnPrem zincJsonParserOnPrem,
                           IZincListLookupService zincListLookupService,
                           IZincUserProfileLookupService zincUserProfileLookupService,
                           IFormMigrationHelper formMigrationHelper)
    {
        // The base constructor takes the dependencies in a different order than this constructor's
        // parameters, so new dependencies must be placed by name, not by position.
        super(accountSettingRepository, controlsSerializeHelper, controlDeserializationHelper, databaseStorageHelper, httpServiceHelper,
                webServiceUrlHelper, localStorageHelper, networkHelper, jsonHelper, peoplePickerHelper, parser, resourcesRepository,
                resourceResolver, analyticsHelper, typeFaceRepository, listLookupRepository, formHelper, attachmentHelper, appConfigService,
                profileRepository, repositoryResponseValidator, queueHelper, schemaHelper, notificationService, zincJsonParserNwc,
                zincJsonParserO365, zincJsonParserOnPrem, zincListLookupService, zincUserProfileLookupService, formMigrationHelper);
        // These inherited fields are assigned again here from the same arguments already handed to
        // super.
        _webServiceUrlHelper = webServiceUrlHelper;
        _attachmentRepository = attachmentRepository;
        _queueHelper = queueHelper;
        _profileRepository = profileRepository;
        _context = appContext;
    }

    @Override
    public List<CachedFormInstance> getOutboxTasks()
    {
        return super.getOutboxItems();
    }

    @Override
    public List<CachedFormInstance> getSentTasks() { return super.getSentItems(); }

    /**
     * Builds one Task per cached definition entry for each account in turn, then removes the tasks
     * whose id matches the formId of a non-draft outbox entry for that account's profile. The
     * per-account results are appended in account order.
     */
    @Override
    public List<Task> getTasksFromDatabase(boolean includeDraftItems, boolean includeSentItems)
    {
        List<Account> accountSettings = _accountSettingRepository.get();
        List<Task> localTasksItems = new ArrayList<>();
        for (Account accountSetting : accountSettings)
        {
            // Only entries matching this account's id, its profile id and the Task item type are
            // returned.
            List<CachedDefinitionEntry> tasksCollection = _databaseStorageHelper.getItemsList(accountSetting.accountId, accountSetting.profileId, getItemType());
            List<Task> currentTask = new ArrayList<>();
            for (CachedDefinitionEntry task : tasksCollection)
            {
                Task taskModel = new Task();
                taskModel.id = task.FormId;
                taskModel.category = task.Category;
                taskModel.name = task.Name;
                taskModel.description = task.Description;
                taskModel.initiator = task.Initiator;
                taskModel.workflow = task.Workflow;
                taskModel.due = task.Due;
                taskModel.created = task.Created;
                taskModel.priority = task.Priority;
                taskModel.setIcons(task.Icon);
                taskModel.workflowOutcome = task.OutcomesJson;
                taskModel.accountId = accountSetting.accountId;
                taskModel.schema = task.Schema;
                taskModel.state = task.State;
                retrieveIconResource(accountSetting, taskModel, true);
                currentTask.add(taskModel);
            }
            // Tasks already queued in the outbox are left out
            List<CachedFormInstance> outboxTasksList = _storageHelper.getOutboxTasksNotInDraftState(accountSetting.profileId);
            List<Task> filteredList = new ArrayList<>();
            boolean isFound = false;
            for (Task task : currentTask)
            {
                // The flag is reset for each task; without the reset, one outbox match would
                // exclude every later task as well. For example, with tasks A and B and an outbox
                // holding A, only B is kept.
                isFound = false;
                for (CachedFormInstance outboxTask : outboxTasksList)
                {
                    // task.id comes from the entry's FormId and is dereferenced here, so an entry
                    // without a FormId would throw NullPointerException whenever the outbox list
                    // is non-empty.
                    if (task.id.equals(outboxTask.formId))
                    {
                        isFound = true;
                        break;
                    }
                }
                if (!isFound) { filteredList.add(task); }
            }
            localTasksItems.addAll(filteredList);
        }

        // The count is the total across all accounts after outbox filtering. It is broadcast on
        // every call, and because LocalBroadcastManager is used, only receivers inside this
        // process get it.
        final Intent in = new Intent("BadgeCountNotification_TasksCount");
        in.putExtra("BadgeCountNotification_CountValue", localTasksItems.size());
        LocalBroadcastManager.getInstance(_context).sendBroadcast(in);

        return localTasksItems;
    }

    @Override
    protected String getItemsUrl(Account account)
    {
        return _webServiceUrlHelper.getTasksUrl(account);
    }

    @Override
    public Enums.DbItemType getItemType()
    {
        return Enums.DbItemType.Task;
    }

    @Override
    public Task getObjectFromString(String jsonString)
    {
        // Returns null for a null or empty string, or when deserialization yields null. A missing
        // description is replaced with an empty string so that readers of a returned task need no
        // null check on it.
        Task object = null;
        if (!StringExtensions.isNullOrEmpty(jsonString))
        {
            object = (Task) jsonHelper.deserializeObject(jsonString, Task.class);
            if (object != null)
            {
                if (object.description == null)
                {
                    object.description = StringExtensions.empty();
                }
            }
        }
        return object;
    }

    @Override
    protected String getItemsUrl(String itemId, Enums.FormSchema schema, Account account) {
        return _webServiceUrlHelper.getTaskUrl(itemId, schema, account, false);
    }

    @Override
    public String serializeBaseObject(BaseForm formObject)
    {
        return serializeObject((Task) formObject);
    }

    @Override
    protected String serializeObject(Task formObject)
    {
        // A null task serializes to an empty string rather than to JSON.
        if (formObject == null) return "";
        // Only the fields copied below reach the JSON; any other Task field is dropped on
        // serialization.
        TasksJson reducedTask = new TasksJson();
        reducedTask.description = formObject.description;
        reducedTask.accountId = formObject.accountId;
        reducedTask.formXml = formObject.getFormXml();
        reducedTask.icon = formObject.getIcons();
        reducedTask.id = formObject.id;
        reducedTask.useServerTimeZone = formObject.useServerTimeZone;
        reducedTask.name = formObject.name;
        reducedTask.state = formObject.state;
        reducedTask.timeFetchedFromServer = formObject.timeFetchedFromServer;
        reducedTask.insertRefContentData = formObject.getInsertRefContentData();
        reducedTask.isTask = formObject.isTask();
        reducedTask.startDate = formObject.startDate;
        reducedTask.author = formObject.author;
        reducedTask.created = formObject.created;
        reducedTask.workflow = formObject.workflow;
        reducedTask.status = formObject.status;
        reducedTask.due = formObject.due;
        reducedTask.assignedTo = formObject.assignedTo;
        reducedTask.initiator = formObject.initiator;
        reducedTask.priority = formObject.priority;
        reducedTask.formDom = formObject.getFormDom();

        // A null attachment list leaves the JSON field unset, while an empty list produces an
        // empty array. Each attachment is reduced to its file name, id, read-only flag and size.
        if (formObject.attachments != null)
        {
            reducedTask.attachments = new ArrayList<>();
            for (AttachmentItem attachmentItem : formObject.attachments)
            {
                TasksJson.AttachmentItemJson attachmentItemJson = new TasksJson.AttachmentItemJson();
                attachmentItemJson.fileName = attachmentItem.getFileName();
                attachmentItemJson.id = attachmentItem.id;
                attachmentItemJson.isReadOnly = attachmentItem.isReadOnly;
                attachmentItemJson.size = attachmentItem.getSize();
                reducedTask.attachments.add(attachmentItemJson);
            }
        }
        return jsonHelper.serializeObject(reducedTask, TasksJson.class);
    }

    /**
     * Returns true when the task should be hidden, based on the configured task selection mode and
     * list. isMatching stays true unless the task's workflow equals, ignoring case, the name of a
     * ListWorkflow or SiteWorkflow selection; other selection types are ignored. With "Approval"
     * in the list and a task workflow of "approval", Include mode keeps the task and any other
     * non-Off mode filters it out. With a null list, Include hides every task and the other modes
     * keep every task.
     */
    public boolean shouldItemBeFilteredOut(Task item)
    {
        AppConfig config = _configService.getConfig().appConfig;
        boolean filterOut = false;
        // Becomes false once the task's workflow is found in the selection list
        boolean isMatching = true;

        // Off short-circuits before the selection list is read, so nothing is ever filtered in
        // that mode.
        if (config.taskSelectionMode == Enums.SelectionMode.Off)
        {
            return filterOut;
        }
        if (config.taskSelectionList != null)
        {
            for (Selection selection : config.taskSelectionList)
            {
                if (selection.FilterType == Enums.SelectionType.ListWorkflow || selection.FilterType == Enums.SelectionType.SiteWorkflow)
                {
                    // item.workflow is dereferenced, so a task without a workflow throws here
                    // whenever a workflow-type selection exists.
                    if (item.workflow.equalsIgnoreCase(selection.Name))
                    {
                        isMatching = false;
                        break;
                    }
                }
            }
        }
        if (config.taskSelectionMode == Enums.SelectionMode.Include)
        {
            return isMatching;
        }
        else
        {
            if (!isMatching) { filterOut = true; }
            return filterOut;
        }
    }

    @Override
    public RepositoryResponse<Task> getTask(Account accountSettings, String workflowInstanceId, boolean downloadFormDom, int schemaType)
    {
        // The schema is derived from the instance id together with the caller's schema type, then
        // the base getItem performs the fetch.
        Enums.FormSchema schema = _schemaHelper.getSchema(workflowInstanceId, schemaType);
        ItemIdResponse inputRequest = new ItemIdResponse(workflowInstanceId);
        RepositoryResponse<Task> response = getItem(accountSettings, inputRequest, schema, downloadFormDom);
        // Only the first item is post-processed, and only when the response holds at least one
        // non-null item. Author and editor are HTML-decoded there.
        if (response != null && response.items != null && response.items.size() > 0 && response.items.get(0) != null)
        {
            Task additionalInfoTask = response.items.get(0);
            additionalInfoTask.author = StringExtensions.htmlDecode(additionalInfoTask.author);
            additionalInfoTask.editor = StringExtensions.htmlDecode(additionalInfoTask.editor);
        }
        return response;
    }

    @Override
    protected void createItemInstaceFromDefinition(Task fetchedTask, Account accountSettings)
    {
        // The draft is saved first, and only then are the attachment paths, ids and URLs set on
        // the in-memory task.
        saveItemDraftFromDefinition(fetchedTask, accountSettings, false, false, null);
        updateTaskInstanceAttachmentPath(fetchedTask, accountSettings);
    }

    @Override
    public void updateTaskInstanceAttachmentPath(Task task, Account accountSettings)
    {
        // A null task is ignored rather than raising an error.
        if (task == null) return;
        // The folder is built from a template with profile id, account id and the task's instance
        // ids, then turned into a full offline path by prefixing "/".
        String linkedAttachmentPath = _localStorageHelper.generateOfflinePathTasksLinkedAttachment(
                "Data/%d/%d/Tasks/%d/Linked", accountSettings.profileId, accountSettings.accountId, task.getInstanceIds());
        linkedAttachmentPath = _localStorageHelper.generateOfflineFullPath("/" + linkedAttachmentPath);
        if (task.attachments != null)
        {
            for (AttachmentItem attachment : task.attachments)
            {
                // Each attachment's local path is the linked folder plus "/" plus its file name.
                // It is also stamped with the account, profile and task ids and its download URL.
                attachment.path = MessageFormat.format("{0}/{1}", linkedAttachmentPath, attachment.getFileName());
                attachment.accountId = accountSettings.accountId;
                attachment.baseFormId = task.id;
                attachment.profileId = accountSettings.profileId;
                attachment.url = _webServiceUrlHelper.getTaskAttachmentUrl(accountSettings, task.id, task.schema, attachment.isReadOnly, attachment.id);
            }
        }
    }

    @Override
    public void updateTaskState(String formId, Enums.ItemState state)
    {
        _storageHelper.updateState(formId, state);
    }

    @Override
    public void deleteInstanceData(int accountId, int profileId)
    {
        _storageHelper.deleteInstanceData(accountId, profileId);
    }

    @Override
    protected void saveItemDefinition(ItemIdResponse inputRequest, Enums.FormSchema formSchema, Account accountSettings, HttpRequestResult httpRequestResult, boolean downloadFormDom)
    {
        // Nothing is saved when the body is empty or cannot be parsed into a Task.
        Task fetchedTask = this.getObjectFromString(httpRequestResult.responseString);
        if (fetchedTask == null) return;
        // The caller's schema is applied first. The branches below only override it when it is
        // None.
        fetchedTask.schema = formSchema;

        // Office 365 items without a schema take it from the server's schema type: Classic or Cobalt
        if (accountSettings.authenticationType == Enums.AuthenticationType.Office365 && fetchedTask.schema == Enums.FormSchema.None)
        {
            // schemaType is used as an ordinal into O365ServerFormSchema, so a value outside that
            // enum's range throws ArrayIndexOutOfBoundsException. Any value other than Classic
            // maps to Cobalt.
            Enums.O365ServerFormSchema schemaEnum = Enums.O365ServerFormSchema.values()[fetchedTask.schemaType];
            fetchedTask.schema = (schemaEnum == Enums.O365ServerFormSchema.Classic) ? Enums.FormSchema.Classic : Enums.FormSchema.Cobalt;
        }
        // Other items without a schema (a task fetched for a push before any listing named it) map the server's schema type
        else if (fetchedTask.schema == Enums.FormSchema.None && Enums.FormSchema.fromKey(fetchedTask.schemaType) != null)
        {
            // When fromKey finds no schema for the server's type, this branch is skipped and the
            // schema stays None.
            fetchedTask.schema = _schemaHelper.mapServerSchemaToMobileSchema(accountSettings, Enums.FormSchema.fromKey(fetchedTask.schemaType));
        }

        // Filtered tasks return before the definition is stored, so they never reach the database.
        if (shouldItemBeFilteredOut(fetchedTask)) return;
        // The outcomes JSON is extracted from the task's form XML and stored with the definition
        // entry.
        String outcomes = _formHelper.getOutcomesJsonFromFormXml(fetchedTask.getFormXml(), inputRequest.itemId, accountSettings.authenticationType);
        CachedDefinitionEntry definition = new CachedDefinitionEntry(fetchedTask, outcomes, fetchedTask.schema);
        super.saveItemDefinitionEntry(inputRequest, accountSettings, httpRequestResult, definition);
        // Only an exact 200 with a non-empty body triggers HTML decoding and attachment handling;
        // other 2xx codes store the definition and stop.
        if (httpRequestResult.statusCode == 200 && !StringExtensions.isNullOrEmpty(httpRequestResult.responseString))
        {
            _formHelper.htmlDecodeProperties(fetchedTask);
            List<AttachmentItem> attachments = fetchedTask.attachments;
            // Tasks without attachments get no draft instance from this method.
            if (attachments != null && attachments.size() > 0)
            {
                createItemInstaceFromDefinition(fetchedTask, accountSettings);
                // An IllegalArgumentException while adding attachments is logged and not rethrown,
                // so the stored definition and draft remain in place.
                try
                {
                    _attachmentRepository.addTaskAttachments(fetchedTask, accountSettings);
                }
                catch (IllegalArgumentException e)
                {
                    log.error(NTXLog.format(Enums.LoggingTag.TasksListing, "saveItemDefinition"), e);
                }
            }
        }
    }

    /**
     * Queued requests for tasks run only while a profile is logged in.
     */
    @Override
    public boolean canExecuteRequest() { return _profileRepository.isLoggedIn(); }

    @Override
    public boolean executeRequest(QueueRequest request) { return super.executeRequest(request); }

    /**
     * The UI counter is refreshed whether or not the request succeeded.
     */
    @Override
    public void executionComplete(QueueRequest request, boolean completedSuccessfully) { super.updateUiCounter(); }

    /**
     * Returns the same list instance unchanged, so every queued item is kept.
     */
    @Override
    public List<ItemIdResponse> filterItems(List<ItemIdResponse> originalItems) { return originalItems; }

    @Override
    public String getExecutionErrorMessage() { return null; }

    @Override
    public String getExecutionInProgressMessage() { return null; }

    @Override
    public boolean requireActiveProfile() { return true; }
}
