/*
 * Evaluates a form's rules (calculated values, cascaded list lookups, rules-engine formatting,
 * field values and validations) and writes the results back into the target controls.
 * registerRuntimeFunctions stores the form, clears the executor cache, subscribes this instance to
 * "value" changes and runs each matrix row's rules once. Later change events arrive through
 * propertyChange and go into executeForImpactingControl. That method finds the dependency matrix
 * row for the changed control and gathers and orders its rules with findAllRulesAffectingTargets,
 * then evaluates formulas through the parser and executor and sends each result through
 * formatResult to a formatter for that rule type. Row lookups read the stored baseForm field, so
 * registration must come before executeAll, executeValidationRules or any change event.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IChoiceControlUiHelper;
import com.beldero.android.core.contract.IFormRuntimeFunctionHelper;
import com.beldero.android.core.contract.IFormulaParserHelper;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IRuntimeFunctionExecuter;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.ControlLayoutModel;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Rule;
import com.beldero.android.core.model.RuleTargetProperties;
import com.beldero.android.core.model.cachingmodel.ControlDependencyMatrixItem;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.CalculatedControlModel;
import com.beldero.android.core.model.control.ChoiceControlModel;
import com.beldero.android.core.model.control.ListLookupControlModel;
import com.beldero.android.core.model.control.PanelControlModel;
import com.beldero.android.core.model.control.RepeatingSectionControlModel;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.extension.ValueConverterHelper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * The instance is its own PropertyChangeListener, so the same object is added to every control it
 * watches and receives all of their "value" events.
 */
public class FormRuntimeFunctionHelper implements IFormRuntimeFunctionHelper, PropertyChangeListener {

    private final IFormulaParserHelper formulaParserHelper;
    private final IRuntimeFunctionExecuter runtimeFunctionExecuter;
    private final IChoiceControlUiHelper choiceControlUiHelper;
    private final IResourceResolver _resourceResolver;
    private final IAccountSettingRepository accountSettingRepository;
    /**
     * Set by registerRuntimeFunctions and null until then; the matrix lookups in
     * executeForImpactingControl, executeValidationRulesForImpactingControl and
     * findAllRulesAffectingTargets, and every formula parse, use this field and not the form
     * passed to the public methods.
     */
    public BaseForm baseForm = null;
    private boolean registering = false; // while registering, field value rules are only executed when forced

    @Inject
    public FormRuntimeFunctionHelper(
            IRuntimeFunctionExecuter runtimeFunctionExecuter,
            IFormulaParserHelper formulaParserHelper,
            IResourceResolver resourceResolver,
            IAccountSettingRepository accountSettingRepository,
            IListLookupRepository listLookupRepository) {
        this.runtimeFunctionExecuter = runtimeFunctionExecuter;
        this.formulaParserHelper = formulaParserHelper;
        this._resourceResolver = resourceResolver;
        this.accountSettingRepository = accountSettingRepository;
        // Built here rather than injected; only formatListLookupControl uses it, to reload the
        // cached items of a cascaded list lookup.
        choiceControlUiHelper = new ChoiceControlUiHelper(new ChoiceControlHelper(), listLookupRepository, accountSettingRepository);
    }

    @Override
    public void executeAll(BaseForm baseForm, Boolean executeRulesForFieldValueOnForm) {
        if (baseForm == null) {
            return;
        }

        for (ControlDependencyMatrixItem item : baseForm.getControlDependencyMatrix()) {
            // Rows with no impacting control are always run; other rows run only when the
            // control's parent form id and this form id pass StringExtensions.startWithEachOther.
            // The Boolean flag becomes forceFieldValue for field-value rules.
            if (item.getImpactingControl() == null || StringExtensions.startWithEachOther(item.getImpactingControl().parentFormUniqueId, baseForm.getFormUniqueId())) {
                executeForImpactingControl(item.getImpactingControl(), executeRulesForFieldValueOnForm, baseForm);
            }
        }
    }

    @Override
    public boolean executeValidationRules(BaseForm baseForm) {

        // Becomes true once any row reports a failed validation; the loop keeps going so every
        // row's targets still get their validity and message updated.
        boolean result = false;

        if (baseForm == null) {
            return false;
        }

        for (ControlDependencyMatrixItem item : baseForm.getControlDependencyMatrix()) {
            if (item.getImpactingControl() == null || StringExtensions.startWithEachOther(item.getImpactingControl().parentFormUniqueId, baseForm.getFormUniqueId())) {
                if (executeValidationRulesForImpactingControl(item.getImpactingControl())) {
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public void formatResult(String value, final Rule rule) {
        if (rule == null || rule.targetControl == null) {
            return;
        }

        // Each branch casts the target to the model for that rule type, so a rule whose target has
        // another model type throws ClassCastException; Validation and any other type fall through
        // and nothing happens.
        if (rule.ruleType == Enums.RuleType.CalculatedValue) {
            CalculatedControlModel calculatedControl = (CalculatedControlModel) rule.targetControl;
            formatCalculatedControlModel(calculatedControl, value);
        } else if (rule.ruleType == Enums.RuleType.RulesEngineFormatting || rule.ruleType == Enums.RuleType.RulesEngineFormattingDefault) {
            formatRulesEngineRule(value, rule);
        } else if (rule.ruleType == Enums.RuleType.CascadedListLookup) {
            ListLookupControlModel listLookupControlModel = (ListLookupControlModel) rule.targetControl;
            formatListLookupControl(listLookupControlModel, value);
        } else if (rule.ruleType == Enums.RuleType.FieldValue) {
            formatFieldValueRule(value, rule);
        }
    }

    @Override
    public void deregisterRuntimeFunction(BaseForm baseForm) {
        if (baseForm == null || baseForm.getAllFormControls() == null) {
            return;
        }

        // Matches are collected first and removed in a second loop, because removing from the list
        // being iterated would throw ConcurrentModificationException. The same two-pass pattern is
        // used for matrix rows and rules below.
        final List<BaseControlModel> controlModels = new ArrayList<>();
        for (BaseControlModel baseControl : baseForm.getAllFormControls()) {
            // Prefix match ignoring case, so controls whose parent form id starts with this form
            // id are removed as well.
            if (baseControl != null && StringExtensions.startsWithCaseInsensitive(baseControl.parentFormUniqueId, baseForm.getFormUniqueId())) {
                controlModels.add(baseControl);
            }
        }

        for (BaseControlModel baseControl : controlModels) {
            baseForm.getAllFormControls().remove(baseControl);
        }

        final List<ControlDependencyMatrixItem> dependencyMatrixItemList = new ArrayList<>();
        for (ControlDependencyMatrixItem myControlDependencyMatrixItem : baseForm.getControlDependencyMatrix()) {
            if (myControlDependencyMatrixItem != null && myControlDependencyMatrixItem.getImpactingControl() != null && StringExtensions.startsWithCaseInsensitive(myControlDependencyMatrixItem.getImpactingControl().parentFormUniqueId, baseForm.getFormUniqueId())) {
                dependencyMatrixItemList.add(myControlDependencyMatrixItem);
            }

        }
        for (ControlDependencyMatrixItem myControlDependencyMatrixItem : dependencyMatrixItemList) {
            baseForm.getControlDependencyMatrix().remove(myControlDependencyMatrixItem);
        }

        // Rows triggered by other forms stay, but they lose any impacted rule whose target belongs
        // to this form. This assumes every rule has a non-null target control.
        for (ControlDependencyMatrixItem myControlDependencyMatrixItem : baseForm.getControlDependencyMatrix()) {
            final List<Rule> rules = new ArrayList<>();

            for (Rule myRule : myControlDependencyMatrixItem.getImpactedRules()) {
                if (StringExtensions.startsWithCaseInsensitive(myRule.targetControl.parentFormUniqueId, baseForm.getFormUniqueId())) {
                    rules.add(myRule);
                }
            }
            for (Rule myRule : rules) {
                myControlDependencyMatrixItem.getImpactedRules().remove(myRule);
            }
        }
    }

    @Override
    public void registerRuntimeFunctions(BaseForm baseForm, boolean isCascadeInRepeatingSection) {
        List<RepeatingSectionControlModel> repeatingSectionControlModelList;

        try {
            // Set before anything else and reset in finally, so even an early return or exception
            // leaves field-value rules enabled again for later change events.
            registering = true;
            this.baseForm = baseForm;
            // initially clear all cache so that all formulas that actually need to be executed are executed
            runtimeFunctionExecuter.clearCache();

            // The cache is cleared even when the form is null, before these checks return.
            if (this.baseForm == null) {
                return;
            }
            if (this.baseForm.getFormControls() == null) {
                return;
            }

            repeatingSectionControlModelList = new ArrayList<>();
            for (BaseControlModel control : baseForm.getFormControls()) {
                if (control instanceof RepeatingSectionControlModel) {
                    repeatingSectionControlModelList.add((RepeatingSectionControlModel) control);
                }
            }

            // A repeating section's change only has an effect if the matrix has a row for that
            // section; otherwise executeForImpactingControl finds no row and returns.
            for (RepeatingSectionControlModel repeatingSectionControl : repeatingSectionControlModelList) {
                repeatingSectionControl.addPropertyChangeListener("value", this);
            }

            for (ControlDependencyMatrixItem impactingControl : this.baseForm.getControlDependencyMatrix()) {
                if (impactingControl.getImpactingControl() == null || StringExtensions.startWithEachOther(impactingControl.getImpactingControl().parentFormUniqueId, baseForm.getFormUniqueId())) {
                    BaseControlModel impactingControlModel = impactingControl.getImpactingControl();
                    // The row's registered flag keeps a second registration over the same matrix
                    // from adding the listener twice, which would run the rules twice per change.
                    if (impactingControlModel != null && !impactingControl.isRegisteredForValueChanged()) {
                        impactingControlModel.addPropertyChangeListener("value", this);
                        impactingControl.setRegisteredForValueChanged(true);
                    }

                    // Runs with registering still true, so field-value rules are included only
                    // when isCascadeInRepeatingSection forces them.
                    executeForImpactingControl(impactingControlModel, isCascadeInRepeatingSection, baseForm);
                }
            }
        } finally {
            registering = false;
        }
    }

    /**
     * A rule without a formula yields null, which is passed on to formatResult unchanged. For a
     * cascaded list lookup the parsed formula text itself is returned unexecuted and becomes the
     * list's filter string.
     */
    private String parseAndExecuteFormula(Rule rule) {
        if (rule.formula == null) {
            return null;
        }
        String formula = formulaParserHelper.parse(rule, baseForm, rule.formula);
        return rule.ruleType == Enums.RuleType.CascadedListLookup ? formula : runtimeFunctionExecuter.execute(formula);
    }

    /**
     * The formula comes from the rule's fieldValue property. It is only called after the rule's
     * condition formula has returned true.
     */
    private String parseAndExecuteFieldValueFormula(Rule rule) {
        String formula = formulaParserHelper.parse(rule, baseForm, rule.targetProperties.fieldValue);
        return runtimeFunctionExecuter.execute(formula);
    }

    private void formatCalculatedControlModel(CalculatedControlModel calculatedControl, String value) {
        if (calculatedControl == null) {
            return;
        }

        String name = calculatedControl.name;
        if (name != null) {
            // Calculated controls with these names keep their current value: the computed result
            // is dropped before it is decoded or written.
            if (name.equalsIgnoreCase("nm-data-created-date")
                    || name.equalsIgnoreCase("nm-data-device-type")
                    || name.equalsIgnoreCase("nm-data-os-version")
                    || name.equalsIgnoreCase("nm-data-os-type")
                    || name.equalsIgnoreCase("nm-data-profile-email")
                    || name.equalsIgnoreCase("nm-data-submitted-date")
                    || name.equalsIgnoreCase("nm-data-created-location")
                    || name.equalsIgnoreCase("nm-data-submitted-location")) {
                return;
            }
        }

        // the number is parsed from the raw value, the decoded value is what gets displayed
        String rawValue = value;
        try {
            value = StringExtensions.urlDecode(value);
        } catch (Exception ignored) {
        }

        Double dblVal = Double.NaN;
        // With an Arabic default language numbers are parsed with US separators; otherwise
        // separators follow the device locale. NumberFormat.parse reads a leading number and
        // stops, so "12abc" gives 12, while text with no leading number throws ParseException and
        // leaves NaN.
        NumberFormat formatter = Locale.getDefault().getLanguage().equalsIgnoreCase("ar") ? NumberFormat.getInstance(Locale.US) : NumberFormat.getInstance(Locale.getDefault());
        try {
            dblVal = formatter.parse(rawValue).doubleValue();
        } catch (ParseException e) {
        }
        // When parsing failed, the decoded text is written as it is, without any numeric
        // formatting.
        if (!dblVal.isNaN()) {
            switch (calculatedControl.DataType) {
                case Integer:
                    // Math.round rounds half up, so 2.5 becomes "3" and -2.5 becomes "-2".
                    value = Long.valueOf(Math.round(dblVal)).toString();
                    break;
                case Double:
                    // The inner format builds a pattern from Decimals, so 3.14159 with Decimals 2
                    // uses "%.2f" and gives "3.14", or "3.14%" when ShowAsPercent is set.
                    // String.format uses the default locale, so the decimal mark may be a comma.
                    value = String.format(String.format("%%.%df", calculatedControl.Decimals), round(dblVal, calculatedControl.Decimals));
                    if (calculatedControl.ShowAsPercent) {
                        value = String.format("%s%%", value);
                    }
                    break;
                case Currency:
                    // Always two decimals, so 5 is formatted as "5.00" before trimLeadingZeros is
                    // applied. The symbols come from the default locale.
                    DecimalFormat df = new DecimalFormat("0.00");
                    value = StringExtensions.trimLeadingZeros(df.format(dblVal));
                    break;
            }
        }

        // Written on every path past the name check, so the control always ends up showing either
        // the formatted number or the decoded text.
        calculatedControl.setValue(value);
    }

    private void formatRulesEngineRule(String value, Rule rule) {
        final boolean isRuleEngineDefault = (rule.ruleType == Enums.RuleType.RulesEngineFormattingDefault);
        boolean isRuleEngineCustom = false, showTarget = false;
        if (!isRuleEngineDefault) {
            // Custom rules act only when the result is the text "true" or "false" as
            // invariantIgnoreCompare judges it. Default rules skip this check and always apply.
            isRuleEngineCustom = StringExtensions.invariantIgnoreCompare(value, "true") || StringExtensions.invariantIgnoreCompare(value, "false");
            if (isRuleEngineCustom) {
                showTarget = Boolean.parseBoolean(value);
            }
        }

        // Recorded before the condition is checked, so the target shows this rule's id even when
        // its condition was false.
        rule.targetControl.ruleUniqueId = rule.uniqueId;

        if (isRuleEngineDefault || isRuleEngineCustom) {
            // Set the target properties if
            // Rule is user set default
            // OR
            // Rule is custom user created with condition satisfied
            if (isRuleEngineDefault || rule.ruleType == Enums.RuleType.RulesEngineFormatting && showTarget) {
                setTargetProperties(isRuleEngineDefault, rule.targetProperties, rule.targetControl.CachedRuleProperties, rule.targetControl, false);
            }
        }
    }


    private void setTargetProperties(boolean isRuleEngineDefault, RuleTargetProperties source, RuleTargetProperties destination, BaseControlModel targetControl, boolean ignoreChildren) {
        // Only properties the rule sets are copied. When several rules hit one target in order,
        // later ones override earlier ones field by field, and fields they leave unset keep
        // earlier values.
        if (source.bold != null) {
            destination.bold = source.bold;
        }
        if (source.italic != null) {
            destination.italic = source.italic;
        }

        if (!StringExtensions.isNullOrEmpty(source.fontColor)) {
            destination.fontColor = source.fontColor;
        }

        if (!ignoreChildren && !StringExtensions.isNullOrEmpty(source.backgroundColor)) {
            destination.backgroundColor = source.backgroundColor;
        }
        if (source.disable != null) {
            destination.disable = source.disable;
        }

        if (!ignoreChildren && source.hide != null) {
            destination.hide = source.hide;
        }
        //adding hide/show property to panel for rules engine
        if (targetControl instanceof PanelControlModel) {
            PanelControlModel panelControl = (PanelControlModel) targetControl;
            if (panelControl.innerLayout != null) {
                List<ControlLayoutModel> controlLayoutList = panelControl.innerLayout.getControlLayoutsForRender();
                if (controlLayoutList != null) {
                    for (ControlLayoutModel controlLayout : controlLayoutList) {
                        // Panel children get bold, italic, font colour and disable, but never
                        // background colour or hide, because ignoreChildren is true. A nested
                        // panel passes the same properties further down its own rendered children.
                        setTargetProperties(isRuleEngineDefault, source, controlLayout.FormControl.CachedRuleProperties, controlLayout.FormControl, true);
                    }
                }
            }
        }
    }

    private void formatFieldValueRule(String value, Rule rule) {
        // The incoming value is the result of the condition formula. Only "true" leads to
        // evaluating the field-value formula; "false" or any other text leaves the target's value
        // as it is.
        boolean isRuleEngineCustom = StringExtensions.invariantIgnoreCompare(value, "true") || StringExtensions.invariantIgnoreCompare(value, "false");
        boolean showTarget = false;
        if (isRuleEngineCustom) {
            showTarget = Boolean.parseBoolean(value);
        }
        rule.targetControl.ruleUniqueId = rule.uniqueId;

        if (isRuleEngineCustom && showTarget) {
            value = parseAndExecuteFieldValueFormula(rule);

            // Choice controls go through setValueAndRefreshControl so that their displayed
            // selection is updated along with the value.
            if (rule.targetControl instanceof ChoiceControlModel) {
                ((ChoiceControlModel) rule.targetControl).setValueAndRefreshControl(value);
            } else {
                rule.targetControl.setValue(value);
            }
        }
    }

    private void applyTargetPropertiesToTargetControl(BaseControlModel targetControl) {
        RuleTargetProperties prop = targetControl.CachedRuleProperties;
        // A setter is called only when the cached property is set and differs from the control's
        // current state. Unset properties leave the control unchanged.
        if (prop.bold != null && targetControl.getFontBold() != prop.bold) {
            targetControl.setFontBold(prop.bold);
        }
        if (prop.italic != null && targetControl.getFontItalic() != prop.italic) {
            targetControl.setFontItalic(prop.italic);
        }

        if (prop.fontColor != null && !StringExtensions.stringEquals(targetControl.getFontColor(), prop.fontColor)) {
            targetControl.setFontColor(prop.fontColor);
        }

        if (prop.backgroundColor != null && !StringExtensions.stringEquals(targetControl.getBackgroundColor(), prop.backgroundColor)) {
            targetControl.setBackgroundColor(prop.backgroundColor);
        }
        // disable and hide are stored as negatives, so disable=true means enabled=false and
        // hide=true means visible=false.
        if (prop.disable != null && targetControl.getEnabled() != !prop.disable) {
            targetControl.setEnabled(!prop.disable);
        }

        if (prop.hide != null && targetControl.getVisible() != !prop.hide) {
            targetControl.setVisible(!prop.hide);
        }

        if (targetControl instanceof PanelControlModel) {
            PanelControlModel panelControl = (PanelControlModel) targetControl;
            if (panelControl.innerLayout != null) {
                List<ControlLayoutModel> controlLayoutList = panelControl.innerLayout.getControlLayoutsForRender();
                if (controlLayoutList != null) {
                    for (ControlLayoutModel controlLayout : controlLayoutList) {
                        // Children use their own CachedRuleProperties, which setTargetProperties
                        // filled when it recursed into the panel.
                        applyTargetPropertiesToTargetControl(controlLayout.FormControl);
                    }
                }
            }
        }

    }

    /**
     * The baseForm argument is used only to filter forced field-value rules; row lookup and
     * formula parsing use this.baseForm. propertyChange passes null, which turns the filter off.
     */
    private void executeForImpactingControl(BaseControlModel myImpactingControl, boolean forceFieldValue, BaseForm baseForm) {
        ControlDependencyMatrixItem myControlDependencyMatrixItem = null;
        List<Rule> rulesToApply;
        List<Rule> calculatedValueRules, cascadedListLookupRules;

        // Locate the row for the impacting control
        for (ControlDependencyMatrixItem i : this.baseForm.getControlDependencyMatrix()) {
            // Rows are matched by dependencyMatrixId. A null control matches the row whose
            // impacting control is null.
            if ((i.getImpactingControl() == null && myImpactingControl == null) || (i.getImpactingControl() != null && myImpactingControl != null && i.getImpactingControl().dependencyMatrixId.equals(myImpactingControl.dependencyMatrixId))) {
                myControlDependencyMatrixItem = i;
                break;
            }
        }

        // no need to do anything further if corresponding row is not found
        if (myControlDependencyMatrixItem == null) {
            return;
        }

        // we need to make sure Impacted Rules are filled/set properly before we proceed further
        if (myControlDependencyMatrixItem.getImpactedRules() == null) {
            return;
        }

        // first execute all calculated value rules and set the values to target controls
        // then execute all cascaded list lookup rules and set the values to target controls
        // do this in proper order
        rulesToApply = findAllRulesAffectingTargets(myControlDependencyMatrixItem.getImpactedRules());
        // Calculated values run before cascaded lookups, so a lookup whose formula reads a
        // calculated control gets the value just computed.
        calculatedValueRules = new ArrayList<>(rulesToApply.size());
        cascadedListLookupRules = new ArrayList<>(rulesToApply.size());
        for (Rule rule : rulesToApply) {
            if (rule.ruleType == Enums.RuleType.CalculatedValue) {
                calculatedValueRules.add(rule);
            } else if (rule.ruleType == Enums.RuleType.CascadedListLookup) {
                cascadedListLookupRules.add(rule);
            }
        }

        for (Rule calculatedValueRule : calculatedValueRules) {
            String value = parseAndExecuteFormula(calculatedValueRule);
            formatResult(value, calculatedValueRule);
        }

        for (Rule cascadedListLookupRule : cascadedListLookupRules) {
            String value = parseAndExecuteFormula(cascadedListLookupRule);
            if (value != null && value.trim().length() > 0) {
                try {
                    // A result in the form yyyy-MM-dd'T'HH:mm:ss.SSS'Z' is read as UTC and
                    // rewritten in the device time zone with an RFC 822 offset. Any other text
                    // fails to parse and is kept as it is.
                    SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    dateParser.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date date = dateParser.parse(value);
                    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZZZZZ");
                    dateFormatter.setTimeZone(TimeZone.getDefault());
                    value = dateFormatter.format(date);
                } catch (Exception ignored) {
                }
            }
            formatResult(value, cascadedListLookupRule);
        }


        // first reset target properties then execute all rule formula and set the values to target properties
        // finally, apply target properties to the target controls
        List<Rule> formattingRules = new ArrayList<>(rulesToApply.size());
        for (Rule rule : rulesToApply) {
            // Field value rules are only executed while registering when forced
            if (rule.ruleType == Enums.RuleType.RulesEngineFormatting || rule.ruleType == Enums.RuleType.RulesEngineFormattingDefault
                    || (rule.ruleType == Enums.RuleType.FieldValue && (!registering || forceFieldValue))) {
                if (rule.ruleType == Enums.RuleType.FieldValue && forceFieldValue) {
                    // When forced and a form is given, field-value rules that target a control of
                    // another form are skipped. This is an exact id comparison, unlike the prefix
                    // checks used elsewhere.
                    if (baseForm != null && !baseForm.getFormUniqueId().equals(rule.targetControl.parentFormUniqueId)) {
                        continue;
                    }
                }
                formattingRules.add(rule);
            }
        }
        // All caches are reset before any formula runs, so properties from an earlier run are
        // dropped and several rules on one target add to a single cache instead of clearing each
        // other.
        for (Rule myRule : formattingRules) {
            myRule.targetControl.CachedRuleProperties = new RuleTargetProperties();
        }
        for (Rule myRule : formattingRules) {
            String value = parseAndExecuteFormula(myRule);
            formatResult(value, myRule);
        }
        for (Rule myRule : formattingRules) {
            // Controls whose cache no rule changed keep their current appearance; nothing is reset
            // on them.
            if (myRule.targetControl.CachedRuleProperties.isModified()) {
                applyTargetPropertiesToTargetControl(myRule.targetControl);
            }
        }
    }

    /**
     * Returns true if any validation rule for this control's row failed. Each target's flag and
     * message are updated along the way.
     */
    private boolean executeValidationRulesForImpactingControl(BaseControlModel myImpactingControl) {
        boolean result = false;
        ControlDependencyMatrixItem myControlDependencyMatrixItem = null;
        List<Rule> rulesToApply;

        // Locate the row for the impacting control
        for (ControlDependencyMatrixItem i : this.baseForm.getControlDependencyMatrix()) {
            if ((i.getImpactingControl() == null && myImpactingControl == null) || (i.getImpactingControl() != null && myImpactingControl != null && i.getImpactingControl().dependencyMatrixId.equals(myImpactingControl.dependencyMatrixId))) {
                myControlDependencyMatrixItem = i;
                break;
            }
        }

        // no need to do anything further if corresponding row is not found
        if (myControlDependencyMatrixItem == null) {
            return false;
        }

        // make sure Impacted Rules are filled/set properly before we proceed further
        if (myControlDependencyMatrixItem.getImpactedRules() == null) {
            return false;
        }

        rulesToApply = findAllRulesAffectingTargets(myControlDependencyMatrixItem.getImpactedRules());
        List<Rule> filteredRules = new ArrayList<>(rulesToApply.size());

        // if Rule type is any other than validation ignore it
        for (Rule rule : rulesToApply) {
            if (rule.ruleType == Enums.RuleType.Validation) {
                filteredRules.add(rule);
            }
        }

        rulesToApply = filteredRules;
        for (Rule myRule : rulesToApply) {
            // Every target starts as valid, so a rule evaluated later can only mark it invalid for
            // this run.
            myRule.targetControl.setIsValidForValidationRule(true);
        }
        for (Rule myRule : rulesToApply) {
            // Once an earlier rule (in order) has failed a target, later rules with a formula are
            // skipped for it. The first failure and its message are kept.
            if (myRule.formula != null && !myRule.targetControl.getIsValidForValidationRule()) {
                continue;
            }

            boolean isValidForValidationRule = true;
            if (myRule.formula != null) {
                String value = parseAndExecuteFormula(myRule);
                boolean valueBoolean = ValueConverterHelper.valueAsBooleanFromStringRepresentation(value);
                // The formula describes the failure condition: a true result marks the target
                // invalid.
                isValidForValidationRule = !valueBoolean;
            }

            // Set the validation rule result on control and handle validation result
            myRule.targetControl.setIsValidForValidationRule(isValidForValidationRule);

            // use the rule's custom message, falling back to the generic one
            myRule.targetControl.validationMessageForValidationRule = StringExtensions.isNullOrWhiteSpace(myRule.targetProperties.validationMessage)
                    ? this._resourceResolver.getGenericValidationRuleFailedMessage()
                    : myRule.targetProperties.validationMessage;

            if (!isValidForValidationRule && !result) {
                result = true;
            }
        }
        return result;
    }

    private List<Rule> findAllRulesAffectingTargets(List<Rule> rulesImpactedForImpactingControl) {
        List<Rule> rulesToApply = new ArrayList<>(50);

        for (Rule targetRule : rulesImpactedForImpactingControl) {
            // If rule type is calculated, default formatting or cascaded list lookup
            if (targetRule.ruleType == Enums.RuleType.CalculatedValue || targetRule.ruleType == Enums.RuleType.RulesEngineFormattingDefault || targetRule.ruleType == Enums.RuleType.CascadedListLookup) {
                rulesToApply.add(targetRule);
                continue;
            }

            Rule correspondingRuleEnabled;
            for (ControlDependencyMatrixItem controlDependencyMatrixItem : this.baseForm.getControlDependencyMatrix()) {
                for (Rule c : controlDependencyMatrixItem.getImpactedRules()) {
                    if ((c.ruleType != Enums.RuleType.CalculatedValue)
                            && c.targetControl.getUniqueIds().equals(targetRule.targetControl.getUniqueIds()) && StringExtensions.equals(c.targetControl.parentFormUniqueId, targetRule.targetControl.parentFormUniqueId)) {
                        correspondingRuleEnabled = null;
                        for (Rule correspondingRuleEnabledCandidate : rulesToApply) {
                            // A candidate counts as the same rule when its order matches and
                            // either it has no target or both targets have the same parent form
                            // id. A candidate with no target matches on order alone.
                            if ((correspondingRuleEnabledCandidate.order == c.order) && (correspondingRuleEnabledCandidate.targetControl == null || correspondingRuleEnabledCandidate.targetControl.parentFormUniqueId.equals(c.targetControl.parentFormUniqueId))) {
                                correspondingRuleEnabled = correspondingRuleEnabledCandidate;
                                break;
                            }
                        }

                        if (correspondingRuleEnabled == null) {
                            rulesToApply.add(c);
                        }
                    }
                }
            }
        }

        // Sort based on rule order
        Collections.sort(rulesToApply, new Comparator<Rule>() {
            @Override
            public int compare(Rule r1, Rule r2) {
                if (r1.order < r2.order) return -1;
                if (r1.order > r2.order) return 1;
                return 0;
            }
        });

        return rulesToApply;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Change events from watched controls run their row without forcing field-value rules and
        // without a form filter.
        if (evt.getPropertyName().equals("value") && evt.getSource() instanceof BaseControlModel) {
            executeForImpactingControl((BaseControlModel) evt.getSource(), false, null);
        }
    }

    public static Double round(double value, int decimalPlace) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675, which is stored slightly
        // below that, rounds half up to 2.67 rather than 2.68.
        return new BigDecimal(value).setScale(decimalPlace, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private void formatListLookupControl(ListLookupControlModel listLookupControl, String filterString) {
        if (listLookupControl == null) {
            return;
        }
        // The filter string is the parsed but unexecuted formula from parseAndExecuteFormula; the
        // cached items are reloaded after it is set.
        listLookupControl.setFilterValue(filterString);
        choiceControlUiHelper.getCachedItems(listLookupControl, false);
    }
}
