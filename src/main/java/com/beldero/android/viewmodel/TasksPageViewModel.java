/*
 * Backs a task list screen: it loads tasks from the repository, filters them by search text,
 * groups them five ways for display, and submits a chosen outcome for a single task. Data flows
 * from refresh or updateDataSource through setAccountColor, which decorates each task, into
 * setItems, filterItems and setFilteredItems, which rebuild the grouped lists and raise property
 * change events; the view then reads one grouping through getItems(pos). The item lists are
 * guarded by the _syncItemsList lock because the list-changed notification can update them on a
 * background thread. A static reference to the latest instance lets staticRefresh reach it until
 * onDestroy clears it.
 */
package com.beldero.android.viewmodel;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IFormModelValidator;
import com.beldero.android.core.contract.IFormRuntimeFunctionHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.INotificationMessage;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueRepository;
import com.beldero.android.core.contract.IRepositoryResponseValidator;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISearchable;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.ITaskService;
import com.beldero.android.core.contract.ITasksGroupingHelper;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IViewModelHelper;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.core.model.ChoiceItem;
import com.beldero.android.core.model.ControlJson;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.Task;
import com.beldero.android.core.model.TaskOutcome;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.core.model.configuration.NM.NavigationNode;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.ListLookupControlModel;
import com.beldero.android.core.model.notifications.IEventListener;
import com.beldero.android.core.model.notifications.OutboxProcessedNotificationMessage;
import com.beldero.android.core.model.parameter.SignInNavigationParameters;
import com.beldero.android.core.model.parameter.TasksPageViewModelParameters;
import com.beldero.android.extension.ListExtensions;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TasksPageViewModel
        extends ViewModelBase
        implements Serializable, ISearchable {

    private static final long serialVersionUID = 4394047544693614193L;
    private static final Logger log = LoggerFactory.getLogger(TasksPageViewModel.class);
    /**
     * Set to the most recently constructed instance; onDestroy clears it unconditionally, after
     * which staticRefresh does nothing.
     */
    private static TasksPageViewModel _self;
    private ITasksRepository tasksRepository;
    private IAccountSettingRepository accountSettingRepository;
    private IRepositoryResponseValidator responseValidator;
    private IApplicationMaster applicationMaster;
    private ITasksGroupingHelper _groupingHelper;
    private IConfigService _configService;
    private IUIHelper _uiHelper;
    private IResourceResolver _resourceResolver;
    private IProfileRepository _profileRepository;
    private IWhatsNewService _whatsNewService;
    private ITaskService _taskService;
    private ISubmitService _submitService;
    private IControlDeserializationHelper _controlHelper;
    private IListLookupRepository _listLookupRepository;
    private INotificationService _notificationService;
    private IViewModelHelper _viewModelHelper;
    private IQueueRepository _queueRepository;
    private IJsonHelper _jsonHelper;
    private IFormModelValidator _formModelValidator;
    private IFormRuntimeFunctionHelper _formRuntimeFunctionHelper;
    private IAnalyticsHelper _analyticsHelper;
    private INetworkHelper _networkHelper;
    public Enums.TaskGroupOption _selectedSortingGroup;
    public NavigationNode selectedNavigationNode;
    /**
     * Filtered list currently shown; the five grouped lists below are rebuilt from it together in
     * setFilteredItems.
     */
    private List<Task> items;
    private List<Object> itemsByCreatedDate;
    private List<Object> itemsByInitiator;
    /**
     * Full list from the last setItems call, kept so a new filter can be applied without
     * reloading.
     */
    private List<Task> unfilteredItems;
    private List<Object> itemsByDueDate;
    private List<Object> itemsByTaskName;
    private List<Object> itemsByWorkflowName;
    /**
     * Lock object for items, unfilteredItems and the groupings; Java monitors are reentrant, so
     * setFilteredItems can call getItems while filterItems already holds it.
     */
    private Object _syncItemsList;
    /**
     * Account kind flags, refreshed only in onNavigatedTo and read by the SPFx banner and empty
     * state checks.
     */
    private boolean hasO365Account = false;
    private boolean hasOnPremAccount = false;
    private boolean hasSPFxAccount = false;
    private boolean hasNWCAccount = false;

    /**
     * setupListeners runs last because it needs _notificationService assigned; registering _self
     * before it means staticRefresh can reach this instance as soon as construction finishes.
     */
    @Inject

    public TasksPageViewModel(ITasksRepository tasksRepository, IAccountSettingRepository accountSettingRepository, IRepositoryResponseValidator responseValidator, INavigationService navigationService, IApplicationMaster applicationMaster, ITasksGroupingHelper groupingHelper, IConfigService configService, IUIHelper uiHelper, IResourceResolver resourceResolver,
                              IProfileRepository profileRepository, IWhatsNewService whatsNewService, ITaskService taskService, ISubmitService submitService, IControlDeserializationHelper controlHelper, IListLookupRepository listLookupRepository, INotificationService notificationService, IViewModelHelper viewModelHelper, IQueueRepository queueRepository, IJsonHelper jsonHelper, IFormModelValidator formModelValidator, IFormRuntimeFunctionHelper formRuntimeFunctionHelper,
                              IAnalyticsHelper analyticsHelper, INetworkHelper networkHelper) {
        super(navigationService);
        this._syncItemsList = new Object();

        this.tasksRepository = tasksRepository;
        this.accountSettingRepository = accountSettingRepository;
        this.responseValidator = responseValidator;
        this.applicationMaster = applicationMaster;

        this._groupingHelper = groupingHelper;
        this._configService = configService;
        this._uiHelper = uiHelper;
        this._resourceResolver = resourceResolver;
        this._profileRepository = profileRepository;
        this._whatsNewService = whatsNewService;
        this._taskService = taskService;
        this._submitService = submitService;
        this._controlHelper = controlHelper;
        this._listLookupRepository = listLookupRepository;
        this._notificationService = notificationService;
        this._viewModelHelper = viewModelHelper;
        this._queueRepository = queueRepository;
        this._jsonHelper = jsonHelper;
        this._formModelValidator = formModelValidator;
        this._formRuntimeFunctionHelper = formRuntimeFunctionHelper;
        this._analyticsHelper = analyticsHelper;
        this._networkHelper = networkHelper;

        _self = this;
        setupListeners();
    }

    /**
     * When signed out, this only redirects, and the account flags keep their earlier values.
     */
    public void onNavigatedTo () {
        if (!_profileRepository.isLoggedIn()) {
            navigationService.navigateTo("SignInEmail", null, true);
            return;
        }

        hasO365Account = accountSettingRepository.hasO365Account();
        hasOnPremAccount = accountSettingRepository.hasOnPremAccount();
        hasSPFxAccount = accountSettingRepository.hasSPFxAccount();
        hasNWCAccount = accountSettingRepository.hasNWCAccount();
    }

    /**
     * Opens sign-in in new-account mode with the current profile's email prefilled.
     */
    public void addAccountHandler () {
        SignInNavigationParameters signInParams = new SignInNavigationParameters();
        signInParams.ActionType = Enums.AccountActionType.NewAccount;
        signInParams.Email = _profileRepository.get().email;

        navigationService.navigateTo("SignInEmail", navigationService.storeNavigationParams(signInParams));
    }

    public void onDestroy () {
        TasksPageViewModel._self = null;
    }

    /**
     * The cast needs the stored list to be an ArrayList; filterItems builds one, but with an empty
     * filter the list from setItems is stored as it was passed in. A null list is returned as
     * null.
     */
    public ArrayList<Task> getItemsArrayList () {
        return (ArrayList<Task>) this.items;
    }

    public List<Task> getItems () {
        synchronized (_syncItemsList) {
            return this.items;
        }
    }

    /**
     * Maps the view's grouping position to a prebuilt list: 0 created date, 1 initiator, 2
     * workflow name, 3 due date, 4 task name; any other value gives null. For example pos 3
     * returns itemsByDueDate.
     */
    public List<Object> getItems (int pos) {
        int accountCount = accountSettingRepository.get().size();
        // With no accounts configured, the empty state is shown and no list is returned, whatever
        // data is held.
        if (accountCount == 0) {
            this.raisePropertyChangeEvents("emptyStateVisible", null, true);
            return null;
        }

        List<Object> returnedItems = null;

        synchronized (_syncItemsList) {
            // items stays null until a list has been filtered, so nothing is returned before the
            // first load.
            if (items == null)
                return null;

            switch (pos) {
                case 0:
                    returnedItems = itemsByCreatedDate;
                    break;
                case 1:
                    returnedItems = itemsByInitiator;
                    break;
                case 2:
                    returnedItems = itemsByWorkflowName;
                    break;
                case 3:
                    returnedItems = itemsByDueDate;
                    break;
                case 4:
                    returnedItems = itemsByTaskName;
                    break;
            }
        }

        return returnedItems;
    }

    /**
     * A null list is ignored and the previous data stays. The current search text is reapplied so
     * reloaded data still honours an open search.
     */
    public void setItems (List<Task> value) {
        if (value == null)
            return;

        synchronized (_syncItemsList) {
            unfilteredItems = value;
            filterItems(Filter);
        }
    }

    //region ISearchable Related Variables
    public String Filter;

    @Override
    public String getFilter () {
        return this.Filter;
    }

    @Override
    public void searchBarOpened () {
        _analyticsHelper.logListSearch("Task");
    }

    /**
     * Case-insensitive substring match on task name, workflow, initiator and description, with
     * null fields treated as empty. For example filter "Exp" becomes "exp" and keeps a task whose
     * workflow is "Expense Claim". A null or whitespace-only filter shows the full list.
     */
    @Override
    public void filterItems (String filter) {
        synchronized (_syncItemsList) {
            // The filter is stored before the null check, so it is kept even when there is nothing
            // to filter yet.
            Filter = filter;
            List<Task> currentItems = null;

            if (StringExtensions.isNullOrWhiteSpace(filter)) {
                setFilteredItems(unfilteredItems);
            } else {
                // With a non-empty filter and no data loaded, setFilteredItems is not called and
                // the display is left unchanged.
                if (unfilteredItems != null) {
                    currentItems = new ArrayList<>();

                    String filterText = Filter.toLowerCase();

                    for (int itemIndex = 0; itemIndex < unfilteredItems.size(); itemIndex++) {
                        Task item = unfilteredItems.get(itemIndex);
                        String taskName = item.name == null
                                ? StringExtensions.empty()
                                : item.name;
                        String workflowName = item.workflow == null
                                ? StringExtensions.empty()
                                : item.workflow;
                        String initiatorName = item.initiator == null
                                ? StringExtensions.empty()
                                : item.initiator;
                        String description = item.description == null
                                ? StringExtensions.empty()
                                : item.description;

                        if (taskName.toLowerCase().contains(filterText)
                                || workflowName.toLowerCase().contains(filterText)
                                || initiatorName.toLowerCase().contains(filterText)
                                || description.toLowerCase().contains(filterText)) {
                            currentItems.add(item);
                        }
                    }

                    setFilteredItems(currentItems);
                }
            }
        }
    }

    /**
     * Not locked itself; the in-class caller filterItems holds the lock. For a null list, items
     * becomes null but the old groupings remain, and the events are still raised.
     */
    public void setFilteredItems (List<Task> filteredItems) {
        this.items = filteredItems;

        if (filteredItems != null) {
            itemsByCreatedDate = _groupingHelper.groupTasksByCreatedDate(filteredItems);
            itemsByInitiator = _groupingHelper.groupTasksByInitiatorName(items);
            itemsByDueDate = _groupingHelper.groupTasksByDueDate(items);
            itemsByTaskName = _groupingHelper.groupTasksByTaskName(items);
            itemsByWorkflowName = _groupingHelper.groupTasksByWorkflowName(items);
        }

        this.raisePropertyChangeEvents("items", null, getItems());
        // The empty state is hidden after every update, even when the filtered list is empty.
        this.raisePropertyChangeEvents("emptyStateVisible", null, false);
    }
    //endregion

    //region refresh
    public static void staticRefresh (boolean forceRefresh) {
        // Lets code without a reference to the view model trigger a refresh; does nothing when no
        // live instance exists.
        TasksPageViewModel model = TasksPageViewModel._self;
        if (model == null)
            return;

        model.refresh(forceRefresh);
    }

    /**
     * Returns true when signed out or after a completed load, and false on an empty response, on
     * an exception, or after a forced refresh that fell back to a normal one. The finally block
     * runs on every return inside try, including the signed-out one, so the UI counter update,
     * hiding the progress indicator and starting queue processing always happen.
     */
    public Boolean refresh (boolean forceRefresh) {
        List<Task> tasks = null;
        RepositoryResponse response = null;
        try {
            if (!_profileRepository.isLoggedIn())
                return true;

            if (forceRefresh)
                _analyticsHelper.logListForceRefresh("Task");

            // On a forced refresh in a build that is not a valid corporate branding build, the
            // trial message, or the demo message for Demo subscriptions, is shown, but the refresh
            // still continues.
            if (forceRefresh && !_configService.isValidCorporateBrandingBuild()) {
                String message = _resourceResolver.getTrialExpiredMessage();
                Enums.AppSubscriptionType subscriptionType = _configService.getConfig().appConfig.subscriptionType;
                if (subscriptionType == Enums.AppSubscriptionType.Demo) {
                    message = _resourceResolver.getDemoExpiredMessage();
                }
                _uiHelper.showNonBlockingMessage(message);
            }

            setIsProgressVisible(true);

            response = tasksRepository.refreshItems(forceRefresh, false, false);
            // An empty response skips reading the database, so the displayed list is not changed;
            // the empty state is raised only when no task definitions are waiting in any account's
            // queue.
            if (response.items.size() == 0) {
                // Display the Empty State, if there are no items to be displayed after refreshing.. only when no items are in the queue
                if (itemsInQueue() == 0)
                    this.raisePropertyChangeEvents("emptyStateVisible", null, true);
                return false;
            } else if (response != null && !StringExtensions.isNullOrEmpty(response.errorMessage)) {
                // Show other messages other than empty list or no new items
                // Check if results have been returned from web
                if (response.isDataFromWeb) {
                    _uiHelper.showNonBlockingMessage(response.errorMessage);
                    if (forceRefresh) {
                        refresh(false);
                        return false;
                    }
                }
            }

            // Update UI
            tasks = tasksRepository.getTasksFromDatabase(false, false);
            // Colours and outcomes are set before setItems so the groupings are built from
            // decorated tasks.
            setAccountColor(tasks);
            if (tasks != null) {
                setItems(tasks);
            }

            // The last viewed date moves only when the data came from the web, not for cached
            // reads.
            if (response.isDataFromWeb)
                updateTasksLastViewedDate();

        } catch (Exception ex) {
            log.error(NTXLog.format(Enums.LoggingTag.TasksListing, "refresh"), ex);
            return false;
        } finally {
            tasksRepository.updateUiCounter();
            setIsProgressVisible(false);
            _queueRepository.startAllQueueProcessing();
        }

        return true;
    }
    //endregion

    public void setSortingPosition (Enums.TaskGroupOption position) {
        // Stores the option, logs it, and raises a change on items so the view reads the matching
        // grouping again.
        _selectedSortingGroup = position;
        _analyticsHelper.logTaskSortOption(_selectedSortingGroup.name());
        this.raiseModelPropertyChange("items", null, null);
    }

    /**
     * Always opens the task as a non-draft, passing its id, schema and account.
     */
    public void openFormHandler (Task task) {
        TasksPageViewModelParameters params = new TasksPageViewModelParameters();
        params.taskId = task.id;
        params.schema = task.schema;
        params.accountId = task.accountId;
        params.isDraft = false;
        _viewModelHelper.navigateToTaskPage(task.accountId, task.id, params);
    }

    /**
     * Stamps the current time on the profile and saves it.
     */
    public void updateTasksLastViewedDate () {
        Profile profile = _profileRepository.get();
        profile.tasksLastViewed = new Date();
        _profileRepository.save(profile);
    }

    public void openWhatsNewHandler () {
        _whatsNewService.openWhatsNewHandler();
    }

    public Account getAccount (int position) {
        return accountSettingRepository.get(position);
    }

    /**
     * Each task gets its account's colour when the profile enables account colours, and a fixed
     * colour string otherwise; outcome choices are parsed in the same pass.
     */
    public void setAccountColor (List<Task> tasks) {
        Profile profile = _profileRepository.get();
        for (Task task : tasks) {
            if (profile.showAccountColors) {
                task.formAccountColor = accountSettingRepository.get(task.accountId).color;
            } else {
                task.formAccountColor = "#00000000";
            }

            updateTaskOutcomes(task);
        }
    }

    /**
     * workflowOutcome comes in two JSON shapes. If it contains the outcome data field name, it is
     * parsed as a whole TaskOutcome. Otherwise it is parsed as a list of ChoiceItem written into
     * the existing outcomeChoices, which must already be non-null, and the field name is chosen
     * from the account.
     */
    public void updateTaskOutcomes (Task item) {
        if (!StringExtensions.isNullOrEmpty(item.workflowOutcome)) {
            if (item.workflowOutcome.contains(TaskOutcome.Companion.getOutcomeDataFieldName())) {
                item.outcomeChoices = (TaskOutcome) _jsonHelper.deserializeObjectNoCase(item.workflowOutcome, TaskOutcome.class);
            } else {
                Type listType = new TypeToken<List<ChoiceItem>>() {
                }.getType();
                item.outcomeChoices.outcomeChoiceField = (ArrayList<ChoiceItem>) _jsonHelper.deserializeObject(item.workflowOutcome, listType);

                Account account = accountSettingRepository.get(item.accountId);
                // Corporate, CorporateFba and BelderoLive accounts use "Task:Decision" as the
                // outcome field; every other authentication type uses "Action".
                if (account.authenticationType == Enums.AuthenticationType.Corporate ||
                        account.authenticationType == Enums.AuthenticationType.CorporateFba ||
                        account.authenticationType == Enums.AuthenticationType.BelderoLive) {
                    item.outcomeChoices.outcomeDataField = "Task:Decision";
                } else {
                    item.outcomeChoices.outcomeDataField = "Action";
                }
            }
        }
    }

    //region submitTask
    public void submitTask(final Task inputTask, ChoiceItem submitedItem, final Context context) {
        // Put submitted choice
        ControlJson outcomeControl = null;
        // Submits an outcome without opening the form. The chosen value is merged with any saved
        // draft values, the task definition is fetched, and the draft is saved, validated and
        // moved to the Outbox. It is then sent on a background thread when valid, or a failure
        // notification is posted. The outcome field id comes from updateTaskOutcomes, which must
        // have run for this task.
        final Account accountForTask = accountSettingRepository.get(inputTask.accountId);
        List<ControlJson> formControlsValues = new ArrayList<>();
        outcomeControl = new ControlJson();
        outcomeControl.id = inputTask.outcomeChoices.outcomeDataField;
        outcomeControl.type = "SingleChoice";
        outcomeControl.value = submitedItem.SelectValue;
        formControlsValues.add(outcomeControl);

        CachedFormInstance cachedFormInstance = tasksRepository.getInstance(accountForTask.accountId, inputTask.id, accountForTask.profileId);
        boolean newInstance = true;
        // The instance counts as existing only when its json is non-empty, while the saved control
        // values are read from draftJson.
        if (cachedFormInstance != null && !StringExtensions.isNullOrEmpty(cachedFormInstance.json)) {
            newInstance = false;
            List<ControlJson> existingFormControls = _controlHelper.getSavedValues(cachedFormInstance.draftJson);
            if (existingFormControls != null && existingFormControls.size() > 0) {
                ControlJson existingControl = null;
                for (ControlJson currentControl : existingFormControls) {
                    // The first saved control whose id matches ignoring case is dropped so the new
                    // choice replaces it. For example saved [Action=Reject, Comments=x] with
                    // Approve chosen gives [Action=Approve, Comments=x], with the outcome control
                    // first.
                    if (outcomeControl.id.equalsIgnoreCase(currentControl.id)) {
                        existingControl = currentControl;
                        break;
                    }
                }

                if (existingControl != null)
                    existingFormControls.remove(existingControl);

                formControlsValues.addAll(existingFormControls);
            }
        }

        RepositoryResponse response = null;
        // Instance id 0 is passed when nothing is cached for this task.
        int instanceId = cachedFormInstance == null ? 0 : cachedFormInstance.id;
        response = tasksRepository.getTask(accountForTask, inputTask.id, false, instanceId);

        // A missing or invalid response ends the submission silently, with no draft saved and no
        // refresh.
        if (response == null || !responseValidator.isValidResponse(response)) {
            return;
        }

        Task task = (Task) ListExtensions.firstOrDefault(response.items);
        _taskService.saveDraftFromDefinition(task, formControlsValues, accountForTask, newInstance, true);

        // With an invalid control layout nothing is saved or submitted, and the list is not
        // refreshed.
        if (responseValidator.isValidResponseForControlLayout(task)) {
            populateListLookupControls(accountForTask, task);
            // The instance is marked as editing while validators run and the draft is saved, and
            // cleared straight after.
            tasksRepository.setInstanceEditing(task.getInstanceIds(), true);

            _formModelValidator.registerForRequiredValidators(task);
            _formRuntimeFunctionHelper.registerRuntimeFunctions(task, newInstance);

            boolean isFormValid = _formModelValidator.validateForm(true);
            boolean isValidationFailed = _formRuntimeFunctionHelper.executeValidationRules(task);

            // Submission fails if required-field validation fails or a validation rule reports
            // failure.
            boolean showSubmitFailed = !isFormValid || isValidationFailed;
            String errorMessage = null;
            if (showSubmitFailed) {
                errorMessage = _resourceResolver.getInvalidTask_Message();
            }
            // The draft is saved and moved to the Outbox even when invalid. A valid task stores a
            // null error, replacing any earlier one.
            tasksRepository.saveDraft(task.getInstanceIds(), task, accountForTask.profileId);
            tasksRepository.setInstanceEditing(task.getInstanceIds(), false);

            _taskService.setInstanceState(task.getInstanceIds(), Enums.DbItemState.Outbox, accountForTask.profileId, true);
            _taskService.setInstanceError(task.getInstanceIds(), errorMessage, accountForTask.profileId);
            applicationMaster.refreshOutboxCount();

            if (!showSubmitFailed) {
                // Sending runs on its own thread so the caller is not blocked by network work.
                Thread submitThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        _submitService.submitOutboxItems(accountForTask);
                    }
                });
                submitThread.start();
            } else {
                // Invalid tasks stay in the Outbox with their error, and the user is told through
                // the processed-items notification.
                OutboxProcessedNotificationMessage notificationMessage = new OutboxProcessedNotificationMessage(
                        "OutboxNotification_ItemsProcessed",
                        false,
                        _resourceResolver.getOutboxItemsProcessedErrorMessage(),
                        _resourceResolver.getOutboxItemsProcessedErrorMessageActionTitle());
                _notificationService.post("OutboxNotification_ItemsProcessed", notificationMessage);
            }

            //we want to update UI to remove item from screen
            refresh(false);
        }
    }
    //endregion

    //region populateListLookupControls
    private void populateListLookupControls (Account account, Task formDefinition) {
        // Only controls whose class is exactly ListLookupControlModel are collected, so subclasses
        // are skipped. Every control is marked as waiting before any fetch starts, so all spinners
        // show first. Each list is then requested with an empty search string.
        List<ListLookupControlModel> listLookupControls = new ArrayList<>();
        List<BaseControlModel> formControls = formDefinition.getAllFormControls();
        for (BaseControlModel control : formControls) {
            if (control.getClass() == ListLookupControlModel.class)
                listLookupControls.add((ListLookupControlModel) control);
        }

        // Make all presenters show the downloading spinner beforehand
        for (ListLookupControlModel listLookupControl : listLookupControls) {
            listLookupControl.setWaitingForData(true);
        }

        for (ListLookupControlModel listLookupControl : listLookupControls) {
            _listLookupRepository.getLookupListByListKey(account, listLookupControl, StringExtensions.empty(), false, false, null);
        }
    }
    //endregion

    //region setupListeners
    private void setupListeners () {
        // Subscribe to the notification when Task list changes
        _notificationService.subscribeOnBackgroundThread(this, "TaskDefinitionNotification_ListChanged", new IEventListener() {
            // Runs on a background thread; updateDataSource reaches setItems, which takes the
            // items lock against UI-thread reads.
            @Override
            public void process (INotificationMessage notificationMessage) {
                updateDataSource();
            }
        });
    }
    //endregion

    //region updateDataSource
    public void updateDataSource () {
        // Reads only the local database and passes true as the second flag, whereas refresh passes
        // false; it does not contact the server.
        List<Task> tasks = tasksRepository.getTasksFromDatabase(false, true);
        setAccountColor(tasks);
        setItems(tasks);
    }
    //endregion

    //region itemsInQueue
    public int itemsInQueue () {
        // Sums the task-definition queue counts over all accounts, for example 2 + 0 + 3 = 5; with
        // no accounts it returns 0.
        int itemsInQueue = 0;
        for (Account account : accountSettingRepository.get()) {
            itemsInQueue += _queueRepository.itemsInQueueTable(account.accountId, Enums.QueueServiceType.TasksDefinitions);
        }
        return itemsInQueue;
    }
    //endregion

    //region updateTaskState
    public void updateTaskState (String taskId, Enums.ItemState state) {
        tasksRepository.updateTaskState(taskId, state);
    }
    //endregion

    public boolean shouldShowSPFxEmptyState () {
        // The SPFx empty state shows only when an SPFx account exists and no NWC account does.
        if (hasSPFxAccount) {
            return !hasNWCAccount;
        }

        return false;
    }

    public boolean shouldShowSPFxBanner () {
        // The banner also needs an O365 or on-premises account and SPFx not disabled. For example
        // O365 plus enabled SPFx without NWC shows it, and adding an NWC account hides it.
        return (hasO365Account || hasOnPremAccount)
                && hasSPFxAccount
                && !hasNWCAccount
                && !accountSettingRepository.isSPFxAccountDisabled();
    }

    public boolean hasSPFxBannerBeenDismissed () {
        // The dismissal is stored on the profile, so it survives until the profile changes.
        return _profileRepository.get().dismissedSPFxTasksBanner;
    }

    public void updateSPFxBannerDismissed () {
        Profile profile = _profileRepository.get();
        profile.dismissedSPFxTasksBanner = true;
        _profileRepository.save(profile);
    }

    public void logListingItemOpened (int position) {
        // The list position is used directly as the account index, and IsDraft is always reported
        // as false.
        Account account = accountSettingRepository.get(position);
        Map<String, Object> analyticsData = new HashMap<>();
        analyticsData.put("IsOnline", _networkHelper.isOnline());
        analyticsData.put("IsDraft", false);
        _analyticsHelper.logListingItemOpened(account, Enums.DbItemType.Task, analyticsData);
    }
}
