/*
 * Loads a form into the page view model and sets up its layout, its required-field checks and its
 * runtime functions, then records a serialized snapshot of the controls. `getForm` runs the base
 * load first and then registers the loaded `Form` with the layout helper, the model validator and
 * the runtime function helper. Those helpers are then used again by `triggerFormValidation`,
 * `isFormValid` and `canNavigateAwayFromThePage`. `SyncRepeatersValidationState` runs after
 * validation and rolls the validation flags of the controls inside each repeating section up to
 * the item, and then to the repeater.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IFormLayoutHelper;
import com.beldero.android.core.contract.IFormModelValidator;
import com.beldero.android.core.contract.IFormRuntimeFunctionHelper;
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
import com.beldero.android.core.contract.ISchemaService;
import com.beldero.android.core.contract.ISentItemsService;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.ControlLayoutModel;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Form;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.RepeatingSectionControlModel;
import com.beldero.android.core.model.repeatingSection.RepeatingSectionItem;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Adds layout, required-field and runtime-rule handling on top of the base page view model, and is
 * built through dependency injection.
 */
public class FormViewPageViewModelClassic extends FormViewPageViewModel {
    /**
     * These three helpers are set only in the constructor. Each receives the `Form` in `getForm`
     * before `isFormValid` or `triggerFormValidation` rely on them.
     */
    protected IFormLayoutHelper formLayoutHelper;
    protected IFormModelValidator formModelValidator;
    protected IFormRuntimeFunctionHelper formRuntimeFunctionHelper;

    /**
     * Takes 25 dependencies. It passes 22 of them to the base class and keeps
     * `formModelValidator`, `formLayoutHelper` and `formRuntimeFunctionHelper` for this subclass,
     * so those three never reach the base constructor.
     */
    @Inject
    public FormViewPageViewModelClassic(INavigationService navigationService,
                                        IUIHelper uiHelper,
                                        IFormsRepository formsRepository,
                                        IFormService formService,
                                        IErrorMessageHelper errorMessageHelper,
                                        IRepositoryResponseValidator repositoryResponseValidator,
                                        ILocalStorageHelper localStorageHelper,
                                        IFormModelValidator formModelValidator,
                                        IResourceResolver resourceResolver,
                                        IAccountSettingRepository accountSettingRepository,
                                        IFormLayoutHelper formLayoutHelper,
                                        IFormRuntimeFunctionHelper formRuntimeFunctionHelper,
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
        super(navigationService, uiHelper, formsRepository, formService, errorMessageHelper, repositoryResponseValidator,
                localStorageHelper, resourceResolver, accountSettingRepository, applicationMaster,
                analyticsHelper, resourcesRepository, submitService, listLookupRepository, instanceRepository,
                networkHelper, configService, profileRepository, sentItemsService, launchArgsHelper, formHelper, jsonHelper);
        this.formLayoutHelper = formLayoutHelper;
        this.formModelValidator = formModelValidator;
        this.formRuntimeFunctionHelper = formRuntimeFunctionHelper;
    }

    @Override
    public void getForm(boolean isBackgroundSync) {
        try {
            // Read before `super.getForm`, so the value reflects the page state before the base
            // load runs. It is handed to `registerRuntimeFunctions` later in this method.
            boolean isNewForm = isNewForm();
            super.getForm(isBackgroundSync);

            // Uses whatever form the base load left in `this.form`. All three registrations below
            // receive that same reference.
            Form form = this.form;
            formLayoutHelper.registerForm(form);
            formModelValidator.registerForRequiredValidators(form);
            formRuntimeFunctionHelper.registerRuntimeFunctions(form, isNewForm);

            // Only the first layout whose `ControlUniqueId` equals the document-library attachment
            // id is adjusted, because the loop breaks after it.
            if (form != null) {
                List<ControlLayoutModel> formControlLayouts = form.getDefaultFormLayouts().getControlLayoutsValue();
                int size = formControlLayouts.size();

                for (int i = 0; i < size; i++) {
                    ControlLayoutModel controlLayoutModel = formControlLayouts.get(i);

                    // place the document library attachment field at the top, spanning the full form width
                    if (controlLayoutModel.ControlUniqueId.equals(Constants.Controls.AttachmentControlModel.DocumentLibraryCustomAttachmentFieldId)) {
                        // The layout is kept in a shared field, and the changes below are made on
                        // that same object. The form's own layout list therefore sees them too.
                        defaultViewAssociatedAttachmentsAsControlLayout = controlLayoutModel;

                        // Fixed height of 124, top of 0, and width copied from the default form
                        // layout. For example, a layout 600 wide gives an attachment strip 600 by
                        // 124 at the top.
                        defaultViewAssociatedAttachmentsAsControlLayout.setHeight(124);
                        defaultViewAssociatedAttachmentsAsControlLayout.setTop(0);
                        defaultViewAssociatedAttachmentsAsControlLayout.setWidth(form.getDefaultFormLayouts().getWidth());

                        // Grows the overall form height by this control's layout, so the content
                        // below still fits after the strip is added.
                        formLayoutHelper.increaseFormHeightWithControlLayout(controlLayoutModel, true);
                        break;
                    }
                }
            }

            if (this.form != null) {
                this.setIsProgressVisible(false);
                // Baseline of the serialized controls. It is taken after every layout change and
                // registration above, and `canNavigateAwayFromThePage` builds its current snapshot
                // with the same call and the same `false` flag.
                this.initSerializedFormData = this._formService.getSchemaService(this.form).getSerializedControls(this.form.getFormControls(), false, this.form);
                // List lookup controls are filled only after the baseline has been taken.
                populateListLookupControls(getAccountSetting());
            }
        } finally {
            // Runs even when the base load or a helper throws, so the progress indicator is hidden
            // on every exit path.
            this.setIsProgressVisible(false);
        }
    }


    /**
     * Re-runs model validation for an instance that is already saved. It only does so when the
     * cached instance exists and its state is Outbox, and it asks the form to highlight invalid
     * controls when validation fails.
     */
    public void triggerFormValidation() {
        CachedFormInstance instance = formsRepository.getInstance(instanceId);

        if (instance == null) return;

        if (instance.state != Enums.DbItemState.Outbox) return;

        if (!formModelValidator.validateForm()) {
            // The property name string is the signal for highlighting. Both the old and new values
            // are passed as null.
            this.form.raiseModelPropertyChange("highlightInvalidControls", null, null);
        }
    }

    /**
     * Both checks always run, because each result is stored before the `&&`. This way every
     * control gets marked and every rule gets executed, even when the model check already failed.
     */
    @Override
    protected boolean isFormValid() {
        boolean isFormModelValid = formModelValidator.validateForm(true);
        // The helper's result is negated, so a `true` return counts as a failed rule check.
        boolean isFormPassedValidationRuleCheck = !formRuntimeFunctionHelper.executeValidationRules(getForm());
        // Runs after the validator and the rules, so the roll-up reads the per-control flags those
        // steps just set. Its effects go only into the repeater flags, not into the returned
        // value.
        SyncRepeatersValidationState(getForm());
        return isFormModelValid && isFormPassedValidationRuleCheck;
    }

    @Override
    public boolean canNavigateAwayFromThePage(String initSerializedFormData) {
        ISchemaService schemaSerializer = this._formService.getSchemaService(this.form);

        // When the form has no schema service, nothing can be serialized, so leaving the page is
        // allowed.
        if(schemaSerializer == null) {
            return true;
        }

        String currentSerializedFormData = schemaSerializer.getSerializedControls(this.form.getFormControls(), false, this.form);
        return super.canNavigateAwayFromThePage(currentSerializedFormData);
    }


    /**
     * Walks the repeating sections in the form's top-level control list. Each repeater's
     * validation flag and message are derived from its items, recursing depth-first into each
     * item's nested form.
     */
    public void SyncRepeatersValidationState(BaseForm form) {
        List<RepeatingSectionControlModel> repeaters = new ArrayList<RepeatingSectionControlModel>();

        for (BaseControlModel control : form.getFormControls()) {
            if (control instanceof RepeatingSectionControlModel) {
                repeaters.add((RepeatingSectionControlModel) control);
            }
        }

        for (RepeatingSectionControlModel repeater : repeaters) {

            // A repeater with no item list is skipped, and its flag stays as it was.
            if (repeater.getItems() == null) {continue;}

            boolean isValidatedValidForCurrentRepeater = true;

            for (RepeatingSectionItem item : repeater.getItems()) {
                // Nested repeaters are settled first, so the item's control flags read below
                // already include their roll-up.
                this.SyncRepeatersValidationState(item.getForm());

                BaseControlModel invalidControlInCurrentRepeaterItem = null;

                // Only the first control that fails its validation rule is captured. The loop
                // stops there.
                for (BaseControlModel innerControl : item.getForm().getFormControls()) {
                    if (!innerControl.getIsValidForValidationRule()) {
                        invalidControlInCurrentRepeaterItem = innerControl;
                        break;
                    }
                }

                // When no inner control failed, the item counts as valid. Otherwise the result
                // depends on re-reading that control's flag together with the nested form's
                // `isValid()`.
                boolean isValidatedValidForCurrentRepeaterItem = invalidControlInCurrentRepeaterItem == null
                        || (invalidControlInCurrentRepeaterItem.getIsValidForValidationRule() && item.getForm().isValid());

                item.getForm().setIsValidForValidationRule(isValidatedValidForCurrentRepeaterItem);
                // Running AND over the items seen so far. Once one item is invalid, this stays
                // false for the rest of the loop.
                isValidatedValidForCurrentRepeater = isValidatedValidForCurrentRepeater && item.getForm().getIsValidForValidationRule();

                // Evaluated after each item. Example with no rules and items valid, invalid,
                // valid: after item 1 the repeater is set valid with an empty message, and after
                // item 2 it is set invalid with the generic roll-up message. Item 3 changes
                // nothing, because the repeater is already invalid. When the repeater has rules
                // and every item is valid, neither branch runs.
                if (isValidatedValidForCurrentRepeater && repeater.rules.size() == 0) {
                    repeater.setIsValidForValidationRule(true);
                    repeater.validationMessageForValidationRule = StringExtensions.empty();
                } else if (!isValidatedValidForCurrentRepeater && repeater.getIsValidForValidationRule()) {
                    // The message is only set while the repeater still reads as valid, so a
                    // repeater that is already invalid keeps its existing message.
                    repeater.setIsValidForValidationRule(false);
                    repeater.validationMessageForValidationRule = _resourceResolver.getGenericRollupRuleValidationMessageForRepeaters();
                }
            }
        }
    }
}
