/*
 * Backs a form page: it loads either a stored instance or a fresh form definition, tracks edits,
 * saves drafts, discards or deletes instances and queues the form for submission. getForm must run
 * first, because it checks sign-in, loads the account setting and, through getFormDefinition, sets
 * form and instanceId, which the other handlers read. An instanceId of -1 means there is no
 * instance, and 0 means a new form whose id comes from the fetched definition.
 * initSerializedFormData holds the saved snapshot that canNavigateAwayFromThePage compares
 * against. After each storage change the draft or outbox counts are refreshed through the
 * application master.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IFormsRepository;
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
import com.beldero.android.core.contract.ISentItemsService;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.ControlLayoutModel;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Form;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.extension.ListExtensions;
import com.beldero.android.extension.StringExtensions;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FormViewPageViewModel extends BaseFormPageViewModel<Form> {

    /**
     * Id of the definition fetched when the page is not opening a draft.
     */
    public String formId;
    /**
     * When true, getFormDefinition reads the stored instance instead of fetching a definition; an
     * explicit save also sets it, so leaving the page keeps the instance.
     */
    public boolean isDraft;
    /**
     * These four values are passed to replaceFormFilterMetadata to override the fetched form's
     * metadata.
     */
    public String replacedFormName;
    public String replacedFormDescription;
    public String replacedFormCategory;
    public String replacedFormIcon;
    /**
     * Set only when refreshFormWithNewDefinition reports no error.
     */
    public boolean requiresUiRefresh;
    public ControlLayoutModel defaultViewAssociatedAttachmentsAsControlLayout;
    protected IResourceResolver _resourceResolver;
    protected IFormsRepository formsRepository;
    protected IFormService _formService;
    protected IRepositoryResponseValidator responseValidator;
    protected IApplicationMaster _applicationMaster;
    protected IAnalyticsHelper _analyticsHelper;
    protected IProfileRepository _profileRepository;
    protected ISentItemsService _sentItemsService;
    protected IFormHelper _formHelper;
    /**
     * Snapshot of the form data at the last explicit save; when it is null or empty,
     * canNavigateAwayFromThePage lets the page close without any change check.
     */
    public String initSerializedFormData;
    public String closeFormData = null;
    /**
     * Consulted only for NWC accounts, whose change check uses this flag instead of comparing
     * serialized data.
     */
    public Boolean isFormDirty = false;
    /**
     * Set after a successful queue to the outbox and read by navigateBackToDeepLinkPage.
     */
    private boolean submitted;
    private IErrorMessageHelper errorMessageHelper;
    private IUIHelper _uiHelper;
    private IAccountSettingRepository _accountSettingRepository;
    protected INetworkHelper _networkHelper;
    protected IJsonHelper _jsonHelper;

    /**
     * Dependencies shared with the base class go to super and the rest are kept here; the account
     * setting repository goes to both, so it is also reachable as _accountSettingRepository.
     */
    @Inject
    public FormViewPageViewModel(INavigationService navigationService,
                                 IUIHelper uiHelper,
                                 IFormsRepository formsRepository,
                                 IFormService formService,
                                 IErrorMessageHelper errorMessageHelper,
                                 IRepositoryResponseValidator responseValidator,
                                 ILocalStorageHelper localStorageHelper,
                                 IResourceResolver resourceResolver,
                                 IAccountSettingRepository accountSettingRepository,
                                 IApplicationMaster applicationMaster,
                                 IAnalyticsHelper analyticsHelper,
                                 IResourcesRepository resourcesRepository,
                                 ISubmitService submitService,
                                 IListLookupRepository listLookupRepository,
                                 IInstanceRepository instanceRepository,
                                 INetworkHelper networkHelper,
                                 IConfigService configService,
                                 IProfileRepository profileRepository,
                                 ISentItemsService sentItemsService,
                                 ILaunchArgsHelper launchArgsHelper,
                                 IFormHelper formHelper,
                                 IJsonHelper jsonHelper) {

        super(navigationService, accountSettingRepository, localStorageHelper, resourcesRepository,
                submitService, listLookupRepository, instanceRepository, networkHelper, configService, launchArgsHelper);
        _resourceResolver = resourceResolver;
        this.formsRepository = formsRepository;
        _formService = formService;
        this.errorMessageHelper = errorMessageHelper;
        this.responseValidator = responseValidator;
        _applicationMaster = applicationMaster;
        _analyticsHelper = analyticsHelper;
        _profileRepository = profileRepository;
        _sentItemsService = sentItemsService;
        _formHelper = formHelper;
        _uiHelper = uiHelper;
        _accountSettingRepository = accountSettingRepository;
        _networkHelper = networkHelper;
        _jsonHelper = jsonHelper;
    }

    /**
     * Unless the form was queued, the launch args are flagged as a failed submission before
     * returning to the deep link page.
     */
    public void navigateBackToDeepLinkPage() {
        if (!submitted) {
            //set submission failed flag in launch args to true
            launchArgs.requestedAction.submissionFailed = true;
        }
        //back to deep link page
        navigationService.navigateTo("DeepLinkProcessPage", launchArgs, true);
    }

    public void getForm(boolean useCache) {

        // A signed-out user is sent to sign-in and no form is loaded, leaving form unchanged.
        if (!_profileRepository.isLoggedIn()) {
            navigationService.navigateTo("SignInEmail", null, true);
            return;
        }

        setAccountSetting(accountSettingRepository.get(accountId));

        isNewForm();

        Form newForm = getFormDefinition(new Form(), useCache);

        // A null result means loading failed or getFormDefinition already navigated back, so the
        // current form is kept.
        if (newForm == null) return;

        // A freshly loaded form starts unchanged.
        setChanged(false);

        // Marks the instance as being edited; submitCommandHandler clears the mark before moving
        // the instance to the outbox.
        formsRepository.setInstanceEditing(instanceId, true);

        form = newForm;

        setForm(form);
    }

    /**
     * Draft path: reads the stored instance and makes submitted ones read only. Otherwise it
     * fetches the definition, applies metadata overrides, saves a draft from it, sets instanceId
     * when it is 0 (an existing id is kept) and refreshes the draft count.
     */
    public Form getFormDefinition(Form newForm, boolean useCache) {
        if (isDraft) {
            // With instanceId -1 the empty Form passed in is returned unchanged.
            if (instanceId != -1) {
                newForm = (Form) _formService.getInstanceAsItem(instanceId, getAccountSetting());
            }

            // A submitted instance is opened as a sent item, so it is logged and its controls are
            // disabled.
            if (getFormState() == Enums.DbItemState.Submitted) {
                // send analytics event
                _analyticsHelper.logSentItemsFormViewedEvent();

                // disable the form's controls
                disableControls(newForm);
            }
        } else {
            RepositoryResponse<Form> response = null;

            // The finally block hides the progress indicator even when the repository call throws.
            try {
                setIsProgressVisible(true);
                response = formsRepository.getForm(getAccountSetting(), formId, useCache, 0);
            } finally {
                setIsProgressVisible(false);

            }

            // An invalid response ends loading with null; a 401 leaves the user on the page, and
            // any other status navigates back.
            if (!responseValidator.isValidResponse(response)) {
                // navigate back unless the response was 401 'unauthorized'
                if (response.statusCode != 401)
                    navigationService.navigateBack();
                return null;
            }

            // Only the first returned item is used.
            newForm = (Form) ListExtensions.firstOrDefault(response.items);

            _formHelper.replaceFormFilterMetadata(newForm, replacedFormName, replacedFormDescription, replacedFormCategory, replacedFormIcon);

            _formService.saveDraftFromDefinition(newForm, null, getAccountSetting());

            // With no instance started (id -1), the form is kept only if its control layout passes
            // validation; otherwise the page navigates back and null is returned.
            if (newForm == null || newForm.getInstanceIds() == -1) {
                //no form instance to start
                if (!responseValidator.isValidResponseForControlLayout(newForm)) {
                    navigationService.navigateBack();
                    return null;
                }
            }

            //set instance Id ONLY for a new form
            if (instanceId == 0) instanceId = newForm.getInstanceIds();

            // Update draft count.
            _applicationMaster.refreshDraftCount();
        }

        return newForm;
    }

    /**
     * Order matters: build check, validation, start date, draft save with current data, end of
     * editing, move to Outbox, clear the stored error, analytics, count refresh, then background
     * sending.
     */
    public void submitCommandHandler() {
        if (form != null) {
            int profileId = getAccountSetting().profileId;
            setIsProgressVisible(true);
            try {
                // A failed build check shows the trial-expired message, or the demo message for
                // Demo subscriptions, and nothing is saved.
                if (!_configService.isValidCorporateBrandingBuild()) {
                    String message = _resourceResolver.getTrialExpiredMessage();
                    if (_configService.getConfig().appConfig.subscriptionType == Enums.AppSubscriptionType.Demo) {
                        message = _resourceResolver.getDemoExpiredMessage();
                    }

                    _uiHelper.showNonBlockingMessage(message);
                    // Returning inside try still runs the finally block, which hides the progress
                    // indicator.
                    return;
                }

                // For an invalid form the model is marked invalid and a highlightInvalidControls
                // property change asks the view to highlight the controls.
                if (!isFormValid()) {
                    _uiHelper.showNonBlockingMessage(_resourceResolver.getInvalidForm_Message());
                    setIsProgressVisible(false);
                    getForm().setValid(false);
                    form.raiseModelPropertyChange("highlightInvalidControls", null, null);
                    return;
                }
                getForm().setValid(true);
                // store started date
                _formService.saveSubmittedStartDate(instanceId);
                // save the edited data
                _formService.saveDraft(instanceId, (Form) form, profileId, null);
                // stop cache update for instance
                formsRepository.setInstanceEditing(instanceId, false);

                _formService.setInstanceState(
                        instanceId, Enums.DbItemState.Outbox, profileId, true);
                _formService.setInstanceError(instanceId, null, profileId);
                _analyticsHelper.logFormSentToOutboxEvent(getAccountSetting());

                _applicationMaster.refreshDraftCount();
                _applicationMaster.refreshOutboxCount();

                // Set before sending starts, so a later return to the deep link page is not
                // flagged as failed even if sending has not finished.
                submitted = true;

                // Outbox items are sent on a separate thread; the progress indicator is hidden
                // once the thread starts, not when sending finishes, and getAccountSetting is read
                // when the thread runs.
                Thread t = new Thread(
                        new Runnable() {
                            public void run() {
                                _submitService.submitOutboxItems(getAccountSetting());
                            }
                        });
                t.start();

                return;
            } finally {
                setIsProgressVisible(false);
            }
        }
    }

    /**
     * Only the pause and drop-down save buttons persist data and update the snapshot; other calls
     * at most set form.instanceId.
     */
    public void saveDraftButtonHandler(String serializedFormData, boolean isPauseButtonPressed,
                                       boolean isDropDownSaveButtonPressed) {
        // Once changes are being discarded, or with no instance, nothing is saved.
        if (discardingChanges == true)
            return;
        if (instanceId == -1)
            return;

        if (isPauseButtonPressed || isDropDownSaveButtonPressed)
            saveState(serializedFormData);

        // Without serialized data from the view, the snapshot is rebuilt from the form's own
        // controls.
        if (serializedFormData == null) {
            form.instanceId = instanceId;
            if (isPauseButtonPressed || isDropDownSaveButtonPressed) {
                initSerializedFormData = _formService.
                        getSerializedControls(form.getAllFormControls(), false, form);
            }
        } else {
            if (isPauseButtonPressed || isDropDownSaveButtonPressed) {
                initSerializedFormData = serializedFormData;
            }
        }

        // An explicit save turns the item into a draft, so canNavigateAwayFromThePage will no
        // longer delete the instance.
        if ((isPauseButtonPressed || isDropDownSaveButtonPressed) && isDraft == false) {
            isDraft = true;
        }
    }

    /**
     * Copies the current instance through the sent-items service, logs the event against the
     * copied instance's account and returns the new instance id.
     */
    public int copyForm() {
        CachedFormInstance currentInstance = formsRepository.getInstance(instanceId);
        int newInstanceId = _sentItemsService.createCopy(currentInstance);
        _analyticsHelper.logSentItemCopiedEvent(_accountSettingRepository.get(currentInstance.accountId));
        _applicationMaster.refreshDraftCount();
        return newInstanceId;
    }

    public boolean canCopyItemAsDraft() {
        return _sentItemsService.canCopyInstance(instanceId, accountId, getAccountSetting().profileId);
    }

    /**
     * The parameter hides the instanceId field; an unknown id is ignored, otherwise the instance
     * is handed to DraftsPageViewModel to open when that page loads.
     */
    public void openFormInDrafts(int instanceId) {
        // Check if form exists.
        CachedFormInstance instance = formsRepository.getInstance(instanceId);
        if (instance == null) return;

        DraftsPageViewModel.PrepareToOpenFormInstanceWhenPageLoaded(instance);
    }

    private void saveState(String serializedFormData) {
        saveDraft(serializedFormData);
        _applicationMaster.refreshDraftCount();
    }

    /**
     * Submitted instances are never overwritten.
     */
    public void saveDraft(String serializedFormData) {
        if (getFormState() == Enums.DbItemState.Submitted) return;
        _formService.saveDraft(instanceId, (Form) form, getAccountSetting().profileId, serializedFormData);
        _applicationMaster.refreshDraftCount();
    }

    public void saveDraftName(String name) {
        _formService.saveDraftName(instanceId, name);
    }

    /**
     * For example, with snapshot "A" and closeFormData "A" on a non-draft, the instance is
     * deleted, instanceId becomes -1 and the result is true; with closeFormData "B" the result is
     * false. NWC accounts use isFormDirty in place of the string comparison.
     */
    public boolean canNavigateAwayFromThePage(String closeFormData) {
        this.closeFormData = closeFormData;
        // check if any changes are made
        if (StringExtensions.isNullOrEmpty(initSerializedFormData)) {
            return true;
        } else {
            if (_accountSetting.authenticationType == Enums.AuthenticationType.NWC) {
                if(isFormDirty) {
                    return false;
                } else {
                    if(!isDraft){
                        resetDraftInstance();
                        return true;
                    } else {
                        return true;
                    }
                }
            } else {
                if(!initSerializedFormData.equals(closeFormData)){
                    return false;
                } else {
                    if(!isDraft){
                        resetDraftInstance();
                        return true;
                    } else {
                        return true;
                    }
                }
            }
        }
    }

    public void saveChangesCommandHandler(String serializedFormData) {
        saveDraft(serializedFormData);
    }

    // When the changes are discarded and the item is not a draft, the instance
    // needs to be deleted
    public void discardChangesCommandHandler() {
        // The flag makes later saveDraftButtonHandler calls return early; a non-draft instance is
        // deleted at once.
        discardingChanges = true;
        if (isDraft == false)
            cleanUpLocalStorage();
    }

    public void deleteDraftButtonHandler() {
        cleanUpLocalStorage();
    }

    /**
     * A missing instance counts as a draft, so saving proceeds and controls stay enabled.
     */
    public Enums.DbItemState getFormState() {
        CachedFormInstance instance = formsRepository.getInstance(instanceId);
        if (instance == null) return Enums.DbItemState.Draft;
        return instance.state;
    }


    /**
     * A null error means the refresh succeeded, and the view is flagged to redraw.
     */
    public String refreshFormWithNewDefinition(String json, int newAccountId, int newDefinitionId) {
        String error = formsRepository.refreshFormWithNewDefinition(json, newAccountId, newDefinitionId);

        if (error == null)
            requiresUiRefresh = true;

        return error;
    }

    public void navigateBack() {
        navigationService.navigateBack();
    }

    /**
     * This base check accepts every form, so submitCommandHandler never takes its invalid path
     * here.
     */
    protected boolean isFormValid() {
        return true;
    }

    public void setInitSerializedFormData(String initSerializedFormData) {
        this.initSerializedFormData = initSerializedFormData;
    }

    /**
     * Only NWC accounts get the filtered string; others get the JSON unchanged.
     */
    public String stripDSVFromDraftJson(String json) {
        if (accountSettingRepository.get(accountId).authenticationType == Enums.AuthenticationType.NWC) {
            return _jsonHelper.filterDSVFromJsonString(json);
        } else {
            return json;
        }
    }

    /**
     * Keeps instanceId and refreshes both the draft and outbox counts, since a deleted instance
     * may have been in either.
     */
    private void cleanUpLocalStorage() {
        formsRepository.deleteInstance(instanceId);
        _applicationMaster.refreshDraftCount();
        _applicationMaster.refreshOutboxCount();
    }

    /**
     * Unlike cleanUpLocalStorage, it sets instanceId to -1, so later saveDraftButtonHandler calls
     * return early.
     */
    private void resetDraftInstance() {
        formsRepository.deleteInstance(instanceId);
        instanceId = -1;
        _applicationMaster.refreshDraftCount();
    }

    public void showFormDetails() {
        // The whole view model is stored as the navigation parameter for the details page.
        String navParams = navigationService.storeNavigationParams(this);
        navigationService.navigateTo("FormDetailsViewPage", navParams);
    }

    /**
     * The chain guards against a null args object, a null action and a null autoSubmit value, and
     * returns false in each case.
     */
    public boolean isDeepLinkAutoSubmit() {
        if (launchArgs != null && launchArgs.requestedAction != null
                && launchArgs.requestedAction.autoSubmit != null)
            return launchArgs.requestedAction.autoSubmit;
        return false;
    }

    public void showDiscardedWarningOnSentForm() {
        String message = _resourceResolver.getSentItemModificationsWillBeDiscardedWarning();
        _uiHelper.showNonBlockingMessage(message, Enums.NonBlockingMessageType.Information);
    }

    public void logItemSubmitButtonPressedEvent() {
        // The analytics event records whether the device was online when submit was pressed.
        Map<String, Object> properties = new HashMap<>();
        properties.put("IsOnline", _networkHelper.isOnline());
        _analyticsHelper.logItemSubmitButtonPressedEvent(
                _accountSetting, Enums.DbItemType.Form, properties);
    }

    public void logItemClosedAndDraftSaved() {
        // The event uses the same IsOnline property as the submit event.
        Map<String, Object> properties = new HashMap<>();
        properties.put("IsOnline", _networkHelper.isOnline());
        _analyticsHelper.logItemClosedAndDraftSaved(
                _accountSetting, Enums.DbItemType.Form, properties);
    }
}
