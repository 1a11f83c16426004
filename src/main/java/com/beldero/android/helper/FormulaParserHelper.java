package com.beldero.android.helper;

import com.beldero.android.core.contract.IControlValueReaderHelper;
import com.beldero.android.core.contract.IFormulaParserHelper;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.ControlJson;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Rule;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.extension.StringExtensions;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Finds the {Control:id} references in rule and calculated value formulas and replaces them with
 * the values of the referenced controls. The result is a script expression for the runtime
 * function executer: text and dates become quoted string literals, numbers and booleans stay bare.
 * Cascaded list lookup formulas are not executed, so their references become the plain value, or
 * ['a','b'] for several values, which the list lookup filter reads.
 */
public class FormulaParserHelper implements IFormulaParserHelper {

    private static final Pattern ControlReferencePattern = Pattern.compile(Constants.Controls.CalculatedControlModel.ControlPrefixInFormula + "[^}]*\\}", Pattern.CASE_INSENSITIVE);
    private static final String ControlReferencePrefix = "{Control:";

    private final IControlValueReaderHelper _controlValueReader;

    @Inject
    public FormulaParserHelper(IControlValueReaderHelper controlValueReader) {
        _controlValueReader = controlValueReader;
    }

    @Override
    public String parse(Rule rule, BaseForm form) {
        return parse(rule, form, rule.formula);
    }

    @Override
    public String parse(Rule rule, BaseForm form, String formula) {
        if (StringExtensions.isNullOrEmpty(formula)) {
            return formula;
        }

        boolean asScript = rule.ruleType != Enums.RuleType.CascadedListLookup;
        Matcher matcher = ControlReferencePattern.matcher(formula);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String controlId = getControlIdFromCalculatedValueFormula(matcher.group());
            List<String> values = new ArrayList<>();
            for (BaseControlModel control : findReferencedControls(controlId, rule, form)) {
                values.add(processModelValue(control, rule, form));
            }

            String value;
            if (values.isEmpty()) {
                value = asScript ? "\"\"" : StringExtensions.empty();
            } else if (values.size() == 1) {
                value = values.get(0);
            } else if (asScript) {
                // A control repeated in several rows gives a list of values, e.g. for sum().
                value = StringExtensions.join(values, ",");
            } else {
                value = toFilterList(values);
            }
            matcher.appendReplacement(result, Matcher.quoteReplacement(value));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    @Override
    public List<String> getControlsFromCalculatedValueFormula(String formula) {
        List<String> controls = new ArrayList<>();
        if (StringExtensions.isNullOrEmpty(formula)) {
            return controls;
        }

        Matcher matcher = ControlReferencePattern.matcher(formula);
        while (matcher.find()) {
            if (!controls.contains(matcher.group())) {
                controls.add(matcher.group());
            }
        }
        return controls;
    }

    /**
     * "{Control:ID}" gives "id": the unique ids are compared with UUID text, which is lower case.
     */
    @Override
    public String getControlIdFromCalculatedValueFormula(String formulaMatch) {
        return formulaMatch.substring(ControlReferencePrefix.length(), formulaMatch.length() - 1).trim().toLowerCase(Locale.ROOT);
    }

    @Override
    public String processModelValue(BaseControlModel control, Rule rule, BaseForm form) {
        boolean asScript = rule.ruleType != Enums.RuleType.CascadedListLookup;
        ControlJson json = _controlValueReader.read(control, form);
        Object value = json == null ? null : json.value;

        if (value == null) {
            return asScript ? "\"\"" : StringExtensions.empty();
        }
        if (value instanceof Boolean) {
            return value.toString();
        }
        if (value instanceof List) {
            List<String> items = new ArrayList<>();
            for (Object item : (List<?>) value) {
                items.add(String.valueOf(item));
            }
            if (!asScript) {
                return items.size() == 1 ? items.get(0) : toFilterList(items);
            }
            value = StringExtensions.join(items, ", ");
        }
        if (value instanceof Date) {
            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            value = utcFormat.format((Date) value);
        }

        String text = value.toString();
        if (!asScript) {
            return text;
        }
        if ("Integer".equals(json.type) || "Decimal".equals(json.type)) {
            try {
                String number = BigDecimal.valueOf(Convert.toDouble(text).getAsValue()).stripTrailingZeros().toPlainString();
                // Brackets keep a negative value from joining a minus sign before it.
                return number.startsWith("-") ? "(" + number + ")" : number;
            } catch (Exception e) {
                // not a number: passed on as text
            }
        }
        return "\"" + StringExtensions.javaScriptEncode(text) + "\"";
    }

    /**
     * The control in the rule target's own form wins. Otherwise every copy in a related form
     * (one form id a prefix of the other, as with repeating section rows) is used.
     */
    private List<BaseControlModel> findReferencedControls(String controlId, Rule rule, BaseForm form) {
        String targetFormId = rule.targetControl == null ? null : rule.targetControl.parentFormUniqueId;
        List<BaseControlModel> related = new ArrayList<>();
        for (BaseControlModel control : form.getAllFormControls()) {
            if (control == null || !control.getUniqueIds().toString().equals(controlId)) {
                continue;
            }
            if (targetFormId != null && targetFormId.equals(control.parentFormUniqueId)) {
                List<BaseControlModel> own = new ArrayList<>();
                own.add(control);
                return own;
            }
            if (targetFormId == null || StringExtensions.startWithEachOther(targetFormId, control.parentFormUniqueId)) {
                related.add(control);
            }
        }
        return related;
    }

    private String toFilterList(List<String> values) {
        return "['" + StringExtensions.join(values, "','") + "']";
    }
}
