/*
 * Loads a task form for viewing or editing, tracks unsaved changes, and moves the task from draft
 * to outbox to submission. getTask takes the form either from a locally cached instance or from
 * the tasks repository, sets instanceId, marks that instance as being edited and installs the
 * form. Subclasses extend getTask and supply isTaskValid, which submitCommandHandler checks before
 * it saves the draft, switches the instance to Outbox and starts a background upload. Unsaved
 * changes are found by comparing _initSerializedFormData, the baseline captured after a load or
 * save, with the serialized form given to canNavigateAwayFromThePage; NWC accounts use isFormDirty
 * instead.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IFormLayoutHelper;
import com.beldero.android.core.contract.IFormModelValidator;
import com.beldero.android.core.contract.IFormRuntimeFunctionHelper;
import com.beldero.android.core.contract.IInstanceRepository;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILaunchArgsHelper;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IRepositoryResponseValidator;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IResourcesRepository;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.ITaskService;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.ControlLayoutModel;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.Task;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.RepeatingSectionControlModel;
import com.beldero.android.core.model.parameter.TaskDetailsViewPageParameters;
import com.beldero.android.core.model.repeatingSection.RepeatingSectionItem;
import com.beldero.android.core.type.Ref;
import com.beldero.android.extension.ListExtensions;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract because the validity check behind submitting is left to subclasses through isTaskValid.
 */
public abstract class TaskViewPageViewModel extends BaseFormPageViewModel<Task> {
    public int accountId;
    /**
     * Holds the serialized data last passed to canNavigateAwayFromThePage; the parameter of the
     * same name in saveDraftButtonHandler shadows this field there.
     */
    public String closeFormData = null;
    /**
     * Read only by canNavigateAwayFromThePage, and only for NWC accounts; nothing in this class
     * sets it.
     */
    public Boolean isFormDirty = false;
    protected IResourceResolver _resourceResolver;
    protected ITasksRepository _tasksRepository;
    protected ITaskService _taskService;
    protected IRepositoryResponseValidator _responseValidator;
    protected IFormModelValidator _formModelValidator;
    protected IFormLayoutHelper _formLayoutHelper;
    protected IFormRuntimeFunctionHelper _runtimeFunctionHelper;
    protected IApplicationMaster _applicationMaster;
    protected IAnalyticsHelper _analyticsHelper;
    protected IConfigService _configService;
    /**
     * Kept in a Ref so the setter can go through setRefProperty rather than a plain assignment.
     */
    protected Ref<ControlLayoutModel> _defaultViewAssociatedAttachmentsAsControlLayout;
    /**
     * Baseline serialization of the form; while it is null or empty, canNavigateAwayFromThePage
     * allows leaving without comparing.
     */
    protected String _initSerializedFormData;
    protected IProfileRepository _profileRepository;
    protected IJsonHelper _jsonHelper;
    /**
     * True when the form comes from a locally stored instance; getTask also sets it when a cached
     * instance with JSON is found for taskId.
     */
    public boolean isDraft;
    /**
     * Key used by getTask to look up a cached instance and, failing that, to fetch the task from
     * the repository.
     */
    public String taskId;
    private IUIHelper _uiHelper;

    public TaskViewPageViewModel(ITasksRepository tasksRepository, ITaskService taskService,
                                 IRepositoryResponseValidator responseValidator, IFormModelValidator formModelValidator,
                                 IFormLayoutHelper formLayoutHelper, IFormRuntimeFunctionHelper runtimeFunctionHelper,
                                 INavigationService navigationService, IUIHelper uihelper,
                                 IAccountSettingRepository accountSettingRepository, ILocalStorageHelper localStorageHelper,
                                 IApplicationMaster applicationMaster, IAnalyticsHelper analyticsHelper,
                                 IResourcesRepository resourcesRepository, ISubmitService submitService,
                                 IListLookupRepository listLookupRepository, IInstanceRepository instanceRepository,
                                 IResourceResolver resourceResolver, INetworkHelper networkHelper, IConfigService configService,
                                 IProfileRepository profileRepository, ILaunchArgsHelper launchArgsHelper, IJsonHelper jsonHelper) {
        super(navigationService, accountSettingRepository, localStorageHelper, resourcesRepository, submitService, listLookupRepository,
                instanceRepository, networkHelper, configService, launchArgsHelper);


        _resourceResolver = resourceResolver;
        _tasksRepository = tasksRepository;
        _taskService = taskService;
        _responseValidator = responseValidator;
        _formModelValidator = formModelValidator;
        _formLayoutHelper = formLayoutHelper;
        _runtimeFunctionHelper = runtimeFunctionHelper;
        _applicationMaster = applicationMaster;
        _analyticsHelper = analyticsHelper;
        _configService = configService;
        // Created here so the getter and setter always have a holder to work on, even before any
        // layout is set.
        _defaultViewAssociatedAttachmentsAsControlLayout = new Ref<>();
        // Starts empty so the page can be left freely until a baseline is captured.
        _initSerializedFormData = "";
        _profileRepository = profileRepository;
        _uiHelper = uihelper;
        _jsonHelper = jsonHelper;
    }

    public ControlLayoutModel getDefaultViewAssociatedAttachmentsAsControlLayout() {
        return _defaultViewAssociatedAttachmentsAsControlLayout.get();
    }

    public void setDefaultViewAssociatedAttachmentsAsControlLayout(ControlLayoutModel defaultViewAssociatedAttachmentsAsControlLayout) {
        setRefProperty(_defaultViewAssociatedAttachmentsAsControlLayout, defaultViewAssociatedAttachmentsAsControlLayout, "HasDefaultViewAssociatedAttachments", true);
    }

    /**
     * A signed-out user is sent to sign-in and nothing loads; refresh is passed to the repository
     * fetch and used on no other path.
     */
    public void getTask(boolean refresh) {
        if (!_profileRepository.isLoggedIn()) {
            navigationService.navigateTo("SignInEmail", null, true);
            return;
        }
        setIsProgressVisible(true);

        setAccountSetting(accountSettingRepository.get(form.accountId));
        Task task = new Task();
        isNewForm();

        // Draft path: an instanceId of -1 means there is no stored instance, so task stays an
        // empty new Task.
        if (isDraft) {
            if (instanceId != -1) {
                task = (Task) _taskService.getInstanceAsItem(instanceId, getAccountSetting());
                // Submitted instances are shown read-only: their controls are disabled and a
                // sent-item view is logged.
                if (getTaskState() == Enums.DbItemState.Submitted) {
                    _analyticsHelper.logSentItemsTaskViewedEvent();
                    disableControls(task);
                }
            }
        } else {
            CachedFormInstance instance;
            // The finally hides the indicator after the cache lookup even if it throws, so the
            // indicator is off during any network fetch below.
            try {
                setIsProgressVisible(true);
                instance = _tasksRepository.getInstance(getAccountSetting().accountId, taskId, getAccountSetting().profileId);
            } finally {
                setIsProgressVisible(false);
            }

            // No cached instance, or one with empty JSON, means the task definition is fetched and
            // saved as a new local draft.
            if (instance == null || StringExtensions.isNullOrEmpty(instance.json)) {
                RepositoryResponse response = _tasksRepository.getTask(getAccountSetting(), taskId, refresh, 0);
                if (_responseValidator.isValidResponse(response, false, false)) {
                    task = (Task) ListExtensions.firstOrDefault(response.items);
                    _taskService.saveDraftFromDefinition(task, getAccountSetting());

                    // A missing task or one without an instance id goes back only if the
                    // control-layout check fails.
                    if (task == null || task.getInstanceIds() == -1) {
                        if (!_responseValidator.isValidResponseForControlLayout(task)) {
                            setIsProgressVisible(false);
                            navigationService.navigateBack();
                            return;
                        }
                    }

                    instanceId = task.getInstanceIds();
                } else {
                    // Any failed response except 401 goes back; in both cases the method returns
                    // without installing a form.
                    if (response.statusCode != 401) {
                        navigationService.navigateBack();
                    }
                    return;
                }
            } else {
                // A cached instance with JSON is handled as a draft and reloaded through the task
                // service.
                isDraft = true;
                instanceId = instance.id;

                task = (Task) _taskService.getInstanceAsItem(instanceId, getAccountSetting());
            }
        }

        // Marks the instance as open for editing; submitCommandHandler clears this flag when it
        // moves the instance to the outbox.
        _tasksRepository.setInstanceEditing(instanceId, true);
        form = task;
        setForm(task);
    }

    /**
     * Nothing happens without a loaded form; the finally hides the progress indicator on every
     * exit path.
     */
    public void submitCommandHandler() {
        if (form == null) return;
        int profileId = getAccountSetting().profileId;

        setIsProgressVisible(true);
        try {
            // Builds that fail the branding check cannot submit: Demo subscriptions get the
            // demo-expired message and every other type gets the trial-expired one.
            if (!_configService.isValidCorporateBrandingBuild()) {

                String onTrialMessage = _resourceResolver.getTrialExpiredMessage();
                if (_configService.getConfig().appConfig.subscriptionType == Enums.AppSubscriptionType.Demo)
                    onTrialMessage = _resourceResolver.getDemoExpiredMessage();
                _uiHelper.showNonBlockingMessage(onTrialMessage);
                return;
            }

            // On failure the form is marked invalid and a "highlightInvalidControls" change is
            // raised on it, and nothing is saved or queued.
            if (!isTaskValid()) {
                _uiHelper.showNonBlockingMessage(_resourceResolver.getInvalidTask_Message());
                setIsProgressVisible(false);
                getForm().setValid(false);
                form.raiseModelPropertyChange("highlightInvalidControls", null, null);
                return;
            }


            getForm().setValid(true);

            // The draft is saved before the state changes to Outbox, so the queued item holds the
            // latest data and no earlier error stays on it.
            _taskService.saveSubmittedStartDate(instanceId);
            _taskService.saveDraft(instanceId, form, profileId, null);
            _tasksRepository.setInstanceEditing(instanceId, false);
            _taskService.setInstanceState(instanceId, Enums.DbItemState.Outbox, profileId, true);
            _taskService.setInstanceError(instanceId, null, profileId);
            _analyticsHelper.logTaskSentToOutboxEvent(getAccountSetting());
            _applicationMaster.refreshDraftCount();
            _applicationMaster.refreshOutboxCount();
            // Uploading runs on a new thread so this call returns at once; the indicator is hidden
            // right after start, not when upload ends.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    _submitService.submitOutboxItems(getAccountSetting());
                }
            });
            thread.start();
        } finally {
            setIsProgressVisible(false);
        }
    }

    /**
     * Rolls validation results up through repeating sections, recursing into each item's form
     * first so nested repeaters are settled before their parent reads them.
     */
    public void SyncRepeatersValidationState(BaseForm repeaterTask) {
        List<RepeatingSectionControlModel> repeaterModels = new ArrayList<>();
        List<BaseControlModel> formControls = repeaterTask.getFormControls();
        for (BaseControlModel formControl : formControls) {
            if (formControl instanceof RepeatingSectionControlModel) {
                repeaterModels.add((RepeatingSectionControlModel) formControl);
            }
        }

        for (RepeatingSectionControlModel repeater : repeaterModels) {
            // Starts true per repeater and, once any item fails, stays false for the rest of that
            // repeater's items.
            boolean hasValidationRules = true;
            for (RepeatingSectionItem repeaterItem : repeater.getItems()) {

                SyncRepeatersValidationState(repeaterItem.getForm());
                BaseControlModel control = null;
                for (BaseControlModel formControl : repeaterItem.getForm().getFormControls()) {
                    if (!formControl.getIsValidForValidationRule()) {
                        control = formControl;
                        break;
                    }
                }

                // control is only picked when its flag is false, so an item ends up valid exactly
                // when none of its controls failed a rule.
                repeaterItem.getForm().setIsValidForValidationRule(control == null || (control.getIsValidForValidationRule() && repeaterItem.getForm().isValid()));

                if (hasValidationRules && !repeaterItem.getForm().getIsValidForValidationRule()) {
                    hasValidationRules = false;
                }

                /*
                 * Check if control(s) inside this repeater have rule(s)
                 * This is our last catch for the validation, the child controls inside the repeaters that failed the rules would be handled above
                 */
                if (hasValidationRules && repeater.rules.size() == 0) {
                    // Runs after each item: while every item so far passed and the repeater has no
                    // rules of its own, it is marked valid with an empty message; if it has rules,
                    // its flag is left as set.
                    repeater.setIsValidForValidationRule(true);
                    repeater.validationMessageForValidationRule = "";
                } else if (!hasValidationRules && repeater.getIsValidForValidationRule()) {
                    // After a failed item, the generic rollup message is set only when the
                    // repeater is still marked valid. Example: items pass, fail with no rules
                    // gives valid with "" after the first and invalid with the rollup message
                    // after the second.
                    repeater.setIsValidForValidationRule(false);
                    repeater.validationMessageForValidationRule = _resourceResolver.getGenericRollupRuleValidationMessageForRepeaters();
                }
            }
        }
    }

    /**
     * Does nothing after discardChangesCommandHandler or when neither button was pressed;
     * otherwise it saves and resets the baseline so a later canNavigateAwayFromThePage sees no
     * change.
     */
    public void saveDraftButtonHandler(String closeFormData, boolean isSaveDraftButtonPressed, boolean isCloseButtonPressed) {
        if (form == null) return;
        // Check if user is discarding changes, if yes then return back
        if (discardingChanges) {
            return;
        }
        if (isSaveDraftButtonPressed
                || isCloseButtonPressed) {
            saveDraft(closeFormData);
        }

        // Without close data the baseline is built by serializing every form control; otherwise
        // the given string becomes the baseline.
        if (closeFormData == null) {
            if (isSaveDraftButtonPressed
                    || isCloseButtonPressed) {
                _initSerializedFormData = _taskService.getSerializedControls(form.getAllFormControls(), false, form);
            }
        } else {
            if (isSaveDraftButtonPressed
                    || isCloseButtonPressed)
                _initSerializedFormData = closeFormData;
        }
    }

    /**
     * Example: with baseline "a", passing "a" returns true and "b" returns false for non-NWC
     * accounts; NWC accounts return true only when isFormDirty is false.
     */
    public boolean canNavigateAwayFromThePage(String closeFormData) {
        this.closeFormData = closeFormData;
        if (StringExtensions.isNullOrEmpty(_initSerializedFormData)
                == true) {
            return true;
        }
        if (_accountSetting.authenticationType == Enums.AuthenticationType.NWC) {
            return isFormDirty ? false : true;
        } else {
            return (_initSerializedFormData.equals(closeFormData));
        }
    }

    /**
     * A Submitted instance is never overwritten by a local save; serializedFormData may be null,
     * as submitCommandHandler passes.
     */
    public void saveDraft(String serializedFormData) {

        if (getTaskState() == Enums.DbItemState.Submitted) {
            return;
        }

        int profileId = getAccountSetting().profileId;
        _taskService.saveDraft(instanceId, form, profileId, serializedFormData);
    }

    public void saveChangesCommandHandler(String serializedFormData) {
        saveDraft(serializedFormData);
    }

    /**
     * Only sets the flag; saveDraftButtonHandler reads it and then skips saving.
     */
    public void discardChangesCommandHandler() {
        discardingChanges = true;
    }

    /**
     * Deletes the stored data for the current instanceId and profile, then refreshes the draft
     * count.
     */
    public void deleteDraftButtonHandler() {
        cleanUpLocalStorage();
    }

    /**
     * Copies task metadata into parameters, stores them with the navigation service and passes the
     * returned key to the details page.
     */
    public void showTaskMetaData() {
        TaskDetailsViewPageParameters parameter = new TaskDetailsViewPageParameters();
        parameter.initiator = form.initiator;
        parameter.workflow = form.workflow;
        parameter.priority = form.priority;
        parameter.created = form.created;
        parameter.startDate = form.startDate;
        parameter.modified = form.modified;
        parameter.due = form.due;
        parameter.author = form.author;
        parameter.description = form.description;


        String navParams = navigationService.storeNavigationParams(parameter);
        navigationService.navigateTo("TaskDetailsViewPage", navParams);
    }

    /**
     * With no cached instance the state is taken as Draft, so saveDraft still saves and nothing is
     * treated as submitted.
     */
    public Enums.DbItemState getTaskState() {
        CachedFormInstance formInstance = _tasksRepository.getInstance(instanceId);
        if (formInstance == null) {
            return Enums.DbItemState.Draft;
        }
        return formInstance.state;
    }

    /**
     * Called by submitCommandHandler; returning false blocks the submit and highlights the invalid
     * controls.
     */
    abstract boolean isTaskValid();

    private void cleanUpLocalStorage() {
        int profileId = getAccountSetting().profileId;
        _tasksRepository.deleteInstanceData(instanceId, profileId);
        _applicationMaster.refreshDraftCount();
    }

    /**
     * Lets the view set the baseline that canNavigateAwayFromThePage compares against.
     */
    public void setInitSerializedFormData(String string) {
        _initSerializedFormData = string;
    }

    /**
     * Only NWC accounts have DSV data filtered out; this uses the accountId field, whereas getTask
     * uses form.accountId.
     */
    public String stripDSVFromDraftJson(String json) {
        if (accountSettingRepository.get(accountId).authenticationType == Enums.AuthenticationType.NWC) {
            return  _jsonHelper.filterDSVFromJsonString(json);
        }
        return json;
    }

    /**
     * A deep link that carried a return URL sends the user to Main.
     */
    @Override
    public void checkAndNavigateToDefaultForDeeplink() {
        if (launchArgs != null && launchArgs.requestedAction.returnUrl != null) {
            navigationService.navigateTo("Main", null);
        }
    }

    public void showDiscardedWarningOnSentTask() {
        String message = _resourceResolver.getSentItemModificationsWillBeDiscardedWarning();
        _uiHelper.showNonBlockingMessage(message, Enums.NonBlockingMessageType.Information);
    }

    public void logItemSubmitButtonPressedEvent(){
        // IsOnline records network state at the moment of the press.
        Map<String, Object> payload = new HashMap<>();
        payload.put("IsOnline", _networkHelper.isOnline());
        _analyticsHelper.logItemSubmitButtonPressedEvent(_accountSetting, Enums.DbItemType.Task, payload);
    }

    public void logItemClosedAndDraftSaved() {
        // IsOnline records network state when the item is closed and saved.
        Map<String, Object> payload = new HashMap<>();
        payload.put("IsOnline", _networkHelper.isOnline());
        _analyticsHelper.logItemClosedAndDraftSaved(_accountSetting,
                Enums.DbItemType.Task, payload);
    }
}
