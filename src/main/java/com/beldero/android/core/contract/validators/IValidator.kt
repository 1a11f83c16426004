/*
 * One validate overload always returns a result; the submitting overload may return null.
 */
package com.beldero.android.core.contract.validators

interface IValidator {
    fun validate(value: Any?): IValidationResult
    fun validate(value: Any?, submitting: Boolean): IValidationResult?
}
