/*
 * Builds and tears down the rows of a repeating section, where each row is its own small form made
 * from the section's template controls. A private builder copies the section's form settings into
 * a fresh RepeatingSectionForm, fills it with controls for an account, and registers it with the
 * validator, layout and runtime-function helpers. The two public row methods wrap that form in a
 * RepeatingSectionItem that carries the same helpers and a serialized snapshot of its starting
 * data. Removing a row undoes the runtime-function registration before dropping the item from the
 * section.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IControlsSerializeHelper;
import com.beldero.android.core.contract.IFormLayoutHelper;
import com.beldero.android.core.contract.IFormModelValidator;
import com.beldero.android.core.contract.IFormRuntimeFunctionHelper;
import com.beldero.android.core.contract.IRepeatingSectionHelper;
import com.beldero.android.core.model.ControlJson;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.core.model.control.RepeatingSectionControlModel;
import com.beldero.android.core.model.repeatingSection.RepeatingSectionForm;
import com.beldero.android.core.model.repeatingSection.RepeatingSectionItem;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class RepeatingSectionHelper  implements IRepeatingSectionHelper {
    /**
     * Collaborators set once by the injector; the validator, layout and runtime-function helpers
     * are used while building each row form and are also handed to every row item returned here.
     */
    private IControlDeserializationHelper _deserializationHelper;

    private IControlsSerializeHelper _serializationHelper;

    private IFormLayoutHelper _formLayoutHelper;

    private IFormModelValidator _formModelValidator;

    private IFormRuntimeFunctionHelper _formRuntimeFunctionHelper;

    private IAccountSettingRepository _accountSettingRepository;

    @Inject
    public RepeatingSectionHelper(IControlDeserializationHelper deserializationHelper,
                                  IControlsSerializeHelper serializationHelper,
                                  IFormLayoutHelper formLayoutHelper,

                                  IFormModelValidator formModelValidator,
                                  IFormRuntimeFunctionHelper formRuntimeFunctionHelper,
                                  IAccountSettingRepository accountSettingRepository) {
        _deserializationHelper = deserializationHelper;
        _serializationHelper = serializationHelper;
        _formLayoutHelper = formLayoutHelper;
        _formModelValidator = formModelValidator;
        _formRuntimeFunctionHelper = formRuntimeFunctionHelper;
        _accountSettingRepository = accountSettingRepository;
    }

    /**
     * Builds a row for a newly added entry: the template form is built with isNewItem true, which
     * is passed on when its runtime functions are registered, and the helpers are attached so the
     * item can validate, lay out and run functions itself.
     */
    @Override
    public RepeatingSectionItem createNewItemRowFromTemplate(RepeatingSectionControlModel repeatingSectionControlModel, List<ControlJson> controlJsons,
                                                             Profile profile) {
        RepeatingSectionItem repeatingSectionItem;

        RepeatingSectionForm templateForm = CreateNewTemplateForm(repeatingSectionControlModel, controlJsons, true, profile);
        repeatingSectionItem = new RepeatingSectionItem(templateForm);
        repeatingSectionItem.formValidator = _formModelValidator;
        repeatingSectionItem.layoutHelper = _formLayoutHelper;
        repeatingSectionItem.runtimeFunctionHelper = _formRuntimeFunctionHelper;

        // The snapshot is taken only after the form has been populated and registered, so it
        // records the row's starting state.
        repeatingSectionItem.initSerializedFormData = _serializationHelper.serializeControls(templateForm.getFormControls(), templateForm);

        return repeatingSectionItem;
    }

    /**
     * Same steps as createNewItemRowFromTemplate, except that isNewItem is false, so runtime
     * functions are registered for a row that already exists rather than a new one.
     */
    @Override
    public RepeatingSectionItem loadItemRowFromTemplate(RepeatingSectionControlModel repeatingSectionControlModel, List<ControlJson> controlJsons,
                                                             Profile profile) {
        RepeatingSectionForm templateForm;
        RepeatingSectionItem repeatingSectionItem;

        templateForm = CreateNewTemplateForm(repeatingSectionControlModel, controlJsons, false, profile);
        repeatingSectionItem = new RepeatingSectionItem(templateForm);
        repeatingSectionItem.formValidator = _formModelValidator;
        repeatingSectionItem.layoutHelper = _formLayoutHelper;
        repeatingSectionItem.runtimeFunctionHelper = _formRuntimeFunctionHelper;

        repeatingSectionItem.initSerializedFormData = _serializationHelper.serializeControls(templateForm.getFormControls(), templateForm);

        return repeatingSectionItem;
    }

    /**
     * Relies on the item's own runtimeFunctionHelper, which only the two row builders set.
     * Deregistration comes first so that no function registered for the row's form outlives it; if
     * the item is not in the list, remove simply returns false.
     */
    @Override
    public void deleteRowFromRepeatingSection(RepeatingSectionControlModel repeatingSectionControlModel, RepeatingSectionItem repeatingSectionItem) {
        repeatingSectionItem.runtimeFunctionHelper.deregisterRuntimeFunction(repeatingSectionItem.getForm());
        repeatingSectionControlModel.getItems().remove(repeatingSectionItem);
    }

    /**
     * Order matters: every setting is copied before populateFormModelWithControls runs, and
     * registration happens only after the controls exist, so the validators, layout and runtime
     * functions can see them.
     */
    private RepeatingSectionForm CreateNewTemplateForm(RepeatingSectionControlModel repeatingSectionControlModel, List<ControlJson> controls, boolean isNewItem, Profile profile) {
        RepeatingSectionForm templateForm = new RepeatingSectionForm();
        templateForm.setFormDom(repeatingSectionControlModel.FormDom);
        templateForm.id = repeatingSectionControlModel.formId;
        templateForm.accountId = repeatingSectionControlModel.accountId;
        templateForm.name = repeatingSectionControlModel.formTitle;
        templateForm.setTask(repeatingSectionControlModel.isOfTypeTask);
        templateForm.setControlDependencyMatrix(repeatingSectionControlModel.controlDependencyMatrix);
        templateForm.setAllFormControls(repeatingSectionControlModel.allFormControls);
        templateForm.setInsertRefContentData(repeatingSectionControlModel.insertRefContentData);
        // Each row gets its own identity under the parent, for example parent "P1" gives "P1|RPT|"
        // followed by a new random UUID, so two rows from the same template never share an id.
        templateForm.setFormUniqueId(repeatingSectionControlModel.parentFormUniqueId + "|RPT|" + UUID.randomUUID().toString());
        templateForm.instanceId = repeatingSectionControlModel.instanceId;

        // If no account is stored for the section's accountId, the first account in the
        // repository's list is used instead.
        Account account = _accountSettingRepository.get(repeatingSectionControlModel.accountId);
        if (account == null) {
            List<Account> accounts = _accountSettingRepository.get();
            account = accounts.get(0);
        }

        // The item type follows the task flag: Task when the form is a task, otherwise Form.
        _deserializationHelper.populateFormModelWithControls(templateForm, profile, account, controls, templateForm.isTask() ? Enums.DbItemType.Task : Enums.DbItemType.Form, true);

        //validators
        _formModelValidator.registerForRequiredValidators(templateForm);
        _formLayoutHelper.registerForm(templateForm);
        _formRuntimeFunctionHelper.registerRuntimeFunctions(templateForm, isNewItem);
        return templateForm;
    }
}
