/*
 * Validates the controls of a BaseForm and keeps each control's valid flag and messages, and the
 * form's InvalidControls list, in step with edits. registerForRequiredValidators stores the form,
 * validates every control taken from the default layout and subscribes to each control's "value"
 * property, so later edits come back through propertyChange into validateControl. validateControl
 * stops at the first failing validator and updates the control and InvalidControls, while
 * validateForm runs every validator on visible controls and merges all failures into one
 * form-level result. Both pick the value handed to a validator from the control's concrete type
 * and pass over controls under a hidden panel. validateControl dereferences the stored form, so a
 * form must be set first.
 */
package com.beldero.android.helper.validator

import com.beldero.android.core.contract.IFormModelValidator
import com.beldero.android.core.contract.IUIHelper
import com.beldero.android.core.contract.validators.IDataTypeValidator
import com.beldero.android.core.contract.validators.IRangeValidator
import com.beldero.android.core.contract.validators.IRegularExpressionValidator
import com.beldero.android.core.contract.validators.IRequiredValidator
import com.beldero.android.core.contract.validators.IValidationResult
import com.beldero.android.core.contract.validators.IValidator
import com.beldero.android.core.model.BaseForm
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.ValidationResult
import com.beldero.android.core.model.control.AttachmentControlModel
import com.beldero.android.core.model.control.BaseControlModel
import com.beldero.android.core.model.control.BooleanControlModel
import com.beldero.android.core.model.control.ChoiceControlModel
import com.beldero.android.core.model.control.DateTimeControlModel
import com.beldero.android.core.model.control.ListLookupControlModel
import com.beldero.android.core.model.control.PeoplePickerControlModel
import com.beldero.android.core.model.control.RepeatingSectionControlModel
import com.beldero.android.extension.StringExtensions
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener
import javax.inject.Inject

/**
 * Listens for property changes on controls; uiHelper is used only to clear the non-blocking
 * message in updateControlValidationState.
 */
class FormModelValidator @Inject
constructor(private val uiHelper: IUIHelper) : IFormModelValidator, PropertyChangeListener {
    // Form shared by the baseForm property, registerForRequiredValidators and validateControl,
    // which adds and removes entries in its InvalidControls.
    private var mBaseForm: BaseForm? = null

    override var baseForm: BaseForm?
        set(value) {
            mBaseForm = value
        }
        get() = mBaseForm

    // Returns the FormControl of each layout from getControlLayoutsForValidation, skipping layouts
    // without a control; a null form, layout or controlLayouts gives an empty list.
    override fun generateListOfControlToValidate(baseForm: BaseForm?): List<BaseControlModel> {
        if (baseForm?.defaultFormLayout != null && baseForm.defaultFormLayout?.controlLayouts != null) {
            val controls = baseForm.defaultFormLayout!!
                    .getControlLayoutsForValidation()!!
                    .filterTo(ArrayList()) { it.FormControl != null }
            return controls.mapTo(ArrayList()) { it.FormControl!! }
        }
        return ArrayList()
    }

    // Replaces the stored form, so validateControl and propertyChange work on this form from now
    // on.
    override fun registerForRequiredValidators(baseForm: BaseForm?) {
        mBaseForm = baseForm
        // validate every control and listen for its value changes
        if (baseForm != null) {
            // Starts as valid and is turned false by the first invalid control; later valid
            // controls never set it back.
            baseForm.isValid = true
            if (mBaseForm?.formControls != null) {
                val listOfControlToValidate = generateListOfControlToValidate(mBaseForm!!)
                for (controlModel in listOfControlToValidate) {
                    validateControl(controlModel)
                    // The "value" name matches the check in propertyChange, so each edit
                    // revalidates just that control.
                    controlModel.addPropertyChangeListener("value", this)
                    // if even one control is not valid then set form to is not valid
                    if (!controlModel.valid!!) {
                        baseForm.isValid = false
                    }
                }
            }
        }
    }

    override fun validateControl(control: BaseControlModel?) {
        if (control == null) return
        if (control.Validators == null) return
        // Captured before any change so updateControlValidationState can see an invalid-to-valid
        // transition; the later !! requires it to be non-null.
        val oldControlValidState = control.valid
        // Reset so that only a required validator failing in this pass marks the control as
        // failing its required rule.
        control.isValidForRequired = true
        val isControlInvisible = isControlParentPanelNotVisible(control)
        if (!isControlInvisible) {
            var isValid = true
            var validationMessage = StringExtensions.empty()
            for (validator in control.Validators!!) {
                var result: IValidationResult? = null
                val bic = control as? BooleanControlModel
                // Exact class comparison: a subclass of ChoiceControlModel or
                // ListLookupControlModel is not matched here and falls through to other branches.
                val cc = if (control.javaClass == ChoiceControlModel::class.java) control as ChoiceControlModel<*> else null
                val lc = if (control.javaClass == ListLookupControlModel::class.java) control as ListLookupControlModel else null
                val ac = control as? AttachmentControlModel
                val ppc = control as? PeoplePickerControlModel
                val rsc = control as? RepeatingSectionControlModel
                val dtc = control as? DateTimeControlModel
                // First matching branch wins; choice and lookup controls use their selections only
                // in CheckBoxList or ListBox format, otherwise they reach the else branch and
                // validate control.value.
                when {
                    (cc != null && (cc.displayFormat == Enums.ControlChoiceDisplayFormat.CheckBoxList
                            || cc.displayFormat == Enums.ControlChoiceDisplayFormat.ListBox)) ->
                        result = validator.validate(cc.choicesDisplay?.get() as ArrayList<*>?)
                    (lc != null && (lc.displayFormat == Enums.ControlChoiceDisplayFormat.CheckBoxList
                            || lc.displayFormat == Enums.ControlChoiceDisplayFormat.ListBox)) ->
                        result = validator.validate(lc.getSelectedItemz())
                    (dtc != null) -> {
                        // A missing date also clears the text value to an empty string before the
                        // validator sees the null date.
                        if (dtc.dateTimeValue == null) {
                            dtc.value = StringExtensions.empty()
                        }
                        result = validator.validate(dtc.dateTimeValue)
                    }
                    (bic != null) -> result = validator.validate(bic.isValueAsBoolean())
                    (ac != null) -> result = validator.validate(ac)
                    (ppc != null) -> result = validator.validate(ppc.selectedPeople)
                    (rsc != null) -> result = validator.validate(rsc)
                    else -> result = validator.validate(control.value)
                }

                if (result != null && !result.isValid) {
                    // UrlValidator failures still make the control invalid but add no text to its
                    // message.
                    if (validator !is UrlValidator) {
                        // Prefers the result's submitMessage when it is non-empty, otherwise uses
                        // message.
                        validationMessage = StringExtensions.appendWithNewLine(validationMessage, if (!StringExtensions.isNullOrEmpty(result.submitMessage)) result.submitMessage else result.message)
                    }
                    if (validator is IRequiredValidator) {
                        isValid = false
                        control.isValidForRequired = false
                    } else {
                        isValid = false
                    }
                }

                // Runs for every validator result, passing or failing; result is not null-checked
                // here.
                updateControlValidationState(result, control, validator, oldControlValidState!!)

                // Despite the name this holds any validator's outcome, and a null result throws;
                // the loop breaks on the first failure, so validationMessage holds at most one
                // message.
                val isDataTypeValidationPassed = result?.isValid!!

                if (!isDataTypeValidationPassed) {
                    break
                }
            }
            // Keeps InvalidControls free of duplicates: the control is added once when invalid and
            // removed when it becomes valid.
            if (!isValid) { // control is invalid
                if (!mBaseForm!!.InvalidControls.contains(control)) {
                    mBaseForm!!.InvalidControls.add(control)
                }
            } else { // control is valid
                if (mBaseForm!!.InvalidControls.contains(control)) {
                    mBaseForm!!.InvalidControls.remove(control)
                }
            }
            control.validationMessage = null
            // Overwrites any message set by updateControlValidationState with the message gathered
            // in the loop.
            control.validationMessage = validationMessage
            control.valid = isValid
        } else {
            // A control under a hidden panel counts as valid and is dropped from InvalidControls.
            mBaseForm!!.InvalidControls.remove(control)
            control.valid = true
        }
    }


    // Validates each control through validateControl; the returned result is never changed after
    // being set valid, so the outcome lives in each control and in InvalidControls.
    override fun validateAllFormControls(): ValidationResult {
        val vr = ValidationResult()
        vr.isValid = true
        val baseForm = baseForm ?: return vr
        val controls = generateListOfControlToValidate(baseForm)
        for (control in controls) {
            validateControl(control)
        }
        return vr
    }

    override fun validateForm(): Boolean {
        // Non-submitting validation.
        return validateForm(false)
    }

    // Unlike validateControl, this neither updates InvalidControls nor writes validation messages
    // to the controls.
    override fun validateForm(submitting: Boolean): Boolean {
        val vr = ValidationResult()
        vr.isValid = true

        val baseForm = baseForm ?: return vr.isValid

        val controls = generateListOfControlToValidate(baseForm)

        for (control in controls) {
            // Hidden controls are skipped without resetting valid, so they keep whatever state
            // they had before.
            if (!control.visible) {
                continue
            }
            // Reset before the validators run so only failures from this pass make the control
            // invalid.
            control.valid = true

            if (isControlParentPanelNotVisible(control))
                continue

            // Unlike validateControl, every validator runs and all failures are collected, and
            // controls without Validators are skipped here.
            if (control.Validators == null) continue
            for (validator in control.Validators!!) {
                var r: IValidationResult? = null

                val bic = control as? BooleanControlModel
                val cc = if (control.javaClass == ChoiceControlModel::class.java) control as ChoiceControlModel<*> else null
                val ac = control as? AttachmentControlModel
                val ppc = control as? PeoplePickerControlModel
                val lookup = if (control.javaClass == ListLookupControlModel::class.java) control as ListLookupControlModel else null
                val rsc = control as? RepeatingSectionControlModel
                val dtc = control as? DateTimeControlModel
                // Branch order differs from validateControl, and the submitting flag reaches only
                // the attachment, people picker and repeating section validators.
                when {
                    (cc != null && (cc.displayFormat == Enums.ControlChoiceDisplayFormat.CheckBoxList ||
                            cc.displayFormat == Enums.ControlChoiceDisplayFormat.ListBox)) ->
                        r = validator.validate(cc.choicesDisplay?.get() as ArrayList<*>?)

                    (bic != null) -> r = validator.validate(bic.isValueAsBoolean())

                    (ac != null) -> r = validator.validate(ac, submitting)

                    (ppc != null) -> r = validator.validate(ppc.selectedPeople, submitting)

                    (lookup != null && (lookup.displayFormat == Enums.ControlChoiceDisplayFormat.CheckBoxList ||
                            lookup.displayFormat == Enums.ControlChoiceDisplayFormat.ListBox)) ->
                        r = validator.validate(lookup.getSelectedItemz())

                    (rsc != null) -> r = validator.validate(rsc, submitting)

                    (dtc != null) -> {
                        if (dtc.dateTimeValue == null) {
                            dtc.value = StringExtensions.empty()
                        }
                        r = validator.validate(dtc.dateTimeValue)
                    }
                    else -> {
                        r = validator.validate(control.value)
                    }
                }
                // A null result throws here.
                if (!r!!.isValid) {
                    control.valid = false
                    vr.isValid = false
                    // Failure texts are appended in validator order across all controls, with
                    // message and submitMessage kept separately.
                    vr.message = StringExtensions.appendWithNewLine(vr.message, r.message)
                    vr.submitMessage = StringExtensions.appendWithNewLine(vr.submitMessage, r.submitMessage)
                }
            }
        }
        // Unlike registerForRequiredValidators, the form's flag can go back to true here when
        // every control passes.
        baseForm.isValid = vr.isValid

        return vr.isValid
    }

    // Walks up the parentPanel chain and reports true as soon as any ancestor panel is not
    // visible. For a control in visible panel P1 inside hidden panel P2, the walk steps to P1,
    // finds P2 not visible and returns true. The control's own visibility is not checked.
    private fun isControlParentPanelNotVisible(control: BaseControlModel?): Boolean {
        var control = control
        if (control == null) {
            return false
        }
        if (control.parentPanel == null) {
            // this control is not part of any panel
            return false
        }
        while (control!!.parentPanel != null) {
            val parentPanel = control.parentPanel
            if (parentPanel!!.visible) {
                // Panels are controls too, so the walk continues from the visible panel to its own
                // parent.
                control = parentPanel
            } else {
                return true
            }
        }
        return false
    }

    override fun propertyChange(event: PropertyChangeEvent?) {
        if (event == null) {
            return
        }
        // control changed its value
        if (event.propertyName.equals("value", ignoreCase = true)) {
            // The event source is cast without a check; any source that is not a BaseControlModel
            // throws.
            val control = event.source as BaseControlModel

            validateControl(control)
        }
    }

    /**
     * Applies a failed validation result to the control's messages and, when a data type validator
     * passes for a control that was invalid before, clears the non-blocking UI message.
     * @param result IValidationResult instance. Validation result.
     * @param control BaseControlModel instance. For this control validation perform.
     * @param validator IValidator instance. Validator which applied for control.
     * @param oldControlValidState Boolean. Control valid state before this validation.
     */
    fun updateControlValidationState(result: IValidationResult?,
                                     control: BaseControlModel,
                                     validator: IValidator?,
                                     oldControlValidState: Boolean) {
        // Each flag is true only when the validator implements that interface; a null validator
        // sets none.
        val isRequiredValidator = validator is IRequiredValidator
        val isDataTypeValidator = validator is IDataTypeValidator
        val isRangeValidator = validator is IRangeValidator
        val isRegularExpressionValidation = validator is IRegularExpressionValidator
        // update
        // validation msg
        if (result != null && !result.isValid) {
            if (isRequiredValidator) {
                // A required failure only flips isValidForRequired and leaves the validation
                // message untouched.
                control.isValidForRequired = false
            } else {
                val validationMessage = result.message
                control.validationMessage = validationMessage
                // Other failures store the result's message and ask for it to be shown.
                control.DisplayValidationMessage = true
                if (isRangeValidator || isDataTypeValidator || isRegularExpressionValidation) {
                    // Only range, data type and regular expression failures also store the message
                    // as the rule message.
                    control.validationMessageForValidationRule = validationMessage
                }
            }
        }

        // update
        // UI
        // state
        if (!oldControlValidState && result!!.isValid) {
            if (isDataTypeValidator) {
                uiHelper.clearNonBlockingMessage()
            }
        }
    }
}
