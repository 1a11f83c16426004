/*
 * A validator configured through setters for data type, minimum, maximum and error message.
 * canValidateDateTime returns a Boolean and can fill both a short and a long error message through
 * Ref holders.
 */
package com.beldero.android.core.contract.validators

import com.beldero.android.core.model.Enums
import com.beldero.android.core.type.Ref

interface IRangeValidator : IValidator {
    fun setDataType(value: Enums.ControlValidationDataType?)
    fun setMaximumValue(maximumValue: String?)
    fun setMinimumValue(minimumValue: String?)
    fun setValidationErrorMessage(validationErrorMessage: String?)
    fun canValidateDateTime(errorMessage: Ref<String>, longErrorMessage: Ref<String>): Boolean
}
