/*
 * Declares formula handling for form rules: parsing a rule against a form, with or without an
 * explicit formula, pulling control ids from calculated-value formulas, and computing a control's
 * model value.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.BaseForm
import com.beldero.android.core.model.Rule
import com.beldero.android.core.model.control.BaseControlModel

interface IFormulaParserHelper {
    fun parse(rule: Rule, form: BaseForm, formula: String): String
    fun getControlsFromCalculatedValueFormula(formula: String): List<String>
    fun getControlIdFromCalculatedValueFormula(formulaMatch: String): String
    fun parse(rule: Rule, form: BaseForm): String
    fun processModelValue(control: BaseControlModel, rule: Rule, form: BaseForm): String
}
