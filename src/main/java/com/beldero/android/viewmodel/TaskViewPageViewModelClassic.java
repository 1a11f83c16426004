/*
 * Classic-view task page. After the base getTask loads the form, it wires required-field
 * validators, layout switching, runtime functions and list lookups, adds a read-only attachment
 * layout when the task has attachments, and captures the baseline serialization. isTaskValid
 * combines required-field checks, validation rules and the repeater rollup.
 * canNavigateAwayFromThePage ignores its argument and serializes the current form itself, so both
 * sides of the comparison come from the same schema service.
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
import com.beldero.android.core.contract.ISchemaService;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.ITaskService;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.ControlLayoutModel;
import com.beldero.android.core.model.Task;
import com.beldero.android.core.model.control.AttachmentControlModel;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * This is the View Model for classic view
 */
public class TaskViewPageViewModelClassic extends TaskViewPageViewModel {
    @Inject
    public TaskViewPageViewModelClassic(ITasksRepository tasksRepository, ITaskService taskService,
                                        IRepositoryResponseValidator responseValidator, IFormModelValidator formModelValidator,
                                        IFormLayoutHelper formLayoutHelper, IFormRuntimeFunctionHelper runtimeFunctionHelper,
                                        INavigationService navigationService, IUIHelper uiHelper, IAccountSettingRepository accountSettingRepository,
                                        ILocalStorageHelper localStorageHelper, IApplicationMaster applicationMaster,
                                        IAnalyticsHelper analyticsHelper, IResourcesRepository resourcesRepository,
                                        ISubmitService submitService, IListLookupRepository listLookupRepository,
                                        IInstanceRepository instanceRepository, IResourceResolver resourceResolver,
                                        INetworkHelper networkHelper, IConfigService configService, IProfileRepository profileRepository,
                                        ILaunchArgsHelper launchArgsHelper, IJsonHelper jsonHelper) {
        super(tasksRepository, taskService, responseValidator, formModelValidator, formLayoutHelper, runtimeFunctionHelper,
                navigationService, uiHelper, accountSettingRepository, localStorageHelper, applicationMaster,
                analyticsHelper, resourcesRepository, submitService, listLookupRepository, instanceRepository,
                resourceResolver, networkHelper, configService, profileRepository, launchArgsHelper, jsonHelper);
    }

    @Override
    public void getTask(boolean refresh) {
        // The finally hides the progress indicator even when the base load returns early or
        // throws.
        try {
            super.getTask(refresh);
            Task form = super.getForm();
            boolean isNewForm = isNewForm();

            // Wiring only happens when a form is present after the base load.
            if (form != null) {
                _tasksRepository.setInstanceEditing(instanceId, true);

                // Register for required field validators
                _formModelValidator.registerForRequiredValidators(form);

                // Register for switch views
                _formLayoutHelper.registerForm(form);

                // isNewForm is read after the base load, so runtime functions are told whether
                // this is a new form.
                _runtimeFunctionHelper.registerRuntimeFunctions(form, isNewForm);

                setForm(form);

                // Populate list lookup controls
                populateListLookupControls(getAccountSetting());

                // An attachment layout is added only when the task has attachments and a default
                // layout exists: read-only, height 124, and the default layout's width.
                if (this.form.attachments != null
                        && this.form.attachments.size() > 0
                        && this.form.getDefaultFormLayouts() != null) {
                    ControlLayoutModel controlLayoutModel = new ControlLayoutModel();
                    AttachmentControlModel attachmentControlModel = new AttachmentControlModel();
                    attachmentControlModel.files = (ArrayList) this.form.attachments;
                    attachmentControlModel.setEnabled(true);
                    attachmentControlModel.setVisible(true);
                    attachmentControlModel.isOfTypeTask = true;
                    attachmentControlModel.isReadOnly = true;

                    controlLayoutModel.FormControl = attachmentControlModel;
                    controlLayoutModel.setHeight(124);
                    controlLayoutModel.setWidth(this.form.getDefaultFormLayouts().getWidth());
                    setDefaultViewAssociatedAttachmentsAsControlLayout(controlLayoutModel);
                }
                // The baseline is taken after all wiring and lookups, using the same serializer
                // and controls that canNavigateAwayFromThePage uses, so a later mismatch reflects
                // user edits.
                _initSerializedFormData = _taskService.getSchemaService(this.form).getSerializedControls(this.form.getFormControls(), false, this.form);
            }
        } finally {
            setIsProgressVisible(false);
        }
    }

    @Override
    boolean isTaskValid() {
        // Both checks run before combining so each marks its own controls; repeaters are synced
        // last because the sync reads the rule flags that executeValidationRules sets.
        boolean isFormValid = _formModelValidator.validateForm(true);
        boolean isValidationFailed = _runtimeFunctionHelper.executeValidationRules(getForm());
        SyncRepeatersValidationState(getForm());
        return isFormValid && !isValidationFailed; // derives overall form validity status
    }

    @Override
    public boolean canNavigateAwayFromThePage(String closeFormData) {
        // Without a schema service the page can always be left; otherwise the base compares a
        // fresh serialization with the baseline.
        ISchemaService schemaService = _taskService.getSchemaService(form);
        if (schemaService == null) return true;
        String currentSerializedData = schemaService.getSerializedControls(form.getFormControls(), false, form);
        return super.canNavigateAwayFromThePage(currentSerializedData);

    }

    @Override
    public void showDiscardedWarningOnSentTask() {
        super.showDiscardedWarningOnSentTask();
    }

}
