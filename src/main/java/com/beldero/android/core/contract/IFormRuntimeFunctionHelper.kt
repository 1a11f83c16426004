/*
 * Declares runtime functions on a BaseForm. Registration and executeAll take an isNewForm flag,
 * which is nullable only for executeAll. Deregistration takes just the form, and validation rules
 * report a Boolean.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.BaseForm
import com.beldero.android.core.model.Rule

/*
 * Interface for a helper that manages form runtime functions
 *
 */
interface IFormRuntimeFunctionHelper {
    fun registerRuntimeFunctions(formModel: BaseForm, isNewForm: Boolean)

    fun formatResult(result: String, onChangeRule: Rule)

    fun executeAll(formModel: BaseForm, isNewForm: Boolean?)

    fun deregisterRuntimeFunction(formModel: BaseForm)

    fun executeValidationRules(activeForm: BaseForm): Boolean
}
