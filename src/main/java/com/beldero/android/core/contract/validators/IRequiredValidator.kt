/*
 * A validator exposing a mutable isAllowWhiteSpace flag alongside the IValidator checks.
 */
package com.beldero.android.core.contract.validators

interface IRequiredValidator : IValidator {
    var isAllowWhiteSpace: Boolean
}
