/*
 * A validator configured with a regular expression and the error message to report.
 */
package com.beldero.android.core.contract.validators

interface IRegularExpressionValidator : IValidator {
    fun setRegExp(regExp: String?)
    fun setValidationErrorMessage(validationErrorMessage: String?)
}
