/*
 * Declares validation over the form held in the mutable baseForm property. Whole-form checks
 * return a Boolean, validateAllFormControls returns a nullable ValidationResult, and single
 * controls are validated with no result.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.BaseForm
import com.beldero.android.core.model.ValidationResult
import com.beldero.android.core.model.control.BaseControlModel

interface IFormModelValidator {
    var baseForm: BaseForm?

    fun validateForm(): Boolean

    fun validateForm(attemptSubmit: Boolean): Boolean

    fun validateControl(controlToValidate: BaseControlModel?)

    fun validateAllFormControls(): ValidationResult?

    fun registerForRequiredValidators(baseForm: BaseForm?)

    fun generateListOfControlToValidate(form: BaseForm?): List<BaseControlModel>?
}
